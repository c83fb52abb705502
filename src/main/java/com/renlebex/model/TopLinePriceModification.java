/*
 * Gson-mapped adjustment to a top-line price with a type, a name, a nullable percent and a
 * nullable integer amount from amount_integer; Product holds a list of these.
 */
package com.renlebex.model;

import com.google.gson.annotations.SerializedName;

public class TopLinePriceModification extends GaloreObject {
    String type;
    String name;
    Double percent;
    @SerializedName("amount_integer")
    Integer amount;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public Double getPercent() {
        return percent;
    }

    public Integer getAmount() {
        return amount;
    }
}
