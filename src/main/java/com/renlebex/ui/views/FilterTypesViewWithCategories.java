/*
 * Shows activity-type filter toggles as a wrapping set of fourteen buttons. A click finds the
 * button's position in mButtons and toggles the Filter flag with that index through the
 * FilterHolder, which is then told the filter changed. show colors each button by the flag at its
 * index. The button order in the bind annotation therefore defines the mapping, for example camp
 * is 2 and waitlisted 13.
 */
package com.renlebex.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlebex.R;
import com.renlebex.util.Filter;
import com.renlebex.util.ResUtils;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

/**
 * UI for the activity type filter, one toggle button per type.
 */
public class FilterTypesViewWithCategories extends FlexboxLayout implements FilterView {

  /**
   * Order matters: position i in this list is activity type flag i in the Filter.
   */
  @BindViews({R.id.series, R.id.date_night, R.id.camp, R.id.drop_in, R.id.day_pass, R.id.paid,
      R.id.free, R.id.indoor, R.id.outdoor, R.id.drop_off, R.id.discounts, R.id.for_grown_ups,
      R.id.sold_out, R.id.waitlisted})
  List<Button> mButtons;

  private FilterHolder mFilterHolder;

  public FilterTypesViewWithCategories(Context context) {
    super(context);
    create();
  }

  public FilterTypesViewWithCategories(Context context, AttributeSet attrs) {
    super(context, attrs);
    create();
  }

  private void create() {
    // Wrapping lets the buttons flow onto several lines when they do not fit in one row.
    setFlexWrap(FlexWrap.WRAP);

    LayoutInflater.from(getContext())
        .inflate(R.layout.view_filter_types_with_categories, this, true);
    // Must come after inflation, since binding looks up the inflated buttons by id.
    ButterKnife.bind(this);
  }

  @OnClick({R.id.series, R.id.date_night, R.id.camp, R.id.drop_in, R.id.day_pass, R.id.paid,
      R.id.free, R.id.indoor, R.id.outdoor, R.id.drop_off, R.id.discounts, R.id.for_grown_ups,
      R.id.sold_out, R.id.waitlisted})
  public void buttonOnClick(View view) {
    // Tapping indoor gives index 7, so flag 7 is toggled.
    int updatedIndex = mButtons.indexOf(view);

    // Clicks are ignored until a holder with a non-null filter is set.
    if(mFilterHolder != null && mFilterHolder.getFilter() != null) {
      mFilterHolder.getFilter().toggleActivityTypeFlag(updatedIndex);
      mFilterHolder.filterUpdated();
    }
  }

  @Override
  public void setFilterHolder(FilterHolder filterHolder) {
    mFilterHolder = filterHolder;
  }

  @Override
  public void show(Filter filter) {
    // A null filter leaves the buttons' colors unchanged.
    if(filter != null) {
      for(int i = 0; i < mButtons.size(); i++) {
        Button button = mButtons.get(i);
        setButton(button, filter.getActivityTypeFlag(i));
      }
    }
  }

  @Override
  public boolean isActive() {
    // Active when at least one activity type flag is set in the holder's filter.
    return mFilterHolder != null && mFilterHolder.getFilter() != null
        && mFilterHolder.getFilter().getActiveActivityTypesCount() > 0;
  }

  private void setButton(Button button, boolean active) {
    if(active) {
      // Accent text marks a selected type; unselected types use the theme's primary text color.
      button.setTextColor(ResUtils.resolveColor(R.attr.colorAccent, getContext()));
    } else {
      button.setTextColor(ResUtils
          .resolveColor(android.R.attr.textColorPrimary, getContext()));
    }
  }

  @Override
  public void filterOpened(Filter filter) {
    // Do nothing.
  }
}
