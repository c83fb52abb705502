// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics 18.x).
// The served 18.x needs an initialised FirebaseApp and a large runtime graph that the build does
// not bring in; this one writes each report to the Android log (tag "Crashlytics") and keeps it
// in memory for the run.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    /** The non-fatal reports of this run, as the SDK holds them until it can send them. */
    private final List<Throwable> recordedExceptions = new ArrayList<>();
    private volatile String userId;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Records a non-fatal exception, tagged with the current user id. */
    public void recordException(Throwable throwable) {
        synchronized (this) {
            // Null is recorded here; the SDK ignores it.
            recordedExceptions.add(throwable);
        }
        Log.w(TAG, "Non-fatal exception (user " + userId + ")", throwable);
    }

    /** The user the next reports belong to; null clears it. */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
