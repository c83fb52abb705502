/*
 * Carries the authentication token to end a session; the token is stored and returned unchanged.
 */
package com.renlebex.network.requests;

import com.renlebex.network.ApiRequest;

public class LogoutRequest extends ApiRequest {
    private String authenticationToken;

    public LogoutRequest(String authenticationToken) {
        this.authenticationToken = authenticationToken;
    }

    public String getAuthenticationToken() {
        return authenticationToken;
    }
}
