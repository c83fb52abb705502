package com.renlebex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.internal.FacebookInitProvider;
import com.renlebex.EntryActivity;
import com.renlebex.R;
import com.renlebex.ui.fragments.FeedFragment;
import com.renlebex.ui.views.CalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ScratchFeedT8 {
    static void idle(int n) throws Exception { for (int i = 0; i < n; i++) { Thread.sleep(100); ShadowLooper.idleMainLooper(); } }
    static void settle(FeedActivity feed) { DrawerLayout d = feed.findViewById(R.id.drawerLayout); for (int i = 0; i < 60; i++) { Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); d.computeScroll(); } }
    static void tap(View v) { v.performClick(); ShadowLooper.idleMainLooper(); }

    @Test
    public void run() throws Exception {
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.renlebex.provider.FacebookInitProvider");
        Activity activity = Robolectric.buildActivity(EntryActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.emailTextInputEditText)).setText("staff1@example.com");
        ((TextView) activity.findViewById(R.id.passwordTextInputEditText)).setText("password1");
        activity.findViewById(R.id.button).performClick();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) { Thread.sleep(100); ShadowLooper.idleMainLooper(); next = Shadows.shadowOf(activity).peekNextStartedActivity(); }
        FeedActivity feed = Robolectric.buildActivity(FeedActivity.class, next).setup().visible().get();
        idle(30);
        dumpTabs(feed, "start");

        MenuItem item = ((Toolbar) feed.findViewById(R.id.toolbar)).getMenu().findItem(R.id.actionSearch);
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery("play", true);
        idle(30);
        dumpTabs(feed, "search play");
        feed.clearSearchQuery();
        idle(30);

        tap(feed.findViewById(R.id.floatingActionButton));
        settle(feed);
        View filters = feed.findViewById(R.id.filterFragment);
        tap(((ViewGroup) filters.findViewById(R.id.venuesView)).getChildAt(0));
        tap(filters.findViewById(R.id.free));
        CalendarView cal = find((ViewGroup) filters);
        for (int d = -3; d <= -1; d++) { Calendar c = Calendar.getInstance(); c.add(Calendar.DAY_OF_MONTH, d); cal.dayTapped(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)); }
        tap(filters.findViewById(R.id.applyButton));
        settle(feed);
        idle(30);
        dumpTabs(feed, "filter venue 11 + free + last 3 days");

        tap(feed.findViewById(R.id.toolbar));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(1));
        idle(30);
        dumpTabs(feed, "provider 2");
    }

    static CalendarView find(ViewGroup g) { for (int i = 0; i < g.getChildCount(); i++) { View c = g.getChildAt(i); if (c instanceof CalendarView) return (CalendarView) c; if (c instanceof ViewGroup) { CalendarView r = find((ViewGroup) c); if (r != null) return r; } } return null; }

    static void dumpTabs(FeedActivity feed, String label) {
        System.out.println("== " + label + ": title=" + (feed.findViewById(R.id.toolbarTitleTextView) == null ? null : ((TextView) feed.findViewById(R.id.toolbarTitleTextView)).getText()) + " tab=" + ((ViewPager) feed.findViewById(R.id.viewPager)).getCurrentItem()
            + " filters=" + ((TextView) feed.findViewById(R.id.setFiltersTextView)).getText());
        for (Fragment f : feed.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof FeedFragment) || f.getView() == null) continue;
            System.out.println("== tab " + f.getArguments().getInt("KEY_TAB_POSITION"));
            RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 40000);
            ShadowLooper.idleMainLooper();
            TextView msg = f.getView().findViewById(R.id.stateLayoutMessageTextView);
            if (msg.isShown()) System.out.println("   state message: " + msg.getText());
            for (int i = 0; i < rv.getChildCount(); i++) dump(rv.getChildAt(i));
        }
    }

    static void dump(View row) {
        StringBuilder sb = new StringBuilder("   ");
        collect(row, sb);
        System.out.println(sb);
    }
    static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append(" / ");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }
}
