/*
 * Connects BaseFeedActivity's bound fields and click handlers to views found under a source view,
 * and undoes all of it in unbind(). Required views must exist, while optional ones may leave their
 * field null. The floating action button gets a listener only when that view is found.
 */
package com.renlebex.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlebex.provider.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class BaseFeedActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(), so a second unbind() call throws.
   */
  private BaseFeedActivity target;

  private View floatingActionButtonView;

  private View setFiltersTextViewClickView;

  public BaseFeedActivity_ViewBinding(BaseFeedActivity target) {
    // For an activity the source is its window's decor view, so lookups cover the whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public BaseFeedActivity_ViewBinding(final BaseFeedActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, com.renlebex.R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mCoordinatorLayout = Utils.findOptionalViewAsType(source, com.renlebex.R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mAppBarLayout = Utils.findOptionalViewAsType(source, com.renlebex.R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mSetFiltersTextView = Utils.findRequiredViewAsType(source, com.renlebex.R.id.setFiltersTextView, "field 'mSetFiltersTextView'", TextView.class);
    View view;
    // Plain findViewById makes this button optional, matching @Optional on the handler.
    view = source.findViewById(R.id.floatingActionButton);
    if (view != null) {
      floatingActionButtonView = view;
      // DebouncingOnClickListener ignores a click that comes too soon after another, then calls
      // the activity's handler.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.floatingActionButton_OnClick();
        }
      });
    }
    // The label is looked up a second time for its click handler; it is the same required view
    // that was bound to the field above.
    view = Utils.findRequiredView(source, com.renlebex.R.id.setFiltersTextView, "method 'setFiltersTextView_OnClick'");
    setFiltersTextViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFiltersTextView_OnClick();
      }
    });
  }

  @Override
  public void unbind() {
    BaseFeedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call fails at the check above.
    this.target = null;

    target.mToolbar = null;
    target.mDrawerLayout = null;
    target.mCoordinatorLayout = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mAppBarLayout = null;
    target.mSetFiltersTextView = null;

    // Null-checked because the button may never have been found.
    if (floatingActionButtonView != null) {
      floatingActionButtonView.setOnClickListener(null);
      floatingActionButtonView = null;
    }
    // Not null-checked, because the constructor required this view.
    setFiltersTextViewClickView.setOnClickListener(null);
    setFiltersTextViewClickView = null;
  }
}
