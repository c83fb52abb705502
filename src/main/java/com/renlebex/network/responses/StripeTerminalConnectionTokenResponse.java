/*
 * Holds the object and secret strings of a Stripe Terminal connection token. Both are read-only
 * here.
 */
package com.renlebex.network.responses;

import com.renlebex.network.ApiResponse;

public class StripeTerminalConnectionTokenResponse extends ApiResponse {

    String object;
    String secret;

    public String getObject() {
        return object;
    }

    public String getSecret() {
        return secret;
    }
}
