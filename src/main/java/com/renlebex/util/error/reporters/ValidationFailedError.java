package com.renlebex.util.error.reporters;

/**
 * Reports the "validation_failed" API error.
 */
public class ValidationFailedError extends ApiErrorReporter {
}
