/*
 * Treats a user record as a customer whose identity is the JSON "user_id" and not the inherited
 * id.
 */
package com.renlebex.model;

import com.google.gson.annotations.SerializedName;

public class Customer extends User {

    @SerializedName("user_id")
    long userId;

    /**
     * Always returns userId, so code that reads getId sees the user's id even when the inherited
     * id field differs.
     */
    @Override
    public Long getId() {
        return userId;
    }
}
