package com.renlebex.util.error.reporters;

/**
 * Reports an API error whose code has no reporter of its own, or that has no code.
 */
public class UnclassifiedApiError extends ApiErrorReporter {
}
