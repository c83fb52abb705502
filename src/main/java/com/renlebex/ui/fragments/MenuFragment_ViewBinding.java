/*
 * Binds MenuFragment's views and click handlers: it fills six view fields on the fragment and
 * attaches debounced click listeners to six menu items, each calling the matching handler. The
 * clicked views are also kept, so that unbind can remove every listener, clear the fragment's
 * fields and refuse a second call. The memberships, point-of-sale and other items are each looked
 * up twice, once as a field and once as a click source.
 */
package com.renlebex.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlebex.R;

public class MenuFragment_ViewBinding
        implements Unbinder
{
    /**
     * Set to null by unbind; a null target marks the bindings as released.
     */
    private MenuFragment target;

    /**
     * Each of these fields keeps one clicked view so its listener can be removed in unbind.
     */
    private View view7f0a0314;

    private View view7f0a02af;

    private View view7f0a0234;

    private View view7f0a031a;

    private View view7f0a0284;

    private View view7f0a01f3;

    public MenuFragment_ViewBinding(final MenuFragment target, View source)
    {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not a TextView.
        target.mProfileNameTextView = Utils.findRequiredViewAsType(source, R.id.profileNameTextView, "field 'mProfileNameTextView'", TextView.class);
        target.mProfileEmailTextView = Utils.findRequiredViewAsType(source, R.id.profileEmailTextView, "field 'mProfileEmailTextView'", TextView.class);
        target.mMembershipsMenuItem = Utils.findRequiredView(source, R.id.membershipsMenuItem, "field 'mMembershipsMenuItem'");
        target.mPointOfSaleMenuItem = Utils.findRequiredView(source, R.id.pointOfSaleMenuItem, "field 'mPointOfSaleMenuItem'");
        target.mOtherMenuItem = Utils.findRequiredView(source, R.id.otherMenuItem, "field 'mOtherMenuItem'");
        target.mAppVersionTextView = Utils.findRequiredViewAsType(source, R.id.appVersionTextView, "field 'mAppVersionTextView'", TextView.class);
        // Click bindings start here; each one stores its view before adding the listener.
        view = Utils.findRequiredView(source, R.id.selfServiceSignInMenuItem, "method 'selfServiceSignInMenuItem_OnClick'");
        view7f0a0314 = view;
        // Debouncing keeps rapid repeat taps from opening a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.selfServiceSignInMenuItem_OnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.pointOfSaleMenuItem, "method 'pointOfSaleMenuItem_OnClick'");
        view7f0a02af = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.pointOfSaleMenuItem_OnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.membershipsMenuItem, "method 'membershipsMenuItem_OnClick'");
        view7f0a0234 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.membershipsMenuItem_OnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.settingsMenuItem, "method 'settingsMenuItem_OnClick'");
        view7f0a031a = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.settingsMenuItem_OnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.otherMenuItem, "method 'otherMenuItem_OnClick'");
        view7f0a0284 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.otherMenuItem_OnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.logoutMenuItem, "method 'logoutMenuItem_OnClick'");
        view7f0a01f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.logoutMenuItem_OnClick();
            }
        });
    }

    @Override
    public void unbind()
    {
        MenuFragment target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fragment's fields drops its references to the view hierarchy.
        target.mProfileNameTextView = null;
        target.mProfileEmailTextView = null;
        target.mMembershipsMenuItem = null;
        target.mPointOfSaleMenuItem = null;
        target.mOtherMenuItem = null;
        target.mAppVersionTextView = null;

        // Removing the listeners stops later clicks from reaching the fragment.
        view7f0a0314.setOnClickListener(null);

        view7f0a0314 = null;
        view7f0a02af.setOnClickListener(null);

        view7f0a02af = null;
        view7f0a0234.setOnClickListener(null);

        view7f0a0234 = null;
        view7f0a031a.setOnClickListener(null);

        view7f0a031a = null;
        view7f0a0284.setOnClickListener(null);

        view7f0a0284 = null;
        view7f0a01f3.setOnClickListener(null);

        view7f0a01f3 = null;
    }
}
