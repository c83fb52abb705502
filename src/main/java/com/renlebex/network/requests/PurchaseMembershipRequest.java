/*
 * Membership purchase request that fills a nested PurchaseKernel either per kid or by count, adds
 * message and form answers, and maps the payment method to an offline flag or to a card or bank
 * account id.
 */
package com.renlebex.network.requests;

import com.renlebex.model.BankAccount;
import com.renlebex.model.CompletedFormField;
import com.renlebex.model.Kid;
import com.renlebex.model.PaymentCard;
import com.renlebex.model.PaymentMethod;
import com.renlebex.network.ApiRequest;
import com.renlebex.util.BaseUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PurchaseMembershipRequest extends ApiRequest {
    Boolean customer_paid_cash;
    Boolean customer_paid_check;
    Boolean skip_customer_charge;
    PurchaseKernel purchase;
    private Long card_id;
    private Long bank_account_id;
    @SerializedName("user_id")
    Long userId;

    public PurchaseMembershipRequest(long membership_id, List<Kid> kids, int purchaseCount, String message,
                                     ArrayList<CompletedFormField> completed_form_fields, PaymentMethod paymentMethod, Long userId) {
        purchase = new PurchaseKernel();
        // With kids, kid_ids lists their ids and purchase_count stays null; without kids, the
        // count is used and kid_ids stays null. For example, kids with ids 4 and 9 give kid_ids
        // [4, 9], while no kids and a count of 3 give purchase_count 3.
        if (BaseUtils.notEmpty(kids)) {
            purchase.kid_ids = new ArrayList<>();
            for (Kid kid : kids)
                purchase.kid_ids.add(kid.getId());
        } else {
            purchase.purchase_count = purchaseCount;
        }

        this.purchase.membership_id = membership_id;
        purchase.message = message;
        purchase.completed_form_fields = completed_form_fields;
        // Same payment mapping as the other purchase requests: at most one field is set, and a
        // null method sets none.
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
        long membership_id;
        /**
         * Boxed so it can be left unset when kid ids are sent instead.
         */
        Integer purchase_count;
        String message;
        ArrayList<CompletedFormField> completed_form_fields;
        ArrayList<Long> kid_ids;
    }
}
