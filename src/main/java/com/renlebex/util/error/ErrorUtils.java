/*
 * This file sends errors and notable events to Crashlytics and routes each API error to a reporter
 * class chosen by its error code. The static log methods wrap a message in an exception:
 * IllegalStateException for unexpected scenarios and plain Exception for interesting events. These
 * are recorded as non-fatal, and the format overloads build the message first. An instance
 * subscribed on an EventBus gets each ApiError on the main thread, skips those already marked
 * reported, and passes the rest to the matching ApiErrorReporter. setUserData links later reports
 * to the current user's id.
 */
package com.renlebex.util.error;

import com.renlebex.model.User;
import com.renlebex.network.ApiError;
import com.renlebex.network.ApiRequest;
import com.renlebex.util.StringUtils;
import com.renlebex.util.error.reporters.ApiErrorReporter;
import com.renlebex.util.error.reporters.BadRequestError;
import com.renlebex.util.error.reporters.EnrollmentAttemptNoOptionError;
import com.renlebex.util.error.reporters.EntityNotFoundError;
import com.renlebex.util.error.reporters.InternalServerError;
import com.renlebex.util.error.reporters.InvalidAccountSetupTokenError;
import com.renlebex.util.error.reporters.InvalidAuthTokenError;
import com.renlebex.util.error.reporters.InvalidFacebookAuthError;
import com.renlebex.util.error.reporters.LoginAttemptFacebookNoEmailError;
import com.renlebex.util.error.reporters.LoginAttemptNotAProviderError;
import com.renlebex.util.error.reporters.LoginAttemptUserNotFoundError;
import com.renlebex.util.error.reporters.LoginAttemptWrongPasswordError;
import com.renlebex.util.error.reporters.NoAuthTokenError;
import com.renlebex.util.error.reporters.PasswordLengthError;
import com.renlebex.util.error.reporters.ReservationAttemptAgeRangeError;
import com.renlebex.util.error.reporters.ReservationAttemptChargeFailedError;
import com.renlebex.util.error.reporters.ReservationAttemptMembershipNotUsableError;
import com.renlebex.util.error.reporters.ReservationAttemptNoEnoughSpotsError;
import com.renlebex.util.error.reporters.ReservationAttemptNoMembershipForKidsError;
import com.renlebex.util.error.reporters.ReservationAttemptSoldOutError;
import com.renlebex.util.error.reporters.UnclassifiedApiError;
import com.renlebex.util.error.reporters.UserAlreadyExistsError;
import com.renlebex.util.error.reporters.UserNotConfirmedError;
import com.renlebex.util.error.reporters.ValidationFailedError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ErrorUtils {

    public static void logUnexpectedScenario(final String info) {
        FirebaseCrashlytics.getInstance().recordException(new IllegalStateException(info));
    }

    public static void logUnexpectedScenario(final String infoFormat, final Object... args) {
        logUnexpectedScenario(StringUtils.format(infoFormat, args));
    }

    public static void logInterestingEvent(final String info) {
        FirebaseCrashlytics.getInstance().recordException(new Exception(info));
    }

    public static void logInterestingEvent(final String infoFormat, final Object... args) {
        logInterestingEvent(StringUtils.format(infoFormat, args));
    }

    public static void logNonFatalToCrashlytics(final ApiRequest request,
                                                final Exception cause) {
        try {
            // A null cause or request throws inside this try, and that exception is recorded in
            // place of the formatted report.
            final String apiRequestMessage = String.format("Cause exception message: %1$s \n%2$s",
                    cause.getMessage(), request.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(apiRequestMessage, cause));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private static void logNonFatalToCrashlytics(final ApiError apiError) {
        try {
            logInterestingEvent(apiError.toString());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static boolean isAuthenticationError(final ApiError error) {
        // A null error is not an authentication error; only the two token codes count, and they
        // match the codes mapped to NoAuthTokenError and InvalidAuthTokenError below.
        if (error == null) return false;
        return "invalid_auth_token".equals(error.getErrorCode()) ||
                "no_auth_token".equals(error.getErrorCode());

    }

    public static void setUserData(final User user) {
        try {
            // Without a user or user id, null is passed to setUserId instead of an id string.
            String userId = null;
            if (user != null && user.getId() != null) {
                userId = user.getId().toString();
            }
            FirebaseCrashlytics.getInstance().setUserId(userId);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiError(final ApiError error) {
        // Reported errors are skipped, so one error posted more than once is logged only while its
        // reported flag stays false.
        if (error.isReported()) return;

        final ApiErrorReporter reporter = getReporter(error);
        reporter.log(error);
    }

    private ApiErrorReporter getReporter(final ApiError error) {
        // Codes are compared in order and the first match wins. A null or unknown code matches
        // none of them and falls through to UnclassifiedApiError, so this method never returns
        // null.
        if ("invalid_email".equals(error.getErrorCode())) {
            return new LoginAttemptUserNotFoundError();
        }

        if ("invalid_password".equals(error.getErrorCode())) {
            return new LoginAttemptWrongPasswordError();
        }

        if ("no_provider".equals(error.getErrorCode())) {
            return new LoginAttemptNotAProviderError();
        }

        if ("user_already_exists".equals(error.getErrorCode())) {
            return new UserAlreadyExistsError();
        }

        if ("password_length_error".equals(error.getErrorCode())) {
            return new PasswordLengthError();
        }

        if ("FACEBOOK_ERROR_NO_EMAIL".equals(error.getErrorCode())) {
            return new LoginAttemptFacebookNoEmailError();
        }

        if ("invalid_facebook_auth".equals(error.getErrorCode())) {
            return new InvalidFacebookAuthError();
        }

        if ("user_not_confirmed".equals(error.getErrorCode())) {
            return new UserNotConfirmedError();
        }

        if ("invalid_account_setup_token".equals(error.getErrorCode())) {
            return new InvalidAccountSetupTokenError();
        }

        if ("no_enrollment".equals(error.getErrorCode())) {
            return new EnrollmentAttemptNoOptionError();
        }

        if ("no_membership_for_kids".equals(error.getErrorCode())) {
            return new ReservationAttemptNoMembershipForKidsError();
        }

        if ("membership_not_usable".equals(error.getErrorCode())) {
            return new ReservationAttemptMembershipNotUsableError();
        }

        if ("age_range".equals(error.getErrorCode())) {
            return new ReservationAttemptAgeRangeError();
        }

        if ("charge_failed".equals(error.getErrorCode())) {
            return new ReservationAttemptChargeFailedError();
        }

        if ("not_enough_spots".equals(error.getErrorCode())) {
            return new ReservationAttemptNoEnoughSpotsError();
        }

        if ("sold_out".equals(error.getErrorCode())) {
            return new ReservationAttemptSoldOutError();
        }

        // http error codes
        if ("not_found".equals(error.getErrorCode())) {
            return new EntityNotFoundError();
        }

        if ("validation_failed".equals(error.getErrorCode())) {
            return new ValidationFailedError();
        }

        if ("no_auth_token".equals(error.getErrorCode())) {
            return new NoAuthTokenError();
        }

        if ("invalid_auth_token".equals(error.getErrorCode())) {
            return new InvalidAuthTokenError();
        }

        if ("bad_request".equals(error.getErrorCode())) {
            return new BadRequestError();
        }

        if ("internal_server_error".equals(error.getErrorCode())) {
            return new InternalServerError();
        }

        // Any code not listed above lands here, so adding a new server code means adding a branch
        // before this return.
        return new UnclassifiedApiError();
    }
}
