package com.renlebex.util.error.reporters;

import com.renlebex.network.ApiError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Records an API error as a non-fatal report. Each subclass stands for one server error code, and
 * the report is an exception named after the subclass, so each code gets its own group.
 */
public abstract class ApiErrorReporter {

    public void log(ApiError error) {
        // The runtime subclass name, e.g. "BadRequestError", starts the message, so each reporter
        // gets its own report group.
        FirebaseCrashlytics.getInstance().recordException(new ReportedApiError(getClass().getSimpleName(), error));
    }

    /**
     * Message: "<reporter class>: <error code> – <error message>", then the request.
     */
    public static class ReportedApiError extends Exception {

        public ReportedApiError(String reporterName, ApiError error) {
            // The request is on a second line, after the code and message.
            super(reporterName + ": " + error.getErrorCode() + " – " + error.getErrorMessage()
                  + "\n" + error.getRequest());
        }
    }
}
