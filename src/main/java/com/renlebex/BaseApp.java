/*
 * Sets up process-wide services once, when the process starts. onCreate stores the application in
 * a static context, registers the core event bus subscribers, installs the default font
 * interceptor, builds the shared Picasso instance, sizes PhotoUtils from the screen, then runs
 * startup work that may refresh a saved user. Static helpers read the stored context, so they work
 * only after onCreate has run. Hooks with empty bodies are left for subclasses, and two bus
 * handlers record subscriber exceptions and confirm that a password reset email was sent.
 */
package com.renlebex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.view.Display;
import android.view.WindowManager;

import com.renlebex.network.GaloreAPI;
import com.renlebex.network.ThirdPartyAPI;
import com.renlebex.network.requests.RefreshUserRequest;
import com.renlebex.network.responses.ResetPasswordResponse;
import com.renlebex.ui.BaseActivity;
import com.renlebex.util.AlertUtils;
import com.renlebex.util.BaseActivityEvent;
import com.renlebex.util.DeeplinkAlert;
import com.renlebex.util.PhotoUtils;
import com.renlebex.util.StethoUtils;
import com.renlebex.util.UserLocalData;
import com.renlebex.util.error.ErrorUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.greenrobot.eventbus.ThreadMode;

public class BaseApp extends Application {

	/**
	 * Set at the top of onCreate; thisIsExploreApp and thisIsConnectApp dereference it, so calling
	 * them earlier throws a NullPointerException.
	 */
	public static Context CONTEXT;

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before any setup step, because setupPicasso builds on this static context
		// rather than on this.
		CONTEXT = this;
		// Subscribers are registered before the remaining steps, so events posted during font,
		// image or startup work can reach them.
		setupGlobalEventbusListeners();
		setupCustomFonts();
		setupPicasso();
		setupPhotoUtils();
		setupStethoIfInDebugMode();
		onAppStartup();
	}

	/**
	 * Starts false and only ever changes to true through preLollipopTinted; nothing here sets it
	 * back.
	 */
	private static boolean sPreLollipopTinted = false;

	public static boolean isPreLollipopTinted() {
		return sPreLollipopTinted;
	}

	public static void preLollipopTinted() {
		sPreLollipopTinted = true;
	}

    /**
     * A prefix match, so any package id that extends this prefix also counts as this variant.
     */
    public static boolean thisIsExploreApp() {
        return CONTEXT.getApplicationContext().getPackageName()
                .startsWith("com.renlebex.consumer");
    }

    public static boolean thisIsConnectApp() {
        return CONTEXT.getApplicationContext().getPackageName()
                .startsWith("com.renlebex.provider");
    }

    /**
     * Subclasses that override this must call super to keep these core subscribers registered.
     */
    protected void setupGlobalEventbusListeners() {
        // Globally subscribing to the stuff that are most fundamental to the app
        EventBus.getDefault().register(new GaloreAPI());
        EventBus.getDefault().register(new UserLocalData());
        EventBus.getDefault().register(new ErrorUtils());
        EventBus.getDefault().register(this);
        EventBus.getDefault().register(new ThirdPartyAPI());
    }

    protected void onAppStartup() {
        AlertUtils.initialize();
        // A start with no saved user sends no refresh request.
        if (UserLocalData.isUserPresent()) {
            GaloreAPI.execute(new RefreshUserRequest());
        }
    }

    public static boolean isDebug() {
        return false;
    }
    public static boolean isRelease() {
        return true;
    }

    private void setupCustomFonts() {
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Avenir-Medium.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
    }

    private void setupPicasso() {
        Picasso.Builder builder = new Picasso.Builder(CONTEXT);
        if (isDebug()) {
            builder.listener(new Picasso.Listener() {
                @Override
                public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
                    if (exception != null) {
                        exception.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(exception);
                    }
                }
            });
        }
        Picasso picasso = builder.build();
        if (isDebug()) {
        	picasso.setLoggingEnabled(true);
        }
        // Picasso allows the singleton to be set only once and throws if an instance already
        // exists, so this must run before anything else asks Picasso for one.
        Picasso.setSingletonInstance(picasso);
    }

    private void setupPhotoUtils() {
        try {
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // The shorter side is used, so orientation does not matter: a 1080 by 1920 screen
            // gives 1080 in portrait and in landscape.
            int min = Math.min(size.x, size.y);
            PhotoUtils.init(min);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            // A failure while reading the display still leaves PhotoUtils initialized, with 1080
            // as the size.
            PhotoUtils.init(1080);
        }
    }

    private void setupStethoIfInDebugMode() {
        if (isDebug()) {
            StethoUtils.initializeWithDefaults(this);
        }
    }

    // Deep link alert hook; does nothing here, subclasses may override.
    public void alert(Activity activity, DeeplinkAlert deeplinkAlert) {}

    // Base overrides for app lifecycle events
    public void appDidEnterForeground(BaseActivity activity) {}

    // Base overrides for BaseActivityEvent events
    public void onBaseActivityEvent(BaseActivityEvent event, BaseActivity target) {}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSubscriberExceptionEvent(SubscriberExceptionEvent exceptionEvent) {
		try {
			FirebaseCrashlytics.getInstance().recordException(exceptionEvent.throwable);
		} catch (Exception e) {}
	}

	// MARK: Events:
	@Subscribe(priority = 0, threadMode = ThreadMode.MAIN)
	public void onApiResponse(ResetPasswordResponse response) {
		// At priority 0 this runs after higher-priority subscribers, so one that marks the
		// response consumed suppresses the toast; it shows only for an unconsumed success.
		if(!response.isConsumed()) {
			if (response.isSuccess()) {
				AlertUtils.showLongToast(R.string.reset_password_email_sent);
			}
		}
	}
}
