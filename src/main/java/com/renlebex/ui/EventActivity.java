/*
 * Shows one event and keeps it in step with the shared event data. onCreate reads the event from
 * the intent, and it finishes at once if the event is missing. On a fresh start it also asks the
 * repository to clear old data before the header and the pager are built. On each resume the
 * activity reads the current EventData, and bus posts for this event then replace it and refresh
 * the header and the share panel. The attendee search text survives recreation through the saved
 * state, and each change is broadcast as an EventData.Update. When the activity finishes for good,
 * the repository is told that the user left.
 */
package com.renlebex.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlebex.R;
import com.renlebex.model.Event;
import com.renlebex.model.EventLocation;
import com.renlebex.model.KidOrTicketType;
import com.renlebex.ui.fragments.EventAttendeesFragment;
import com.renlebex.ui.fragments.EventInfoFragment;
import com.renlebex.ui.fragments.EventPhotosFragment;
import com.renlebex.ui.fragments.EventSignInOutFragment;
import com.renlebex.util.BaseScreenBuilder;
import com.renlebex.util.BaseUtils;
import com.renlebex.util.EventData;
import com.renlebex.util.EventDataRepositoryAndService;
import com.renlebex.util.EventUtils;
import com.renlebex.util.FormattingUtils;
import com.renlebex.util.StringUtils;
import com.renlebex.util.Status;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One event: a toolbar with its title, date, time and address over four tabs (info, attendees,
 * sign-in/out, photos). The tabs read the event through getEvent() and its data from
 * EventDataRepositoryAndService; the bottom panel shares the photo album from the photos tab.
 */
