/*
 * Builds a frame that stacks an inflated content layout, a floating action button frame and,
 * optionally, a toolbar shadow, all configured from XML attributes. init runs from every
 * constructor and fixes the child order, which decides which child is drawn on top. setLoading
 * swaps the button's icon for a white progress spinner and back. It restores the icon from the
 * resource id stored during init.
 */
package com.renlebex.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.renlebex.R;
import com.renlebex.util.ViewUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Content layout with a floating action button on top that can show a progress indicator.
 */
public class FabLayout extends FrameLayout {

  private FloatingActionButton mFloatingActionButton;
  private ProgressBar mFabProgressBar;
  /**
   * Resource id of the button icon, 0 when the attribute is not set; setLoading(false) reapplies
   * it.
   */
  private int mFloatingActionButtonImageResource;

  public FabLayout(@NonNull Context context) {
    super(context);
    init(null);
  }

  public FabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  public FabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(attrs);
  }

  private void init(@Nullable AttributeSet attrs) {
    @LayoutRes
    int contentResId = 0;
    boolean shadow = false;
    if(attrs != null) {
      TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FabLayout);
      // Attributes are read by position: 0 is the content layout, 1 the icon and 2 the shadow
      // flag, matching the order in the FabLayout styleable.
      contentResId = typedArray.getResourceId(0, 0);
      mFloatingActionButtonImageResource = typedArray.getResourceId(1, 0);
      shadow = typedArray.getBoolean(2, false);
      // recycle hands the TypedArray back for reuse, so it must not be read after this line.
      typedArray.recycle();
    }

    // content
    View contentView = LayoutInflater.from(getContext())
        .inflate(contentResId, this, false);
    // Added first so the button frame and the shadow are drawn above the content.
    addView(contentView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));

    // fab
    FrameLayout fabFrameLayout = (FrameLayout) LayoutInflater.from(getContext())
        .inflate(R.layout.view_fab_action_frame, this, false);
    // The button id comes from the provider package's R class, not this package's.
    mFloatingActionButton = fabFrameLayout.findViewById(com.renlebex.provider.R.id
        .floatingActionButton);
    mFabProgressBar = fabFrameLayout.findViewById(R.id
        .fabProgressBar);
    mFloatingActionButton.setImageResource(mFloatingActionButtonImageResource);
    ViewUtils.tint(mFabProgressBar, Color.WHITE);
    addView(fabFrameLayout);

    // shadow
    if(shadow) {
      View shadowView = LayoutInflater.from(getContext())
          .inflate(R.layout.view_toolbar_shadow, this, false);
      addView(shadowView);
      // Moves the shadow to the last child position so it draws over both the content and the
      // button frame.
      bringChildToFront(shadowView);
    }
  }

  public void setLoading(boolean isLoading) {
    if(isLoading) {
      mFloatingActionButton.setImageDrawable(null);
      mFloatingActionButton.setClickable(false);
      mFabProgressBar.setVisibility(VISIBLE);
      // Placing the spinner one unit above the button's elevation draws it over the button; for a
      // button at 6 the spinner gets 7.
      ViewCompat.setElevation(mFabProgressBar,
          ViewCompat.getElevation(mFloatingActionButton) + 1); // fab + 1
    } else {
      mFloatingActionButton.setImageResource(mFloatingActionButtonImageResource);
      mFloatingActionButton.setClickable(true);
      // The spinner keeps its raised elevation, which has no effect while it is gone.
      mFabProgressBar.setVisibility(GONE);
    }
  }
}
