/*
 * Request for creating a customer from a user, adding nothing to its parent.
 */
package com.renlebex.network.requests;

import com.renlebex.model.User;

public class CreateCustomerRequest extends CustomerApiRequest {
    public CreateCustomerRequest(User user) {
        super(user);
    }
}
