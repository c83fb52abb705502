// Stand-in for com.stripe.android.exception.StripeException of the Stripe Android SDK 16.x (the
// real SDK is not used: its dependencies are not all served and its API server is out of reach).
// The tree's own com/stripe/android/exception/APIException.kt extends it.
package com.stripe.android.exception

import com.stripe.android.StripeError

/**
 * Base of the SDK's failures: the Stripe error (if Stripe answered one), the request id and the
 * HTTP status code.
 */
abstract class StripeException(
    val stripeError: StripeError? = null,
    val requestId: String? = null,
    val statusCode: Int = 0,
    cause: Throwable? = null,
    message: String? = stripeError?.message
) : Exception(message, cause)
