// Stand-in for com.stripe.stripeterminal.callable.ReaderSoftwareUpdateListener of the Stripe Terminal Android SDK 1.x
// (com.stripe:stripeterminal is not served), written in Java so the app's Kotlin overrides
// compile with the nullability they declare.
package com.stripe.stripeterminal.callable;

/**
 * Receives the progress of installUpdate as a fraction from 0 to 1, off the main thread.
 */
public interface ReaderSoftwareUpdateListener {
    void onReportReaderSoftwareUpdateProgress(float progress);
}
