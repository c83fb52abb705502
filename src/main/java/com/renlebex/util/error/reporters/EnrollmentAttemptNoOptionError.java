package com.renlebex.util.error.reporters;

/**
 * Reports the "no_enrollment" API error.
 */
public class EnrollmentAttemptNoOptionError extends ApiErrorReporter {
}
