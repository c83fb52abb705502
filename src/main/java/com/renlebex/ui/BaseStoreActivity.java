/*
 * Shows a paged, searchable list of store items whose content is driven by a presenter through the
 * view-contract callbacks. While mScreenAdapter is null, loading, failure and empty results take
 * over the whole screen through the StateLayout. Once a first non-empty page arrives, an adapter
 * is created and later pages, loader rows and error rows are appended to it. showLoading discards
 * the adapter, so the next page starts over. The toolbar search item and an optional category
 * popup change the presenter's query or category, and scrolling near the end of the list asks the
 * presenter for more.
 */
package com.renlebex.ui;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlebex.R;
import com.renlebex.ui.mvp.MvpPresenter;
import com.renlebex.ui.mvp.contracts.StoreMvpContract;
import com.renlebex.ui.mvp.presenters.StorePresenterImpl;
import com.renlebex.ui.views.StateLayout;
import com.renlebex.util.BaseScreenAdapter;
import com.renlebex.util.BaseScreenBuilder;
import com.renlebex.util.BaseUtils;
import com.renlebex.util.EmojiUtils;
import com.renlebex.util.ScreenAdapter;
import com.renlebex.util.StoreCategory;
import com.renlebex.util.StoreItemCard;
import com.renlebex.util.StringUtils;
import com.renlebex.util.Utils;
import com.renlebex.util.ViewUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

