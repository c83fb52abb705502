package com.renlebex.util.error.reporters;

/**
 * Reports the "not_enough_spots" API error.
 */
public class ReservationAttemptNoEnoughSpotsError extends ApiErrorReporter {
}
