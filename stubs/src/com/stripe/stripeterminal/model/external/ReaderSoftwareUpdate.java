// Stand-in for com.stripe.stripeterminal.model.external.ReaderSoftwareUpdate of the Stripe
// Terminal Android SDK 1.x (com.stripe:stripeterminal is not served).
package com.stripe.stripeterminal.model.external;

/**
 * A software update for the connected reader, as answered by Terminal.checkForUpdate and handed
 * back to Terminal.installUpdate.
 */
public class ReaderSoftwareUpdate {
    private final String version;

    public ReaderSoftwareUpdate(String version) {
        this.version = version;
    }

    /** The software version the reader has after the update. */
    public String getVersion() {
        return version;
    }
}
