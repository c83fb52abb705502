/*
 * Tests the feed's side menu: its header, the pages under Other, the web page screen's URL
 * handling, and the settings switch. openMenu signs in through FeedTestBase as a staff user whose
 * provider has a membership, serves an empty events page and opens the drawer. other() taps Other,
 * finds the ListView inside the popup it shows and clicks the entry with a given title, returning
 * the intent that click started. Tests then build the started screens from those intents to check
 * what they load.
 */
package com.renlebex.ui.fragments;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.renlebex.R;
import com.renlebex.ui.AcknowledgementsActivity;
import com.renlebex.ui.FeedActivity;
import com.renlebex.ui.FeedTestBase;
import com.renlebex.ui.SettingsActivity;
import com.renlebex.ui.WebViewActivity;
import com.renlebex.ui.views.StateLayout;
import com.renlebex.util.Key;
import com.renlebex.util.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest extends FeedTestBase {

    /**
     * Provider 3 has one membership, which is why the memberships entry is expected to show and
     * point of sale to stay hidden.
     */
    private static final String STAFF = "{\"user\":{\"id\":7,\"first_name\":\"Sam\",\"last_name\":\"Lee\",\"email\":\"staff1@example.com\","
            + "\"authentication_token\":\"tok7\",\"providers\":[{\"id\":3,\"name\":\"Studio\",\"memberships\":[{\"id\":801,\"title\":\"Monthly\"}]}]}}";

    /** Signs in, opens the feed and its side menu from the toolbar's menu button. */
    private static FeedActivity openMenu() throws Exception {
        // An empty last page gives the feed nothing to list and no further page to request.
        answer("GET /providers/v1/events", 200, "{\"activities\":[],\"page\":1,\"last_page\":true}");
        FeedActivity feed = signInToFeed(STAFF);
        // android.R.id.home is the toolbar's navigation button, which opens the drawer.
        shadowOf(feed).clickMenuItem(android.R.id.home);
        // Lets the drawer finish opening before its state is checked.
        settleDrawers(feed);
        assertTrue(((DrawerLayout) feed.findViewById(R.id.drawerLayout)).isDrawerOpen(Gravity.START));
        return feed;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps Other, then the entry with this title in the popup it shows, and returns the screen it starts. */
    private static Intent other(FeedActivity feed, int title) {
        tap(feed.findViewById(R.id.otherMenuItem));
        // The popup is not part of the activity's views, so it is fetched from the shadow
        // application.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's list may be nested inside other views, hence the recursive search.
        ListView list = findList(popup.getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Entries are matched on their toString against the localized title; every match is
            // clicked, and if none matches the intent returned is whatever was started last,
            // possibly null.
            if (list.getAdapter().getItem(i).toString().equals(feed.getString(title))) {
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
            }
        }
        // getNextStartedActivity removes the intent, so each call to other() sees only the screen
        // its own click started.
        return shadowOf(feed).getNextStartedActivity();
    }

    /**
     * Depth-first search returning the first ListView found, or null if the tree has none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // For a view that is not a ViewGroup the loop condition fails at once and null is
        // returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    @Test
    public void showsTheUserTheVersionAndTheProvidersEntries() throws Exception {
        FeedActivity feed = openMenu();
        View menu = feed.findViewById(R.id.menuFragment);
        assertEquals("Sam Lee", text(menu, R.id.profileNameTextView));
        assertEquals("staff1@example.com", text(menu, R.id.profileEmailTextView));
        // Built from the app's version name and code, so it must change whenever those do.
        assertEquals("Version 2.2.0 (54)", text(menu, R.id.appVersionTextView));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.membershipsMenuItem).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.pointOfSaleMenuItem).getVisibility());
    }

    @Test
    public void opensThePrivacyPagesAndTheAcknowledgements() throws Exception {
        FeedActivity feed = openMenu();

        Intent privacy = other(feed, R.string.privacy_policy);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, privacy).setup().get();
        assertEquals("Privacy policy", text(page.getWindow().getDecorView(), R.id.toolbarTitleTextView));
        // The page opened from Privacy policy loads this address.
        assertEquals("https://www.provider.example/explore/privacy", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        Intent notice = other(feed, R.string.ca_point_of_collection_notice);
        // The notice screen is not built; the URL carried in its intent is checked instead.
        assertEquals("https://www.provider.example/explore/privacy#ccpa", notice.getStringExtra("KEY_URL"));

        Intent acknowledgements = other(feed, R.string.acknowledgements);
        assertEquals(AcknowledgementsActivity.class.getName(), acknowledgements.getComponent().getClassName());
        page = Robolectric.buildActivity(AcknowledgementsActivity.class, acknowledgements).setup().get();
        assertEquals("Acknowledgements", text(page.getWindow().getDecorView(), R.id.toolbarTitleTextView));
        WebView webView = page.findViewById(R.id.webView);
        assertEquals("file:///android_asset/open_source_licenses.html", shadowOf(webView).getLastLoadedUrl());
        // read() returns -1 only for an empty stream, so this proves the bundled licences file has
        // content.
        try (InputStream licences = page.getAssets().open("open_source_licenses.html")) {
            assertTrue(licences.read() != -1);
        }
        // Robolectric's WebView never loads pages, so the page-finished callback is fired by hand;
        // it is what moves the state layout to content.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "file:///android_asset/open_source_licenses.html");
        assertTrue(((StateLayout) page.findViewById(R.id.stateLayout)).isState(StateLayout.STATE_CONTENT));
    }

    @Test
    public void webPagesUseHttpsAndHandMailAndPhoneLinksToOtherApps() throws Exception {
        FeedActivity feed = openMenu();
        // Given an http address, the screen loads the https form of it.
        Intent http = new WebViewActivity.ScreenBuilder(feed, "Terms", "http://www.provider.example/terms").intent();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, http).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        assertEquals("https://www.provider.example/terms", shadowOf(webView).getLastLoadedUrl());

        // true means the client handled the link itself by starting another app: ACTION_SENDTO for
        // mailto, ACTION_DIAL for tel. false leaves a web link to the WebView.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "mailto:help@provider.example"));
        assertEquals(Intent.ACTION_SENDTO, shadowOf(page).getNextStartedActivity().getAction());
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:5550100"));
        assertEquals(Intent.ACTION_DIAL, shadowOf(page).getNextStartedActivity().getAction());
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://www.provider.example/faq"));

        // For a PDF address, start() hands the URL to another app with ACTION_VIEW instead of
        // opening the web page screen.
        new WebViewActivity.ScreenBuilder(feed, "Guide", "https://www.provider.example/guide.pdf").start();
        Intent pdf = shadowOf(feed).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("https://www.provider.example/guide.pdf", pdf.getDataString());
    }

    @Test
    public void settingsSkipTheIdentityCheckOfSelfServiceSignIn() throws Exception {
        FeedActivity feed = openMenu();
        tap(feed.findViewById(R.id.settingsMenuItem));
        Intent intent = shadowOf(feed).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        CompoundButton skip = settings.findViewById(R.id.skipIdentityCheckSwitch);
        assertFalse(skip.isChecked());
        // Tapping the switch writes the preference at once.
        tap(skip);
        assertTrue(PrefsUtils.getBoolean(Key.SKIP_CUSTOMER_IDENTITY_CHECK, false));

        // A second screen built from the same intent reads the stored value back, showing it
        // persists.
        settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        skip = settings.findViewById(R.id.skipIdentityCheckSwitch);
        assertTrue(skip.isChecked());
        tap(skip);
        assertFalse(PrefsUtils.getBoolean(Key.SKIP_CUSTOMER_IDENTITY_CHECK, false));
    }
}
