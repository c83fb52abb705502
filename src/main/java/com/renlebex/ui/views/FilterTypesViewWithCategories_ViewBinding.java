/*
 * Connects a FilterTypesViewWithCategories to its fourteen activity-type buttons using
 * ButterKnife. The constructor looks up each button by id under source, keeps it in a field and
 * gives it a debouncing click listener that forwards to target.buttonOnClick. It then assigns
 * target.mButtons in the series-to-waitlisted order that the target uses as flag indices. unbind
 * is valid only once; it detaches every listener and drops the view, list and target references.
 */
package com.renlebex.ui.views;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlebex.R;

public class FilterTypesViewWithCategories_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind; null afterwards marks the binding as cleared.
   */
  private FilterTypesViewWithCategories target;

  /**
   * One field per button lets unbind remove the listener from exactly the view it was set on.
   * These are the same views that later go into mButtons.
   */
  private View seriesView;
  private View dateNightView;
  private View campView;
  private View dropInView;
  private View dayPassView;
  private View paidView;
  private View freeView;
  private View indoorView;
  private View outdoorView;
  private View dropOffView;
  private View discountsView;
  private View forGrownUpsView;
  private View soldOutView;
  private View waitlistedView;

  @UiThread
  public FilterTypesViewWithCategories_ViewBinding(FilterTypesViewWithCategories target) {
    // The target is its own search root because it inflates its buttons into itself.
    this(target, target);
  }

  @UiThread
  public FilterTypesViewWithCategories_ViewBinding(final FilterTypesViewWithCategories target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming buttonOnClick if the layout has no view with this id, so
    // a missing button fails at bind time.
    view = Utils.findRequiredView(source, R.id.series, "method 'buttonOnClick'");
    seriesView = view;
    // The debouncing listener ignores further clicks on any such listener until its posted reset
    // runs. So two clicks delivered in the same main-loop pass toggle the flag once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view itself; the target turns it into a flag index with
        // mButtons.indexOf.
        target.buttonOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_night, "method 'buttonOnClick'");
    dateNightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.camp, "method 'buttonOnClick'");
    campView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.drop_in, "method 'buttonOnClick'");
    dropInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.day_pass, "method 'buttonOnClick'");
    dayPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonOnClick(clickedView);
      }
    });
    // paid and free are separate buttons with their own flag indices, 5 and 6, so both can be on
    // at once.
    view = Utils.findRequiredView(source, R.id.paid, "method 'buttonOnClick'");
    paidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.free, "method 'buttonOnClick'");
    freeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonOnClick(clickedView);
      }
    });
    // indoor and outdoor likewise map to separate flags, 7 and 8.
    view = Utils.findRequiredView(source, R.id.indoor, "method 'buttonOnClick'");
    indoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.outdoor, "method 'buttonOnClick'");
    outdoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.drop_off, "method 'buttonOnClick'");
    dropOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.discounts, "method 'buttonOnClick'");
    discountsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.for_grown_ups, "method 'buttonOnClick'");
    forGrownUpsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sold_out, "method 'buttonOnClick'");
    soldOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonOnClick(clickedView);
      }
    });
    // Last listener; waitlisted ends up at index 13.
    view = Utils.findRequiredView(source, R.id.waitlisted, "method 'buttonOnClick'");
    waitlistedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonOnClick(clickedView);
      }
    });
    // The arguments run series, date_night, camp, drop_in, day_pass, paid, free, indoor, outdoor,
    // drop_off, discounts, for_grown_ups, sold_out and waitlisted, giving indices 0 to 13. This
    // order must match the @BindViews order, because buttonOnClick and show read flags by
    // position. Required lookups never return null, so the filtering keeps all fourteen.
    target.mButtons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.series, "field 'mButtons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.date_night, "field 'mButtons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.camp, "field 'mButtons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.drop_in, "field 'mButtons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.day_pass, "field 'mButtons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.paid, "field 'mButtons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.free, "field 'mButtons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.indoor, "field 'mButtons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.outdoor, "field 'mButtons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.drop_off, "field 'mButtons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.discounts, "field 'mButtons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.for_grown_ups, "field 'mButtons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.sold_out, "field 'mButtons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.waitlisted, "field 'mButtons'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterTypesViewWithCategories target = this.target;
    // Calling unbind a second time throws here instead of failing on the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target stops holding the button list before the listeners are detached.
    target.mButtons = null;

    // Removing each listener frees the captured target from that button's reference.
    seriesView.setOnClickListener(null);
    seriesView = null;
    dateNightView.setOnClickListener(null);
    dateNightView = null;
    campView.setOnClickListener(null);
    campView = null;
    dropInView.setOnClickListener(null);
    dropInView = null;
    dayPassView.setOnClickListener(null);
    dayPassView = null;
    paidView.setOnClickListener(null);
    paidView = null;
    freeView.setOnClickListener(null);
    freeView = null;
    indoorView.setOnClickListener(null);
    indoorView = null;
    outdoorView.setOnClickListener(null);
    outdoorView = null;
    dropOffView.setOnClickListener(null);
    dropOffView = null;
    discountsView.setOnClickListener(null);
    discountsView = null;
    forGrownUpsView.setOnClickListener(null);
    forGrownUpsView = null;
    soldOutView.setOnClickListener(null);
    soldOutView = null;
    waitlistedView.setOnClickListener(null);
    // After this the binding holds no views and cannot be reused; reattaching needs a new binding.
    waitlistedView = null;
  }
}
