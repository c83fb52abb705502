package com.renlebex.util.error.reporters;

/**
 * Reports the "no_auth_token" API error.
 */
public class NoAuthTokenError extends ApiErrorReporter {
}
