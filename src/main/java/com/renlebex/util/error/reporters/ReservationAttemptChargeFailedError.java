package com.renlebex.util.error.reporters;

/**
 * Reports the "charge_failed" API error.
 */
public class ReservationAttemptChargeFailedError extends ApiErrorReporter {
}
