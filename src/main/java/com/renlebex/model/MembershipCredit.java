/*
 * Gson-mapped record of a credit count for one kid, keyed by the kid_id JSON field; getCredit
 * returns credits.
 */
package com.renlebex.model;

import com.google.gson.annotations.SerializedName;

public class MembershipCredit extends GaloreObject {
    @SerializedName("kid_id")
    Long kidId;
    Integer credits;

    public Long getKidId() {
        return kidId;
    }

    public Integer getCredit() {
        return credits;
    }
}
