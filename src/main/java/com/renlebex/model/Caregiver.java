package com.renlebex.model;

import com.renlebex.util.StringUtils;
import com.google.gson.annotations.SerializedName;

/**
 * An emergency contact or pickup person of a customer. Equality (by id) comes from GaloreObject.
 */
public class Caregiver extends GaloreObject {

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("phone")
    private String phone;

    @SerializedName("email")
    private String email;

    /**
     * Set when the caregiver is the customer's own user account.
     */
    @SerializedName("user_id")
    private Long userId;

    public Caregiver() {
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * First and last name joined by a space; either part may be missing.
     */
    public String getName() {
        return StringUtils.concatenate(" ", firstName, lastName);
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Null when the caregiver is not the customer's own account. This class has no setter for it,
     * so it only comes from parsed JSON.
     */
    public Long getUserId() {
        return userId;
    }
}
