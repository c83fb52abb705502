// Stand-in for com.stripe.android.StripeError of the Stripe Android SDK 16.x (the real SDK is not
// used: its dependencies are not all served and its API server is out of reach).
package com.stripe.android

/**
 * An error answered by Stripe: [code] names it (e.g. "invalid_number"), [message] explains it to
 * the user.
 */
data class StripeError(
    val message: String? = null,
    val code: String? = null
)
