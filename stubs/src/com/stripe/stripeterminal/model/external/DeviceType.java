// Stand-in for com.stripe.stripeterminal.model.external.DeviceType of the Stripe Terminal Android
// SDK 1.x (com.stripe:stripeterminal is not served).
package com.stripe.stripeterminal.model.external;

/**
 * Card-reader models. CHIPPER_2X is the Bluetooth reader the app looks for.
 */
public enum DeviceType {
    /**
     * The SDK's enum lists more models.
     */
    CHIPPER_2X
}
