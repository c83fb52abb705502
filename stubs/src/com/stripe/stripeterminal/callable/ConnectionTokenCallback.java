// Stand-in for com.stripe.stripeterminal.callable.ConnectionTokenCallback of the Stripe Terminal Android SDK 1.x
// (com.stripe:stripeterminal is not served), written in Java so the app's Kotlin overrides
// compile with the nullability they declare.
package com.stripe.stripeterminal.callable;

import com.stripe.stripeterminal.model.external.ConnectionTokenException;

/**
 * Given to the app's ConnectionTokenProvider to hand back the token secret or the failure.
 */
public interface ConnectionTokenCallback {
    void onSuccess(String token);

    void onFailure(ConnectionTokenException e);
}
