package com.renlebex.util.error.reporters;

/**
 * Reports the "no_membership_for_kids" API error.
 */
public class ReservationAttemptNoMembershipForKidsError extends ApiErrorReporter {
}
