package com.renlebex.util.error.reporters;

/**
 * Reports the "membership_not_usable" API error.
 */
public class ReservationAttemptMembershipNotUsableError extends ApiErrorReporter {
}
