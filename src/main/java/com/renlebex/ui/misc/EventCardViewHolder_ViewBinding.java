/*
 * Assigns each view field of an EventCardViewHolder from the row's view tree, and later clears
 * those fields again. The constructor looks up every id as a required view of the stated type. The
 * unbind method nulls the same fields, so the holder stops referencing the views.
 */
package com.renlebex.ui.misc;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;

public class EventCardViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private EventCardViewHolder target;

  public EventCardViewHolder_ViewBinding(EventCardViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // field name goes into that error message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, com.renlebex.provider.R.id.dateTextView, "field 'dateTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
    target.providerTextView = Utils.findRequiredViewAsType(source, R.id.providerTextView, "field 'providerTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.locationTextView = Utils.findRequiredViewAsType(source, R.id.locationTextView, "field 'locationTextView'", TextView.class);
    target.notesTextView = Utils.findRequiredViewAsType(source, R.id.notesTextView, "field 'notesTextView'", TextView.class);
    target.attendanceFrameLayout = Utils.findRequiredViewAsType(source, R.id.attendanceFrameLayout, "field 'attendanceFrameLayout'", FrameLayout.class);
    target.attendanceImageView = Utils.findRequiredViewAsType(source, R.id.attendanceImageView, "field 'attendanceImageView'", ImageView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    EventCardViewHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the holder object itself lives on.
    target.imageView = null;
    target.dateTextView = null;
    target.timeTextView = null;
    target.providerTextView = null;
    target.titleTextView = null;
    target.locationTextView = null;
    target.notesTextView = null;
    target.attendanceFrameLayout = null;
    target.attendanceImageView = null;
    target.priceTextView = null;
  }
}
