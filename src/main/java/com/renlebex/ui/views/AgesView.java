/*
 * Shows a horizontally scrolling row of seventeen age buttons, with no scrollbars, that reads and
 * edits the age flags of the filter held by a FilterHolder. A click toggles the flag whose index
 * is that button's position in mAgeButtons, then tells the holder that the filter changed. show
 * recolors every button from the filter's flags, and filterOpened scrolls to the first selected
 * age.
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

public class AgesView extends HorizontalScrollView implements FilterView {

    /**
     * List order is the flag index: m0_6 is flag 0 and y14 is flag 16.
     */
    @BindViews({R.id.m0_6, R.id.m7_12, R.id.m13_18, R.id.m19_23, R.id.y2, R.id.y3, R.id.y4,
            R.id.y5, R.id.y6, R.id.y7, R.id.y8, R.id.y9, R.id.y10, R.id.y11, R.id.y12, R.id.y13, R.id.y14})
    List<Button> mAgeButtons;
    @BindDimen(R.dimen.filter_age_button_width)
    int mAgeButtonWidth;

    private FilterHolder mFilterHolder;

    public AgesView(Context context) {
        super(context);
        create();
    }

    public AgesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        create();
    }

    private void create() {

        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);

        // Children are inflated into this view before binding, since the button ids are found
        // among them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_ages, this, true);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.m0_6, R.id.m7_12, R.id.m13_18, R.id.m19_23, R.id.y2, R.id.y3, R.id.y4,
            R.id.y5, R.id.y6, R.id.y7, R.id.y8, R.id.y9, R.id.y10, R.id.y11, R.id.y12, R.id.y13, R.id.y14})
    public void ageButtonOnClick(View v) {
        int pos = mAgeButtons.indexOf(v);
        // Clicks do nothing until a holder with a filter is set.
        if (mFilterHolder != null && mFilterHolder.getFilter() != null) {
            mFilterHolder.getFilter().toggleAgeFlag(pos);
            mFilterHolder.filterUpdated();
        }
    }

    @Override
    public void setFilterHolder(FilterHolder filterHolder) {
        mFilterHolder = filterHolder;
    }

    @Override
    public void show(Filter filter) {
        for (int i = 0; i < mAgeButtons.size(); i++) {
            // Selected ages use the teal link color; others use the theme's primary text color.
            if (filter.getAgeFlag(i)) {
                mAgeButtons.get(i).setTextColor(ResUtils.getColor(R.color.care_teal_text_link, getContext()));
            } else {
                mAgeButtons.get(i).setTextColor(ResUtils.resolveColor(android.R.attr.textColorPrimary, getContext()));
            }
        }
    }

    @Override
    public void filterOpened(Filter filter) {
        if (filter == null) {
            return;
        }
        int pos = filter.getFirstSelectedAgePosition();
        // Treats all buttons as the same width: a first selected position of 4 (y2) scrolls to 4 ×
        // mAgeButtonWidth pixels.
        smoothScrollTo(pos * mAgeButtonWidth, 0);
    }

    @Override
    public boolean isActive() {
        return mFilterHolder != null && mFilterHolder.getFilter() != null
                && mFilterHolder.getFilter().getActiveAgesCount() > 0;
    }
}
