/*
 * Request to update a kid, passing the kid and customer id to the kid request base.
 */
package com.renlebex.network.requests;

import com.renlebex.model.Kid;

public class UpdateKidRequest extends KidApiRequest {


    public UpdateKidRequest(Kid kid, Long customerId) {
        super(kid, customerId);
    }
}
