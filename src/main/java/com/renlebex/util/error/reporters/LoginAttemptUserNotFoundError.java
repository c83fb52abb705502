package com.renlebex.util.error.reporters;

/**
 * Reports the "invalid_email" API error.
 */
public class LoginAttemptUserNotFoundError extends ApiErrorReporter {
}
