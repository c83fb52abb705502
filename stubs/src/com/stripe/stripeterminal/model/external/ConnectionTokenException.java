// Stand-in for com.stripe.stripeterminal.model.external.ConnectionTokenException of the Stripe
// Terminal Android SDK 1.x (com.stripe:stripeterminal is not served).
package com.stripe.stripeterminal.model.external;

/**
 * Passed by the app's ConnectionTokenProvider when it could not fetch a token.
 */
public class ConnectionTokenException extends Exception {
    public ConnectionTokenException(String message, Throwable cause) {
        super(message, cause);
    }
}
