package com.renlebex.ui.fragments;

import android.os.Bundle;

import butterknife.OnClick;

import com.renlebex.R;
import com.renlebex.ui.views.VenuesView;
import com.renlebex.util.Filter;
import com.renlebex.util.MixpanelUtils;

/**
 * Provider filter screen; edits go to a copy and reach mFilter only through Apply.
 */
public class FilterFragment
    extends BaseFilterFragment
{
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Without a filter passed in, starts from an empty Filter so the copy below is never built
        // from null.
        if (mFilter == null)
        {
            mFilter = new Filter();
        }

        // clones filter object so we can 'Undo' any changes made if user does not hit 'Apply'
        mUnsubmittedFilter = new Filter(mFilter);
    }

    @Override
    @OnClick(R.id.applyButton)
    public void applyButtonOnClick()
    {
        super.applyButtonOnClick();

        // Tracking runs after super, so it records the filter as applied.
        MixpanelUtils.create()
            .put(mFilter)
            .put("SEARCH TERM", getSearchQuery())
            .track("Provider Filter");
    }

    @Override
    @OnClick(R.id.clearButton)
    public void clearButtonOnClick()
    {
        super.clearButtonOnClick();
    }

    /**
     * Resets the venues view, then clears the filter.
     */
    @Override
    public void clearFilter()
    {
        ((VenuesView) mFilterViewsContainer.findViewById(R.id.venuesView)).init();

        super.clearFilter();
    }
}
