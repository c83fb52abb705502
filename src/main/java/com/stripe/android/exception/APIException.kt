/*
 * Stripe API exception that passes an optional Stripe error, a request id and a status code to
 * StripeException, with the message defaulting to the error's message.
 */
package com.stripe.android.exception

import com.stripe.android.StripeError

class APIException(
    stripeError: StripeError? = null,
    requestId: String? = null,
    statusCode: Int = 0,
    message: String? = stripeError?.message,
    cause: Throwable? = null
) : StripeException(
    stripeError,
    requestId,
    statusCode,
    cause,
    message
) {
    /**
     * Wraps any throwable and keeps its message, leaving the error and request id null and the
     * status at 0.
     */
    constructor(throwable: Throwable) : this(
        message = throwable.message,
        cause = throwable
    )

    internal companion object {
        // Copies the CardException's fields and keeps it as the cause.
        internal fun create(e: CardException): APIException {
            return APIException(e.stripeError, e.requestId, e.statusCode, e.message, e)
        }
    }
}
