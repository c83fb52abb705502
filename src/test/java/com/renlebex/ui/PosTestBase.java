package com.renlebex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlebex.AppTestBase;
import com.renlebex.R;
import com.renlebex.util.BaseScreenAdapter;
import com.renlebex.util.Key;
import com.renlebex.util.PrefsUtils;
import com.renlebex.util.UserLocalData;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The point-of-sale hub as staff use it: signed in, the hub started by its ScreenBuilder, customer
 * and item picked through their screens, then Proceed.
 */
public abstract class PosTestBase extends AppTestBase {
    /**
     * The search result lists one kid; the booking load (ANN) lists two, and the purchase screen
     * uses the booking's.
     */
    static final String CUSTOMERS = "{\"customers\":[{\"id\":141,\"user_id\":41,\"first_name\":\"Ann\",\"last_name\":\"Park\",\"full_name\":\"Ann Park\","
            + "\"email\":\"ann@example.com\",\"kids\":[{\"id\":5,\"first_name\":\"Zoe\"}]}],\"page\":1,\"last_page\":true}";

    /** The customer as the booking load returns it: two kids and a primary card. */
    static final String ANN = "\"user\":{\"id\":41,\"first_name\":\"Ann\",\"last_name\":\"Park\","
            + "\"kids\":[{\"id\":5,\"first_name\":\"Zoe\"},{\"id\":6,\"first_name\":\"Max\"}],"
            + "\"cards\":[{\"id\":90,\"last4\":\"4242\",\"brand\":\"Visa\",\"chargeable\":true,\"primary\":true}]}";

    ActivityController<PointOfSaleActivity> hub;
    /** The purchase screen and the start that opened it. */
    ActivityController<? extends BasePurchaseActivity> purchaseScreen;
    ShadowActivity.IntentForResult purchaseStarted;

    @Before
    public void signInStaff() throws Exception {
        // the stored user as BaseUserLocalData keeps it, read again as at app start
        PrefsUtils.setString(Key.USER_JSON, "{\"id\":7,\"email\":\"staff1@example.com\",\"fullName\":\"Sam Lee\","
                + "\"authToken\":\"tok7\",\"providers\":[{\"id\":3,\"name\":\"Studio\"}]}");
        // Matches the one provider in the stored user's providers list.
        PrefsUtils.setLong(Key.CURRENT_PROVIDER_ID, 3L);
        // Reloads the stored user from the preferences set just above.
        new UserLocalData();
    }

    PointOfSaleActivity startHub() {
        // The feed screen is only the caller that the hub's ScreenBuilder needs; it is never set
        // up.
        Activity feed = Robolectric.buildActivity(FeedActivity.class).get();
        Intent intent = new PointOfSaleActivity.ScreenBuilder(feed).intent();
        hub = Robolectric.buildActivity(PointOfSaleActivity.class, intent).setup();
        return hub.get();
    }

    /** Customer row → search "ann" → the first result. */
    void pickCustomer() throws Exception {
        // Row 0 is the customer row; its button starts the customer picker for request 4.
        rowView(hub.get(), 0, R.id.button).performClick();
        ShadowActivity.IntentForResult started = shadowOf(hub.get()).getNextStartedActivityForResult();
        assertEquals(4, started.requestCode);
        // Queue the answer before the search sends its request.
        answer("GET /providers/v1/customers", 200, CUSTOMERS);
        CustomersActivity customers = Robolectric.buildActivity(CustomersActivity.class, started.intent).setup().get();
        ((TextView) customers.findViewById(R.id.searchQueryTextInputEditText)).setText("ann");
        customers.findViewById(R.id.searchButton).performClick();
        assertEquals("ann", request("GET /providers/v1/customers").getRequestUrl().queryParameter("search"));
        RecyclerView list = customers.findViewById(R.id.recyclerView);
        // The adapter is set only after the answer reaches the main thread.
        waitFor(() -> list.getAdapter() != null);
        // Tapping a result finishes the picker with that customer as its result.
        rowView(customers, 0, 0).performClick();
        returnToHub(started, customers);
    }

