/*
 * Shows one event's data in a list wrapped by a pull-to-refresh layout and a state layout that
 * switches between loading, message and content views. On each resume it fetches the event data
 * for the host activity's event and calls redisplay. EventBus subscribers on the main thread
 * replace that data when a matching EventData arrives, or just redisplay on an Update. The list's
 * scroll position is held in mRecyclerViewLayoutManagerState across pause, saved instance state
 * and updates, and is applied once by scrollToWhereUserLeftOffIfApplicable. State-layout changes
 * call back into onStateChanged, which decides whether pulling to refresh is allowed.
 */
package com.renlebex.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlebex.R;
import com.renlebex.model.Event;
import com.renlebex.ui.EventActivity;
import com.renlebex.ui.views.StateLayout;
import com.renlebex.util.EmojiUtils;
import com.renlebex.util.EventData;
import com.renlebex.util.EventDataRepositoryAndService;
import com.renlebex.util.ResUtils;
import com.renlebex.util.Status;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseEventFragment extends BaseGaloreFragment implements StateLayout.Listener {

    /**
     * Null until onResume or a matching onEvent sets it, and redisplay does nothing while it is
     * null.
     */
    EventData mEventData;
    /**
     * Pending scroll position, filled from the saved Bundle, onPause or an Update event, then
     * consumed and cleared by scrollToWhereUserLeftOffIfApplicable.
     */
    Parcelable mRecyclerViewLayoutManagerState = null;

    static final String KEY_SCROLL_STATE = "KEY_SCROLL_STATE";

    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.stateLayout) StateLayout mStateLayout;
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
    @BindDimen(R.dimen.purchase_panel_height) int mPanelHeight;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // If the Bundle lacks the key, getParcelable returns null and no position is pending.
            mRecyclerViewLayoutManagerState = savedInstanceState.getParcelable(KEY_SCROLL_STATE);
        }

        View view = inflater.inflate(R.layout.view_state_recycler_with_swipe_to_refresh, container, false);

        ButterKnife.bind(this, view);

        // The toolbar height is 0 when the fragment has no activity.
        mStateLayout.setCorrectivePadding(getToolbarHeight());
        mStateLayout.setListener(this);

        setUpSwipeRefreshLayout();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetching again on every resume picks up data that changed while the fragment was paused.
        mEventData = EventDataRepositoryAndService.getEventData(getEvent());
        redisplay();
    }

    @Override
    public void onPause() {
        super.onPause();

        // With no layout manager set, any earlier pending position is kept as it was.
        if (mRecyclerView.getLayoutManager() != null) {
            mRecyclerViewLayoutManagerState = mRecyclerView.getLayoutManager().onSaveInstanceState();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The key is written only when a position exists, so a later restore reads null otherwise.
        if (mRecyclerViewLayoutManagerState != null) {
            outState.putParcelable(KEY_SCROLL_STATE, mRecyclerViewLayoutManagerState);
        }
    }

    @Override
    public void onStateChanged(int state, StateLayout stateLayout) {
        switch (state) {
            // While loading, pulling is disabled so a second reload cannot start from the gesture.
            case StateLayout.STATE_LOADING: {
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(false);
            }
            break;

            // Content and message share one body; states not listed leave the refresh layout
            // unchanged.
            case StateLayout.STATE_CONTENT:
            case StateLayout.STATE_MESSAGE: {
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);
            }
            break;
        }
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventData eventData) {
        // Data for other events is ignored.
        if (getEvent().equals(eventData.getFullEvent())) {
            mEventData = eventData;
            redisplay();
        }
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventData.Update update) {
        // An Update carries no data, so the position is captured before redisplay lets a later
        // restore put the list back.
        if (mRecyclerView.getLayoutManager() != null) {
            mRecyclerViewLayoutManagerState = mRecyclerView.getLayoutManager().onSaveInstanceState();
        }
        redisplay();
    }

    protected void redisplay() {
        if (mEventData == null) {
            return;
        }

        // Only IN_PROCESS and FAILED change the layout here; any other status leaves the current
        // state as is.
        if (mEventData.getLoadingStatus() == Status.IN_PROCESS) {
            mStateLayout.setState(StateLayout.STATE_LOADING);
        } else if (mEventData.getLoadingStatus() == Status.FAILED) {
            String message = getString(
                    R.string.sorry_something_went_wrong_when_trying_to_fetch_latest_data_for_event,
                    EmojiUtils.get(" ", EmojiUtils.Emoji.CRYING_FACE)
            );

            mStateLayout.setMessage(message);
            mStateLayout.setActionButtonText(getString(R.string.retry));
            mStateLayout.setActionButtonOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry refetches through the repository the same way onResume does.
                    mEventData = EventDataRepositoryAndService.getEventData(getEvent());
                    redisplay();
                }
            });
            mStateLayout.setState(StateLayout.STATE_MESSAGE);
        }
    }

    protected Event getEvent() {
        Event event = null;
        if (this.getActivity() != null) {
            // The cast requires the host to be an EventActivity and throws ClassCastException
            // otherwise; with no activity the method returns null.
            event = ((EventActivity) this.getActivity()).getEvent();
        }

        return event;
    }

    protected void scrollToWhereUserLeftOffIfApplicable() {
        if (mRecyclerView.getLayoutManager() != null && mRecyclerViewLayoutManagerState != null) {
            // Clearing after the restore stops later calls from jumping back to the same place.
            mRecyclerView.getLayoutManager().onRestoreInstanceState(mRecyclerViewLayoutManagerState);
            mRecyclerViewLayoutManagerState = null;
        }
    }

    private int getToolbarHeight() {
        return this.getActivity() != null ? ((EventActivity) this.getActivity()).getToolbarHeight() : 0;
    }

    /**
     *
     Setting stuff up
     */

    private void setUpSwipeRefreshLayout() {
        // The spinner takes the theme's colorAccent.
        mSwipeRefreshLayout.setColorSchemeColors(
                ResUtils.resolveColor(R.attr.colorAccent, getActivity())
        );
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadEvent();
            }
        });
    }

    /**
     *
     Action stuff
     */

    private void reloadEvent() {
        // The event is null when the fragment is detached, and then nothing is reloaded.
        Event event = getEvent();
        if (event == null) {
            return;
        }

        // The pull spinner is hidden at once; if the refetch reports IN_PROCESS, the state layout
        // shows loading instead.
        mSwipeRefreshLayout.setRefreshing(false);
        // Dropping the held data makes getEventData fetch the event anew; photos still uploading keep theirs.
        EventDataRepositoryAndService.clearEventDataUnlessPhotosAreStillSyncing(event);
        mEventData = EventDataRepositoryAndService.getEventData(event);
        redisplay();
    }
}
