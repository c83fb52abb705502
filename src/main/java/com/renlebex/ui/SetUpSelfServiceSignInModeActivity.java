/*
 * Re-checks both requirements of self-service sign-in mode each time the screen resumes. If both
 * are met it calls finishWithToast. Otherwise each step shows a done/not-done label and a button
 * that stays enabled only while that step is missing. A button hands off to Utils to open the
 * matching system screen, and coming back triggers onResume again, which is what moves the screen
 * forward.
 */
package com.renlebex.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlebex.R;
import com.renlebex.util.BaseScreenBuilder;
import com.renlebex.util.Utils;

/**
 * Walks the user through what self-service sign-in mode needs (see Utils.isSelfServiceModeSetUp):
 * a secure lock screen and this app as device admin. Each step is checked again whenever the user
 * comes back from the system screens; the screen closes once both are done.
 */
public class SetUpSelfServiceSignInModeActivity extends BaseActivity {

    /**
     * The toolbar id comes from com.renlebex.provider.R, not this package's R; the binding class
     * looks it up with the same id.
     */
    @BindView(com.renlebex.provider.R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.screenLockStatusTextView)
    TextView mScreenLockStatusTextView;
    @BindView(R.id.screenLockButton)
    Button mScreenLockButton;
    @BindView(R.id.deviceAdminStatusTextView)
    TextView mDeviceAdminStatusTextView;
    @BindView(R.id.deviceAdminButton)
    Button mDeviceAdminButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_set_up_self_service_sign_in_mode);
        // Must follow setContentView: binding looks the views up in the inflated layout and fails
        // if one is missing.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.set_up_sign_in_mode);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Read in onResume, not onCreate, so returning from the system settings re-evaluates both
        // steps.
        final boolean deviceSecure = Utils.isDeviceSecure(this);
        final boolean deviceAdmin = Utils.isGaloreAppDeviceAdmin(this);

        if (deviceSecure && deviceAdmin) {
            finishWithToast(getString(R.string.self_service_sign_in_mode_is_set_up), true);
            // Returns so the step views of a finishing screen are not updated.
            return;
        }

        showStep(mScreenLockStatusTextView, mScreenLockButton, deviceSecure);
        showStep(mDeviceAdminStatusTextView, mDeviceAdminButton, deviceAdmin);
    }

    @OnClick(R.id.screenLockButton)
    void screenLockButton_OnClick() {
        Utils.openSecuritySettings(this);
    }

    @OnClick(R.id.deviceAdminButton)
    void deviceAdminButton_OnClick() {
        Utils.askUserToMakeGaloreAppAdmin(this);
    }

    private void showStep(TextView statusTextView, Button button, boolean done) {
        statusTextView.setText(done ? R.string.set_up_step_done : R.string.set_up_step_not_done_yet);
        button.setEnabled(!done);
    }

    public static class ScreenBuilder extends BaseScreenBuilder {
        public ScreenBuilder(Activity caller) {
            super(caller, SetUpSelfServiceSignInModeActivity.class);
        }
    }
}
