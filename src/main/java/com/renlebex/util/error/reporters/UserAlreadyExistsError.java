package com.renlebex.util.error.reporters;

/**
 * Reports the "user_already_exists" API error.
 */
public class UserAlreadyExistsError extends ApiErrorReporter {
}
