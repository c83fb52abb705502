// Stand-in for com.stripe.stripeterminal.callable.Callback of the Stripe Terminal Android SDK 1.x
// (com.stripe:stripeterminal is not served), written in Java so the app's Kotlin overrides
// compile with the nullability they declare.
package com.stripe.stripeterminal.callable;

import com.stripe.stripeterminal.model.external.TerminalException;

/**
 * Reports the end of an operation that yields no value.
 */
public interface Callback {
    void onSuccess();

    void onFailure(TerminalException e);
}
