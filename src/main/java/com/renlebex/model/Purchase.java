/*
 * Gson-mapped purchase that refers to what was bought through three nullable references: an event
 * package (from the event_package key), a membership or a product.
 */
package com.renlebex.model;

import com.google.gson.annotations.SerializedName;

public class Purchase extends GaloreObject {
    @SerializedName("event_package")
    EventPackage eventPackage;
    Membership membership;
    Product product;

    public EventPackage getEventPackage() {
        return eventPackage;
    }

    public Membership getMembership() {
        return membership;
    }

    public Product getProduct() {
        return product;
    }
}
