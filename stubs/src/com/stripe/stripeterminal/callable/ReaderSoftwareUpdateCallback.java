// Stand-in for com.stripe.stripeterminal.callable.ReaderSoftwareUpdateCallback of the Stripe Terminal Android SDK 1.x
// (com.stripe:stripeterminal is not served), written in Java so the app's Kotlin overrides
// compile with the nullability they declare.
package com.stripe.stripeterminal.callable;

import com.stripe.stripeterminal.model.external.ReaderSoftwareUpdate;
import com.stripe.stripeterminal.model.external.TerminalException;

/**
 * Reports the result of checkForUpdate. The real 1.x SDK answered onSuccess(null) for a reader
 * that is up to date; the app's Kotlin override takes a non-null update (a null would throw
 * inside it) and treats any failure as "no update available", so this stand-in answers an
 * up-to-date reader through onFailure with NO_UPDATE_AVAILABLE.
 */
public interface ReaderSoftwareUpdateCallback {
    void onSuccess(ReaderSoftwareUpdate update);

    void onFailure(TerminalException e);
}
