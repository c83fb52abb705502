package com.renlebex.util.error.reporters;

/**
 * Reports the "invalid_facebook_auth" API error.
 */
public class InvalidFacebookAuthError extends ApiErrorReporter {
}
