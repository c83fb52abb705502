/*
 * Response wrapping the created payment card. The field is named card, although the getter speaks
 * of a payment card.
 */
package com.renlebex.network.responses;

import com.renlebex.model.PaymentCard;
import com.renlebex.network.ApiResponse;

public class CreatePaymentCardResponse extends ApiResponse {

    private PaymentCard card;

    public PaymentCard getPaymentCard() {
        return card;
    }
}
