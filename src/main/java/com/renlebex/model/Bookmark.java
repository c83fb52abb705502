/*
 * Holds a saved reference to one target, which can be an activity, series, organization,
 * instructor, location, event package, membership or product, plus its creation time. Each target
 * field is filled from JSON and any of them may be null.
 */
package com.renlebex.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Bookmark extends GaloreObject {

    LeanActivity activity;

    LeanSeries series;

    LeanOrganization organization;
    LeanInstructor instructor;
    Venue location;
    /**
     * This field is the one that maps an underscored JSON key; the other fields match their JSON
     * names as written.
     */
    @SerializedName("event_package")
    EventPackage eventPackage;
    Membership membership;

    Date created;

    Product product;

    public LeanActivity getActivity() {
        return activity;
    }

    public LeanSeries getSeries() {
        return series;
    }

    public LeanOrganization getOrganization() {
        return organization;
    }

    public LeanInstructor getInstructor() {
        return instructor;
    }

    public Venue getLocation() {
        return location;
    }

    public EventPackage getEventPackage() {
        return eventPackage;
    }

    public Membership getMembership() {
        return membership;
    }

    public Date getCreated() {
        return created;
    }

    public Product getProduct() {
        return product;
    }
}
