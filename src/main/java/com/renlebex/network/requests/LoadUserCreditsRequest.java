/*
 * Asks for a user's credits by user id, which is serialized under the name user_id.
 */
package com.renlebex.network.requests;

import com.renlebex.network.ApiRequest;
import com.google.gson.annotations.SerializedName;

public class LoadUserCreditsRequest extends ApiRequest {
    @SerializedName("user_id")
    Long userId;

    public LoadUserCreditsRequest(Long userId) {
        this.userId = userId;
    }

    public Long getUserId() {
        return userId;
    }
}
