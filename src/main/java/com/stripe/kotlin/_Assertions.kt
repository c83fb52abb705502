/*
 * Holds an internal compile-time Boolean constant, ENABLED, that is fixed at false.
 */
package com.stripe.kotlin

internal object _Assertions {
    const val ENABLED: kotlin.Boolean = false
}