public class EventActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * These values double as the pager positions used by the adapter's switches.
     */
    static final int TAB_INFO = 0;
    static final int TAB_ATTENDEES = 1;
    static final int TAB_SIGN_IN_OUT = 2;
    /**
     * Notifications about photo uploads and shares open this tab.
     */
    static final int TAB_PHOTOS = 3;
    /**
     * Sets the adapter's page count and the offscreen limit, and is the upper bound when checking
     * the requested tab.
     */
    private static final int TAB_COUNT = 4;

    private static final String KEY_SEARCH_QUERY = "KEY_SEARCH_QUERY";

    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(com.renlebex.provider.R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.dateAndTimeTextView)
    TextView mDateAndTimeTextView;
    @BindView(R.id.addressTextView)
    TextView mAddressTextView;
    @BindView(com.renlebex.provider.R.id.viewPager)
    ViewPager mViewPager;
    @BindView(com.renlebex.provider.R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(com.renlebex.provider.R.id.panel)
    ViewGroup mPanel;
    @BindView(R.id.panelMessageTextView)
    TextView mPanelMessageTextView;
    @BindView(com.renlebex.provider.R.id.panelButton)
    Button mPanelButton;
    @BindView(R.id.panelProgressBar)
    ProgressBar mPanelProgressBar;
    /**
     * Read from a dimension resource when the views are bound.
     */
    @BindDimen(R.dimen.purchase_panel_height)
    int mPanelHeight;

    /**
     * The event from the intent. It is the key for the repository calls and the object that bus
     * updates are compared against.
     */
    Event mEvent;
    /**
     * Null until the first onResume, and updatePanel() hides the panel while it is null.
     */
    EventData mEventData;
    /**
     * Null when no search is active. setSearchQuery() never stores an empty string.
     */
    String mSearchQuery;
    /**
     * Kept so the button text can be shown again after the progress bar.
     */
    ColorStateList mPanelButtonTextColors;

    /**
     * Builds the intent that opens this screen on a given tab. A tab outside 1 to 3 opens the info
     * tab.
     */
    public static class ScreenBuilder extends BaseScreenBuilder {
        public ScreenBuilder(final Context context, final Event event, final int tab) {
            super(context, EventActivity.class);

            // Read back with getSerializableExtra, so the event travels as a Serializable extra.
            intent.putExtra("KEY_EVENT", event);
            intent.putExtra("KEY_TAB_INDEX", tab);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mEvent = (Event) getIntent().getSerializableExtra("KEY_EVENT");
        if (mEvent == null) {
            // Finishing here skips setContentView and the binding. An activity finished inside
            // onCreate goes straight to onDestroy, which is why onDestroy checks mEvent for null.
            finish();
            return;
        }

        setContentView(R.layout.activity_event);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Captured before any change, so updatePanel() can restore the original colours after
        // making them transparent.
        mPanelButtonTextColors = mPanelButton.getTextColors();

        int tab = TAB_INFO;
        if (savedInstanceState != null) {
            mSearchQuery = savedInstanceState.getString(KEY_SEARCH_QUERY);
            // After recreation, -1 makes setupViewPager skip setCurrentItem, and the pager's own
            // restored state chooses the page.
            tab = -1;
        } else {
            tab = getIntent().getIntExtra("KEY_TAB_INDEX", TAB_INFO);
            // A fresh screen shows fresh data; photos still uploading keep theirs.
            EventDataRepositoryAndService.clearEventDataUnlessPhotosAreStillSyncing(mEvent);
        }

        displayEvent(mEvent);
        setupViewPager(tab);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Read again on every resume. When the loaded full event is present, it replaces the
        // intent's copy in the header.
        mEventData = EventDataRepositoryAndService.getEventData(mEvent);
        if (mEventData.getFullEvent() != null) {
            displayEvent(mEventData.getFullEvent());
        }
        updatePanel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Only a real exit counts: a recreation, for example on rotation, is not finishing and
        // keeps the data.
        if (isFinishing() && mEvent != null) {
            EventDataRepositoryAndService.userIsLeavingUi(mEvent);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // A null query is saved as null, so a restored screen also starts with no search.
        outState.putString(KEY_SEARCH_QUERY, mSearchQuery);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);

        setupSearchMenuItem(menu.findItem(R.id.actionSearch));

        return true;
    }

    /**
     * Searching filters the attendees, so the action shows on that tab only.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        final MenuItem searchMenuItem = menu.findItem(R.id.actionSearch);
        if (searchMenuItem != null) {
            // onPageSelected invalidates the menu, so this runs again after every tab change.
            searchMenuItem.setVisible(mViewPager.getCurrentItem() == TAB_ATTENDEES);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    public Event getEvent() {
        return mEvent;
    }

    /**
     * Height of the toolbar, which scrolls away above the tabs. The tabs' state layouts use it to
     * keep their messages centred in the visible part of the page.
     */
    public int getToolbarHeight() {
        // Null when the views are not bound, and the height is then reported as 0.
        if (mToolbar == null) {
            return 0;
        }
        if (mToolbar.getHeight() > 0) {
            return mToolbar.getHeight();
        }
        // Before the first layout the height is 0, so the toolbar is measured at the full screen
        // width with no height limit, and that height is returned instead.
        if (mToolbar.getMeasuredHeight() == 0) {
            mToolbar.measure(
                    View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
        return mToolbar.getMeasuredHeight();
    }

    /**
     * The attendee search text, or null when no search is active.
     */
    public String getSearchQuery() {
        return mSearchQuery;
    }

    @OnClick(com.renlebex.provider.R.id.panelButton)
    public void panelButton_OnClick() {
        // The photos tab receives this post on the bus and shares the album.
        EventBus.getDefault().post(new EventPhotosFragment.PanelButtonOnClickEvent());
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventData eventData) {
        // Every event's data goes over the bus, so only ours is taken.
        if (mEvent.equals(eventData.getFullEvent())) {
            // The full event from the data also refreshes the title, date and address.
            mEventData = eventData;
            displayEvent(eventData.getFullEvent());
            updatePanel();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventData.Update update) {
        // A search change or another update refreshes only the panel here.
        updatePanel();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Expands the app bar on each tab switch, so the collapsed toolbar is back in view.
        mAppBarLayout.setExpanded(true, true);
        invalidateOptionsMenu();
        updatePanel();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void setupViewPager(final int tab) {
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position not listed falls back to the info tab.
                switch (position) {
                    case TAB_ATTENDEES:
                        return new EventAttendeesFragment();
                    case TAB_SIGN_IN_OUT:
                        return new EventSignInOutFragment();
                    case TAB_PHOTOS:
                        return new EventPhotosFragment();
                    case TAB_INFO:
                    default:
                        return new EventInfoFragment();
                }
            }

            @Override
            public CharSequence getPageTitle(int position) {
                switch (position) {
                    case TAB_INFO:
                        return getString(R.string.info);
                    case TAB_ATTENDEES:
                        return getString(R.string.attendees);
                    case TAB_SIGN_IN_OUT:
                        return getString(R.string.sign_in_out);
                    case TAB_PHOTOS:
                        return getString(R.string.photos);
                }
                // Not reached for the four pages the adapter reports.
                return null;
            }

            @Override
            public int getCount() {
                return TAB_COUNT;
            }
        });
        // All tabs stay alive; each one follows the event data on its own.
        mViewPager.setOffscreenPageLimit(TAB_COUNT - 1);
        // Registered so that tab changes update the menu, the app bar and the panel.
        mViewPager.addOnPageChangeListener(this);
        mTabLayout.setupWithViewPager(mViewPager);

        // Example: tab 3 opens the photos page. Tab 0, tab -1 after recreation and tab 7 all leave
        // the pager on its current or restored page.
        if (tab > 0 && tab < TAB_COUNT) {
            mViewPager.setCurrentItem(tab, false);
        }
    }

    private void setupSearchMenuItem(final MenuItem searchMenuItem) {
        if (searchMenuItem == null) {
            return;
        }
        final SearchView searchView = (SearchView) searchMenuItem.getActionView();

        // Restores an active search without popping the keyboard.
        if (StringUtils.notEmpty(mSearchQuery)) {
            final String query = mSearchQuery;
            // The search is restored before the listeners are attached below, so expanding and
            // setting the query do not call setSearchQuery again.
            searchMenuItem.expandActionView();
            searchView.setQuery(query, false);
            searchView.clearFocus();
        }

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                setSearchQuery(query);
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The attendee list is local, so it is filtered as the user types.
                setSearchQuery(newText);
                return true;
            }
        });

        searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Closing the search clears the query, and this posts an update only if a query
                // was active.
                setSearchQuery(null);
                return true;
            }
        });
    }

    /**
     * The attendees tab redisplays on an update and reads the query back through
     * getSearchQuery().
     */
    private void setSearchQuery(final String query) {
        // Empty text is stored as null. Example: typing "a" and then deleting it posts two
        // updates, first for "a" and then for null, and typing nothing posts none.
        final String newQuery = StringUtils.empty(query) ? null : query;
        if (!BaseUtils.equalOrBothNull(mSearchQuery, newQuery)) {
            mSearchQuery = newQuery;
            EventBus.getDefault().post(new EventData.Update());
        }
    }

    /**
     * Shows the title, date, time and address of the event. The loaded full event replaces the one
     * from the intent once it arrives.
     */
    private void displayEvent(final Event event) {
        setTitle(event.getTitle());

        final String dateAndTime = StringUtils.concatenate(", ",
                FormattingUtils.formatEventDate(event, true),
                FormattingUtils.formatEventTime(event));
        setTextOrHide(mDateAndTimeTextView, dateAndTime);

        // A null address hides the address line.
        setTextOrHide(mAddressTextView, getAddress(event));
    }

    /**
     * Takes the first of these that applies: "online", "multiple locations" for a series with
     * several locations, the location's exact address, the location's venue name, then the event
     * venue's exact address or else its name. It returns null when none applies.
     */
    private String getAddress(final Event event) {
        if (event.isOnline()) {
            return getString(R.string.online);
        }
        if (EventUtils.isSeries(event) && EventUtils.isSeriesMultiLocation(EventUtils.asSeries(event))) {
            return getString(R.string.multiple_locations);
        }
        final EventLocation location = event.getEventLocation();
        if (location != null) {
            if (StringUtils.notEmpty(location.getExactAddress())) {
                return location.getExactAddress();
            }
            if (location.getVenue() != null) {
                return location.getVenue().getName();
            }
        }
        if (event.getVenue() != null) {
            return StringUtils.notEmpty(event.getVenue().getExactAddress()) ? event.getVenue().getExactAddress() : event.getVenue().getName();
        }
        return null;
    }

    private static void setTextOrHide(final TextView textView, final String text) {
        if (StringUtils.empty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The panel belongs to the photos tab and shows once the album has photos: its button shares
     * the album, and its message follows the share status of the event data.
     */
    private void updatePanel() {
        // Guards against views that are not bound.
        if (mPanel == null) {
            return;
        }
        // The panel shows only on the photos tab, once loading has finished with a full event and
        // at least one provider photo. Any other state hides it.
        final boolean show = mViewPager.getCurrentItem() == TAB_PHOTOS
                && mEventData != null
                && mEventData.getLoadingStatus() == Status.FINISHED
                && mEventData.getFullEvent() != null
                && BaseUtils.notEmpty(mEventData.getProviderPhotos());
        if (!show) {
            mPanel.setVisibility(View.GONE);
            return;
        }
        mPanel.setVisibility(View.VISIBLE);

        final String title = mEventData.getFullEvent().getTitle();
        String message = null;
        boolean inProgress = false;
        // A status not listed here leaves the message null, which hides the text, and keeps the
        // button enabled.
        switch (mEventData.getShareStatus()) {
            case 1: // sharing
                message = getString(R.string.sharing_photo_album_of_x, title);
                inProgress = true;
                break;
            case 2: // shared
                message = getString(mEventData.getFullEvent().getType() == KidOrTicketType.KID
                        ? R.string.we_sent_email_to_the_parents_with_a_link_to_the_photo_album_of_x
                        : R.string.we_sent_email_to_the_attendees_with_a_link_to_the_photo_album_of_x, title);
                break;
            case 3: // share failed
                message = getString(R.string.something_went_wrong_while_trying_to_share_photo_album_of_x, title);
                break;
            case 4: // share waits for the uploads to finish
                message = getString(R.string.the_album_will_be_shared_once_all_photos_are_uploaded);
                inProgress = true;
                break;
            case 5: // share aborted by a failed upload
                message = getString(R.string.some_uploads_failed_so_the_share_was_aborted);
                break;
        }
        setTextOrHide(mPanelMessageTextView, message);

        mPanelButton.setText(R.string.share_album);
        if (inProgress) {
            // While sharing, or while waiting for uploads, the text is made transparent and the
            // button disabled. This keeps the button's size while the progress bar shows in its
            // place.
            mPanelButton.setTextColor(Color.TRANSPARENT);
        } else {
            mPanelButton.setTextColor(mPanelButtonTextColors);
        }
        mPanelButton.setEnabled(!inProgress);
        mPanelProgressBar.setVisibility(inProgress ? View.VISIBLE : View.GONE);
    }
}
