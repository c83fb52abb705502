package com.renlebex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.renlebex.AppTestBase;
import com.renlebex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PointOfSaleTest extends AppTestBase {

    @Test
    public void hubSellsToAPickedCustomerAndResetsAfterSuccess() throws Exception {
        ActivityController<PointOfSaleActivity> hub = startHub();
        PointOfSaleActivity pos = hub.get();

        // customer row → CustomersActivity, search, pick
        rowButton(pos, 0).performClick();
        ShadowActivity.IntentForResult toCustomers = shadowOf(pos).getNextStartedActivityForResult();
        assertEquals(4, toCustomers.requestCode);
        answer("GET /providers/v1/customers", 200, "{\"customers\":[{\"id\":41,\"first_name\":\"Ann\",\"last_name\":\"Park\","
                + "\"full_name\":\"Ann Park\",\"email\":\"ann@example.com\",\"kids\":[{\"id\":5,\"first_name\":\"Zoe\"}]}],\"page\":1,\"last_page\":true}");
        CustomersActivity customers = Robolectric.buildActivity(CustomersActivity.class, toCustomers.intent).setup().get();
        ((TextView) customers.findViewById(R.id.searchQueryTextInputEditText)).setText("ann");
        customers.findViewById(R.id.searchButton).performClick();
        assertEquals("ann", request("GET /providers/v1/customers").getRequestUrl().queryParameter("search"));
        RecyclerView list = customers.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        returnResult(hub, toCustomers, customers);
        assertTrue(hintOf(pos, 0).contains("Ann Park"));

        // item row → popup → store of products, pick
        rowButton(pos, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        menu.performItemClick(null, 3, 0);
        ShadowActivity.IntentForResult toStore = shadowOf(pos).getNextStartedActivityForResult();
        assertEquals(17, toStore.requestCode);
        answer("GET /providers/v1/store", 200, "{\"products\":[{\"id\":8,\"title\":\"Socks\",\"price_integer\":1200}],\"page\":1,\"last_page\":true}");
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, toStore.intent).setup().get();
        assertEquals("product", request("GET /providers/v1/store").getRequestUrl().queryParameter("category"));
        RecyclerView storeList = store.findViewById(R.id.recyclerView);
        waitFor(() -> storeList.getChildCount() > 0);
        storeList.getChildAt(0).performClick();
        returnResult(hub, toStore, store);
        assertTrue(hintOf(pos, 1).contains("Socks"));

        // Proceed → the product purchase screen for this customer
        assertEquals(0f, pos.findViewById(R.id.panel).getTranslationY(), 0f);
        pos.findViewById(R.id.panelButton).performClick();
        ShadowActivity.IntentForResult toPurchase = shadowOf(pos).getNextStartedActivityForResult();
        assertEquals(ProductPurchaseActivity.class.getName(), toPurchase.intent.getComponent().getClassName());
        assertEquals(18, toPurchase.requestCode);

        // a successful purchase clears both rows and plays the animation
        shadowOf(pos).receiveResult(toPurchase.intent, Activity.RESULT_OK, null);
        hub.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Robolectric runs the whole animation at once: it played to the end and the list is back
        assertEquals(1f, ((LottieAnimationView) pos.findViewById(R.id.successAnimationView)).getProgress(), 0f);
        assertEquals(View.VISIBLE, pos.findViewById(R.id.stateLayout).getVisibility());
        assertTrue(hintOf(pos, 0).contains(pos.getString(R.string.select_or_add_a_customer)));
    }

    static ActivityController<PointOfSaleActivity> startHub() {
        Activity feed = Robolectric.buildActivity(FeedActivity.class).get();
        Intent intent = new PointOfSaleActivity.ScreenBuilder(feed).intent();
        return Robolectric.buildActivity(PointOfSaleActivity.class, intent).setup();
    }

    /** Hands a finished child's result back to the hub, which applies it once resumed. */
    private static void returnResult(ActivityController<PointOfSaleActivity> hub, ShadowActivity.IntentForResult started, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(hub.get()).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        hub.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static ListView listIn(View view) {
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

    private static RecyclerView.ViewHolder row(Activity activity, int position) {
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1080, 1920);
        return recyclerView.findViewHolderForAdapterPosition(position);
    }

    private static View rowButton(Activity activity, int position) {
        return row(activity, position).itemView.findViewById(R.id.button);
    }

    private static String hintOf(Activity activity, int position) {
        return ((TextView) row(activity, position).itemView.findViewById(R.id.hintTextView)).getText().toString();
    }
}
