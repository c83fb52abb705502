/*
 * Gson-mapped record of one kid within a membership purchase: the kid's id plus name, allergies
 * and notes read from snake_case JSON keys, all exposed read-only through getters.
 */
package com.renlebex.model;

import com.google.gson.annotations.SerializedName;

public class MembershipKidPurchase extends GaloreObject {
    /**
     * Boxed, so an absent kid_id stays null.
     */
    @SerializedName("kid_id")
    Long kidId;

    @SerializedName("first_name")
    String firstName;
    @SerializedName("last_name")
    String lastName;

    @SerializedName("allergies")
    String allergies;

    @SerializedName("notes")
    String notes;

    public Long getKidId() {
        return kidId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAllergies() {
        return allergies;
    }

    public String getNotes() {
        return notes;
    }
}
