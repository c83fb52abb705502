// Stand-in for com.stripe.stripeterminal.TerminalLifecycleObserver of the Stripe Terminal Android
// SDK 1.x (com.stripe:stripeterminal is not served). getInstance() is a real static here (the 1.x
// class had it on its Kotlin Companion), as ConnectApp.java calls it that way.
package com.stripe.stripeterminal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered by the app with registerActivityLifecycleCallbacks, and told of onTrimMemory, so the
 * SDK can follow the app's lifecycle. The simulated readers hold no Bluetooth link, buffers or
 * other resources tied to the app being visible, so there is nothing to react to.
 */
public class TerminalLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    private static final TerminalLifecycleObserver INSTANCE = new TerminalLifecycleObserver();

    public static TerminalLifecycleObserver getInstance() {
        return INSTANCE;
    }

    public void onTrimMemory(int level, Application application) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
