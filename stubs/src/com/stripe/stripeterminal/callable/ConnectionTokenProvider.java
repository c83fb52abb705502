// Stand-in for com.stripe.stripeterminal.callable.ConnectionTokenProvider of the Stripe Terminal Android SDK 1.x
// (com.stripe:stripeterminal is not served), written in Java so the app's Kotlin overrides
// compile with the nullability they declare.
package com.stripe.stripeterminal.callable;

/**
 * Implemented by the app: fetches a connection token from its backend. The SDK calls it off the
 * main thread.
 */
public interface ConnectionTokenProvider {
    void fetchConnectionToken(ConnectionTokenCallback callback);
}