    /** Item row → menu entry (1 membership, 2 class pack, 3 product) → the store's first item. */
    void pickStoreItem(int menuEntry, String category, String storeJson) throws Exception {
        // Row 1 is the item row; its menu opens in a popup, which the idle lets show.
        rowView(hub.get(), 1, R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The menu position picks the category, and the request code follows it: 15 membership, 16
        // class pack, 17 product.
        listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, menuEntry, 0);
        ShadowActivity.IntentForResult started = shadowOf(hub.get()).getNextStartedActivityForResult();
        assertEquals(14 + menuEntry, started.requestCode);
        answer("GET /providers/v1/store", 200, storeJson);
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, started.intent).setup().get();
        // The store is filtered by the category of the chosen menu entry.
        assertEquals(category, request("GET /providers/v1/store").getRequestUrl().queryParameter("category"));
        RecyclerView list = store.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        rowView(store, 0, 0).performClick();
        returnToHub(started, store);
    }

    /** Proceed → the purchase screen, started for request 18. */
    ShadowActivity.IntentForResult proceed() {
        hub.get().findViewById(R.id.panelButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(hub.get()).getNextStartedActivityForResult();
        assertEquals(18, started.requestCode);
        return started;
    }

    /** Proceeds from the hub and opens the purchase screen; the user load must carry the customer and item. */
    <T extends BasePurchaseActivity> T openPurchase(Class<T> screen, String idParam, String id, String bookingJson) throws Exception {
        ShadowActivity.IntentForResult started = proceed();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        // Both answers are queued before setup: the screen loads the booking data as it starts,
        // and buy() later needs the POST answer.
        answer("GET /providers/v1/users/booking", 200, bookingJson);
        answer("POST /providers/v1/purchases", 200, "{}");
        ActivityController<T> controller = Robolectric.buildActivity(screen, started.intent).setup();
        T purchase = controller.get();
        HttpUrl load = request("GET /providers/v1/users/booking").getRequestUrl();
        assertEquals(id, load.queryParameter(idParam));
        // The load asks for the customer's user_id 41, not the customer id 141.
        assertEquals("41", load.queryParameter("user_id"));
        // The adapter appears only once the booking load is answered.
        waitFor(() -> purchase.getAdapter() != null);
        purchaseStarted = started;
        purchaseScreen = controller;
        return purchase;
    }

    /** Purchase → the POST body; the screen closes and the hub shows its success. */
    String buy(Activity purchase) throws Exception {
        purchase.findViewById(R.id.panelButton).performClick();
        String body = request("POST /providers/v1/purchases").getBody().readUtf8();
        // The screen finishes only after the POST answer arrives.
        waitFor(purchase::isFinishing);
        returnToHub(purchaseStarted, purchase);
        assertSuccessAnimationPlayed();
        return body;
    }

    static String total(Activity purchase) {
        return text(purchase.findViewById(R.id.panelTotalTextView));
    }

    /** Hands a finished screen's result back to the hub, which applies it once resumed. */
    void returnToHub(ShadowActivity.IntentForResult started, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(hub.get()).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // The result reaches the hub only on resume, so pause and resume it.
        hub.pause().resume();
        // Advance the clock 300 ms so delayed work posted on resume runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Same for a screen that a purchase screen started. */
    static void returnTo(ActivityController<? extends Activity> parent, ShadowActivity.IntentForResult started, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent.get()).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        parent.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at this adapter position, laid out; the view with this id in it (0: the row). */
    static View rowView(Activity activity, int position, int id) {
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        // Scroll first: with a 1920 px tall list, a row further down would have no view holder.
        recyclerView.scrollToPosition(position);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        View row = recyclerView.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? row : row.findViewById(id);
    }

    /** The first row of this item class, or the view with this id in it. */
    static View rowView(Activity activity, Class<?> itemClass, int id) {
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        int position = ((BaseScreenAdapter) recyclerView.getAdapter()).getPositionOfItem(itemClass);
        // Fail with the item's name rather than a null-pointer error on a missing row.
        assertTrue(itemClass.getSimpleName() + " shown", position >= 0);
        return rowView(activity, position, id);
    }

    /** Robolectric runs the whole success animation at once: it has played, and the list is back. */
    void assertSuccessAnimationPlayed() {
        // Past 0.9 counts as played: Robolectric runs the animation to its end.
        assertTrue(((com.airbnb.lottie.LottieAnimationView) hub.get().findViewById(R.id.successAnimationView)).getProgress() > 0.9f);
        assertEquals(View.GONE, hub.get().findViewById(R.id.successAnimationView).getVisibility());
        assertEquals(View.VISIBLE, hub.get().findViewById(R.id.stateLayout).getVisibility());
    }

    /** The app's toasts carry their own view. */
    static String toastText() {
        // The id comes from the provider module's R class.
        return text(org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(com.renlebex.provider.R.id.messageTextView));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Depth-first search through the popup's content; null if it holds no ListView.
     */
    static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = listIn(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
