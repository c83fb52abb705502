/*
 * Gson-mapped referral linking the sharing user to the recipient, with the recipient's credit from
 * recipient_credit_integer, which is null when absent.
 */
package com.renlebex.model;

import com.google.gson.annotations.SerializedName;

public class Referral extends GaloreObject {
    User sharer;
    User recipient;

    @SerializedName("recipient_credit_integer")
    Integer recipientCredit;

    public User getSharer() {
        return sharer;
    }

    public User getRecipient() {
        return recipient;
    }

    public Integer getRecipientCredit() {
        return recipientCredit;
    }
}
