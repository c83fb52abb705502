package com.renlebex.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.renlebex.R;
import com.renlebex.util.BaseScreenBuilder;
import com.renlebex.util.PrefsUtils;

/**
 * App settings. Holds the self-service sign-in option to skip the identity check (Key.SKIP_CUSTOMER_IDENTITY_CHECK,
 * read by SelfServiceSignInPresenter when a sign-in session starts).
 */
public class SettingsActivity extends BaseActivity {

    /**
     * When true, caregivers and attendees signing in or out at the kiosk are not asked to confirm
     * their phone number or email.
     */
    static final int PREF_SKIP_CUSTOMER_IDENTITY_CHECK = 101;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.skipIdentityCheckSwitch)
    SwitchCompat mSkipIdentityCheckSwitch;

    public static class ScreenBuilder extends BaseScreenBuilder {
        public ScreenBuilder(final Activity activity) {
            super(activity, SettingsActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.settings);

        // Defaults to off, so the identity check runs unless the switch was turned on. The
        // listener is already bound here. If this changes the state, it fires and writes the same
        // value back.
        mSkipIdentityCheckSwitch.setChecked(PrefsUtils.getBoolean(PREF_SKIP_CUSTOMER_IDENTITY_CHECK, false));
    }

    @OnCheckedChanged(R.id.skipIdentityCheckSwitch)
    public void skipIdentityCheckSwitch_OnCheckedChanged(final boolean checked) {
        // Saved on every toggle. Nothing else stores the setting from this screen.
        PrefsUtils.setBoolean(PREF_SKIP_CUSTOMER_IDENTITY_CHECK, checked);
    }
}
