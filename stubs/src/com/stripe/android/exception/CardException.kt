// Stand-in for com.stripe.android.exception.CardException of the Stripe Android SDK 16.x (the real
// SDK is not used: its dependencies are not all served and its API server is out of reach).
package com.stripe.android.exception

import com.stripe.android.StripeError

/**
 * The card was refused; [code] is Stripe's error code (e.g. "invalid_cvc") and the message is
 * its text for the user. Stripe answers these with HTTP 402.
 */
class CardException(
    stripeError: StripeError,
    requestId: String? = null
) : StripeException(stripeError, requestId, 402) {
    val code: String? = stripeError.code
}
