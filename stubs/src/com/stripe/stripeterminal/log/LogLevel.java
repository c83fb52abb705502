// Stand-in for com.stripe.stripeterminal.log.LogLevel of the Stripe Terminal Android SDK 1.x
// (com.stripe:stripeterminal is not served).
package com.stripe.stripeterminal.log;

/**
 * How much the SDK writes to the Android log: NONE writes nothing, VERBOSE every operation.
 */
public enum LogLevel {
    NONE,
    VERBOSE
}
