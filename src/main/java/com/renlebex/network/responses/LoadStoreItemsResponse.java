/*
 * Paginated store page that carries three separate lists: products, event packages and
 * memberships. Any of them may be null when its key is absent.
 */
package com.renlebex.network.responses;

import com.renlebex.model.EventPackage;
import com.renlebex.model.Membership;
import com.renlebex.model.Product;
import com.renlebex.network.PaginatedApiResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoadStoreItemsResponse extends PaginatedApiResponse {

    List<Product> products;
    /**
     * Maps the JSON key event_packages onto this field; the other two lists have no annotation.
     */
    @SerializedName("event_packages")
    List<EventPackage> eventPackages;
    List<Membership> memberships;

    public List<Product> getProducts() {
        return products;
    }

    public List<EventPackage> getEventPackages() {
        return eventPackages;
    }

    public List<Membership> getMemberships() {
        return memberships;
    }

}
