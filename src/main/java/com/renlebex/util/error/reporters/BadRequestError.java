package com.renlebex.util.error.reporters;

/**
 * Reports the "bad_request" API error.
 */
public class BadRequestError extends ApiErrorReporter {
}
