/*
 * Base class for the app's activities that holds shared lifecycle behaviour. It reads a supplied
 * customer from the launch intent and wraps the base context through ViewPump. Between onStart and
 * onStop it is registered on the default EventBus, and it reports start/stop to a static
 * foreground helper that all instances share. Result toasts work in two steps: finishWithToast
 * puts a message into the result intent, then the receiving activity's onActivityResult stores a
 * runnable that onResume posts. Subclasses annotated with LoginRequired get a sign-in message and
 * button in their StateLayout, and API authentication errors open the sign-in screen.
 */
package com.renlebex.ui;

import android.os.Build;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.renlebex.BaseApp;
import com.renlebex.R;
import com.renlebex.model.User;
import com.renlebex.network.ApiError;
import com.renlebex.ui.views.StateLayout;
import com.renlebex.util.AlertUtils;
import com.renlebex.util.AppInForegroundHelper;
import com.renlebex.util.BaseActivityEvent;
import com.renlebex.util.BaseUserLocalData;
import com.renlebex.util.DeepLinkHandler;
import com.renlebex.util.DeeplinkAlert;
import com.renlebex.util.LoginRequired;
import com.renlebex.util.ResUtils;
import com.renlebex.util.StringUtils;
import com.renlebex.util.Utils;
import com.renlebex.util.WillNeverHappenEvent;
import com.renlebex.util.error.ErrorUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Bundle key that keeps the auto-open flag across recreation, so the sign-in screen is opened
     * automatically at most once.
     */
    private static final String KEY_AUTO_OPENED_AUTH_ACTIVITY_ONCE = "KEY_AUTO_OPENED_AUTH_ACTIVITY_ONCE";
    /**
     * Created in onActivityResult, posted in onResume, and reset to null by the runnable itself
     * after it shows the toast.
     */
    private Runnable mFinishWithToastRunnable;
    /**
     * Static, so onStart/onStop calls from every activity go to one helper that decides when the
     * app as a whole entered the foreground.
     */
    static AppInForegroundHelper sAppInForegroundHelper = new AppInForegroundHelper();
    protected User mSuppliedCustomer;
    /**
     * Set by checkIfAuthenticationRequired: true when a login-only screen has switched to its
     * sign-in message, false when a user is present.
     */
    private boolean mSuspended;
    private boolean mAutoOpenedAuthActivityOnce;

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getting necessary data from intent

        mSuppliedCustomer = (User) getIntent().getSerializableExtra("KEY_CUSTOMER");
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the context here lets ViewPump take part in view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @CallSuper
    @Override
    protected void onStart() {
        super.onStart();

        // Registration is paired with unregister in onStop, so the subscriber methods below get
        // events only while the activity is started.
        EventBus.getDefault().register(this);

        preLollipopTinting();

        setupTaskDescriptor();

        // Runs on every start with the current intent, not only when the activity is first
        // created.
        handleDeepLink(getIntent());

        // onStart must be recorded before the helper is asked whether the app just came to the
        // foreground.
        sAppInForegroundHelper.onStart();
        if (sAppInForegroundHelper.didAppEnterForeground()) {
            getApp().appDidEnterForeground(this);
        }
    }

    @CallSuper
    @Override
    protected void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);

        sAppInForegroundHelper.onStop();
    }

    @CallSuper
    @Override
    protected void onResume() {
        super.onResume();

        // A pending deep-link alert takes priority; a pending toast waits for a later resume that
        // has no alert.
        if (getIntent().getSerializableExtra("KEY_DEEPLINK_ALERT") != null) {
            getApp().alert(this, (DeeplinkAlert) getIntent().getSerializableExtra("KEY_DEEPLINK_ALERT"));
            getIntent().putExtra("KEY_DEEPLINK_ALERT", (Serializable) null); // avoid double alerting
        } else if (mFinishWithToastRunnable != null && getWindow() != null && getWindow().getDecorView() != null) {
            // Posted with a 1 ms delay on the decor view, so the toast runs after the resume pass,
            // not during it.
            getWindow().getDecorView().postDelayed(mFinishWithToastRunnable, 1);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow acts as back; super still runs and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @CallSuper
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(KEY_AUTO_OPENED_AUTH_ACTIVITY_ONCE, mAutoOpenedAuthActivityOnce);
    }

    @CallSuper
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Defaults to false when the bundle has no stored value.
        mAutoOpenedAuthActivityOnce = savedInstanceState.getBoolean(KEY_AUTO_OPENED_AUTH_ACTIVITY_ONCE, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A toast runnable is built only when the result carries a non-empty message; message and
        // duration are captured as final locals.
        if (data != null) {
            if (StringUtils.notEmpty(data.getStringExtra("KEY_TOAST_MESSAGE"))) {
                final String message = data.getStringExtra("KEY_TOAST_MESSAGE");
                final boolean longer = data.getBooleanExtra("KEY_TOAST_DURATION_LONG", false);
                mFinishWithToastRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (longer) {
                            AlertUtils.showLongToast(message);
                        } else {
                            AlertUtils.showShortToast(message);
                        }

                        mFinishWithToastRunnable = null;
                    }
                };
            }
        }

        // Called after the toast is set up, whatever the request or result code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onBaseActivityEvent(BaseActivityEvent event) {
        // Runs on the main thread; the app object handles the event with this activity as context.
        getApp().onBaseActivityEvent(event, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void willNeverHappen(WillNeverHappenEvent event) {

    }

    @Nullable
    public TextView getToolbarTitleTextView() {
        return findViewById(R.id.toolbarTitleTextView);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getText(titleId));
    }

    @Override
    public void setTitle(final CharSequence title) {
        // The title goes only to the custom toolbar TextView when one exists; the action bar's own
        // title is cleared so it is not shown twice.
        if (getToolbarTitleTextView() != null) {
            getToolbarTitleTextView().setText(title);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle((CharSequence) null); // we set title on Toolbar/TextView
        }
    }

    public String getCallerName() {
        final String caller = getIntent().getStringExtra("KEY_CALLER"); // may be null or empty
        // Normalises a null or empty extra to "", so callers never get null.
        return StringUtils.empty(caller) ? "" : caller;
    }

    public boolean isStartedForResult() {
        return getIntent().getBooleanExtra("KEY_STARTED_FOR_RESULT", false);
    }

    public Long getCustomerId() {
        if (mSuppliedCustomer != null) {
            return mSuppliedCustomer.getId();
        }
        return null;
    }

    boolean isSuspended() {
        return mSuspended;
    }

    /**
     * Sends the user to sign in on authentication errors, otherwise runs the alternative action.
     */
    public void handleApiError(final ApiError error, @Nullable final Runnable alternativeAction) {
        // An authentication error always goes to sign-in and skips the alternative action; for
        // other errors a null action means nothing happens.
        if (ErrorUtils.isAuthenticationError(error)) {
            onUserLoggedOut();
        } else {
            if (alternativeAction != null) {
                alternativeAction.run();
            }
        }
    }

    /**
     * The message travels in the result intent; the caller's onActivityResult turns it into a
     * toast that is shown on its next resume.
     */
    protected void finishWithToast(final int resultCode, final String message, final boolean longDuration) {
        Intent data = new Intent();
        data.putExtra("KEY_TOAST_MESSAGE", message);
        data.putExtra("KEY_TOAST_DURATION_LONG", longDuration);

        setResult(resultCode, data);
        finish();
    }

    protected void finishWithToast(final String message, final boolean longDuration) {
        // Defaults the result code to RESULT_CANCELED.
        finishWithToast(RESULT_CANCELED, message, longDuration);
    }

    protected void finishWithToast(final String message) {
        finishWithToast(message, false);
    }

    /**
     * Reports RESULT_OK with KEY_DATA_CHANGED set; this class itself does not read that flag.
     */
    protected void finishWithDataChangedFlag() {
        Intent data = new Intent();
        data.putExtra("KEY_DATA_CHANGED", true);

        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Asks the user to log in again and opens the authentication screen.
     */
    private void onUserLoggedOut() {
        AlertUtils.showLongToast(R.string.please_log_in_before_continuing);
        // Set before opening sign-in so checkIfAuthenticationRequired will not auto-open it a
        // second time.
        mAutoOpenedAuthActivityOnce = true;
        startAuthenticationActivity();
    }

    /**
     * Here, {@link LoginRequired} annotations will be treated.
     */
    void checkIfAuthenticationRequired() {
        // Activities without the annotation are skipped entirely, and mSuspended keeps its current
        // value.
        if (this.getClass().isAnnotationPresent(LoginRequired.class)) {
            if (!BaseUserLocalData.isUserPresent()) {
                // If the layout has no stateLayout view, nothing is shown and mSuspended stays
                // unchanged, even though no user is present.
                StateLayout container = findViewById(com.renlebex.provider.R.id.stateLayout);
                if (container != null) {
                    final LoginRequired loginRequired = this.getClass().getAnnotation(LoginRequired.class);
                    container.setMessage(getString(loginRequired.messageStringResId()));
                    container.setActionButtonText(getString(loginRequired.actionButtonStringResId()));
                    container.setActionButtonOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startAuthenticationActivity();
                        }
                    });
                    container.setState(StateLayout.STATE_MESSAGE);

                    // The annotation can ask for the sign-in screen to open at once; the flag
                    // limits this to once per activity, even across recreation.
                    if (loginRequired.autoOpenAuthenticationActivity() && !mAutoOpenedAuthActivityOnce) {
                        startAuthenticationActivity();
                        mAutoOpenedAuthActivityOnce = true;
                    }

                    mSuspended = true;
                }
            } else {
                mSuspended = false;
            }
        }
    }

    protected void startAuthenticationActivity() {
        new SignInActivity.ScreenBuilder(this)
                .start();
    }

    private void preLollipopTinting() {
        // Does nothing on Lollipop or later.
        if (Utils.osAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
            return;
        }

        // The BaseApp flag makes this tint run once per process, not once per activity.
        if (BaseApp.isPreLollipopTinted()) {
            return;
        }
        BaseApp.preLollipopTinted();

        // tint the platform overscroll glow with the accent color
        try {
            // getIdentifier returns 0 when the platform drawable is missing, and the resulting
            // NotFoundException is caught and reported to Crashlytics.
            Drawable drawable = ContextCompat.getDrawable(this, getResources().getIdentifier("overscroll_glow", "drawable", "android"));
            drawable.setColorFilter(ResUtils.resolveColor(R.attr.colorAccent, this), PorterDuff.Mode.SRC_IN);
        } catch (Resources.NotFoundException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    // sets the label and color of the Recent Apps entry
    private void setupTaskDescriptor() {
        if (Utils.osAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
            // Uses the app name, no icon, and the theme's colorPrimaryDark for the Recent Apps
            // entry.
            setTaskDescription(new ActivityManager.TaskDescription(getString(R.string.app_name), null, ResUtils.resolveColor(R.attr.colorPrimaryDark, this)));
        }
    }

    protected void handleDeepLink(Intent intent) {
        DeepLinkHandler.processDeepLink(intent, this);
    }

    public BaseApp getApp() {
        // Assumes the application object is a BaseApp; otherwise the cast throws
        // ClassCastException.
        return (BaseApp) getApplication();
    }
}
