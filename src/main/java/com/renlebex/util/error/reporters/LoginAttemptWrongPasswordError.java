package com.renlebex.util.error.reporters;

/**
 * Reports the "invalid_password" API error.
 */
public class LoginAttemptWrongPasswordError extends ApiErrorReporter {
}
