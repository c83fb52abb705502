package com.renlebex.util.error.reporters;

/**
 * Reports the "invalid_auth_token" API error.
 */
public class InvalidAuthTokenError extends ApiErrorReporter {
}
