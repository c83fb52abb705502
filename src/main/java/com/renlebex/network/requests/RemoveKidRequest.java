/*
 * Kid removal request that hands the kid and user id to KidApiRequest.
 */
package com.renlebex.network.requests;

import com.renlebex.model.Kid;

public class RemoveKidRequest extends KidApiRequest {

    public RemoveKidRequest(Kid kid, Long userId) {
        super(kid, userId);
    }
}
