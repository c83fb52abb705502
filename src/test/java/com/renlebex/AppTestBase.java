package com.renlebex;

import android.os.Looper;

import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertTrue;

/**
 * Shared by the tests: the backend is a MockWebServer on the port of the api.base.url system
 * property (set by the pom), answering "METHOD /path" with the JSON a test gives; the EventBus and
 * Picasso singletons are dropped after each test, since each test boots a new app that sets them
 * up again.
 */
public abstract class AppTestBase {
    /**
     * Static, so there is one server for the whole JVM on the fixed port from api.base.url.
     */
    private static MockWebServer sServer;
    /**
     * Concurrent because the server's dispatcher reads it from its own threads.
     */
    private static final Map<String, Deque<MockResponse>> sAnswers = new ConcurrentHashMap<>();

    @Before
    public void startBackend() throws Exception {
        FacebookHost.setUp();
        if (sServer == null) {
            sServer = new MockWebServer();
            sServer.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    // The key is the method and the encoded path only; the query string is not
                    // part of it.
                    Deque<MockResponse> answers = sAnswers.get(request.getMethod() + " " + request.getRequestUrl().encodedPath());
                    // Unanswered calls get a 404 with a not_found body, so the app sees an
                    // ordinary API error.
                    if (answers == null || answers.isEmpty()) {
                        return new MockResponse().setResponseCode(404)
                                .setBody("{\"error_code\":\"not_found\",\"error_message\":\"Not found\"}");
                    }
                    // The last answer is peeked, not polled, so it repeats for every later
                    // request.
                    return answers.size() > 1 ? answers.poll() : answers.peek();
                }
            });
            // Only the port is taken from api.base.url.
            sServer.start(HttpUrl.parse(System.getProperty("api.base.url")).port());
        }
        // Answers and recorded requests are reset for each test, while the server stays up.
        sAnswers.clear();
        // With a zero timeout, takeRequest returns null once the queue is empty.
        while (sServer.takeRequest(0, TimeUnit.MILLISECONDS) != null) {
            // requests of earlier tests
        }
    }

    @After
    public void dropSingletons() throws Exception {
        // Reflection on private static library fields: if a library renames them, this throws
        // NoSuchFieldException.
        for (Field field : new Field[] {EventBus.class.getDeclaredField("defaultInstance"), Picasso.class.getDeclaredField("singleton")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
        // ButterKnife drops clicks until the next frame after a click; a test that ends right after
        // one would leave the next test's first click dropped.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Answers the next request to "METHOD /path" (the last answer given repeats). */
    protected static MockResponse answer(String methodAndPath, int code, String json) {
        MockResponse response = new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(json);
        sAnswers.computeIfAbsent(methodAndPath, k -> new ArrayDeque<>()).add(response);
        return response;
    }

    /** The next request the app sent to "METHOD /path", skipping others. */
    protected static RecordedRequest request(String methodAndPath) throws InterruptedException {
        // Gives up after 10 seconds. Requests to other paths are taken off the queue on the way
        // and lost.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            RecordedRequest request = sServer.takeRequest(50, TimeUnit.MILLISECONDS);
            if (request != null && methodAndPath.equals(request.getMethod() + " " + request.getRequestUrl().encodedPath())) {
                return request;
            }
            // Idles the main looper between polls, so work posted by responses can send follow-up
            // requests.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no request " + methodAndPath);
    }

    /** Runs the main looper until the condition holds (API work arrives from background threads). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // Fails after 10 seconds instead of hanging the test.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
