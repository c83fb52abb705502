/*
 * Extends the base startup for the connect variant. Its setupGlobalEventbusListeners override runs
 * inside the base onCreate, adding analytics subscribers and creating the silent image-upload
 * notification channel. The rest of onCreate then initializes Mixpanel, hooks the Stripe Terminal
 * observer into activity lifecycle and memory-trim callbacks, and reports a fresh install once. On
 * a logout event it leaves lock task mode before opening the sign-in screen.
 */
package com.renlebex;

import android.os.Build;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.multidex.MultiDex;

import com.renlebex.network.GaloreAPI;
import com.renlebex.network.requests.FreshInstallRequest;
import com.renlebex.ui.BaseActivity;
import com.renlebex.ui.SignInActivity;
import com.renlebex.util.BaseActivityEvent;
import com.renlebex.util.BaseUtils;
import com.renlebex.util.DeepLinkHandler;
import com.renlebex.util.EventDataRepositoryAndService;
import com.renlebex.util.MixpanelUtils;
import com.renlebex.util.Key;
import com.renlebex.util.PrefsUtils;
import com.renlebex.util.StringUtils;
import com.renlebex.util.UserLogoutEvent;
import com.renlebex.util.Utils;
import com.stripe.stripeterminal.TerminalLifecycleObserver;

import org.greenrobot.eventbus.EventBus;

public class ConnectApp extends BaseApp {

	/**
	 * Created with the object, so the same observer is registered for activity lifecycle callbacks
	 * in onCreate and receives every onTrimMemory call.
	 */
	private TerminalLifecycleObserver stripeTerminalObserver = TerminalLifecycleObserver.getInstance();

	@Override
	public void onCreate() {
		super.onCreate();
		setupMixpanel();
		setupStripeTerminalSDK();
		// Key.FIRST_LAUNCH marks a fresh install
		if (PrefsUtils.getBoolean(Key.FIRST_LAUNCH, true)) {
			// A missing key reads as true, so only the first start after install reaches this
			// point; the flag is cleared before the request is sent.
			PrefsUtils.setBoolean(Key.FIRST_LAUNCH, false);
			GaloreAPI.execute(new FreshInstallRequest());
		}
	}

	// Installs MultiDex support
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Must run here, before onCreate loads any classes that live in secondary dex files.
		MultiDex.install(this);
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		stripeTerminalObserver.onTrimMemory(level, this);
	}

	@Override
	public void onBaseActivityEvent(BaseActivityEvent event, BaseActivity target) {
		if (event instanceof UserLogoutEvent) {
			if (Utils.isLockTaskModeActive(target)) {
				// stopLockTask exists only from API 21, so older devices skip it and still get
				// Utils.lockScreen.
				if (BaseUtils.osAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
					target.stopLockTask();
				}
				Utils.lockScreen(target);
			}
			new SignInActivity.ScreenBuilder(target).start();
		}
	}

	@Override
	protected void setupGlobalEventbusListeners() {
		super.setupGlobalEventbusListeners();
		EventBus.getDefault().register(new EventDataRepositoryAndService());
		EventBus.getDefault().register(new MixpanelUtils());
		registerNotificationChannels();
	}

	private void setupMixpanel() {
        MixpanelUtils.init(this, getString(R.string.mixpanel_token));
	}

	private void setupStripeTerminalSDK() {
		registerActivityLifecycleCallbacks(stripeTerminalObserver);
	}

	private void registerNotificationChannels() {
		if (Utils.osAtLeast(Build.VERSION_CODES.O)) {
			NotificationManager notificationManager =
					(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			String name = StringUtils.get(R.string.notification_channel_image_uploading_name);
			String description = StringUtils.get(R.string.notification_channel_image_uploading_description);
			int importance = NotificationManager.IMPORTANCE_LOW;
			NotificationChannel channel =
					new NotificationChannel("NOTIFICATION_CHANNEL_ID_IMAGE_UPLOADING", name, importance);
			channel.setDescription(description);
			// A null sound makes the channel silent. This runs on every start, and creating a
			// channel whose id already exists only updates its name and description.
			channel.setSound(null, null);
			notificationManager.createNotificationChannel(channel);
		}
	}

    public static void processGaloreLink(Intent intent, BaseActivity deepLinkListener) {
        DeepLinkHandler.processGaloreLink(intent, deepLinkListener);
    }
}
