package com.renlebex.util.error.reporters;

/**
 * Reports the "age_range" API error.
 */
public class ReservationAttemptAgeRangeError extends ApiErrorReporter {
}
