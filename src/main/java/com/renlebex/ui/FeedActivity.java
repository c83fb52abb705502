/*
 * Shows a two-tab feed of past and upcoming items on top of BaseFeedActivity, with each tab a
 * FeedFragment told its position and title. Choosing a filter whose dates all fall on one side of
 * now moves the pager to the matching tab. The toolbar title names the selected provider and, when
 * there are several, opens a menu that stores the new provider id in preferences, clears filters
 * and reloads. Searches, tab changes and provider switches are reported to Mixpanel, and a missing
 * user sends the screen to sign-in on resume.
 */
package com.renlebex.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.OnClick;

import com.renlebex.R;
import com.renlebex.model.Provider;
import com.renlebex.ui.fragments.FeedFragment;
import com.renlebex.util.BaseScreenBuilder;
import com.renlebex.util.Filter;
import com.renlebex.util.MixpanelUtils;
import com.renlebex.util.Key;
import com.renlebex.util.PrefsUtils;
import com.renlebex.util.SimpleDate;
import com.renlebex.util.StringUtils;
import com.renlebex.util.SuggestionsUtils;
import com.renlebex.util.UserLocalData;
import com.renlebex.util.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FeedActivity extends BaseFeedActivity {
  public FeedActivity() {
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Checked on every resume, not only on creation, so a user who is gone when the screen returns
    // is sent to sign-in; this screen itself is not finished.
    if (!UserLocalData.isUserPresent()) {
      new SignInActivity.ScreenBuilder(this).start();
    }
  }

  @Override
  protected PagerAdapter createPagerAdapter() {
    // This adapter may destroy off-screen fragments and rebuild them through getItem, so
    // everything a page needs must travel in its arguments.
    return new FragmentStatePagerAdapter(getSupportFragmentManager()) {
      @Override
      public Fragment getItem(int position) {
        Fragment fragment = new FeedFragment();

        Bundle args = new Bundle();
        args.putInt("KEY_TAB_POSITION", position);

        // Only positions 0 and 1 have titles; any other position gets a fragment without
        // KEY_TAB_TITLE.
        if (getPageTitle(position) != null) {
          args.putString("KEY_TAB_TITLE", getPageTitle(position).toString());
        }

        fragment.setArguments(args);

        return fragment;
      }

      @Override
      public CharSequence getPageTitle(int position) {
        // Tab order is fixed at 0 for Past and 1 for Upcoming, and applyFilter, setSearchQuery and
        // page tracking all rely on these positions.
        switch (position) {
          case 0:
            return getString(R.string.past);
          case 1:
            return getString(R.string.upcoming);
        }

        return null;
      }

      @Override
      public int getCount() {
        return 2;
      }
    };
  }

  public void applyFilter(Filter filter, boolean clearSearchQuery) {
    // After the base class applies the current filter, the pager moves to Past when every selected
    // date is past, otherwise to Upcoming when every one is future; mixed dates or no dates leave
    // the tab as it is. Example: yesterday and last week together give tab 0.
    super.applyFilter(getFilter(), clearSearchQuery);

    // special processing for static upcoming/past tabs
    if (allFilterDatesInPast()) {
      mViewPager.setCurrentItem(0);

    } else if (allFilterDatesInFuture()) {
      mViewPager.setCurrentItem(1);

    }
  }

  /*
   * @returns TRUE if all dates in filter selected are in past, FALSE otherwise
   */
  private boolean allFilterDatesInPast() {
    Filter filter = getFilter();

    // A missing filter or an empty date list yields false, so no tab switch happens without
    // selected dates.
    if (filter == null || Utils.empty(filter.getDates())) {
      return false;
    } else {
      // check if all dates selected in filter are in past
      for (SimpleDate date : filter.getDates()) {
        // Only isInFuture is tested, so a date that reports neither future nor past counts as past
        // here; applyFilter tests this method first, so such dates lead to the Past tab.
        if (date.isInFuture()) {
          return false;
        }
      }

      // all filter dates are in past
      return true;
    }
  }

  /*
   * @returns TRUE if all dates in filter selected are in future, FALSE otherwise
   */
  private boolean allFilterDatesInFuture() {
    Filter filter = getFilter();

    if (filter == null || Utils.empty(filter.getDates())) {
      return false;
    } else {
      // check if all dates selected in filter are in future
      for (SimpleDate date : filter.getDates()) {
        // Mirror of the past check: it stops at the first date whose isInPast is true.
        if (date.isInPast()) {
          return false;
        }
      }

      // all filter dates are in future
      return true;
    }
  }

  @Override
  protected void setSearchQuery(String query) {
    super.setSearchQuery(query);

    // Empty or null queries skip both the suggestion record and the analytics event below.
    if (StringUtils.notEmpty(query)) {
      SuggestionsUtils.searchPerformed(query);
    }

    // The category follows the tab order; on any other position it stays null and is sent that
    // way.
    String category = null;
    if (getCurrentViewPagerPosition() == 1) {
      category = "Upcoming";
    } else if (getCurrentViewPagerPosition() == 0) {
      category = "Past";
    }
    if (StringUtils.notEmpty(query)) {
      MixpanelUtils.create()
          .put("SEARCH TERM", query)
          .put("CATEGORY", category)
          .track("Provider Search");
    }
  }

  @Override
  protected void setupViewPager() {
    setProviderTitle();
    super.setupViewPager();
  }

  @OnClick(R.id.toolbar)
  public void toolbar_OnClick() {
    // do nothing if we have no providers
    final List<Provider> providers = UserLocalData.getProviders();
    if (Utils.empty(providers)) {
      return;
    }
    // do nothing if we have exactly one provider - we don't need drop down list in this case
    if (providers.size() == 1) {
      return;
    }
    if (getToolbarTitleTextView() == null) {
      return;
    }
    // Anchored to the title view, so the menu opens from the toolbar title.
    PopupMenu popupMenu = new PopupMenu(FeedActivity.this, getToolbarTitleTextView());

    // Each item's id is its index in providers, which lets the click handler map back with
    // providers.get; for example, providers A, B and C get ids 0, 1 and 2, and tapping C yields id
    // 2.
    for (int i = 0; i < providers.size(); i++) {
      Provider provider = providers.get(i);
      popupMenu
        .getMenu()
        .add(Menu.NONE, i, Menu.NONE, provider.getName());
    }

    popupMenu.show();

    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem menuItem) {
    	// Key.CURRENT_PROVIDER_ID holds the selected provider id; -1 is used when none is stored.
    	long prevProviderId = PrefsUtils.getLong(Key.CURRENT_PROVIDER_ID, -1L);
        Provider selectedProvider = providers.get(menuItem.getItemId());
        // The previous id is read before this write so the event below can report both the old and
        // the new provider.
        PrefsUtils.setLong(Key.CURRENT_PROVIDER_ID, selectedProvider.getId());
        // Filters are cleared before the reload so that the new provider's feed is not loaded with
        // filters chosen for the previous one.
        clearFilters();
        reload();
        MixpanelUtils
        	.create()					
        	.put("PREV PROVIDER ID", Long.valueOf(prevProviderId)) // The ID of the previously selected provider.
        	.put("NEXT PROVIDER ID", selectedProvider.getId()) // The ID of the provider newly selected by the customer from the list of providers.
        	.track("Provider Switch Providers");		
        return true;
      }
    });
  }

  private void setProviderTitle() {
    if (getToolbarTitleTextView() == null) {
      return;
    }
    final List<Provider> providers = UserLocalData.getProviders();
    if (Utils.empty(providers)) {
      return;
    }
    // The stored provider id, or -1 when none is stored, selects the provider whose name becomes
    // the title.
    Provider provider = UserLocalData.getProviderById(PrefsUtils.getLong(Key.CURRENT_PROVIDER_ID, -1L));
    getToolbarTitleTextView().setText(provider.getName());
    // The drop-down arrow is shown only with more than one provider, matching toolbar_OnClick,
    // which opens the menu only in that case.
    if (providers.size() == 1) {
      getToolbarTitleTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    } else {
      getToolbarTitleTextView()
        .setCompoundDrawablesWithIntrinsicBounds(
          null,
          null,
          ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_white_24dp),
          null
        );
    }
  }

  private void trackActivityFeedViewMixpanelEvent(int viewPagerPosition) {
    // The event is skipped when the pager, its adapter or the tab title is missing; only positions
    // 0 and 1 have a title, so other positions are never tracked.
    if (mViewPager == null)
      return;

    if (mViewPager.getAdapter() == null)
      return;

    if (mViewPager.getAdapter().getPageTitle(viewPagerPosition) == null)
      return;

    String tabName = mViewPager.getAdapter().getPageTitle(viewPagerPosition).toString();

    // Posted on the default EventBus with the tab name, 1 and the current query.
    EventBus.getDefault().post(new MixpanelUtils.ActivityFeedViewMixpanelEvent(tabName, 1, getQuery()));
  }

  @Override
  public void onPageSelected(int position) {
    // Base handling runs first, then the newly selected tab is tracked.
    super.onPageSelected(position);

    trackActivityFeedViewMixpanelEvent(position);
  }

  public static class ScreenBuilder extends BaseScreenBuilder {
    public ScreenBuilder(Activity activity, int tab) {
      super(activity, FeedActivity.class);

      // KEY_TAB_INDEX carries the requested tab; with this adapter 0 is Past and 1 is Upcoming.
      intent.putExtra("KEY_TAB_INDEX", tab);
    }
  }
}
