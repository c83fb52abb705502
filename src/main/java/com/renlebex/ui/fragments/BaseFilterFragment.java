/*
 * Hosts a scrollable set of filter views and keeps two Filter values: the applied one and a
 * pending copy that the views edit through the FilterHolder interface. The layout holding the
 * filter views is a resource id read in onInflate and inflated into the container in onCreateView.
 * Drawer open and close events and setFilter reset the pending filter to a copy of the applied
 * one, while the apply button copies the pending one back and passes it to a
 * FilterContainerActivity host. Each state change ends in redisplay, which pushes getFilter() to
 * every FilterView child.
 */
package com.renlebex.ui.fragments;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlebex.R;
import com.renlebex.ui.views.FilterHolder;
import com.renlebex.ui.views.FilterView;
import com.renlebex.util.Filter;
import com.renlebex.util.FilterContainerActivity;

public class BaseFilterFragment extends BaseGaloreFragment implements FilterHolder {

    /**
     * Bundle keys for the two filters, read back in both onCreate and onCreateView.
     */
    private static final String KEY_FILTER = "KEY_FILTER";
    private static final String KEY_UNSUBMITTED_FILTER = "KEY_UNSUBMITTED_FILTER";

    @BindView(R.id.filterViewsContainer)
    ViewGroup mFilterViewsContainer;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    /**
     * Layout resource for the filter views, set only from the FilterFragment styleable in
     * onInflate, so a fragment created in code rather than from XML keeps 0.
     */
    int mFilterViewsLayoutResId;
    /**
     * mFilter is the applied filter; mUnsubmittedFilter is the working copy the filter views
     * change before the user applies it.
     */
    Filter mFilter;
    Filter mUnsubmittedFilter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            mFilter = (Filter) savedInstanceState.getSerializable(KEY_FILTER);
            mUnsubmittedFilter = (Filter) savedInstanceState.getSerializable(KEY_UNSUBMITTED_FILTER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        ButterKnife.bind(this, view);

        // inflate the filter views layout configured through the fragment's attributes
        inflater.inflate(mFilterViewsLayoutResId, mFilterViewsContainer, true);

        // Only non-null saved values overwrite the fields, so values already set in onCreate or by
        // setFilter survive when the bundle lacks a key.
        if (savedInstanceState != null) {
            if (savedInstanceState.getSerializable(KEY_FILTER) != null) {
                mFilter = (Filter) savedInstanceState.getSerializable(KEY_FILTER);
            }
            if (savedInstanceState.getSerializable(KEY_UNSUBMITTED_FILTER) != null) {
                mUnsubmittedFilter = (Filter) savedInstanceState.getSerializable(KEY_UNSUBMITTED_FILTER);
            }
        }

        // Runs after the inner inflate because it walks the container's children, which only exist
        // once the filter layout is inflated.
        redisplay();
        return view;
    }

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        // Without attributes mFilterViewsLayoutResId stays 0, and onCreateView would then try to
        // inflate resource id 0.
        if (attrs == null) {
            return;
        }
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.FilterFragment);
        // Index 0 is the first attribute of the FilterFragment styleable; the default 0 is kept
        // when it is absent.
        mFilterViewsLayoutResId = attributes.getResourceId(0, 0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable(KEY_FILTER, mFilter);
        outState.putSerializable(KEY_UNSUBMITTED_FILTER, mUnsubmittedFilter);
    }

    /**
     * Discards any unapplied edits by recopying the applied filter, then tells each filter view
     * about the opening with that fresh copy.
     */
    public void onDrawerOpened() {
        mUnsubmittedFilter = new Filter(mFilter);
        redisplay();

        // Scroll so that the first active filter is at the top, unless it is already fully visible.
        View activeFilterView = null;
        for (int i=0; i < mFilterViewsContainer.getChildCount(); i++) {
            View v = mFilterViewsContainer.getChildAt(i);
            if (v instanceof FilterView) {
                FilterView fv = (FilterView) v;
                fv.filterOpened(getFilter());
                if (activeFilterView == null && fv.isActive()) {
                    activeFilterView = v;
                }
            }
        }
        // getTop is relative to the container, so the scroll offset assumes the container sits at
        // the top of the scroll content.
        if (activeFilterView != null && !isViewFullyVisible(activeFilterView)) {
            mScrollView.scrollTo(0, activeFilterView.getTop());
        }

    }

    /**
     * Compares the view's vertical span with the scroll view's visible rect, strictly: with the
     * rect at 200..800, a view at y 300 with height 100 (300..400) counts as visible, while one
     * starting exactly at 200 does not.
     */
    private boolean isViewFullyVisible(View view) {
        Rect scrollBounds = new Rect();
        mScrollView.getDrawingRect(scrollBounds);

        float top = view.getY();
        float bottom = top + view.getHeight();

        return (scrollBounds.top < top && scrollBounds.bottom > bottom);
    }

    /**
     * Closing without applying also drops pending edits, so the next opening starts from the
     * applied filter.
     */
    public void onDrawerClosed() {
        mUnsubmittedFilter = new Filter(mFilter);
        redisplay();
    }

    @Override
    public Filter getFilter() {
        // Prefer the pending, not yet applied filter while there is one.
        return mUnsubmittedFilter != null ? mUnsubmittedFilter : mFilter;
    }

    @Override
    public void filterUpdated() {
        redisplay();
    }

    public void clearFilter() {
        mFilter = new Filter();
        mUnsubmittedFilter = new Filter();
        redisplay();
    }

    /**
     * Stores the given filter itself as the applied one but gives the views a separate copy to
     * edit.
     */
    public void setFilter(Filter filter) {
        mFilter = filter;
        mUnsubmittedFilter = new Filter(mFilter);
        redisplay();
    }

    /**
     * Copies the pending filter so later edits to it don't reach the applied one; the host is told
     * with true here, while the clear button passes false.
     */
    public void applyButtonOnClick() {
        mFilter = new Filter(mUnsubmittedFilter);

        if (getActivity() != null && getActivity() instanceof FilterContainerActivity) {
            ((FilterContainerActivity) getActivity()).applyFilter(mFilter, true);
        }
    }

    /**
     * Resets both filters to new empty ones and notifies the host at once, without waiting for the
     * apply button.
     */
    @OnClick(R.id.clearButton)
    public void clearButtonOnClick() {
        mFilter = new Filter();
        mUnsubmittedFilter = new Filter();
        redisplay();

        if (getActivity() != null && getActivity() instanceof FilterContainerActivity) {
            ((FilterContainerActivity) getActivity()).applyFilter(mFilter, false);
        }
    }

    /**
     * Casts the activity without a type check, so this needs a FilterContainerActivity host.
     */
    protected String getSearchQuery() {
        return getFilterContainerActivity().getQuery();
    }

    private FilterContainerActivity getFilterContainerActivity() {
        return (FilterContainerActivity) getActivity();
    }

    /**
     * Redisplays all the filter views contained within this Fragment.
     */
    protected void redisplay() {
        // Uses the pending filter when present; each FilterView is pointed at this fragment before
        // showing it, so its edits flow back through getFilter and filterUpdated.
        Filter filter = getFilter();
        for (int i=0; i < mFilterViewsContainer.getChildCount(); i++) {
            View v = mFilterViewsContainer.getChildAt(i);
            if (v instanceof FilterView) {
                FilterView fv = (FilterView) v;
                fv.setFilterHolder(this);
                fv.show(filter);
            }
        }
    }
}
