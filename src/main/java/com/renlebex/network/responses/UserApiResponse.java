package com.renlebex.network.responses;

import com.renlebex.model.User;
import com.renlebex.network.ApiResponse;

/**
 * A response whose body carries the signed-in or looked-up "user".
 */
public class UserApiResponse extends ApiResponse {

    /**
     * Null when the body has no "user", so check before use.
     */
    private User user;

    public User getUser() {
        return user;
    }
}
