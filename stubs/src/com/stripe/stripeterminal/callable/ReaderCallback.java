// Stand-in for com.stripe.stripeterminal.callable.ReaderCallback of the Stripe Terminal Android SDK 1.x
// (com.stripe:stripeterminal is not served), written in Java so the app's Kotlin overrides
// compile with the nullability they declare.
package com.stripe.stripeterminal.callable;

import com.stripe.stripeterminal.model.external.Reader;
import com.stripe.stripeterminal.model.external.TerminalException;

/**
 * Reports the end of an operation that yields a reader (connectReader).
 */
public interface ReaderCallback {
    void onSuccess(Reader reader);

    void onFailure(TerminalException e);
}
