/*
 * User response extended with purchase details: a membership, an event package, a product and a
 * membership purchase. Each is a separate field that stays null when its key is missing, and the
 * class never chooses between them.
 */
package com.renlebex.network.responses;

import com.renlebex.model.EventPackage;
import com.renlebex.model.Membership;
import com.renlebex.model.MembershipPurchase;
import com.renlebex.model.Product;
import com.google.gson.annotations.SerializedName;

public class LoadUserForPurchaseResponse extends UserApiResponse {

    Membership membership;

    /**
     * Read from the JSON key event_package.
     */
    @SerializedName( "event_package" )
    EventPackage eventPackage;

    Product product;

    /**
     * Read from the JSON key membership_purchase.
     */
    @SerializedName( "membership_purchase" )
    MembershipPurchase membershipPurchase;

    public Membership getMembership() {
        return membership;
    }

    public EventPackage getEventPackage() {
        return eventPackage;
    }

    public Product getProduct() {
        return product;
    }

    public MembershipPurchase getMembershipPurchase() {
        return membershipPurchase;
    }
}
