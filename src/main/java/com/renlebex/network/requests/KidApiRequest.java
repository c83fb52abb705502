/*
 * Base for kid requests, pairing a Kid with the user id sent as user_id; the create and remove kid
 * requests reuse it unchanged.
 */
package com.renlebex.network.requests;

import com.renlebex.model.Kid;
import com.renlebex.network.ApiRequest;
import com.google.gson.annotations.SerializedName;

public class KidApiRequest extends ApiRequest {

    private Kid kid;
    @SerializedName("user_id")
    private Long userId;

    public KidApiRequest(Kid kid, Long userId) {
        this.kid = kid;
        this.userId = userId;
    }

    public Kid getKid() {
        return kid;
    }
}
