package com.renlebex.util.error.reporters;

/**
 * Reports the "password_length_error" API error.
 */
public class PasswordLengthError extends ApiErrorReporter {
}
