// Stand-in for com.stripe.stripeterminal.callable.Cancelable of the Stripe Terminal Android SDK 1.x
// (com.stripe:stripeterminal is not served), written in Java so the app's Kotlin overrides
// compile with the nullability they declare.
package com.stripe.stripeterminal.callable;

/**
 * A running operation (reader discovery) that can be stopped. The callback tells whether the
 * cancel took effect; it fails when the operation had already finished.
 */
public interface Cancelable {
    void cancel(Callback callback);
}
