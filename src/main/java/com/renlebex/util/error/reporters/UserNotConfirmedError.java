package com.renlebex.util.error.reporters;

/**
 * Reports the "user_not_confirmed" API error.
 */
public class UserNotConfirmedError extends ApiErrorReporter {
}
