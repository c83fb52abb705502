/*
 * Response wrapping the created customer. Nothing in the class sets the field, so parsing fills
 * it.
 */
package com.renlebex.network.responses;

import com.renlebex.model.Customer;
import com.renlebex.network.ApiResponse;

public class CreateCustomerResponse extends ApiResponse {
    private Customer customer;

    public Customer getCustomer() {
        return customer;
    }
}
