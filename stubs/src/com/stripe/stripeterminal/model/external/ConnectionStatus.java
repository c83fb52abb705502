// Stand-in for com.stripe.stripeterminal.model.external.ConnectionStatus of the Stripe Terminal
// Android SDK 1.x (com.stripe:stripeterminal is not served).
package com.stripe.stripeterminal.model.external;

public enum ConnectionStatus {
    NOT_CONNECTED,
    CONNECTING,
    CONNECTED
}
