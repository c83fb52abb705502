/*
 * Binds a FormActivity's toolbar and recycler view into its fields, sends floating action button
 * taps to floatingActionButton_OnClick and reads the action frame size from resources. Each lookup
 * is required, so the constructor must run after the layout is in place. unbind clears the fields
 * and the listener and can run only once.
 */
package com.renlebex.ui;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlebex.provider.R;

public class FormActivity_ViewBinding implements Unbinder {
  private FormActivity target;

  /**
   * Only the button is kept, and it is not stored on the activity; unbind needs it to remove the
   * listener.
   */
  private View view2131361963;

  @UiThread
  public FormActivity_ViewBinding(FormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FormActivity_ViewBinding(final FormActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The button is looked up without a type because only setOnClickListener is needed on it.
    view = Utils.findRequiredView(source, R.id.floatingActionButton, "method 'floatingActionButton_OnClick'");
    view2131361963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.floatingActionButton_OnClick();
      }
    });

    Resources res = source.getContext().getResources();
    // getDimension keeps fractional pixels, so mFabActionFrameSize is a float rather than a
    // rounded int; this dimension comes from com.renlebex.R, while the view ids come from
    // com.renlebex.provider.R.
    target.mFabActionFrameSize = res.getDimension(com.renlebex.R.dimen.fabActionFrameSize);

  }

  @Override
  @CallSuper
  public void unbind() {
    FormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view2131361963.setOnClickListener(null);
    view2131361963 = null;


  }
}
