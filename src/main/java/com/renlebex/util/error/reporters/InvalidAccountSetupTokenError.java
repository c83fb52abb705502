package com.renlebex.util.error.reporters;

/**
 * Reports the "invalid_account_setup_token" API error.
 */
public class InvalidAccountSetupTokenError extends ApiErrorReporter {
}
