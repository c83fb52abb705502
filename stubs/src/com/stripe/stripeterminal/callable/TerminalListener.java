// Stand-in for com.stripe.stripeterminal.callable.TerminalListener of the Stripe Terminal Android SDK 1.x
// (com.stripe:stripeterminal is not served), written in Java so the app's Kotlin overrides
// compile with the nullability they declare.
package com.stripe.stripeterminal.callable;

import com.stripe.stripeterminal.model.external.Reader;

/**
 * Given to Terminal.initTerminal; told when the connected reader goes away without a
 * disconnectReader call.
 */
public interface TerminalListener {
    void onUnexpectedReaderDisconnect(Reader reader);
}
