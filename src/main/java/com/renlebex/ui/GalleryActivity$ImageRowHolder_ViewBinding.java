/*
 * Copies the two selection-mark image views of a gallery row from the row's layout into an
 * ImageRowHolder, on top of what the base holder binding sets, and clears them again on unbind.
 */
package com.renlebex.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.renlebex.R;
import com.renlebex.util.GalleryItemHolder_ViewBinding;

/**
 * Binds the two selection marks of a gallery row on top of the base holder bindings.
 */
public class GalleryActivity$ImageRowHolder_ViewBinding extends GalleryItemHolder_ViewBinding {
  /**
   * Null after unbind; a second unbind finds it null and throws.
   */
  private GalleryActivity.ImageRowHolder target;

  @UiThread
  public GalleryActivity$ImageRowHolder_ViewBinding(GalleryActivity.ImageRowHolder target, View source) {
    super(target, source);
    this.target = target;

    target.image1CheckImageView = Utils.findRequiredViewAsType(source, R.id.image1CheckImageView, "field 'image1CheckImageView'", ImageView.class);
    target.image2CheckImageView = Utils.findRequiredViewAsType(source, R.id.image2CheckImageView, "field 'image2CheckImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    GalleryActivity.ImageRowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image1CheckImageView = null;
    target.image2CheckImageView = null;

    // Runs after this class has cleared its own fields, so the base binding clears the shared ones
    // last.
    super.unbind();
  }
}
