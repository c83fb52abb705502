/*
 * A discount given either as a percent or as a fixed integer amount, and calculateDiscount turns
 * it into an amount off a given integer price.
 */
package com.renlebex.model;

import com.google.gson.annotations.SerializedName;

public class Discount extends GaloreObject {

    String name;
    Double percent;

    @SerializedName("amount_integer")
    Integer amount;

    @SerializedName("discount_type")
    String type;

    public String getName() {
        return name;
    }

    public Double getPercent() {
        return percent;
    }

    public Integer getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }

    /**
     * Percent wins when both are set. With price 2500 and percent 10, the discount is (int)(10 *
     * 25.0) = 250, and the cast drops any fraction. With only amount 3000 and price 2500, the
     * result is capped at 2500. With neither set, it returns 0.
     */
    public int calculateDiscount(int price) {
        int discount = 0;
        if (percent != null) {
            discount = (int)(percent * (price / 100.0d));
        }
        else if (amount != null) {
            discount = Math.min(price, amount);
        }
        return discount;
    }
}
