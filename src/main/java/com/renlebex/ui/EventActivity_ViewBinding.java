/*
 * Looks up an EventActivity's views by id from a root view, stores them in the activity's fields,
 * sends panel button taps to panelButton_OnClick and reads the panel height from resources; unbind
 * releases the fields and the listener again. The two-argument constructor does all the work,
 * while the one-argument form only supplies the window's decor view as the root. Every lookup is
 * required and fails when the view is absent or of another type, so binding must come after the
 * activity's layout is in place.
 */
package com.renlebex.ui;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlebex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class EventActivity_ViewBinding implements Unbinder {
  private EventActivity target;

  /**
   * Holds the panel button so unbind can detach its click listener.
   */
  private View view2131362146;

  @UiThread
  public EventActivity_ViewBinding(EventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventActivity_ViewBinding(final EventActivity target, View source) {
    this.target = target;

    View view;
    // Ids come from both com.renlebex.R and com.renlebex.provider.R, so the layout must contain
    // views from both sets.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, com.renlebex.provider.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDateAndTimeTextView = Utils.findRequiredViewAsType(source, R.id.dateAndTimeTextView, "field 'mDateAndTimeTextView'", TextView.class);
    target.mAddressTextView = Utils.findRequiredViewAsType(source, R.id.addressTextView, "field 'mAddressTextView'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, com.renlebex.provider.R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, com.renlebex.provider.R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mPanel = Utils.findRequiredViewAsType(source, com.renlebex.provider.R.id.panel, "field 'mPanel'", ViewGroup.class);
    target.mPanelMessageTextView = Utils.findRequiredViewAsType(source, R.id.panelMessageTextView, "field 'mPanelMessageTextView'", TextView.class);
    target.mPanelButton = Utils.findRequiredViewAsType(source, com.renlebex.provider.R.id.panelButton, "field 'mPanelButton'", Button.class);
    target.mPanelProgressBar = Utils.findRequiredViewAsType(source, R.id.panelProgressBar, "field 'mPanelProgressBar'", ProgressBar.class);
    // The panel button is fetched a second time, untyped, only to attach the click handler; the
    // debouncing listener drops a tap that follows right after another, so a double tap does not
    // run panelButton_OnClick twice.
    view = Utils.findRequiredView(source, com.renlebex.provider.R.id.panelButton, "method 'panelButton_OnClick'");
    view2131362146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.panelButton_OnClick();
      }
    });

    Resources res = source.getContext().getResources();
    // getDimensionPixelSize yields a whole pixel count, so mPanelHeight is an int already scaled
    // for the screen density.
    target.mPanelHeight = res.getDimensionPixelSize(R.dimen.purchase_panel_height);

  }

  @Override
  @CallSuper
  public void unbind() {
    EventActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mToolbar = null;
    target.mDateAndTimeTextView = null;
    target.mAddressTextView = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mPanel = null;
    target.mPanelMessageTextView = null;
    target.mPanelButton = null;
    target.mPanelProgressBar = null;

    // Removing the listener stops the button from keeping the activity reachable through the
    // anonymous class after unbinding.
    view2131362146.setOnClickListener(null);
    view2131362146 = null;


  }
}
