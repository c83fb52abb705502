/*
 * Extends Provider with one boolean read from the JSON key "gymboree" and exposed through
 * isGymboreeProvider.
 */
package com.renlebex.model;

import com.google.gson.annotations.SerializedName;

public class ActiveProvider extends Provider {

    @SerializedName("gymboree")
    boolean gymboreeProvider;

    public boolean isGymboreeProvider() {
        return gymboreeProvider;
    }
}
