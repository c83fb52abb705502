/*
 * Checks GaloreAPI's retrying: photo caption and photo removal requests are sent up to three times
 * while the server answers 500, and a session refresh is sent once. Screen registers on the
 * default EventBus as a screen would, collecting errors and caption responses, and errorsOf keeps
 * only the errors of one request. Answers queued per path are served in order, so each attempt
 * takes the next one.
 */
package com.renlebex.network;

import com.renlebex.AppTestBase;
import com.renlebex.model.Photo;
import com.renlebex.network.requests.RefreshUserRequest;
import com.renlebex.network.requests.RemovePhotoRequest;
import com.renlebex.network.requests.SetPhotoCaptionRequest;
import com.renlebex.network.responses.SetPhotoCaptionResponse;
import com.renlebex.util.ProviderPhoto;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AutoRetryTest extends AppTestBase {

    /**
     * The 500 body each failing attempt receives.
     */
    private static final String ERROR = "{\"error_code\":\"internal_server_error\",\"error_message\":\"Boom\"}";

    /** What reaches an ordinary screen subscriber. */
    public static class Screen {
        final List<ApiError> errors = new ArrayList<>();
        final List<ApiResponse> responses = new ArrayList<>();

        /**
         * MAIN delivery runs on the main looper, which waitFor idles, so the lists fill only while
         * the test waits.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onApiError(ApiError error) {
            errors.add(error);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onApiResponse(SetPhotoCaptionResponse response) {
            responses.add(response);
        }

        /** The errors for this request (the app's startup calls may fail too). */
        List<ApiError> errorsOf(ApiRequest request) {
            List<ApiError> matching = new ArrayList<>();
            for (ApiError error : errors) {
                if (error.of(request)) matching.add(error);
            }
            return matching;
        }
    }

    private static ProviderPhoto photo(long id) {
        Photo photo = new Photo();
        photo.setId(id);
        photo.setCaption("old");
        return new ProviderPhoto(photo);
    }

    @Test
    public void flaggedRequestSucceedsOnTheThirdAttempt() throws Exception {
        Screen screen = new Screen();
        EventBus.getDefault().register(screen);
        // Served in order: 500, 500, then 200, which also answers any further call.
        answer("PATCH /providers/v1/photos/5", 500, ERROR);
        answer("PATCH /providers/v1/photos/5", 500, ERROR);
        answer("PATCH /providers/v1/photos/5", 200, "{\"photo\":{\"id\":5,\"caption\":\"new\"}}");

        SetPhotoCaptionRequest request = new SetPhotoCaptionRequest("new", photo(5));
        GaloreAPI.execute(request);

        waitFor(() -> !screen.responses.isEmpty());
        // All three attempts carry the new caption in the photo[caption] query parameter, so each
        // retry resends the same request.
        for (int i = 0; i < 3; i++) {
            assertEquals("new", request("PATCH /providers/v1/photos/5").getRequestUrl().queryParameter("photo[caption]"));
        }
        // retryCount counts attempts including the first, so three sends give 3.
        assertEquals(3, request.retryCount());
        assertTrue(screen.responses.get(0).of(request));
        // Failed attempts publish no error, and errorsOf ignores errors from the app's own startup
        // calls.
        assertTrue("the failed attempts stay hidden", screen.errorsOf(request).isEmpty());
    }

    @Test
    public void flaggedRequestGivesUpAfterThreeAttemptsAndUnflaggedAfterOne() throws Exception {
        Screen screen = new Screen();
        EventBus.getDefault().register(screen);
        // A single 500 answer, repeated for every attempt, so all of them fail.
        answer("DELETE /providers/v1/photos/6", 500, ERROR);
        answer("POST /providers/v1/sessions", 500, ERROR);

        RemovePhotoRequest remove = new RemovePhotoRequest(photo(6));
        GaloreAPI.execute(remove);
        waitFor(() -> !screen.errorsOf(remove).isEmpty());
        for (int i = 0; i < 3; i++) {
            request("DELETE /providers/v1/photos/6");
        }
        assertEquals(3, remove.retryCount());
        // Exactly one error reaches the screen after the last attempt, carrying the server's code.
        assertEquals(1, screen.errorsOf(remove).size());
        assertEquals("internal_server_error", screen.errorsOf(remove).get(0).getErrorCode());

        RefreshUserRequest refresh = new RefreshUserRequest();
        GaloreAPI.execute(refresh);
        waitFor(() -> !screen.errorsOf(refresh).isEmpty());
        request("POST /providers/v1/sessions");
        // The refresh meets the same repeating 500 but is not retried, so its count stays 1.
        assertEquals(1, refresh.retryCount());
    }
}
