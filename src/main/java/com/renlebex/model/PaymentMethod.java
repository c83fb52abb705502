/*
 * Payment method record with last four digits and nullable primary and chargeable flags, plus
 * three shared sentinel instances for non-card payment choices.
 */
package com.renlebex.model;

import com.google.gson.annotations.SerializedName;

public class PaymentMethod extends GaloreObject {
    /**
     * The sentinels are plain default instances, so they differ only by identity: compare them
     * with ==. isUsable returns false for each of them, since chargeable is null.
     */
    public static final PaymentMethod PAID_WITH_CASH = new PaymentMethod();
    public static final PaymentMethod PAID_WITH_CHECK = new PaymentMethod();
    public static final PaymentMethod SKIP_CHARGE = new PaymentMethod();

    @SerializedName("last4")
    private String lastFourDigits;
    private Boolean primary;
    private Boolean chargeable;

    public PaymentMethod() {
    }

    public String getLastFourDigits() {
        return lastFourDigits;
    }

    public void setLastFourDigits(String lastFourDigits) {
        this.lastFourDigits = lastFourDigits;
    }

    public boolean isPrimary() {
        if (primary == null) return false;
        return primary;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public boolean isChargeable() {
        if (chargeable == null) return false;
        return chargeable;
    }

    public void setChargeable(Boolean chargeable) {
        this.chargeable = chargeable;
    }

    public boolean isUsable() {
        return isChargeable();
    }
}
