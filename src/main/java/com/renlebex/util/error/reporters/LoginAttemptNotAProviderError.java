package com.renlebex.util.error.reporters;

/**
 * Reports the "no_provider" API error.
 */
public class LoginAttemptNotAProviderError extends ApiErrorReporter {
}
