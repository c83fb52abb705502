/*
 * Checks the dividers ViewUtils.setupRecyclerViewWithDividers adds, with the test adapter as their
 * delegate. A 400 by 800 list with four 50 px rows is laid out, every drawRect of the decoration
 * is recorded through a capturing Canvas, and each drawn rectangle is compared with the space the
 * decoration reserves below its row.
 */
package com.renlebex.ui.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.renlebex.AppTestBase;
import com.renlebex.util.BaseUtils;
import com.renlebex.util.ViewUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RecyclerViewDividerItemDecorationTest extends AppTestBase {

    /** Four rows: full divider, inset divider, none, and the last (never one). */
    static class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecyclerViewDividerItemDecoration.Delegate {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
            return new RecyclerView.ViewHolder(row) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 4;
        }

        @Override
        public boolean isInsetDivider(int position) {
            // Row 3 also asks for an inset divider but, as the last row, is expected to get none.
            return position == 1 || position == 3;
        }

        @Override
        public boolean shouldDrawDivider(int position) {
            // Row 3 returns true here, yet no divider is expected: the last-row rule wins over the
            // delegate.
            return position != 2;
        }
    }

    @Test
    public void dividersFollowTheDelegate() {
        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        ViewUtils.setupRecyclerViewWithDividers(recyclerView, new Adapter());
        // With no window, the view must be measured and laid out by hand; 800 px is enough for all
        // four 50 px rows and their dividers to be laid out as children.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                             View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 400, 800);
        assertEquals(4, recyclerView.getChildCount());

        List<float[]> drawn = new ArrayList<>();
        // Only drawRect is recorded, so these checks see only dividers drawn as rectangles.
        Canvas canvas = new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                drawn.add(new float[] {left, top, right, bottom});
            }
        };
        // The divider is the first decoration the setup adds.
        recyclerView.getItemDecorationAt(0).onDraw(canvas, recyclerView, new RecyclerView.State());

        // The inset is 16 dp converted to pixels for the test device's density.
        int inset = BaseUtils.dpToPx(recyclerView.getContext(), 16);
        Rect offsets = new Rect();
        int[] expectedLeft = {0, inset};
        for (int i = 0; i < 4; i++) {
            View row = recyclerView.getChildAt(i);
            recyclerView.getDecoratedBoundsWithMargins(row, offsets);
            // The offset the decoration reserves under the row, from its decorated bounds minus
            // the row's own bottom.
            int below = offsets.bottom - row.getBottom();
            if (i < 2) {
                // Rows 2 and 3 draw nothing, so recorded rectangles 0 and 1 belong to rows 0 and
                // 1; row 1's starts at the inset, ends at 400, and spans exactly the reserved
                // offset.
                float[] rect = drawn.get(i);
                assertTrue(below > 0);
                assertEquals(expectedLeft[i], rect[0], 0);
                assertEquals(400, rect[2], 0);
                assertEquals(row.getBottom(), rect[1], 0);
                assertEquals(below, rect[3] - rect[1], 0);
            } else {
                assertEquals("row " + i, 0, below);
            }
        }
        // Exactly two rectangles: none for row 2 or the last row.
        assertEquals(2, drawn.size());
    }
}
