/*
 * Connects a DayOfWeekView to the seven weekday buttons in its layout using ButterKnife. The
 * two-argument constructor looks up each button by id under source and keeps it in a field. It
 * then gives each button a debouncing click listener that forwards to target.buttonOnClick. After
 * that it fills target.mButtons in Saturday-to-Friday order and reads the button width dimension.
 * unbind may be called only once; it detaches every listener and drops the references.
 */
package com.renlebex.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlebex.R;

public class DayOfWeekView_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind treats null here as a sign that it was already
   * called.
   */
  private DayOfWeekView target;

  /**
   * Kept only so unbind can remove the listener from the same view it was set on.
   */
  private View satView;
  private View sunView;
  private View monView;
  private View tueView;
  private View wedView;
  private View thuView;
  private View friView;

  @UiThread
  public DayOfWeekView_ViewBinding(DayOfWeekView target) {
    // Uses the view itself as the search root, for a target that inflates its own children.
    this(target, target);
  }

  @UiThread
  public DayOfWeekView_ViewBinding(final DayOfWeekView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the method if the id is absent, so a
    // layout missing any weekday button fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.sat, "method 'buttonOnClick'");
    satView = view;
    // The anonymous listener captures target, so each button keeps the target reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sun, "method 'buttonOnClick'");
    sunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mon, "method 'buttonOnClick'");
    monView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tue, "method 'buttonOnClick'");
    tueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.wed, "method 'buttonOnClick'");
    wedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.thu, "method 'buttonOnClick'");
    thuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fri, "method 'buttonOnClick'");
    friView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonOnClick(clickedView);
      }
    });
    // The list runs sat, sun, mon through fri, so Saturday is index 0 and Friday index 6.
    // Reordering these arguments changes the index each button gets. All seven lookups are
    // required, so none are null and the list always holds seven entries.
    target.mButtons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.sat, "field 'mButtons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.sun, "field 'mButtons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.mon, "field 'mButtons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.tue, "field 'mButtons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.wed, "field 'mButtons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.thu, "field 'mButtons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.fri, "field 'mButtons'", Button.class));

    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize converts the dimension into a whole pixel count for the current screen
    // density.
    target.mButtonWidth = res.getDimensionPixelSize(R.dimen.filter_day_of_week_button_width);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayOfWeekView target = this.target;
    // A second unbind call fails here instead of dereferencing the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtons = null;

    // Removing each listener releases the captured target from that button.
    satView.setOnClickListener(null);
    satView = null;
    sunView.setOnClickListener(null);
    sunView = null;
    monView.setOnClickListener(null);
    monView = null;
    tueView.setOnClickListener(null);
    tueView = null;
    wedView.setOnClickListener(null);
    wedView = null;
    thuView.setOnClickListener(null);
    thuView = null;
    friView.setOnClickListener(null);
    friView = null;
  }
}
