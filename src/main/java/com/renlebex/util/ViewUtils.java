/*
 * Static helpers that set up Android views: progress-bar and image tinting, RecyclerView layout
 * and decorations, scroll and keyboard callbacks, and listeners that react to the collapsing app
 * bar. None of the methods keep state between calls; the only state lives inside the anonymous
 * listeners they register, which stay attached to the passed view for as long as it lives. Each
 * setup method adds a new listener on every call, so calling one twice on the same view registers
 * it twice. Errors from window and drawable work are sent to Crashlytics instead of being thrown.
 */
package com.renlebex.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlebex.R;
import com.renlebex.ui.views.RecyclerViewCardPaddingItemDivider;
import com.renlebex.ui.views.RecyclerViewDividerItemDecoration;
import com.renlebex.ui.views.StateLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ViewUtils {

    /**
     * Handles API prior to marshmallow
     */
    public static void tint(ProgressBar view) {
        // On Marshmallow and later this does nothing. Below it, the accent color is resolved from
        // the theme only when the view has an indeterminate drawable and its context is an
        // Activity, and that color is passed to the two-argument overload.
        if (BaseUtils.osAtLeast(Build.VERSION_CODES.M)) return;

        if (view != null && view.getIndeterminateDrawable() != null &&
                view.getContext() != null && view.getContext() instanceof Activity) {
            tint(view, ResUtils.resolveColor(R.attr.colorAccent, view.getContext()));
        }
    }

    /**
     * Handles API prior to marshmallow
     */
    public static void tint(ProgressBar view, int colorAttribute) {
        // The int is used directly as the color-filter value with SRC_ATOP, so callers must pass a
        // resolved color, not an attribute id. Any exception from setColorFilter is recorded to
        // Crashlytics and swallowed.
        if (BaseUtils.osAtLeast(Build.VERSION_CODES.M)) return;

        if (view != null && view.getIndeterminateDrawable() != null) {
            try {
                view.getIndeterminateDrawable().setColorFilter(colorAttribute, PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    public static void tint(ImageView view, int colorAttribute) {
        // Unlike the ProgressBar overload, the int here is treated as a color resource id and
        // resolved through ContextCompat before it is applied.
        view.setColorFilter(ContextCompat.getColor(view.getContext(), colorAttribute));
    }

    public static void setupRecyclerViewWithDividers(final RecyclerView recyclerView,
                                                     final RecyclerView.Adapter adapter) {
        //
        // assemble default recyclerview
        //

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);

        // Find instance of divider
        RecyclerViewDividerItemDecoration decoration = null;
        // This scans the existing decorations so that repeated setup reuses one divider instead of
        // stacking a second divider on the list.
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            final RecyclerView.ItemDecoration decor = recyclerView.getItemDecorationAt(i);
            if (decor instanceof RecyclerViewDividerItemDecoration) {
                decoration = (RecyclerViewDividerItemDecoration) decor;
                break;
            }
        }
        // Add instance if divider is absent
        if (decoration == null) {
            decoration = new RecyclerViewDividerItemDecoration(recyclerView.getContext());
            recyclerView.addItemDecoration(decoration);
        }
        // Set an adapter as delegate
        if (adapter instanceof RecyclerViewDividerItemDecoration.Delegate) {
            // The delegate is replaced only when the adapter implements Delegate; otherwise a
            // reused decoration keeps whatever delegate it had before.
            decoration.setDelegate((RecyclerViewDividerItemDecoration.Delegate) adapter);
        }
    }

    public static void setupRecyclerViewWithCardPadding(final RecyclerView recyclerView,
                                                        final RecyclerView.Adapter adapter,
                                                        final int customOuterPadding) {
        //
        // assemble default recyclerview
        //

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));

        // Only the first card-padding divider found is removed, so that the new one added below
        // carries the current customOuterPadding instead of sitting beside an old one.
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            final RecyclerView.ItemDecoration decor = recyclerView.getItemDecorationAt(i);

            if (decor instanceof RecyclerViewCardPaddingItemDivider) {
                recyclerView.removeItemDecoration(decor);
                break;
            }

            // The scan also stops at the first null decoration, leaving any later decorations
            // unchecked.
            if (decor == null) {
                break;
            }
        }

        recyclerView.addItemDecoration(new RecyclerViewCardPaddingItemDivider(customOuterPadding));
        // The adapter is attached only after the decoration is in place.
        recyclerView.setAdapter(adapter);
    }

    public static void setupScrimListener(AppBarLayout appBarLayout,
                                          final CollapsingToolbarLayout collapsingToolbar,
                                          final Window window,
                                          final OnScrimChangeListener listener) {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            // Scrim state is kept per registered listener and starts off, which matches the
            // translucent status bar flag set at the end of this method.
            boolean mScrimOn = false;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The scrim counts as on once the visible toolbar height drops below twice its
                // minimum height. Example: height 600, minimum 100, offset -450 gives 150 < 200,
                // so it is on; at offset -350 it is 250, so it is off.
                final boolean notifyOnScrimChange = ((collapsingToolbar.getHeight() + verticalOffset) <
                        2 * ViewCompat.getMinimumHeight(collapsingToolbar));

                // Only changes of state reach the window flags and the listener, so repeated
                // offset callbacks with the same result do nothing.
                if (notifyOnScrimChange != mScrimOn) {
                    mScrimOn = notifyOnScrimChange;

                    // translucent status bar only while the scrim is off
                    if (mScrimOn) {
                        if (Utils.osAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        }
                    } else {
                        if (Utils.osAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        }
                    }

                    listener.onToolbarScrimChange(mScrimOn);
                }
            }
        });

        // This sets the starting state before any offset event arrives: translucent status bar,
        // matching scrim off.
        if (Utils.osAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static void setUpOnFeedNearEndListener(final RecyclerView recyclerView,
                                                  final OnFeedNearEndListener listener) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The cast requires a LinearLayoutManager; any other layout manager throws
                // ClassCastException, and a missing one throws NullPointerException.
                final LinearLayoutManager layoutManager = (LinearLayoutManager)
                        recyclerView.getLayoutManager();
                final int totalItemCount = layoutManager.getItemCount();
                final int firstVisible = layoutManager.findFirstVisibleItemPosition();
                final int lastVisible = layoutManager.findLastVisibleItemPosition();

                // This fires when the last visible position plus twice the visible span passes the
                // item count. Example: first 10, last 15, 24 items gives 15 + 10 = 25 > 24, so it
                // fires. It fires again on every scroll event while this stays true.
                if (lastVisible + 2 * (lastVisible - firstVisible) > totalItemCount) {
                    listener.onFeedNearEndListener(recyclerView);
                }
            }
        });
    }

    public static void setupCorrectivePadding(AppBarLayout appBarLayout,
                                              final CollapsingToolbarLayout toolbarLayout,
                                              final StateLayout... stateLayouts) {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                for (StateLayout sl : stateLayouts) {
                    // Padding is the visible app bar height above the toolbar's minimum height.
                    // Example: height 500, offset -200, minimum 100 gives 200; once fully
                    // collapsed it reaches 0.
                    sl.setCorrectivePadding((appBarLayout.getHeight() + verticalOffset) -
                            ViewCompat.getMinimumHeight(toolbarLayout));
                }
            }
        });
    }

    public static void setupCorrectivePadding(AppBarLayout appBarLayout,
                                              final StateLayout... stateLayouts) {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                for (StateLayout sl : stateLayouts) {
                    // This overload measures against the AppBarLayout's own minimum height instead
                    // of a CollapsingToolbarLayout's.
                    sl.setCorrectivePadding((appBarLayout.getHeight() + verticalOffset) -
                            ViewCompat.getMinimumHeight(appBarLayout));
                }
            }
        });
    }

    public static void applyShadow(final TextView textView) {
        // A 1.5px black shadow offset one pixel right and down; clearShadow sets the radius to 0,
        // which turns the shadow off.
        textView.setShadowLayer(1.5f, 1, 1, Color.BLACK);
    }

    public static void clearShadow(final TextView textView) {
        textView.setShadowLayer(0, 0, 0, Color.BLACK);
    }

    public static void setupKeyboardListener(final Activity uiActivity,
                                             View rootView,
                                             final KeyboardListener keyboardListener) {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    final int navigationBarHeight = BaseUtils.getNavigationBarHeight(uiActivity);
                    final int statusBarHeight = BaseUtils.getStatusBarHeight(uiActivity);
                    Rect r = new Rect();
                    uiActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                    int height = r.height();
                    Display display = uiActivity.getWindowManager().getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);
                    // The keyboard counts as up when the screen height is larger than the status
                    // bar, navigation bar and visible window frame added together. Example: screen
                    // 1920, bars 60 and 120, frame 1100 leaves 640 > 0, so the keyboard is up; a
                    // frame of 1740 leaves 0, so it is down.
                    if (size.y - (statusBarHeight + navigationBarHeight + height) > 0) {
                        keyboardListener.onKeyboardUp();
                    } else {
                        keyboardListener.onKeyboardDown();
                    }
                } catch (Exception e) {
                    // Any failure while measuring is recorded, and neither keyboard callback is
                    // made for that layout pass.
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });
    }

    //
    // nested classes
    //

    public interface OnScrimChangeListener {

        void onToolbarScrimChange(boolean isTurnedOn);
    }

    public interface OnFeedNearEndListener {

        void onFeedNearEndListener(RecyclerView recyclerView);
    }

    public interface KeyboardListener {

        void onKeyboardUp();

        void onKeyboardDown();
    }
}
