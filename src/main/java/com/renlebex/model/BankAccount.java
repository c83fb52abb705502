/*
 * A payment method that adds a bank name and a verification flag. It can be used only when it is
 * both chargeable and verified.
 */
package com.renlebex.model;

import com.google.gson.annotations.SerializedName;

public class BankAccount extends PaymentMethod {

    @SerializedName("bank_name")
    String bankName;

    Boolean verified;

    public String getBankName() {
        return bankName;
    }

    /**
     * A verified value that is absent from the JSON stays null and counts as not verified.
     */
    public boolean isVerified() {
        if (verified == null) {
            return false;
        }
        return verified;
    }

    @Override
    public boolean isUsable() {
        // Requires both the inherited chargeable check and verification. An unverified account
        // fails even when it is chargeable.
        return isChargeable() && isVerified();
    }
}
