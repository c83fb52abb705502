/*
 * Wires AgesView to its layout: it finds each of the seventeen age buttons by id, attaches a
 * debouncing click listener that forwards to ageButtonOnClick, fills the target's mAgeButtons list
 * in flag order and reads the button width in pixels. It keeps its own reference to each button so
 * that unbind can later detach every listener and drop the references it set on the target. unbind
 * may run only once per binding; a second call throws.
 */
package com.renlebex.ui.views;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlebex.R;

public class AgesView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and the null value marks the binding as already released.
   */
  private AgesView target;

  /**
   * One field per button, held only so unbind can remove the click listener attached to it.
   */
  private View m0_6Button;
  private View m7_12Button;
  private View m13_18Button;
  private View m19_23Button;
  private View y2Button;
  private View y3Button;
  private View y4Button;
  private View y5Button;
  private View y6Button;
  private View y7Button;
  private View y8Button;
  private View y9Button;
  private View y10Button;
  private View y11Button;
  private View y12Button;
  private View y13Button;
  private View y14Button;

  /**
   * Uses the target itself as the view tree to search, which fits because AgesView inflates its
   * buttons as its own children.
   */
  public AgesView_ViewBinding(AgesView target) {
    this(target, target);
  }

  /**
   * source is the view tree searched for ids, and target is the object whose fields and method are
   * bound; both are the same AgesView when built through the one-argument constructor.
   */
  public AgesView_ViewBinding(final AgesView target, View source) {
    this.target = target;

    // Reused for each lookup in turn; each button is stored in its own field before its listener
    // is set.
    View view;
    // findRequiredView fails with a message naming ageButtonOnClick if the id is absent from
    // source, so a layout lacking any of these buttons cannot bind.
    view = Utils.findRequiredView(source, R.id.m0_6, "method 'ageButtonOnClick'");
    m0_6Button = view;
    // Each listener is ButterKnife's debouncing listener, which suppresses rapid repeated clicks,
    // and it passes the clicked view on so ageButtonOnClick can find that view's index.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ageButtonOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m7_12, "method 'ageButtonOnClick'");
    m7_12Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ageButtonOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m13_18, "method 'ageButtonOnClick'");
    m13_18Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ageButtonOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m19_23, "method 'ageButtonOnClick'");
    m19_23Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ageButtonOnClick(p0);
      }
    });
    // Ids y2 to y14 follow, wired in the same way as the first four.
    view = Utils.findRequiredView(source, R.id.y2, "method 'ageButtonOnClick'");
    y2Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ageButtonOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.y3, "method 'ageButtonOnClick'");
    y3Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ageButtonOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.y4, "method 'ageButtonOnClick'");
    y4Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ageButtonOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.y5, "method 'ageButtonOnClick'");
    y5Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ageButtonOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.y6, "method 'ageButtonOnClick'");
    y6Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ageButtonOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.y7, "method 'ageButtonOnClick'");
    y7Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ageButtonOnClick(p0);
      }
    });
    // y8 is eleventh in mAgeButtons, so a click here toggles age flag 10 through ageButtonOnClick.
    view = Utils.findRequiredView(source, R.id.y8, "method 'ageButtonOnClick'");
    y8Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ageButtonOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.y9, "method 'ageButtonOnClick'");
    y9Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ageButtonOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.y10, "method 'ageButtonOnClick'");
    y10Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ageButtonOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.y11, "method 'ageButtonOnClick'");
    y11Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ageButtonOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.y12, "method 'ageButtonOnClick'");
    y12Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ageButtonOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.y13, "method 'ageButtonOnClick'");
    y13Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ageButtonOnClick(p0);
      }
    });
    // Last button; after it every click listener is in place, but mAgeButtons is still unset.
    view = Utils.findRequiredView(source, R.id.y14, "method 'ageButtonOnClick'");
    y14Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ageButtonOnClick(p0);
      }
    });
    // The buttons are looked up again, this time cast to Button; argument order fixes list order
    // and thus flag index, so y2 is fifth and maps to flag 4.
    target.mAgeButtons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.m0_6, "field 'mAgeButtons'", Button.class)
        , Utils.findRequiredViewAsType(source, R.id.m7_12, "field 'mAgeButtons'", Button.class)
        , Utils.findRequiredViewAsType(source, R.id.m13_18, "field 'mAgeButtons'", Button.class)
        , Utils.findRequiredViewAsType(source, R.id.m19_23, "field 'mAgeButtons'", Button.class)
        , Utils.findRequiredViewAsType(source, R.id.y2, "field 'mAgeButtons'", Button.class)
        , Utils.findRequiredViewAsType(source, R.id.y3, "field 'mAgeButtons'", Button.class)
        , Utils.findRequiredViewAsType(source, R.id.y4, "field 'mAgeButtons'", Button.class)
        , Utils.findRequiredViewAsType(source, R.id.y5, "field 'mAgeButtons'", Button.class)
        , Utils.findRequiredViewAsType(source, R.id.y6, "field 'mAgeButtons'", Button.class)
        , Utils.findRequiredViewAsType(source, R.id.y7, "field 'mAgeButtons'", Button.class)
        , Utils.findRequiredViewAsType(source, R.id.y8, "field 'mAgeButtons'", Button.class)
        , Utils.findRequiredViewAsType(source, R.id.y9, "field 'mAgeButtons'", Button.class)
        , Utils.findRequiredViewAsType(source, R.id.y10, "field 'mAgeButtons'", Button.class)
        , Utils.findRequiredViewAsType(source, R.id.y11, "field 'mAgeButtons'", Button.class)
        , Utils.findRequiredViewAsType(source, R.id.y12, "field 'mAgeButtons'", Button.class)
        , Utils.findRequiredViewAsType(source, R.id.y13, "field 'mAgeButtons'", Button.class)
        , Utils.findRequiredViewAsType(source, R.id.y14, "field 'mAgeButtons'", Button.class));
    // Pixel size of the dimension, used by filterOpened to turn a selected position into a scroll
    // offset.
    target.mAgeButtonWidth = source.getContext().getResources().getDimensionPixelSize(R.dimen.filter_age_button_width);
  }

  @Override
  public void unbind() {
    AgesView target = this.target;
    // A second unbind call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the list reference is cleared on the target; mAgeButtonWidth is a primitive and is left
    // as it was.
    target.mAgeButtons = null;

    // Each listener holds the target through its captured reference, so removing the listener and
    // nulling the field stops the button from pointing at this binding's target.
    m0_6Button.setOnClickListener(null);
    m0_6Button = null;
    m7_12Button.setOnClickListener(null);
    m7_12Button = null;
    m13_18Button.setOnClickListener(null);
    m13_18Button = null;
    m19_23Button.setOnClickListener(null);
    m19_23Button = null;
    y2Button.setOnClickListener(null);
    y2Button = null;
    y3Button.setOnClickListener(null);
    y3Button = null;
    y4Button.setOnClickListener(null);
    y4Button = null;
    y5Button.setOnClickListener(null);
    y5Button = null;
    y6Button.setOnClickListener(null);
    y6Button = null;
    y7Button.setOnClickListener(null);
    y7Button = null;
    y8Button.setOnClickListener(null);
    y8Button = null;
    y9Button.setOnClickListener(null);
    y9Button = null;
    y10Button.setOnClickListener(null);
    y10Button = null;
    y11Button.setOnClickListener(null);
    y11Button = null;
    y12Button.setOnClickListener(null);
    y12Button = null;
    y13Button.setOnClickListener(null);
    y13Button = null;
    // Last of the seventeen; after this the binding holds no views.
    y14Button.setOnClickListener(null);
    y14Button = null;
  }
}
