/*
 * Hosts a tabbed feed screen with a toolbar search box, a start-side menu drawer and an end-side
 * filter drawer. The search query lives in mQuery and the filter lives in the FilterFragment.
 * Every change to either ends in reload(), which rebuilds the ViewPager adapter through
 * createPagerAdapter() and refreshes the filter label. Launch extras supply the starting tab,
 * query and filter, and onNewIntent resets all three and forces a fresh adapter. Drawers stay
 * locked closed against swipes and open only from code, while two drawer listeners lock, unlock
 * and notify the fragments as the drawers move.
 */
package com.renlebex.ui;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.renlebex.R;
import com.renlebex.ui.fragments.FilterFragment;
import com.renlebex.ui.fragments.MenuFragment;
import com.renlebex.util.Filter;
import com.renlebex.util.FilterContainerActivity;
import com.renlebex.util.FormattingUtils;
import com.renlebex.util.StringUtils;
import com.renlebex.util.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class BaseFeedActivity extends BaseActivity implements ViewPager.OnPageChangeListener, FilterContainerActivity
{
    /**
     * Intent extra read in onResume. When it is true, the filter drawer opens once and the extra
     * is reset to false.
     */
    public static final String KEY_OPEN_FILTER_PANE = "KEY_OPEN_FILTER_PANE";
    /**
     * Tab to show when the pager gets its first adapter. It is -1 when onCreate found no tab
     * extra, and 0 after onNewIntent unless that intent names a tab.
     */
    int mRequestedToStartInTabIndex = -1;
    /**
     * Page to reselect after setupViewPager swaps in a new adapter.
     */
    int mCurrentViewPagerItem = 0;
    @BindView(R.id.drawerLayout) DrawerLayout mDrawerLayout;
    @Nullable @BindView(R.id.coordinatorLayout) CoordinatorLayout mCoordinatorLayout;
    /**
     * May be absent from the layout, so every use of mAppBarLayout below is null-checked.
     */
    @Nullable @BindView(R.id.appBarLayout) AppBarLayout mAppBarLayout;
    @BindView(R.id.setFiltersTextView) TextView mSetFiltersTextView;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    /**
     * Active search query, where null or empty means no search. It is set through setSearchQuery
     * or on launch and restore, and saved across recreation under KEY_SEARCH_QUERY.
     */
    String mQuery;
    @BindView(R.id.viewPager) ViewPager mViewPager;
    @BindView(R.id.tabLayout) TabLayout mTabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed);
        // Binding must come before any use of the view fields below.
        ButterKnife.bind(this);

        // Only a fresh launch reads the filter and tab extras. On recreation restoredFilter stays
        // null and the tab index keeps -1, so only the query comes back, from the saved bundle.
        Filter restoredFilter = null;
        if (savedInstanceState != null)
        {
            mQuery = savedInstanceState.getString("KEY_SEARCH_QUERY");
        }
        else
        {
            mRequestedToStartInTabIndex = getIntent().getIntExtra("KEY_TAB_INDEX", -1);
            mQuery = getIntent().getStringExtra("KEY_SEARCH_QUERY");
            restoredFilter = (Filter) getIntent().getSerializableExtra("KEY_FILTER");
        }

        // The toolbar and the menu drawer listener come first; setUpFilterDrawer then adds a
        // second drawer listener plus the touch and key listeners.
        setupMenuRelatedStuff();//Setup all related to search and filters

        if (mAppBarLayout != null)
        {
            mAppBarLayout.setExpanded(true, false);
        }

        setUpFilterDrawer();

        // The filter is pushed into the fragment before reload, so the first pager and the filter
        // label already reflect it.
        if (restoredFilter != null)
        {
            setFilter(restoredFilter);
        }

        reload();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        if (mAppBarLayout != null)
        {
            mAppBarLayout.requestFocus();
        }

        if (getIntent().getBooleanExtra(KEY_OPEN_FILTER_PANE, false))
        {
            showFilters();
            // Cleared on the stored intent, so the drawer opens only on the first resume after the
            // launch.
            getIntent().putExtra(KEY_OPEN_FILTER_PANE, false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Use for inflating the menu
        getMenuInflater().inflate(R.menu.search, menu);

        setupSearchMenuItem(menu);


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // Home button opens the menu drawer
            case android.R.id.home:
                // Drawers are locked closed against swipes, so this call is how the menu drawer
                // opens.
                mDrawerLayout.openDrawer(Gravity.START);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

        // Defaults for a new intent are the first tab, no query and a new Filter, which replaces
        // any filter the user had set.
        mRequestedToStartInTabIndex = 0;
        mQuery = null;
        Filter defaultFilter = new Filter();
        hideFilters();

        if (intent.getStringExtra("KEY_SEARCH_QUERY") != null)
        {
            mQuery = intent.getStringExtra("KEY_SEARCH_QUERY");
        }
        if (intent.getIntExtra("KEY_TAB_INDEX", -1) != -1)
        {
            mRequestedToStartInTabIndex = intent.getIntExtra("KEY_TAB_INDEX", -1);
        }

        if (intent.getSerializableExtra("KEY_FILTER") != null)
        {
            defaultFilter = (Filter) intent.getSerializableExtra("KEY_FILTER");
        }

        // This value is never null: it is either the new Filter or the intent's filter.
        setFilter(defaultFilter);

        // Dropping the adapter makes setupViewPager take its first-load branch, so the pager moves
        // to the requested tab instead of keeping the current page. For example, on tab 2, a new
        // intent without KEY_TAB_INDEX lands on tab 0.
        mViewPager.setAdapter(null);

        // Rebuilds the options menu, so setupSearchMenuItem runs again and shows the new query, or
        // a collapsed search box when there is none.
        invalidateOptionsMenu();
        reload();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Only the query survives recreation; the tab and the filter are not stored here.
        outState.putString("KEY_SEARCH_QUERY", getQuery());
    }

    @Override
    public void onBackPressed()
    {
        // Close an open drawer before leaving
        if (mDrawerLayout.isDrawerOpen(Gravity.START))
        {
            mDrawerLayout.closeDrawer(Gravity.START);
            return;
        }
        if (mDrawerLayout.isDrawerOpen(Gravity.END))
        {
            mDrawerLayout.closeDrawer(Gravity.END);
            return;
        }

        // With no drawer open, the activity finishes directly rather than calling
        // super.onBackPressed.
        finish();
    }

    @Optional
    @OnClick(R.id.floatingActionButton)
    public void floatingActionButton_OnClick()
    {
        mDrawerLayout.openDrawer(Gravity.END);
    }

    @OnClick(R.id.setFiltersTextView)
    public void setFiltersTextView_OnClick()
    {
        // On tablet UI a click on the label does nothing.
        if (!Utils.isTabletUi())
        {
            mDrawerLayout.openDrawer(Gravity.END);
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void onPageSelected(int position)
    {
        if (mAppBarLayout != null)
        {
            // The app bar expands with animation on every page change.
            mAppBarLayout.setExpanded(true, true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

    public void showFilters()
    {
        mDrawerLayout.openDrawer(Gravity.END);
    }

    public int getCurrentViewPagerPosition()
    {
        // The field is null after the view binding's unbind(), and -1 is returned in that case.
        if (mViewPager == null)
        {
            return -1;
        }

        return mViewPager.getCurrentItem();
    }

    public void hideFilters()
    {
        mDrawerLayout.closeDrawer(Gravity.END);
    }

    public void clearFilters()
    {
        // Reloads even when no filter fragment is attached, in which case nothing was cleared.
        FilterFragment filterFragment = (FilterFragment)getSupportFragmentManager().findFragmentById(R.id.filterFragment);
        if (filterFragment != null)
        {
            filterFragment.clearFilter();
        }
        reload();
    }

    /**
     * Every change to the query or the filter ends here. The pager gets a brand-new adapter, and
     * setupViewPager keeps the selected tab.
     */
    public void reload()
    {
        setupViewPager();
        updateFilterLabel();
    }

    public void clearSearchQuery()
    {
        setSearchQuery(null);
        // Collapsing the action view also fires onMenuItemActionCollapse, but mQuery is already
        // null by then, so that listener does not reload a second time.
        mToolbar.collapseActionView();
        reload();
    }

    @Override
    public String getQuery()
    {
        return mQuery;
    }

    @Override
    public void applyFilter(Filter filter, boolean navigateToTop)
    {
        //expands the toolbar
        if (mAppBarLayout != null)
        {
            mAppBarLayout.setExpanded(true, true);
        }
        reload();
        // navigateToTop only closes the filter drawer here; the pager is rebuilt above in either
        // case.
        if (navigateToTop)
        {
            if (mDrawerLayout.isDrawerOpen(Gravity.END))
            {
                mDrawerLayout.closeDrawer(Gravity.END);
            }
        }
    }

    /**
     * The base returns null, which leaves the pager with no pages. A subclass can override this to
     * supply the feed's adapter, which is recreated on every reload.
     */
    protected PagerAdapter createPagerAdapter()
    {
        return null;
    }

    /**
     * Returns null when no FilterFragment is attached under R.id.filterFragment.
     */
    public Filter getFilter()
    {

        FilterFragment filterFragment = (FilterFragment)getSupportFragmentManager().findFragmentById(R.id.filterFragment);
        if (filterFragment != null)
        {
            return filterFragment.getFilter();
        }

        return null;
    }

    protected void setupMenuRelatedStuff()
    {
        setupActionBar();

        setupDrawerlayout();
    }

    protected void setupViewPager()
    {
        // An existing adapter means this is a reload, so the user's current page is kept. For
        // example, on page 3, a new search rebuilds the adapter and returns to page 3.
        if (mViewPager.getAdapter() != null)
        {
            mCurrentViewPagerItem = mViewPager.getCurrentItem();
        }
        else
        {
            //When activity loads the first time it loads adapter, so we need to set the first tab
            mCurrentViewPagerItem = mRequestedToStartInTabIndex;
        }


        mViewPager.setAdapter(createPagerAdapter());
        //Remove to avoid requesting page scrolled twice
        mViewPager.removeOnPageChangeListener(this);
        //Attach listener to activity so the app bar expands on page change
        mViewPager.addOnPageChangeListener(this);
        // Tabs are rebuilt from the new adapter's pages.
        mTabLayout.setupWithViewPager(mViewPager);

        // Only values other than 0 cause an explicit move. The -1 from a launch without a tab
        // extra also passes this check.
        if (mCurrentViewPagerItem != 0)
        {
            mViewPager.setCurrentItem(mCurrentViewPagerItem);
        }
    }

    private void setupActionBar()
    {
        // The lines below configure the toolbar installed here, so this call must come first.
        setSupportActionBar(mToolbar);
        // Get a support ActionBar corresponding to this toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Home shows a menu icon instead of the back arrow, and its click opens the start drawer
        // in onOptionsItemSelected.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_24dp);
        getSupportActionBar().setTitle(null);
    }

    private void setupDrawerlayout()
    {
        //Locks all drawers closed
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // This listener acts only on the start-side menu drawer. The filter drawer's cases are
        // empty here and are handled by the listener in setUpFilterDrawer.
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener()
        {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset)
            {

            }

            @Override
            public void onDrawerOpened(View drawerView)
            {
                // Unlocking while the drawer is open lets the user swipe the menu shut.
                // onDrawerClosed then locks it again so it cannot be swiped open.
                switch (drawerView.getId())
                {
                    case R.id.filterFragment:
                        break;
                    case R.id.menuFragment:
                        //only allow touch events if open
                        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.START);
                        notifyMenuFragmentOnDrawerOpened();
                        break;
                }
            }

            @Override
            public void onDrawerClosed(View drawerView)
            {
                switch (drawerView.getId())
                {
                    case R.id.filterFragment:
                        break;
                    case R.id.menuFragment:
                        //lock the drawer closed again
                        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.START);
                        break;
                }
            }

            @Override
            public void onDrawerStateChanged(int newState)
            {

            }
        });
    }

    private void notifyMenuFragmentOnDrawerOpened()
    {
        // Nothing happens if the menu fragment is not attached.
        MenuFragment menuFragment = (MenuFragment)getSupportFragmentManager().findFragmentById(R.id.menuFragment);
        if (menuFragment != null)
        {
            menuFragment.onDrawerOpened();
        }
    }

    private void setUpFilterDrawer()
    {
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener()
        {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset)
            {

            }

            @Override
            public void onDrawerOpened(View drawerView)
            {
                switch (drawerView.getId())
                {
                    // Locked open means swipes cannot close the filter drawer. It closes through
                    // the outside-touch and key listeners below, onBackPressed, hideFilters, or
                    // applyFilter with navigateToTop.
                    case R.id.filterFragment:
                        //keep the filter drawer locked open
                        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN, Gravity.END);
                        notifyFilterFragmentOnDrawerOpened();
                        mDrawerLayout.setFocusableInTouchMode(false);
                        //Collapse keyboard if opened
                        View focusedView = getCurrentFocus();

                        // Only the search field's text box has its keyboard hidden and its focus
                        // dropped; any other focused view keeps focus.
                        if (focusedView != null && focusedView instanceof SearchView.SearchAutoComplete)
                        {
                            Utils.hideKeyboard(BaseFeedActivity.this, focusedView);
                            focusedView.clearFocus();
                        }

                        break;
                    case R.id.menuFragment:
                        break;
                }
            }

            @Override
            public void onDrawerClosed(View drawerView)
            {
                switch (drawerView.getId())
                {
                    case R.id.filterFragment:
                        //lock the drawer closed again
                        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
                        notifyFilterFragmentOnDrawerClosed();
                        break;
                    case R.id.menuFragment:
                        break;
                }
            }

            @Override
            public void onDrawerStateChanged(int newState)
            {

            }
        });

        //We catch touch events on the drawer layout to make sure we close the filter
        // drawer when we touch outside it while it is opened
        mDrawerLayout.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                // While the filter drawer is closed, touches get normal handling.
                if (!mDrawerLayout.isDrawerOpen(Gravity.END))
                {
                    return false;
                }

                int x = (int) motionEvent.getX();

                // For example, with a 1080 px screen and a 400 px drawer, touches with x below 680
                // close the drawer.
                int drawerWidth = (int) getResources().getDimension(R.dimen.filter_drawer_width);
                Display display = getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int screenWidth = size.x;

                if (x < (screenWidth - drawerWidth))
                {
                    //if the click was in the area outside the end drawer we close it
                    mDrawerLayout.closeDrawer(Gravity.END);
                    // Returning true consumes the touch, so it does not reach the content behind
                    // the drawer.
                    return true;
                }
                return false;
            }
        });

        //Catch back button press when filter drawer opened so we close it
        mDrawerLayout.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Only the release of the back key is handled. Other keys, and back while the
                // filter drawer is closed, return false and continue normally.
                if (event.getAction() == KeyEvent.ACTION_UP && KeyEvent.KEYCODE_BACK == keyCode)
                {
                    //hides drawer if it's showing on back button press
                    if (mDrawerLayout.isDrawerOpen(Gravity.END))
                    {
                        mDrawerLayout.closeDrawer(Gravity.END);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    protected void setFilter(Filter filter)
    {
        // A null filter is ignored, as is a missing fragment.
        if (filter == null)
        {
            return;
        }

        FilterFragment filterFragment = (FilterFragment)getSupportFragmentManager().findFragmentById(R.id.filterFragment);
        if (filterFragment != null)
        {
            filterFragment.setFilter(filter);
        }
    }

    private void setupSearchMenuItem(Menu menu)
    {
        // Locate the search MenuItem
        final MenuItem searchMenuItem = menu.findItem(R.id.actionSearch);

        // Fetch reference to the action view
        final SearchView searchView = (SearchView) searchMenuItem.getActionView();


        // A query from launch, recreation or onNewIntent is shown in the expanded box without
        // being submitted. Focus is cleared so the field does not start out editing.
        if (StringUtils.notEmpty(mQuery))
        {
            searchMenuItem.expandActionView();
            searchView.setQuery(mQuery, false);
            searchView.clearFocus();
        }


        // On query change listener ---------------------------------

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {
            // Previous text seen by onQueryTextChange, used to tell a clearing edit from a box
            // that was already empty.
            String lastNewText;

            @Override
            public boolean onQueryTextSubmit(String query)
            {
                setSearchQuery(query);
                reload();
                // Returning false leaves SearchView's own submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText)
            {
                //The field was cleared after having text
                if (StringUtils.empty(newText) && StringUtils.notEmpty(lastNewText))
                {
                    setSearchQuery(null);
                    reload();
                    return false;
                }

                lastNewText = newText;

                // Each edit swaps in a new suggestions adapter built from the current text.
                searchView.setSuggestionsAdapter(Utils.createSuggestionCursorAdapter(BaseFeedActivity.this, newText));

                return false;
            }
        });

        MenuItemCompat.setOnActionExpandListener(searchMenuItem, new MenuItemCompat.OnActionExpandListener()
        {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item)
            {
                //Clear the active search when the search view collapses
                if (StringUtils.notEmpty(mQuery))
                {
                    setSearchQuery(null);
                    reload();
                }

                return true;  // Return true to collapse action view
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item)
            {
                return true;  // Return true to expand action view
            }
        });


        searchView.setOnSuggestionListener(new SearchView.OnSuggestionListener()
        {
            @Override
            public boolean onSuggestionSelect(int position)
            {
                return false;
            }

            @Override
            public boolean onSuggestionClick(int position)
            {
                try
                {
                    // The string at column index 1 of the clicked row is submitted. Passing true
                    // fires onQueryTextSubmit, which sets the query and reloads.
                    Cursor cursor = searchView.getSuggestionsAdapter().getCursor();
                    cursor.moveToPosition(position);
                    String suggestion = cursor.getString(1);
                    searchView.setQuery(suggestion, true);
                }
                catch (Exception ex)
                {
                    // Any failure while reading the cursor is reported to Crashlytics and
                    // swallowed, which leaves the query unchanged.
                    FirebaseCrashlytics.getInstance().recordException(ex);
                }
                return false;
            }
        });

        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View view, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    //When search is open loses focus and collapse again.
                    if (StringUtils.empty(mQuery))
                    {
                        MenuItemCompat.collapseActionView(searchMenuItem);
                    }
                    else
                    {
                        // With a search active, unsubmitted edits are discarded and the box shows
                        // the active query again.
                        searchView.setQuery(mQuery, false);
                    }
                }
            }
        });


    }

    /**
     * Only stores the query; callers must call reload() for it to take effect.
     */
    protected void setSearchQuery(String query)
    {
        this.mQuery = query;
    }

    protected void updateFilterLabel()
    {
        // The label comes from the filter held by FilterFragment. getFilter() passes null here
        // when that fragment is missing.
        String label = FormattingUtils.getFiltersLabel(getFilter());

        if (StringUtils.empty(label))
        {
            mSetFiltersTextView.setVisibility(View.GONE);
        }
        else
        {
            mSetFiltersTextView.setText(label);
            mSetFiltersTextView.setVisibility(View.VISIBLE);
        }
    }

    private void notifyFilterFragmentOnDrawerClosed()
    {
        // Forwards the close event only when the filter fragment is attached.
        FilterFragment filterFragment = (FilterFragment)getSupportFragmentManager().findFragmentById(R.id.filterFragment);
        if (filterFragment != null)
        {
            filterFragment.onDrawerClosed();
        }
    }

    private void notifyFilterFragmentOnDrawerOpened()
    {
        // Forwards the open event only when the filter fragment is attached.
        FilterFragment filterFragment = (FilterFragment)getSupportFragmentManager().findFragmentById(R.id.filterFragment);
        if (filterFragment != null)
        {
            filterFragment.onDrawerOpened();
        }
    }
}
