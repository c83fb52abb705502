/*
 * Holds the email address for a password reset, stored and returned unchanged.
 */
package com.renlebex.network.requests;

import com.renlebex.network.ApiRequest;

public class ResetPasswordRequest extends ApiRequest {
    private String email;

    public ResetPasswordRequest(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