public abstract class BaseStoreActivity<P extends MvpPresenter>
        extends PresenterActivity<StorePresenterImpl> implements StoreMvpContract.View, ViewUtils.OnFeedNearEndListener {

    /**
     * Read from the launch intent in onCreate; when false, the toolbar title is plain text with no
     * category popup.
     */
    boolean allowCategorySelection;
    /**
     * Null means no list content is shown yet, either before the first page or after showLoading;
     * the callbacks branch on this.
     */
    StoreAdapter mScreenAdapter;

    @BindView(R.id.stateLayout)
    StateLayout mStateLayout;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.toolbarTitleTextView)
    TextView mToolbarTitleTextView;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindDimen(R.dimen.cardview_vertical_padding)
    float mCardViewPadding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_store);
        // Binding must follow setContentView so that the annotated views exist when they are
        // looked up.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Clearing the action bar title leaves only the custom toolbarTitleTextView visible.
        setTitle(null);

        String title = getIntent().getStringExtra("KEY_TITLE");
        // A missing or empty KEY_TITLE extra falls back to the generic store string.
        if (StringUtils.empty(title)) {
            title = getString(R.string.store);
        }
        mToolbarTitleTextView.setText(title);

        // The extra key matches the one written by BaseStoreScreenBuilder.allowCategorySelection.
        allowCategorySelection = getIntent().getBooleanExtra("KEY_ALLOW_CATEGORY_SELECTION", false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        // Called again after invalidateOptionsMenu, so the search item is rebuilt from the
        // presenter's current query.
        setupSearchMenuItem(menu);
        return true;
    }

    /*
        Interface Methods
     */

    @Override
    public void showNextPageLoadingIndicator() {
        // With no adapter there is no list to append to, so the whole screen shows the loading
        // state instead of a loader row.
        if (mScreenAdapter == null) {
            mStateLayout.setState(StateLayout.STATE_LOADING);
        } else {
            mScreenAdapter.showLoadingNextPage();
        }
    }

    @Override
    public void showNextPageFailedToLoad() {
        // A first page that fails to load replaces the screen with a message and a retry button;
        // later failures only add an error row at the end of the list.
        if (mScreenAdapter == null) {
            String message = getString(R.string.we_could_not_load_any_store_items, EmojiUtils.get(" ", EmojiUtils.Emoji.CRYING_FACE));
            mStateLayout.setMessage(message);
            mStateLayout.setActionButtonText(getString(R.string.try_again));
            mStateLayout.setActionButtonOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.retryToLoadNextPage();
                }
            });

            mStateLayout.setState(StateLayout.STATE_MESSAGE);
        } else {
            mScreenAdapter.showPageFailedToLoad();
        }
    }

    @Override
    public void showNoData() {
        // An active query gets a clear-search button, which nulls the query and rebuilds the menu
        // so the search item comes back collapsed.
        if (StringUtils.notEmpty(mPresenter.getQuery())) {
            mStateLayout.showMessageState(getString(R.string.no_store_items_for_query),
                    getString(R.string.clear_search),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.setQuery(null);
                            invalidateOptionsMenu();
                        }
                    });
        } else {
            mStateLayout.showMessageState(getString(R.string.nothing_here_at_the_moment_check_again_soon), null, null);
        }
    }

    @Override
    public void showPage(List<StoreItemCard> items, boolean isLastPage) {
        // The adapter is created lazily on the first page; an empty first page shows the no-data
        // state and never creates one.
        if (mScreenAdapter == null) {
            if (Utils.empty(items)) {
                showNoData();
                return;
            }

            mScreenAdapter = new StoreAdapter();
            setupRecyclerView(mScreenAdapter);
            mStateLayout.setState(StateLayout.STATE_CONTENT);

            // The title is reset from the presenter's category each time a fresh list starts.
            setUpCategoryTitleAndChooser(mPresenter.getCategory());
        }

        mScreenAdapter.showPage(items, isLastPage);
    }

    @Override
    public void showLoading() {
        mStateLayout.setState(StateLayout.STATE_LOADING);
        // Detaching and nulling the adapter makes the next showPage build a new list instead of
        // appending to the old results.
        mRecyclerView.setAdapter(null);
        mScreenAdapter = null;
        setUpCategoryTitleAndChooser(mPresenter.getCategory());
    }

    @Override
    public void onFeedNearEndListener(RecyclerView recyclerView) {
        mPresenter.feedEndIsNear();
    }

    /*
        Internal Methods
     */

    private void setUpCategoryTitleAndChooser(StoreCategory category) {
        // The title always shows the category name; the drop-down arrow and the popup are added
        // only when selection is allowed.
        mToolbarTitleTextView.setText(getString(category.getTitleStringRes()));

        if (!allowCategorySelection) {
            return;
        }

        mToolbarTitleTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_white_24dp), null);
        mToolbarTitleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final PopupMenu popup = new PopupMenu(BaseStoreActivity.this, mToolbarTitleTextView);

                // Each popup item's id is its index in StoreCategory.values(), so the click
                // handler can map the id straight back to the category.
                for (int i = 0; i < StoreCategory.values().length; i++) {
                    StoreCategory category = StoreCategory.values()[i];
                    popup.getMenu().add(Menu.NONE, i, Menu.NONE, getString(category.getTitleStringRes()));
                }

                popup.show();
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                    public boolean onMenuItemClick(MenuItem item) {
                        int id = item.getItemId();
                        StoreCategory category = StoreCategory.values()[id];
                        mPresenter.setCategory(category);
                        return true;
                    }
                });
            }
        });
    }

    protected void setupRecyclerView(ScreenAdapter adapter) {
        // The padding dimension is a float in pixels and is truncated to int here.
        ViewUtils.setupRecyclerViewWithCardPadding(mRecyclerView, adapter, (int) mCardViewPadding);
        // Registering this activity routes near-end scroll events to onFeedNearEndListener, which
        // asks the presenter for the next page.
        ViewUtils.setUpOnFeedNearEndListener(mRecyclerView, this);
    }

    private void setupSearchMenuItem(Menu menu) {
        final MenuItem searchMenuItem = menu.findItem(R.id.actionSearch);
        final SearchView searchView = (SearchView) searchMenuItem.getActionView();

        // A query carried over from before the menu was rebuilt is restored into an expanded
        // search view, with focus cleared so the keyboard stays hidden.
        if (StringUtils.notEmpty(mPresenter.getQuery())) {
            searchMenuItem.expandActionView();
            searchView.setQuery(mPresenter.getQuery(), false);
            searchView.clearFocus();
        }

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            String lastNewText;

            public boolean onQueryTextSubmit(String query) {
                mPresenter.setQuery(query);
                return false;
            }

            public boolean onQueryTextChange(String newText) {
                // Emptying a non-empty text clears the presenter query; any other change records
                // the text and rebuilds suggestions for it.
                if (StringUtils.empty(newText) && StringUtils.notEmpty(lastNewText)) {
                    mPresenter.setQuery(null);
                } else {
                    lastNewText = newText;
                    searchView.setSuggestionsAdapter(BaseUtils.createSuggestionCursorAdapter(BaseStoreActivity.this, newText));
                }

                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });

        MenuItemCompat.setOnActionExpandListener(searchMenuItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // If dismissing the search view with a query text applied clear it
                if (StringUtils.notEmpty(mPresenter.getQuery())) {
                    mPresenter.setQuery(null);
                }

                // Returning true lets the collapse go ahead.
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }
        });

        searchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
            public boolean onSuggestionSelect(int i) {
                return false;
            }

            public boolean onSuggestionClick(int i) {
                try {
                    Cursor cursor = searchView.getSuggestionsAdapter().getCursor();
                    cursor.moveToPosition(i);
                    // Column index 1 of the suggestion cursor holds the text; setQuery with submit
                    // true passes it to onQueryTextSubmit.
                    String query = cursor.getString(1);
                    searchView.setQuery(query, true);
                } catch (Exception e) {
                    // A cursor error is recorded to Crashlytics instead of crashing the search UI.
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

                return false;
            }
        });

        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                // On losing focus, an empty search collapses, while an applied query replaces any
                // unsubmitted edits in the field.
                if (!hasfocus) {
                    if (StringUtils.empty(mPresenter.getQuery())) {
                        MenuItemCompat.collapseActionView(searchMenuItem);
                    } else {
                        searchView.setQuery(mPresenter.getQuery(), false);
                    }
                }
            }
        });
    }

    /**
     * Adds store-specific paging to the shared screen adapter, with a loader or error row kept at
     * the end of the list.
     */
    class StoreAdapter extends com.renlebex.util.ScreenAdapter {

        void showPage(List<StoreItemCard> items, boolean isLastPage) {
            removeItem(BaseScreenAdapter.FeedLoadingItem.class);

            // For example, with 10 rows left after the loader is removed and 5 new items, the
            // items go to positions 10 to 14, each notified as it is inserted.
            if (Utils.notEmpty(items)) {
                int itemsCount = items.size();
                int totalItemsCount = this.items.size();
                for (int i = 0; i < itemsCount; i++) {
                    BaseScreenAdapter.StoreItemCardItem item = new BaseScreenAdapter.StoreItemCardItem(items.get(i), BaseStoreActivity.this);
                    this.items.add(totalItemsCount + i, item);
                    notifyItemInserted(this.items.size() - 1);
                }
            }

            // Add a loading next page item if there is next page to load
            if (!isLastPage) {
                this.items.add(new BaseScreenAdapter.FeedLoadingItem());
                notifyItemInserted(this.items.size() - 1);
            }
        }

        public void showLoadingNextPage() {
            // Remove any error views if they existed
            removeItem(BaseScreenAdapter.FeedErrorItem.class);
            removeItem(BaseScreenAdapter.FeedLoadingItem.class);

            // Add the loading next page item
            items.add(new BaseScreenAdapter.FeedLoadingItem());
            notifyItemInserted(items.size() - 1);
        }

        /**
         * Both status row types are removed before the error row is appended, so the error row
         * becomes the final row.
         */
        public void showPageFailedToLoad() {
            removeItem(BaseScreenAdapter.FeedLoadingItem.class);
            removeItem(BaseScreenAdapter.FeedErrorItem.class);

            // Add the error item
            items.add(createFeedErrorItem());
            notifyItemInserted(items.size() - 1);

            int lastVisibleItemPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
            // Scrolls only when the new error row is the last visible position, for example
            // position 20 in a 21-row list.
            if (lastVisibleItemPosition == (items.size() - 1)) {
                mRecyclerView.smoothScrollToPosition(lastVisibleItemPosition);
            }
        }

        private BaseScreenAdapter.FeedErrorItem createFeedErrorItem() {
            // The retry row repeats the load of the same next page through the presenter.
            String errorMessage = StringUtils.get(R.string.we_could_not_load_more_store_items, EmojiUtils.get(" ", EmojiUtils.Emoji.CRYING_FACE));
            String actionTitle = StringUtils.get(R.string.tap_to_retry);
            return new BaseScreenAdapter.FeedErrorItem(errorMessage, actionTitle, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.retryToLoadNextPage();
                }
            });
        }
    }

    /**
     * Builds the launch intent; each setter stores one extra and returns this so calls can be
     * chained.
     */
    public static class BaseStoreScreenBuilder extends BaseScreenBuilder {
        public BaseStoreScreenBuilder(Activity activity, Class clazz) {
            super(activity, clazz);
        }

        public BaseStoreScreenBuilder query(String query) {
            intent.putExtra("KEY_SEARCH_QUERY", query);
            return this;
        }

        public BaseStoreScreenBuilder category(StoreCategory category) {
            intent.putExtra("KEY_CATEGORY", category);
            return this;
        }

        public BaseStoreScreenBuilder allowCategorySelection(boolean allowCategorySelection) {
            intent.putExtra("KEY_ALLOW_CATEGORY_SELECTION", allowCategorySelection);
            return this;
        }

        public BaseStoreScreenBuilder title(String title) {
            intent.putExtra("KEY_TITLE", title);
            return this;
        }
    }
}
