/*
 * Turns a Stripe token and card into a PaymentCard record plus the token id and user id, taking
 * card details from the token's card.
 */
package com.renlebex.network.requests;

import com.renlebex.model.PaymentCard;
import com.renlebex.network.ApiRequest;
import com.renlebex.util.StringUtils;
import com.google.gson.annotations.SerializedName;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

public class InnerGaloreCreatePaymentCardRequest extends ApiRequest {
    private PaymentCard card = new PaymentCard();
    private String stripeToken;
    @SerializedName("user_id")
    private Long userId;

    public InnerGaloreCreatePaymentCardRequest(Token token, Card paymentCard, Long userId) {
        // Uses the token card's brand display name when it is non-empty, and otherwise the brand
        // of the card passed in.
        if (StringUtils.notEmpty(token.getCard().getBrand().getDisplayName())) {
            card.setBrand(token.getCard().getBrand().getDisplayName());
        } else {
            card.setBrand(paymentCard.getBrand().getDisplayName());
        }

        card.setLastFourDigits(token.getCard().getLast4());
        // toString is called on the returned month and year objects, so a missing value throws
        // NullPointerException.
        card.setExpiryMonth(token.getCard().getExpMonth().toString());
        card.setExpiryYear(token.getCard().getExpYear().toString());
        // The token card's fingerprint, not the token id, is stored as the card token; the id goes
        // to stripeToken.
        card.setCardToken(token.getCard().getFingerprint());
        stripeToken = token.getId();
        this.userId = userId;
    }
}
