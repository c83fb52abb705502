/*
 * Gson-mapped social entry: a link string and an integer type code from social_type.
 */
package com.renlebex.model;

import com.google.gson.annotations.SerializedName;

public class Social extends GaloreObject {
    String link;
    @SerializedName("social_type")
    Integer socialType;

    public String getLink() {
        return link;
    }

    public Integer getSocialType() {
        return socialType;
    }
}
