/*
 * Drives the app's side menu: it shows the signed-in user's name and email and the app version,
 * plus items that open other screens, pop up an extra menu or log out. The menu is refreshed on
 * resume and when the drawer opens, reading the current provider from the id stored under
 * Key.CURRENT_PROVIDER_ID. Problems such as a missing provider or missing venues are reported to
 * Crashlytics, and the action is skipped rather than failing.
 */
package com.renlebex.ui.fragments;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlebex.ConnectApp;
import com.renlebex.R;
import com.renlebex.model.Provider;
import com.renlebex.ui.AcknowledgementsActivity;
import com.renlebex.ui.LocationSignInOutActivity;
import com.renlebex.ui.MembershipsMembersActivity;
import com.renlebex.ui.PointOfSaleActivity;
import com.renlebex.ui.SettingsActivity;
import com.renlebex.ui.SignInActivity;
import com.renlebex.ui.WebViewActivity;
import com.renlebex.util.BaseUtils;
import com.renlebex.util.Key;
import com.renlebex.util.PrefsUtils;
import com.renlebex.util.UserLocalData;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

public class MenuFragment
    extends BaseGaloreFragment
{
    @BindView(R.id.profileNameTextView)
    TextView mProfileNameTextView;
    @BindView(R.id.profileEmailTextView)
    TextView mProfileEmailTextView;
    @BindView(R.id.membershipsMenuItem)
    View mMembershipsMenuItem;
    @BindView(R.id.pointOfSaleMenuItem)
    View mPointOfSaleMenuItem;
    @BindView(R.id.otherMenuItem)
    View mOtherMenuItem;
    @BindView(R.id.appVersionTextView)
    TextView mAppVersionTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        // Views are bound before setupAppVersionTextView runs, because it writes to
        // mAppVersionTextView.
        final View view = inflater.inflate(R.layout.fragment_menu, container, false);

        ButterKnife.bind(this, view);
        setupAppVersionTextView();

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Refreshes on every resume, so profile and membership changes made elsewhere show up.
        redisplay();
    }

    @OnClick(R.id.selfServiceSignInMenuItem)
    public void selfServiceSignInMenuItem_OnClick()
    {
        // Each guard records a non-fatal report and returns, so the tap simply does nothing.
        if (BaseUtils.empty(UserLocalData.getProviders()))
        {
            FirebaseCrashlytics.getInstance().recordException(new Exception("No providers"));
            return;
        }

        // Provider id comes from Key.CURRENT_PROVIDER_ID; -1 means nothing is stored, which then gives a
        // null provider.
        final Provider provider = UserLocalData.getProviderById(PrefsUtils.getLong(Key.CURRENT_PROVIDER_ID, -1L));

        if (provider == null)
        {
            FirebaseCrashlytics.getInstance().recordException(new Exception("No provider"));
            return;
        }

        if (BaseUtils.empty(provider.getVenues()))
        {
            FirebaseCrashlytics.getInstance().recordException(new Exception("No venues"));
            return;
        }

        // Passes a copy of the provider's venues as an ArrayList.
        new LocationSignInOutActivity.ScreenBuilder(getActivity(), new ArrayList<>(provider.getVenues()))
            .start();
    }

    @OnClick(R.id.pointOfSaleMenuItem)
    public void pointOfSaleMenuItem_OnClick()
    {
        new PointOfSaleActivity.ScreenBuilder(getActivity())
            .start();
    }

    @OnClick(R.id.membershipsMenuItem)
    public void membershipsMenuItem_OnClick()
    {
        new MembershipsMembersActivity.ScreenBuilder(getActivity())
            .start();
    }

    @OnClick(R.id.settingsMenuItem)
    public void settingsMenuItem_OnClick()
    {
        new SettingsActivity.ScreenBuilder(getActivity())
            .start();
    }

    @OnClick(R.id.otherMenuItem)
    public void otherMenuItem_OnClick()
    {
        // The popup is anchored to the Other item and aligned to its end edge.
        final PopupMenu popup = new PopupMenu(getActivity(), mOtherMenuItem, Gravity.END);

        getActivity().getMenuInflater().inflate(R.menu.side_menu_other, popup.getMenu());
        popup.show();
        // Returning true marks an item as handled; any other id returns false.
        popup.setOnMenuItemClickListener((item) ->
        {
            if (item.getItemId() == R.id.actionAcknowledgements)
            {
                new AcknowledgementsActivity.ScreenBuilder(getActivity())
                    .start();

                return true;
            }

            if (item.getItemId() == R.id.actionCaPointOfCollectionNotice)
            {
                new WebViewActivity.ScreenBuilder(getActivity(), getString(R.string.ca_point_of_collection_notice), "https://www.provider.example/explore/privacy#ccpa")
                    .start();

                return true;
            }

            if (item.getItemId() == R.id.actionPrivacyPolicy)
            {
                new WebViewActivity.ScreenBuilder(getActivity(), getString(R.string.privacy_policy), "https://www.provider.example/explore/privacy")
                    .start();

                return true;
            }

            return false;
        });
    }

    @OnClick(R.id.logoutMenuItem)
    public void logoutMenuItem_OnClick()
    {
        // Local user data is cleared before the screen changes; this activity is finished and the
        // sign-in screen is started.
        UserLocalData.logoutUser();

        getActivity().finish();

        new SignInActivity.ScreenBuilder(getActivity())
            .start();
    }

    /**
     * Called from outside, so the menu shows current data each time the drawer opens.
     */
    public void onDrawerOpened()
    {
        redisplay();
    }

    private void redisplay()
    {
        mProfileNameTextView.setText(UserLocalData.getFullName());
        mProfileEmailTextView.setText(UserLocalData.getEmail());

        final Provider provider = UserLocalData.getProviderById(PrefsUtils.getLong(Key.CURRENT_PROVIDER_ID, -1L));

        // Name and email are already set even when no provider is found; this return only skips
        // the visibility updates.
        if (provider == null)
        {
            FirebaseCrashlytics.getInstance().recordException(new Exception("No provider"));
            return;
        }

        // The memberships item shows only when the provider has memberships.
        if (BaseUtils.notEmpty(provider.getMemberships()))
        {
            mMembershipsMenuItem.setVisibility(View.VISIBLE);
        }
        else
        {
            mMembershipsMenuItem.setVisibility(View.GONE);
        }

        // The point-of-sale item is hidden on every refresh, whatever the provider.
        mPointOfSaleMenuItem.setVisibility(View.GONE);
    }

    private void setupAppVersionTextView()
    {
        try
        {
            final String versionName;
            final int versionCode;
            // getPackageInfo throws if the package is not found; that and any other failure leave
            // the version text unset and are reported.
            final PackageInfo info = ConnectApp.CONTEXT.getPackageManager().getPackageInfo(ConnectApp.CONTEXT.getPackageName(), 0);

            versionName = info.versionName;
            versionCode = info.versionCode;

            // Release builds use the plain label; other builds use the dev label with one extra
            // fixed argument.
            if (ConnectApp.isRelease())
            {
                final String versionText = getString(R.string.menu_version_label, versionName, versionCode);

                mAppVersionTextView.setText(versionText);
            }
            else
            {
                final String versionText = getString(R.string.dev_menu_version_label, versionName, versionCode, "1.25");

                mAppVersionTextView.setText(versionText);
            }
        }
        catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
