package com.renlebex.ui.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces a vertical list of cards: the outer padding above the first card, below the last one and
 * at both sides, and half of it between two cards.
 */
public class RecyclerViewCardPaddingItemDivider extends RecyclerView.ItemDecoration {

    private final int mOuterPadding;

    public RecyclerViewCardPaddingItemDivider(int customOuterPadding) {
        mOuterPadding = customOuterPadding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With no adapter the count is 0, so no item is treated as the last.
        int count = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        int half = mOuterPadding / 2;

        outRect.left = mOuterPadding;
        outRect.right = mOuterPadding;
        // The inner gap is split between the two cards, with the top side taking the odd pixel.
        // Padding 10 gives half 5, then top 3 and bottom 2, so the gap between cards is 5.
        outRect.top = position == 0 ? mOuterPadding : half / 2 + half % 2;
        outRect.bottom = position == count - 1 ? mOuterPadding : half / 2;
    }
}
