/*
 * Tracks API requests in flight through the event bus and turns Retrofit call results into
 * response or error events. execute() adds the stored auth token, bumps the retry count and posts
 * the request. The subscribers add the request to a shared static list when it is posted and
 * remove it when a response or error for it arrives. A retryable error is withheld from other
 * subscribers and the request is posted again until its count reaches the cap. executeCall() runs
 * a call synchronously and posts the body, an empty 204 marker or a parsed error.
 */
package com.renlebex.network;

import com.renlebex.util.StringUtils;
import com.renlebex.util.UserLocalData;
import com.renlebex.util.error.ErrorUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class BaseGaloreAPI {

    /**
     * Static and synchronized; adds and removes run on the main thread, but onApiError posts on
     * the caller's thread.
     */
    private static List<ApiRequest> sOngoingRequests = Collections.synchronizedList(new ArrayList<ApiRequest>());

    /**
     * Compared against retryCount() after execute() has already raised it. If the count starts at
     * zero, counts 1 and 2 allow a retry and 3 does not, so a request posts at most three times.
     */
    private static int MAX_RETRY_COUNT = 3;


    public BaseGaloreAPI() {
    }

    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void onApiRequest(ApiRequest request) {
        sOngoingRequests.add(request);
    }

    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void onApiResponse(ApiResponse response) {
        sOngoingRequests.remove(response.getRequest());
    }

    @Subscribe(priority = 2, threadMode = ThreadMode.POSTING)
    public void onApiError(ApiError error) {
        ApiRequest request = error.getRequest();

        sOngoingRequests.remove(request);

        if(request.isAutoRetry() && request.retryCount() < MAX_RETRY_COUNT) {
            // Cancelling keeps lower-priority subscribers from seeing this error, so they learn of
            // it only once retries run out. EventBus allows cancelling only from a POSTING-mode
            // handler, which this one is.
            EventBus.getDefault().cancelEventDelivery(error);
            execute(request);
        }
    }


    public static void execute(ApiRequest request) {
        String authToken = UserLocalData.getAuthToken();
        if (StringUtils.notEmpty(authToken))
            request.setUserAuthToken(authToken);

        request.upRetryCount();
        EventBus.getDefault().post(request);
    }

    public static boolean isRequestOngoing(ApiRequest request) {
        return sOngoingRequests.contains(request);
    }

    /**
     * Matches the exact class only, so subclasses of clazz do not count. The lock is needed
     * because iterating a synchronized list is not atomic.
     */
    public static boolean isRequestOngoing(Class clazz) {
        synchronized (sOngoingRequests) {
            for (ApiRequest request : sOngoingRequests) {
                if(request.getClass().equals(clazz))
                    return true;
            }
        }

        return false;
    }


    protected Response<ApiResponse> executeCall(ApiRequest request, Call call) {
        try {
            Response response = call.execute();

            if(response.isSuccessful()) {
                ApiResponse result = (ApiResponse) response.body();
                if(result != null) {
                    result.setRequest(request);
                    // Sticky posts stay on the bus, so subscribers that register later still
                    // receive the result.
                    EventBus.getDefault().postSticky(result);
                } else if(response.code() == 204) {
                    result = new NoContent204Response();
                    result.setRequest(request);
                    EventBus.getDefault().postSticky(result);
                }
            } else {
                // Gson returns null for an empty error body, so setRequest then throws and the
                // catch below posts a generic error instead.
                String errorJSON = response.errorBody().string();
                ApiError error = new Gson().fromJson(errorJSON, ApiError.class);
                error.setRequest(request);
                EventBus.getDefault().postSticky(error);
            }
            return response;

        } catch (Exception e) {
            // Logs the exception, posts a bare error already flagged as reported, and returns
            // null, so callers must handle a missing response.
            ErrorUtils.logNonFatalToCrashlytics(request, e);

            ApiError apiError = new ApiError();
            apiError.setRequest(request);
            apiError.setReported(true);
            EventBus.getDefault().postSticky(apiError);
            return null;
        }
    }

    /**
     * Unlike executeCall, this posts non-sticky, so only subscribers registered right now receive
     * the error.
     */
    protected void postApiError(ApiRequest request, String errorCode) {
        ApiError error = new ApiError();
        error.setRequest(request);
        error.setErrorCode(errorCode);
        EventBus.getDefault().post(error);
    }
}
