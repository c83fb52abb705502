/*
 * Shows a paged feed of event cards in a RecyclerView, loaded through a DataManager that sends one
 * LoadEventsRequest at a time. Results and errors arrive as EventBus events on the main thread.
 * The DataManager holds received pages, loaded cards, the pending request and a failure flag. The
 * adapter reads it directly to draw one card per event plus a trailing loading or message row. A
 * StateLayout switches among loading, message and content, and its state callback turns
 * swipe-to-refresh on or off. Reloading, a change of signed-in user or an empty restore replaces
 * the DataManager and installs a fresh adapter, while subclasses supply the message strings and
 * may adjust each request.
 */
package com.renlebex.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlebex.R;
import com.renlebex.network.ApiError;
import com.renlebex.network.ApiRequest;
import com.renlebex.network.GaloreAPI;
import com.renlebex.network.requests.LoadEventsRequest;
import com.renlebex.network.responses.ParsedEventsPageResponse;
import com.renlebex.ui.BaseFeedActivity;
import com.renlebex.ui.views.StateLayout;
import com.renlebex.util.FeedEventCard;
import com.renlebex.util.Filter;
import com.renlebex.util.Page;
import com.renlebex.util.ResUtils;
import com.renlebex.util.ScreenAdapter;
import com.renlebex.util.SpannableUtils;
import com.renlebex.util.StringUtils;
import com.renlebex.util.UserLocalData;
import com.renlebex.util.Utils;
import com.renlebex.util.ViewUtils;
import com.google.android.material.snackbar.Snackbar;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens to its StateLayout for state changes and to the RecyclerView for nearing the end of the
 * list, which drives automatic paging.
 */
