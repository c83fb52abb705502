/*
 * Gson-mapped trial offer with a name, an active flag and a price from price_integer; isActive
 * maps a missing flag to false, while the price stays null.
 */
package com.renlebex.model;

import com.google.gson.annotations.SerializedName;

public class Trial extends GaloreObject {
    String name;
    Boolean active;

    @SerializedName("price_integer")
    Integer trialPrice;

    public String getName() {
        return name;
    }

    public boolean isActive() {
        if (active == null) return false;
        return active;
    }

    public Integer getTrialPrice() {
        return trialPrice;
    }
}
