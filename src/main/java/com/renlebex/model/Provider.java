/*
 * Gson-mapped provider with a name, its venues read from the locations key, its organization,
 * memberships, three image sizes, and support phone and email. Fields are filled by
 * deserialization and exposed read-only through getters.
 */
package com.renlebex.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Provider extends GaloreObject {
    private String name;
    @SerializedName("locations")
    private List<Venue> venues;
    private Organization organization;
    @SerializedName("yelp_business_id")
    private String yelpBusinessId;
    private List<Membership> memberships;
    @SerializedName("image_medium")
    private String imageMedium;
    @SerializedName("image_small")
    private String imageSmall;
    @SerializedName("image_thumb")
    private String imageThumb;

    /**
     * phone and email come from the support_phone and support_email keys.
     */
    @SerializedName("support_phone")
    String phone;

    @SerializedName("support_email")
    String email;

    /**
     * Explicit no-arg constructor that Gson can use to create instances.
     */
    public Provider() {

    }

    public String getYelpBusinessId() {
        return yelpBusinessId;
    }

    public String getName() {
        return name;
    }

    public List<Venue> getVenues() {
        return venues;
    }

    public Organization getOrganization() {
        return organization;
    }

    public List<Membership> getMemberships() {
        return memberships;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}
