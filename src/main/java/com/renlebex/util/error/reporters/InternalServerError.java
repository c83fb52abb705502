package com.renlebex.util.error.reporters;

/**
 * Reports the "internal_server_error" API error.
 */
public class InternalServerError extends ApiErrorReporter {
}
