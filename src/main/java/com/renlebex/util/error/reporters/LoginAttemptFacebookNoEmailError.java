package com.renlebex.util.error.reporters;

/**
 * Reports the "FACEBOOK_ERROR_NO_EMAIL" API error.
 */
public class LoginAttemptFacebookNoEmailError extends ApiErrorReporter {
}
