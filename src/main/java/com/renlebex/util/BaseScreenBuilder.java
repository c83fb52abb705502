/*
 * Builds an Intent for a target activity step by step, then either returns it or starts it. Each
 * setter stores an extra or a flag and returns the builder for chaining, and start chooses a
 * fragment, an activity or a plain context to launch from. analytics is an empty hook that runs
 * before the intent is handed out or started.
 */
package com.renlebex.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.renlebex.R;
import com.renlebex.model.User;

public abstract class BaseScreenBuilder {

    protected Context caller;
    protected Intent intent;
    protected Fragment callerFragment;

    protected boolean slideUp;

    public BaseScreenBuilder(Context caller, Class target) {
        this.caller = caller;
        intent = new Intent(caller, target);
        // Records the caller's simple class name; callerOverride replaces it under the same key.
        intent.putExtra("KEY_CALLER", caller.getClass().getSimpleName());
    }

    public Intent intent() {
        // analytics also runs in start, so calling both intent() and start() runs it twice.
        analytics();
        return intent;
    }

    public BaseScreenBuilder branchAlert(DeeplinkAlert deeplinkAlert) {
        intent.putExtra("KEY_DEEPLINK_ALERT", deeplinkAlert);
        return this;
    }

    public BaseScreenBuilder callerOverride(String name) {
        intent.putExtra("KEY_CALLER", name);
        return this;
    }

    public BaseScreenBuilder customer(User user) {
        intent.putExtra("KEY_CUSTOMER", user);
        return this;
    }

    public BaseScreenBuilder fromFragment(Fragment fragment) {
        callerFragment = fragment;
        return this;
    }

    public BaseScreenBuilder slideUp() {
        slideUp = true;
        return this;
    }

    public void start() {
        start(0);
    }

    public void start(int requestCode) {
        // A request code of 0, which start() passes, does not mark the launch as for-result.
        if (requestCode != 0) {
            intent.putExtra("KEY_STARTED_FOR_RESULT", true);
        }

        analytics();

        // A fragment set with fromFragment takes priority; a context that is not an Activity
        // cannot receive results, so it uses startActivity.
        if (callerFragment != null) {
            callerFragment.startActivityForResult(intent, requestCode);
        } else if (caller instanceof Activity) {
            ((Activity) caller).startActivityForResult(intent, requestCode);
        } else {
            caller.startActivity(intent);
        }

        // The slide-up transition needs an Activity caller and is applied right after the launch.
        if (slideUp && caller instanceof Activity) {
            ((Activity) caller).overridePendingTransition(R.anim.slide_up, R.anim.stay);
        }
    }

    protected void analytics() {

    }

}
