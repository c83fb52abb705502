/*
 * Reserves a bottom gap for each item that gets a divider and paints the divider into that gap
 * beneath the items. The same hasDivider test drives both getItemOffsets and onDraw, so a divider
 * is only drawn where space was left for it. The delegate is optional; without it each positioned
 * item but the last gets a full-width divider.
 */
package com.renlebex.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renlebex.util.BaseUtils;

/**
 * Draws a hairline divider below each item except the last. The delegate can skip the divider of
 * an item or inset it from the start edge.
 */
public class RecyclerViewDividerItemDecoration extends RecyclerView.ItemDecoration {

    public interface Delegate {
        boolean isInsetDivider(int position);

        boolean shouldDrawDivider(int position);
    }

    private static final int DIVIDER_COLOR = 0x1F000000;
    private static final int INSET_IN_DP = 16;

    private final Paint mPaint = new Paint();
    private final int mDividerHeight;
    private final int mInset;
    private Delegate mDelegate;

    public RecyclerViewDividerItemDecoration(Context context) {
        mPaint.setColor(DIVIDER_COLOR);
        mPaint.setStyle(Paint.Style.FILL);
        // Half the screen density rounded, at least one pixel: density 3.0 gives round(1.5) = 2,
        // density 0.75 gives round(0.375) = 0, raised to 1.
        mDividerHeight = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density / 2));
        mInset = BaseUtils.dpToPx(context, INSET_IN_DP);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    private boolean hasDivider(RecyclerView parent, int position) {
        // Views without an adapter position get no divider.
        if (position == RecyclerView.NO_POSITION) return false;
        RecyclerView.Adapter adapter = parent.getAdapter();
        // The last item (count - 1) gets none, and neither does any position when there is no
        // adapter.
        if (adapter == null || position >= adapter.getItemCount() - 1) return false;
        return mDelegate == null || mDelegate.shouldDrawDivider(position);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, 0, 0, hasDivider(parent, position) ? mDividerHeight : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        boolean rtl = parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!hasDivider(parent, position)) continue;

            boolean inset = mDelegate != null && mDelegate.isInsetDivider(position);
            // Adding translationY makes the divider follow its item while it is animated.
            int top = child.getBottom() + Math.round(child.getTranslationY());
            // The inset moves the start edge: the left end in left-to-right layouts, the right end
            // in right-to-left ones.
            canvas.drawRect(inset && !rtl ? left + mInset : left,
                            top,
                            inset && rtl ? right - mInset : right,
                            top + mDividerHeight,
                            mPaint);
        }
    }
}
