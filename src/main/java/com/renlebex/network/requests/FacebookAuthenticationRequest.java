/*
 * Carries a Facebook SDK access token for an authentication request, stored and returned as passed
 * in.
 */
package com.renlebex.network.requests;

import com.facebook.AccessToken;
import com.renlebex.network.ApiRequest;

public class FacebookAuthenticationRequest extends ApiRequest {
    private AccessToken accessToken;

    public FacebookAuthenticationRequest(AccessToken accessToken) {

        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
