package com.renlebex.util.error.reporters;

/**
 * Reports the "sold_out" API error.
 */
public class ReservationAttemptSoldOutError extends ApiErrorReporter {
}
