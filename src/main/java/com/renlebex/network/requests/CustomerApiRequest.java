/*
 * Wraps a User as the customer for a request; the object is stored and returned exactly as given.
 */
package com.renlebex.network.requests;

import com.renlebex.model.User;
import com.renlebex.network.ApiRequest;

public class CustomerApiRequest extends ApiRequest {
    private User customer;

    public CustomerApiRequest(User customer) {
        this.customer = customer;
    }

    public User getCustomer() {
        return customer;
    }
}
