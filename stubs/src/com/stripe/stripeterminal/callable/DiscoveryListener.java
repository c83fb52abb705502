// Stand-in for com.stripe.stripeterminal.callable.DiscoveryListener of the Stripe Terminal Android SDK 1.x
// (com.stripe:stripeterminal is not served), written in Java so the app's Kotlin overrides
// compile with the nullability they declare.
package com.stripe.stripeterminal.callable;

import com.stripe.stripeterminal.model.external.Reader;

import java.util.List;

/**
 * Receives, on the main thread, the full list of readers found so far each time it changes.
 */
public interface DiscoveryListener {
    void onUpdateDiscoveredReaders(List<Reader> readers);
}