public class BaseFeedFragment extends BaseGaloreFragment
        implements StateLayout.Listener, ViewUtils.OnFeedNearEndListener {

    /**
     * Argument key for this tab's pager position, compared with the activity's current position in
     * isThisCurrentTab.
     */
    public static final String KEY_TAB_POSITION = "KEY_TAB_POSITION";
    /**
     * Bundle key for the saved DataManager, written only when this fragment is the current tab.
     */
    public static final String KEY_DATA_MANAGER = "KEY_DATA_MANAGER";
    @BindView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(com.renlebex.provider.R.id.stateLayout)
    protected StateLayout mStateLayout;
    @BindView(com.renlebex.provider.R.id.recyclerView)
    protected RecyclerView mRecyclerView;
    /**
     * Read as a float dimension and truncated to int when passed as card padding in
     * setupRecyclerView.
     */
    @BindDimen(R.dimen.cardview_vertical_padding)
    float mCardViewPadding;

    /**
     * Replaced on every setupRecyclerView call; DataManager notifies whatever adapter this field
     * holds, so it must be the one showing the current manager.
     */
    protected FeedEventsAdapter mAdapter;

    /**
     * Serializable so it can travel in the saved state; the adapter reads this field on every
     * call, so replacing it changes what the list shows.
     */
    protected DataManager mDataManager;

    /**
     * The fragment reference inside the manager is transient and comes back null after restore, so
     * it is set again here before any use; otherwise a fresh manager for the current user is made.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            DataManager restoredDataManager = (DataManager) savedInstanceState.getSerializable(KEY_DATA_MANAGER);
            mDataManager = restoredDataManager;
            if (restoredDataManager != null) {
                restoredDataManager.setFeedFragment(this);
            }
        }
        if (mDataManager == null) {
            mDataManager = new DataManager(this, UserLocalData.getId());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_state_recycler_with_swipe_to_refresh, container, false);
        ButterKnife.bind(this, view);
        // Restores again from the bundle, so a manager in the saved state replaces the one from
        // onCreate and gets this fragment as its owner.
        if (savedInstanceState != null
                && savedInstanceState.getSerializable(KEY_DATA_MANAGER) != null) {
            mDataManager = (DataManager) savedInstanceState.getSerializable(KEY_DATA_MANAGER);
            mDataManager.setFeedFragment(this);
        }
        // A manager with cards shows content at once; an empty one is replaced so loading starts
        // at page 1 with no stale request or failure flag.
        if (mDataManager.events.size() > 0) {
            mStateLayout.setState(StateLayout.STATE_CONTENT);
        } else {
            mDataManager = new DataManager(this, UserLocalData.getId());
        }
        // Must run after the manager is settled, because the new adapter reads mDataManager for
        // its counts and rows.
        setupRecyclerView();
        mStateLayout.setListener(this);
        setUpSwipeRefreshLayout();
        return view;
    }

    /**
     * Requires a BaseFeedActivity host and arguments holding KEY_TAB_POSITION.
     */
    protected boolean isThisCurrentTab() {
        return ((BaseFeedActivity) getActivity()).getCurrentViewPagerPosition() == getArguments().getInt(KEY_TAB_POSITION);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the visible tab saves its manager, so other tabs find no key on recreation and
        // start from a fresh one.
        if (isThisCurrentTab()) {
            outState.putSerializable(KEY_DATA_MANAGER, mDataManager);
        }
    }

    /**
     * The refresh indicator is cleared in every listed state, and the pull gesture is off while
     * loading, so a pull cannot start a reload over the full-screen spinner.
     */
    @Override
    public void onStateChanged(int state, StateLayout stateLayout) {
        switch (state) {
            case StateLayout.STATE_MESSAGE:
            case StateLayout.STATE_CONTENT:
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);
                break;
            case StateLayout.STATE_LOADING:
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(false);
                break;
        }
    }
    /**
     * Sticky, so a response posted before this fragment registered is still delivered. The manager
     * rejects responses whose request is not its current one, and then nothing changes here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onApiResponse(ParsedEventsPageResponse response) {
        boolean handled = mDataManager.handleResponse(response);
        if (handled) {
            // When handleNoResults finds neither a query nor a filter, it changes nothing and its
            // result is not used here.
            if (mDataManager.events.size() == 0) {
                handleNoResults();
            } else {
                if (!mStateLayout.isState(2)) {
                    mStateLayout.setState(StateLayout.STATE_CONTENT);
                }
                onPageLoad(response.getPage());
            }
        }
    }
    /**
     * The priming hint appears only when page 2 arrives on a phone layout. For example, page 2
     * with no query and no filter shows the snackbar, while page 3 or a tablet never does.
     */
    protected void onPageLoad(int page) {
        if (page == 2 && !Utils.isTabletUi()) {
            filtersPrimingOnSecondPageLoad();
        }
    }
    protected void filtersPrimingOnSecondPageLoad() {
        String query = getSearchQuery();
        Filter filter = getFilter();
        if (StringUtils.empty(query)
                && (filter == null || filter.isEmpty())) {
            showFiltersPriming();
        }
    }
    /**
     * Returns true when it showed a message. A search query takes precedence over a filter, and
     * each message's button clears only that input through the activity.
     */
    protected boolean handleNoResults() {
        String query = getSearchQuery();
        Filter filter = getFilter();
        // A non-empty query wins even if a filter is also set, so only "clear search" is offered
        // then.
        if (StringUtils.notEmpty(query)) {
            mStateLayout.setState(StateLayout.STATE_MESSAGE);
            String no_search_results_message = getSearchNoResultMessage();
            mStateLayout.setMessage(no_search_results_message);
            mStateLayout.setActionButtonText(getString(R.string.clear_search));
            mStateLayout.setActionButtonOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v){
                    ((BaseFeedActivity) getActivity()).clearSearchQuery();
                }
            });
            return true;
        } else if (filter != null && !filter.isEmpty()) {
            mStateLayout.setState(StateLayout.STATE_MESSAGE);
            String no_filter_results_message = getFilterNoResultMessage();
            mStateLayout.setMessage(no_filter_results_message);
            mStateLayout.setActionButtonText(getString(R.string.clear_filters));
            mStateLayout.setActionButtonOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseFeedActivity) getActivity()).clearFilters();
                }
            });
            return true;
        } else {
            return false;
        }
    }
    /**
     * Hooks for subclass text; the base returns null for each of these messages.
     */
    protected String getSearchNoResultMessage() {
        return null;
    }
    protected String getFiltersPrimingMessage() {
        return null;
    }
    protected String getFilterNoResultMessage() {
        return null;
    }
    protected String getInitialLoadErrorMessage() {
        return null;
    }
    protected String getMidFeedLoadErrorMessage() {
        return null;
    }
    protected String getNoMoreMessage() {
        return null;
    }
    /**
     * Starts over with a new manager and adapter if the signed-in user changed. It then re-sends a
     * pending request that GaloreAPI no longer reports as running, or starts the first page when
     * nothing has loaded and nothing is pending.
     */
    protected void onResumeLoadDataIfNeeded() {
        if (!mDataManager.checkIfSameUser(UserLocalData.getId())) {
            mDataManager = new DataManager(this, UserLocalData.getId());
            setupRecyclerView();
        }
        if (mDataManager.getRequest() != null) {
            // The pending request is re-sent as is, so it keeps its page number, filter and query
            // instead of being rebuilt.
            if (!GaloreAPI.isRequestOngoing(mDataManager.getRequest())) {
                mDataManager.retryRequest();
            }
        } else if (mDataManager.isEmpty()) {
            mStateLayout.setState(StateLayout.STATE_LOADING);
            mDataManager.loadMore(true);
        }
    }
    /**
     * Not sticky, unlike onApiResponse. Only errors for the current LoadEventsRequest count, and a
     * full-screen error appears only when no page has loaded; otherwise the trailing row shows the
     * mid-feed error.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiError(ApiError error) {
        if (error.getRequest() instanceof LoadEventsRequest) {
            boolean handled = mDataManager.handleError((LoadEventsRequest) error.getRequest());
            if (handled && mDataManager.isEmpty()) {
                String error_message = getInitialLoadErrorMessage();
                // A message from the server takes precedence over the subclass default.
                String error_message_final =
                        StringUtils.notEmpty(error.getErrorMessage()) ? error.getErrorMessage() : error_message;
                mStateLayout.setMessage(error_message_final);
                mStateLayout.setState(StateLayout.STATE_MESSAGE);
                mStateLayout.setActionButtonText(getString(R.string.retry));
                mStateLayout.setActionButtonOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry uses loadMore(true), which gets past the guard that blocks sends
                        // after a failure.
                        mStateLayout.setState(StateLayout.STATE_LOADING);
                        mDataManager.loadMore(true);
                    }
                });
            }
        }
    }
    /**
     * Scroll-triggered paging passes false, so after a failure it stops until the user retries by
     * hand.
     */
    @Override
    public void onFeedNearEndListener(RecyclerView rv) {
        mDataManager.loadMore(false);
    }

    protected BaseFeedActivity getFeedActivity() {
        return (BaseFeedActivity) getActivity();
    }

    protected String getSearchQuery() {
        return getFeedActivity().getQuery();
    }

    /**
     * Setting the duration to 5000 ms replaces the LENGTH_LONG passed to make.
     */
    private void showFiltersPriming() {
        Snackbar snackbar = Snackbar.make(mSwipeRefreshLayout, getFiltersPrimingMessage(), Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.show_filters, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFeedActivity().showFilters();
            }
        });
        snackbar.setDuration(5000).show();
    }

    private void setUpSwipeRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(ResUtils.resolveColor(R.attr.colorAccent, getActivity()));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadFeed();
            }
        });
    }


    /**
     * The new manager drops cached pages, cards and any pending request. Later responses are
     * matched against the new manager's own request.
     */
    private void reloadFeed() {
        mStateLayout.setState(StateLayout.STATE_LOADING);
        mDataManager = new DataManager(BaseFeedFragment.this, UserLocalData.getId());
        setupRecyclerView();
        mDataManager.loadMore(true);
    }

    private Filter getFilter() {
        return getFeedActivity().getFilter();
    }

    /**
     * The first call attaches the adapter, padding and near-end listener, clearing older scroll
     * listeners so the near-end listener is not stacked. Later calls swap in the new adapter,
     * removing and recycling old views (the true argument), and scroll back to the top.
     */
    private void setupRecyclerView() {
        mAdapter = new FeedEventsAdapter();
        if (mRecyclerView.getAdapter() == null) {
            ViewUtils.setupRecyclerViewWithCardPadding(mRecyclerView, mAdapter, (int) mCardViewPadding);
            mRecyclerView.clearOnScrollListeners();
            ViewUtils.setUpOnFeedNearEndListener(mRecyclerView, this);
        } else {
            mRecyclerView.swapAdapter(mAdapter, true);
            mRecyclerView.scrollToPosition(0);
        }
    }
    // caches the events that have been loaded and can load more from the server on request,
    // only one request can be active at a time
    protected static class DataManager implements Serializable {

        /**
         * Page size sent as the count of each request.
         */
        private int RESULTS_PER_PAGE = 30;

        /**
         * One Page per accepted response, in arrival order. Its size gives the next page number
         * and isEmpty, and the last entry decides isDoneLoading.
         */
        ArrayList<Page> pages = new ArrayList<>();
        /**
         * Every card across pages, in order. Adapter positions 0 to size-1 map to it, and position
         * size is the trailing row.
         */
        ArrayList<FeedEventCard> events = new ArrayList<>();
        LoadEventsRequest currentRequest;
        boolean lastRequestFailed;

        /**
         * User the cached data belongs to; may be null, and checkIfSameUser treats two nulls as a
         * match.
         */
        private Long currentUserId;

        /**
         * Transient, so after deserialization it is null until setFeedFragment is called, which
         * onCreate and onCreateView do on restore.
         */
        transient WeakReference<BaseFeedFragment> feedFragmentWeakReference;

        public DataManager(BaseFeedFragment feedFragment, Long performingUserId) {
            currentUserId = performingUserId;
            this.feedFragmentWeakReference = new WeakReference<>(feedFragment);
        }
        public void setFeedFragment(BaseFeedFragment fragment) {
            feedFragmentWeakReference = new WeakReference<>(fragment);
        }

        /**
         * Clears the failure flag and records the request as current before it is sent. The page
         * is one past the pages received, so after 2 pages it asks for page 3 with count 30.
         * modifyRequest runs after the filter is set and before the query is set.
         */
        public LoadEventsRequest createLoadRequest() {
            lastRequestFailed = false;
            currentRequest = new LoadEventsRequest();
            currentRequest.setCount(RESULTS_PER_PAGE);
            currentRequest.setPage(pages.size() + 1);
            Filter filter = feedFragmentWeakReference.get().getFilter();
            currentRequest.setFilter(filter);
            feedFragmentWeakReference.get().modifyRequest(currentRequest);
            String query = feedFragmentWeakReference.get().getSearchQuery();
            currentRequest.setSearchQuery(query);

            return currentRequest;
        }
        public boolean isEmpty() {
            return pages.size() == 0;
        }
        public boolean isCurrentRequest(ApiRequest request) {
            return currentRequest != null && currentRequest.equals(request);
        }
        /**
         * Accepts only the response to the current request, clearing it so another load may start,
         * and records a page entry even when the page is empty. New cards are announced as an
         * inserted range: with 30 cards and 12 new ones, positions 30 to 41 are inserted. An empty
         * page on a non-empty feed refreshes the trailing row instead, which can turn into the
         * no-more message.
         */
        public boolean handleResponse(ParsedEventsPageResponse response) {
            if (response != null && response.getRequest() != null && isCurrentRequest(response.getRequest())) {
                currentRequest = null;
                List<FeedEventCard> newEvents = response.getEvents();
                pages.add(new Page(response.getPage(), response.isLastPage()));
                if (newEvents.size() != 0) {
                    int oldEventsCount = events.size();
                    events.addAll(newEvents);
                    feedFragmentWeakReference.get().mAdapter
                            .notifyItemRangeInserted(oldEventsCount, newEvents.size());
                } else if (Utils.notEmpty(events)) {
                    feedFragmentWeakReference.get().mAdapter.notifyItemChanged(events.size());
                }
                return true;
            }
            return false;
        }
        /**
         * Does nothing while a request is pending or after the last page has arrived. After a
         * failure, only a manual call (retry button or tap) sends again.
         */
        public void loadMore(boolean fromManualCall) {
            if (isRequestOngoing() || isDoneLoading()) {
                return;
            }
            if (hasLastRequestFailed() && !fromManualCall) {
                return;
            }
            GaloreAPI.execute(createLoadRequest());
        }
        /**
         * False before any page arrives; after that, the flag of the last received page decides.
         */
        public boolean isDoneLoading() {
            if (pages.size() == 0) {
                return false;
            }
            return pages.get(pages.size() - 1).isLastPage();
        }
        public boolean isRequestOngoing() {
            return currentRequest != null;
        }
        /**
         * Re-sends the same request object, so its page, filter and query stay as first built.
         */
        public void retryRequest() {
            if (currentRequest != null) {
                GaloreAPI.execute(currentRequest);
            }
        }
        public ApiRequest getRequest() {
            return currentRequest;
        }
        /**
         * Marks the failure and clears the request so loadMore can run again, then refreshes the
         * trailing row from spinner to retry message. A request that is not the current one
         * returns false and changes nothing.
         */
        public boolean handleError(LoadEventsRequest request) {
            if (!isCurrentRequest(request)) {
                return false;
            }
            lastRequestFailed = true;
            currentRequest = null;
            if (Utils.notEmpty(events)) {
                feedFragmentWeakReference.get().mAdapter.notifyItemChanged(events.size());
            }
            return true;
        }
        public boolean hasLastRequestFailed() {
            return lastRequestFailed;
        }
        /**
         * Null-aware comparison: two nulls match, a single null does not, and otherwise equals
         * decides.
         */
        public boolean checkIfSameUser(Long id) {
            if (currentUserId == null && id == null) {
                return true;
            } else if (currentUserId == null || id == null) {
                return false;
            } else if (currentUserId.equals(id)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Holder for the trailing spinner row; its progress bar is tinted once when the holder is
     * created.
     */
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progressBar)
        ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewUtils.tint(progressBar);
        }
    }

    /**
     * Holder for the trailing text row, used for the no-more message and the mid-feed error.
     */
    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.renlebex.provider.R.id.messageTextView)
        TextView messageTextView;

        public MessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Non-static, so each call reads the fragment's current mDataManager. There is always one
     * extra row after the cards.
     */
    private class FeedEventsAdapter extends RecyclerView.Adapter {
        private static final int VIEW_TYPE_MESSAGE = 0;
        private static final int VIEW_TYPE_LOADING = 1;
        private static final int VIEW_TYPE_EVENT_CARD = 2;
        /**
         * Event cards use ScreenAdapter's holder and are bound here after inflation. The other two
         * types get the loading and message holders.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == VIEW_TYPE_EVENT_CARD) {
                View card = LayoutInflater.from(parent.getContext()) .inflate(R.layout.card_event, parent, false);
                ScreenAdapter.EventCardItemHolder holder = new ScreenAdapter.EventCardItemHolder(card);
                ButterKnife.bind(holder, holder.itemView);
                return holder;
            } else if (viewType == VIEW_TYPE_LOADING) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_reusable_feed_loading, parent, false);
                return new LoadingViewHolder(view);
            } else if (viewType == VIEW_TYPE_MESSAGE) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_reusable_feed_message, parent, false);
                return new MessageViewHolder(view);
            }
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ScreenAdapter.EventCardItemHolder) {
                ((ScreenAdapter.EventCardItemHolder) holder).bind(mDataManager.events.get(position));
            } else if (holder instanceof MessageViewHolder) {
                bindMessageViewHolder((MessageViewHolder) holder);
            }
        }

        /**
         * Only the last position is special. With 30 cards, position 30 is the loading row while
         * more pages may come and nothing has failed, and the message row otherwise.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == mDataManager.events.size()) {
                boolean showLoadingView = !mDataManager.isDoneLoading() && !mDataManager.hasLastRequestFailed();
                return showLoadingView ? VIEW_TYPE_LOADING : VIEW_TYPE_MESSAGE;
            }
            return VIEW_TYPE_EVENT_CARD;
        }
        /**
         * The +1 is the trailing loading or message row, present even when there are no cards.
         */
        @Override
        public int getItemCount() {
            return mDataManager.events.size() + 1;
        }
        /**
         * Done loading takes precedence over failure. Its click listener is cleared because a
         * recycled holder may still carry the retry listener.
         */
        private void bindMessageViewHolder(MessageViewHolder holder) {
            if (mDataManager.isDoneLoading()) {
                String no_more_message = getNoMoreMessage();
                holder.messageTextView.setText(no_more_message);
                holder.messageTextView.setOnClickListener(null);
            } else if (mDataManager.hasLastRequestFailed()) {
                String mid_feed_error_message = getMidFeedLoadErrorMessage();
                String tap_to_retry = getString(R.string.tap_to_retry);
                SpannableUtils.create(getActivity())
                        .append(mid_feed_error_message)
                        .append("\n")
                        .append(tap_to_retry, SpannableUtils.CARE_TEAL_TEXT_LINK_COLOR)
                        .set(holder.messageTextView);
                // The tap retries by hand, then refreshes the trailing row. Since the new request
                // cleared the failure flag, that row shows the spinner.
                holder.messageTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDataManager.loadMore(true);
                        mAdapter.notifyItemChanged(mDataManager.events.size());
                    }
                });
            }
        }
    }
    /**
     * Hook run by createLoadRequest after count, page and filter are set; the base does nothing.
     */
    protected void modifyRequest(LoadEventsRequest request){};
}
