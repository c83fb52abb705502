/*
 * Looks up the purchase screen's shared views in a root view, stores them in the activity's
 * fields, sends panel button clicks to the activity, and reads the panel height from resources.
 * The one-argument constructor uses the window's decor view as the root and hands off to the
 * two-argument one. unbind() clears the fields and detaches the listener, and may run only once.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlebex.R;
import com.renlebex.ui.views.StateLayout;

/**
 * Binds the toolbar, list, state layout and bottom panel shared by every purchase screen, plus the
 * panel height. The subclass bindings call this constructor first and add their own views.
 */
public class BasePurchaseActivity_ViewBinding implements Unbinder {
  private BasePurchaseActivity target;

  private View view7f0a0294;

  @UiThread
  public BasePurchaseActivity_ViewBinding(BasePurchaseActivity target) {
    // Searches the whole window, so the activity's layout must already be set or the required
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasePurchaseActivity_ViewBinding(final BasePurchaseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is absent from source or
    // the view is not of the given class. Ids come from two R classes, this module's and the
    // provider package's.
    target.mToolbar = Utils.findRequiredViewAsType(source, com.renlebex.provider.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.renlebex.provider.R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, com.renlebex.provider.R.id.stateLayout, "field 'mStateLayout'", StateLayout.class);
    target.mPanel = Utils.findRequiredViewAsType(source, com.renlebex.provider.R.id.panel, "field 'mPanel'", ViewGroup.class);
    target.mPanelTotalTextView = Utils.findRequiredViewAsType(source, R.id.panelTotalTextView, "field 'mPanelTotalTextView'", TextView.class);
    target.mPanelPaymentMethodTextView = Utils.findRequiredViewAsType(source, R.id.panelPaymentMethodTextView, "field 'mPanelPaymentMethodTextView'", TextView.class);
    target.mPanelButton = Utils.findRequiredViewAsType(source, com.renlebex.provider.R.id.panelButton, "field 'mPanelButton'", Button.class);
    target.mPanelProgressBar = Utils.findRequiredViewAsType(source, R.id.panelProgressBar, "field 'mPanelProgressBar'", ProgressBar.class);
    // The same panelButton again, kept so unbind() can detach the listener.
    view = Utils.findRequiredView(source, com.renlebex.provider.R.id.panelButton, "method 'panelButton_OnClick'");
    view7f0a0294 = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so a quick
    // double tap calls panelButton_OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.panelButton_OnClick();
      }
    });

    Resources res = source.getContext().getResources();
    // The value is rounded to whole pixels, e.g. 56dp at density 2.0 gives 112.
    target.mPanelHeight = res.getDimensionPixelSize(R.dimen.purchase_panel_height);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePurchaseActivity target = this.target;
    // target doubles as the bound flag, so a repeat call throws here; @CallSuper makes overriding
    // subclass bindings call this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mStateLayout = null;
    target.mPanel = null;
    target.mPanelTotalTextView = null;
    target.mPanelPaymentMethodTextView = null;
    target.mPanelButton = null;
    target.mPanelProgressBar = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f0a0294.setOnClickListener(null);
    view7f0a0294 = null;
  }
}
