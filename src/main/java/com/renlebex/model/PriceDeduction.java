/*
 * Gson-mapped price deduction with a type, a name and an integer amount from
 * deduction_amount_integer, which reads 0 when absent.
 */
package com.renlebex.model;

import com.google.gson.annotations.SerializedName;

public class PriceDeduction extends GaloreObject {
    String type;
    String name;

    @SerializedName("deduction_amount_integer")
    int deduction;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getDeduction() {
        return deduction;
    }
}
