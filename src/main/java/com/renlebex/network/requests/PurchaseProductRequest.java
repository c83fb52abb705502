/*
 * Product purchase request: product id, count, message and form answers go into a nested
 * PurchaseKernel, and the payment method becomes one offline flag or a card or bank account id.
 */
package com.renlebex.network.requests;

import com.renlebex.model.BankAccount;
import com.renlebex.model.CompletedFormField;
import com.renlebex.model.PaymentCard;
import com.renlebex.model.PaymentMethod;
import com.renlebex.network.ApiRequest;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PurchaseProductRequest extends ApiRequest {
    Boolean customer_paid_cash;
    Boolean customer_paid_check;
    Boolean skip_customer_charge;
    PurchaseKernel purchase;
    private Long card_id;
    private Long bank_account_id;
    @SerializedName("user_id")
    Long userId;

    public PurchaseProductRequest(long product_id, int purchase_count, String message,
            ArrayList<CompletedFormField> completed_form_fields, PaymentMethod paymentMethod,
            Long userId) {
        super();
        // The kernel is created before any field is written, so purchase is never null.
        purchase = new PurchaseKernel();
        this.purchase.purchase_count = purchase_count;
        this.purchase.product_id = product_id;
        purchase.message = message;
        purchase.completed_form_fields = completed_form_fields;
        // Cash, check and skip are matched by reference to the PaymentMethod constants, then
        // PaymentCard and BankAccount by type; at most one field ends up set, and a null method
        // sets none.
        if (paymentMethod != null) {
            if (paymentMethod == PaymentMethod.PAID_WITH_CASH)
                customer_paid_cash = true;
            else if (paymentMethod == PaymentMethod.PAID_WITH_CHECK)
                customer_paid_check = true;
            else if (paymentMethod == PaymentMethod.SKIP_CHARGE)
                skip_customer_charge = true;
            else if (paymentMethod instanceof PaymentCard)
                this.card_id = paymentMethod.getId();
            else if (paymentMethod instanceof BankAccount)
                this.bank_account_id = paymentMethod.getId();
        }
        this.userId = userId;
    }

    public static class PurchaseKernel implements Serializable {
        long product_id;
        String message;
        /**
         * A primitive int, so a count is always present in the body, even when it is zero.
         */
        int purchase_count;
        ArrayList<CompletedFormField> completed_form_fields;
    }
}
