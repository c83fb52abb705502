/*
 * Gson-mapped extra item bought for one kid on a reservation, with a purchase count, and with
 * value equality over the count, the kid and the extra.
 */
package com.renlebex.model;

import com.google.gson.annotations.SerializedName;

public class ReservationExtra extends GaloreObject {

    private Reservation reservation;
    private Kid kid;
    private Extra extra;
    @SerializedName("purchase_count")
    private Integer purchaseCount;

    public void setPurchaseCount(int purchaseCount) {
        this.purchaseCount = purchaseCount;
    }

    /**
     * A missing purchase_count reads as 0.
     */
    public int getPurchaseCount() {
        if (purchaseCount == null) return 0;
        return purchaseCount;
    }

    public void setKid(Kid kid) {
        this.kid = kid;
    }

    public Kid getKid() {
        return kid;
    }

    public Reservation getReservation() {
        return reservation;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    public Extra getExtra() {
        return extra;
    }

    /**
     * Equality compares purchaseCount, kid and extra and ignores the reservation back-reference,
     * so two extras with the same kid, extra and count on different reservations are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ReservationExtra that = (ReservationExtra) o;

        if (!purchaseCount.equals(that.purchaseCount)) return false;
        if (!kid.equals(that.kid)) return false;
        return extra.equals(that.extra);

    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals with the usual 31 multiplier, so equal objects
        // get equal hashes.
        int result = purchaseCount.hashCode();
        result = 31 * result + kid.hashCode();
        result = 31 * result + extra.hashCode();
        return result;
    }
}
