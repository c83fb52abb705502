/*
 * Shows seven day-of-week buttons in a horizontally scrolling row and links them to a shared
 * filter. A tap toggles that day's flag in the filter by the button's index and tells the holder.
 * show recolours each button from the filter's flags, using the accent colour for set flags and
 * primary text for clear ones. Opening the filter scrolls to the first selected day.
 */
package com.renlebex.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;

import butterknife.BindDimen;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlebex.R;
import com.renlebex.util.Filter;
import com.renlebex.util.ResUtils;

import java.util.List;

public class DayOfWeekView extends HorizontalScrollView implements FilterView {

    @BindDimen(R.dimen.filter_day_of_week_button_width)
    int mButtonWidth;

    @BindViews({R.id.sat, R.id.sun, R.id.mon, R.id.tue, R.id.wed, R.id.thu, R.id.fri})
    List<Button> mButtons;

    public DayOfWeekView(Context context) {
        super(context);
        create();
    }

    public DayOfWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        create();
    }

    private void create() {
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);

        // The layout is attached to this view before binding, because ButterKnife finds the
        // buttons in it.
        LayoutInflater.from(getContext()).inflate(R.layout.view_day_of_week, this, true);

        ButterKnife.bind(this);
    }

    @OnClick({R.id.sat, R.id.sun, R.id.mon, R.id.tue, R.id.wed, R.id.thu, R.id.fri})
    public void buttonOnClick(View v) {
        // The index follows the @BindViews order, so Saturday is 0 and Friday is 6; show reads the
        // flags in the same order.
        int index = mButtons.indexOf(v);
        if (mFilterHolder != null && mFilterHolder.getFilter() != null) {
            mFilterHolder.getFilter().toggleDayOfWeekFlag(index);
            mFilterHolder.filterUpdated();
        }
    }

    private FilterHolder mFilterHolder;

    @Override
    public void setFilterHolder(FilterHolder holder) {
        mFilterHolder = holder;
    }

    @Override
    public void show(Filter filter) {
        for (int i=0; i<mButtons.size(); i++) {
            if (filter.getDayOfWeekFlag(i)) {
                mButtons.get(i).setTextColor(ResUtils.resolveColor(R.attr.colorAccent, getContext()));
            } else {
                mButtons.get(i).setTextColor(ResUtils.resolveColor(android.R.attr.textColorPrimary, getContext()));
            }
        }
    }

    @Override
    public void filterOpened(Filter filter) {
        if (filter == null) { return; }
        // Scrolls to x = position times button width, so position 3 with 80px buttons scrolls to
        // 240.
        smoothScrollTo(filter.getFirstSelectedDayOfWeekPosition() * mButtonWidth, 0);
    }

    @Override
    public boolean isActive() {
        // Active when the filter has at least one day flag set.
        return mFilterHolder != null && mFilterHolder.getFilter() != null && mFilterHolder.getFilter().getActiveDayOfWeekCount() > 0;
    }
}
