/*
 * Records a single charge: an integer amount, a creation time, a description, and the provider,
 * purchase and reservation it relates to.
 */
package com.renlebex.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Charge extends GaloreObject {

    /**
     * Read from "charge_amount_integer". Because it is a primitive int, a missing key leaves it at
     * 0 rather than null.
     */
    @SerializedName("charge_amount_integer")
    int charge;
    Date created;
    String description;
    Provider provider;
    Purchase purchase;
    Reservation reservation;

    public int getCharge() {
        return charge;
    }

    public String getDescription() {
        return description;
    }

    public Date getCreated() {
        return created;
    }

    public Provider getProvider() {
        return provider;
    }

    public Purchase getPurchase() {
        return purchase;
    }

    public Reservation getReservation() {
        return reservation;
    }
}
