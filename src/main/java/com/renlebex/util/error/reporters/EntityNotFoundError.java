package com.renlebex.util.error.reporters;

/**
 * Reports the "not_found" API error.
 */
public class EntityNotFoundError extends ApiErrorReporter {
}
