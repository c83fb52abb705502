/*
 * Checks that ErrorUtils maps each API error code to its reporter class. It calls the private
 * getReporter by reflection with an ApiError that has only its code set, and compares the class of
 * the returned reporter. Matching is case-sensitive: the uppercase Facebook code has its own
 * reporter, while its lowercase form, an unknown code and a null code all get
 * UnclassifiedApiError.
 */
package com.renlebex.util.error;

import com.renlebex.AppTestBase;
import com.renlebex.network.ApiError;
import com.renlebex.util.error.reporters.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ErrorUtilsTest extends AppTestBase {

    @Test
    public void eachErrorCodeGetsItsReporter() throws Exception {
        // LinkedHashMap keeps the cases in order and accepts the null key.
        Map<String, Class<?>> reporters = new LinkedHashMap<>();
        reporters.put("invalid_email", LoginAttemptUserNotFoundError.class);
        reporters.put("invalid_password", LoginAttemptWrongPasswordError.class);
        reporters.put("no_provider", LoginAttemptNotAProviderError.class);
        reporters.put("user_already_exists", UserAlreadyExistsError.class);
        reporters.put("password_length_error", PasswordLengthError.class);
        reporters.put("FACEBOOK_ERROR_NO_EMAIL", LoginAttemptFacebookNoEmailError.class);
        reporters.put("invalid_facebook_auth", InvalidFacebookAuthError.class);
        reporters.put("user_not_confirmed", UserNotConfirmedError.class);
        reporters.put("invalid_account_setup_token", InvalidAccountSetupTokenError.class);
        reporters.put("no_enrollment", EnrollmentAttemptNoOptionError.class);
        reporters.put("no_membership_for_kids", ReservationAttemptNoMembershipForKidsError.class);
        reporters.put("membership_not_usable", ReservationAttemptMembershipNotUsableError.class);
        reporters.put("age_range", ReservationAttemptAgeRangeError.class);
        reporters.put("charge_failed", ReservationAttemptChargeFailedError.class);
        reporters.put("not_enough_spots", ReservationAttemptNoEnoughSpotsError.class);
        reporters.put("sold_out", ReservationAttemptSoldOutError.class);
        reporters.put("not_found", EntityNotFoundError.class);
        reporters.put("validation_failed", ValidationFailedError.class);
        reporters.put("no_auth_token", NoAuthTokenError.class);
        reporters.put("invalid_auth_token", InvalidAuthTokenError.class);
        reporters.put("bad_request", BadRequestError.class);
        reporters.put("internal_server_error", InternalServerError.class);
        reporters.put("facebook_error_no_email", UnclassifiedApiError.class);
        reporters.put("teapot", UnclassifiedApiError.class);
        reporters.put(null, UnclassifiedApiError.class);

        // getDeclaredMethod finds the private method, and setAccessible lets it be invoked.
        Method getReporter = ErrorUtils.class.getDeclaredMethod("getReporter", ApiError.class);
        getReporter.setAccessible(true);
        for (Map.Entry<String, Class<?>> entry : reporters.entrySet()) {
            ApiError error = new ApiError();
            error.setErrorCode(entry.getKey());
            // The code is the failure message, so a failing case names its code; each call gets a
            // new ErrorUtils.
            assertEquals(entry.getKey(), entry.getValue(), getReporter.invoke(new ErrorUtils(), error).getClass());
        }
    }
}
