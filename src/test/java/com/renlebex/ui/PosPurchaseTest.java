package com.renlebex.ui;

import android.app.Activity;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.renlebex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J23: selling a product, a class pack or a membership from the hub. */
@RunWith(RobolectricTestRunner.class)
public class PosPurchaseTest extends PosTestBase {
    static final String ANN = "\"user\":{\"id\":41,\"first_name\":\"Ann\",\"last_name\":\"Park\","
            + "\"kids\":[{\"id\":5,\"first_name\":\"Zoe\"},{\"id\":6,\"first_name\":\"Max\"}],"
            + "\"cards\":[{\"id\":90,\"last4\":\"4242\",\"brand\":\"Visa\",\"chargeable\":true,\"primary\":true}]}";

    /** Proceeds from the hub and opens the purchase screen; the user load must carry the customer and item. */
    <T extends BasePurchaseActivity> T openPurchase(Class<T> screen, String idParam, String id, String bookingJson) throws Exception {
        ShadowActivity.IntentForResult started = proceed();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        answer("GET /providers/v1/users/booking", 200, bookingJson);
        answer("POST /providers/v1/purchases", 200, "{}");
        T purchase = Robolectric.buildActivity(screen, started.intent).setup().get();
        HttpUrl load = request("GET /providers/v1/users/booking").getRequestUrl();
        assertEquals(id, load.queryParameter(idParam));
        assertEquals("41", load.queryParameter("user_id"));
        waitFor(() -> purchase.getAdapter() != null);
        purchaseStarted = started;
        return purchase;
    }

    ShadowActivity.IntentForResult purchaseStarted;

    /** Purchase → the POST body; the screen closes and the hub shows its success. */
    String buy(Activity purchase) throws Exception {
        purchase.findViewById(R.id.panelButton).performClick();
        String body = request("POST /providers/v1/purchases").getBody().readUtf8();
        waitFor(purchase::isFinishing);
        returnToHub(purchaseStarted, purchase);
        assertEquals(1f, ((LottieAnimationView) hub.get().findViewById(R.id.successAnimationView)).getProgress(), 0f);
        return body;
    }

    static String total(Activity purchase) {
        return text(purchase.findViewById(R.id.panelTotalTextView));
    }

    @Test
    public void sellsProductsPaidInCash() throws Exception {
        startHub();
        pickCustomer();
        pickStoreItem(3, "product", "{\"products\":[{\"id\":8,\"title\":\"Socks\",\"price_integer\":1200}],\"page\":1,\"last_page\":true}");
        BaseProductPurchaseActivity purchase = openPurchase(ProductPurchaseActivity.class, "product_id", "8",
                "{" + ANN + ",\"product\":{\"id\":8,\"title\":\"Socks\",\"price_integer\":1200,\"organization\":{\"id\":2,\"name\":\"Studio\"}}}");

        rowView(purchase, BaseProductPurchaseActivity.QuantityItem.class, R.id.plusButton).performClick();
        rowView(purchase, BasePurchaseActivity.PosPaymentMethodsItem.class, R.id.cashRadioButton).performClick();
        assertEquals("Total: $24", total(purchase));
        assertEquals(purchase.getString(R.string.paid_with_cash), text(purchase.findViewById(R.id.panelPaymentMethodTextView)));

        String body = buy(purchase);
        assertTrue(body, body.contains("\"customer_paid_cash\":true") && body.contains("\"user_id\":41"));
        assertTrue(body, body.contains("\"product_id\":8") && body.contains("\"purchase_count\":2"));
        assertTrue(body, !body.contains("card_id"));
    }

    @Test
    public void sellsAClassPackWithTheSavedCard() throws Exception {
        startHub();
        pickCustomer();
        pickStoreItem(2, "event_package", "{\"event_packages\":[{\"id\":31,\"title\":\"Ten Classes\",\"price_integer\":9000}],\"page\":1,\"last_page\":true}");
        BaseEventPackagePurchaseActivity purchase = openPurchase(EventPackagePurchaseActivity.class, "event_package_id", "31",
                "{" + ANN + ",\"event_package\":{\"id\":31,\"title\":\"Ten Classes\",\"price_integer\":9000,\"allowed_uses\":10,"
                        + "\"activity_count\":4,\"organization\":{\"id\":2,\"name\":\"Studio\"}}}");

        assertTrue(text(rowView(purchase, BaseEventPackagePurchaseActivity.EventPackageHeaderItem.class, R.id.spotsTextView)).contains("4"));
        // the primary card is preselected
        assertEquals("**** 4242", text(purchase.findViewById(R.id.panelPaymentMethodTextView)));
        assertEquals("Total: $90", total(purchase));

        String body = buy(purchase);
        assertTrue(body, body.contains("\"card_id\":90") && body.contains("\"event_package_id\":31") && body.contains("\"purchase_count\":1"));
    }

    @Test
    public void sellsAKidsMembershipWithTheSiblingPriceAfterTheFirst() throws Exception {
        startHub();
        pickCustomer();
        pickStoreItem(1, "membership", "{\"memberships\":[{\"id\":21,\"title\":\"Monthly\",\"price_integer\":10000,\"for_kids\":true}],\"page\":1,\"last_page\":true}");
        BaseMembershipPurchaseActivity purchase = openPurchase(MembershipPurchaseActivity.class, "membership_id", "21",
                "{" + ANN + ",\"membership\":{\"id\":21,\"title\":\"Monthly\",\"for_kids\":true,\"price_integer\":10000,"
                        + "\"base_price_integer\":10000,\"final_price_sibling_integer\":8000}}");

        rowView(purchase, BaseMembershipPurchaseActivity.KidItem.class, 0).performClick();
        assertEquals("Total: $100", total(purchase));
        int second = ((com.renlebex.util.BaseScreenAdapter) purchase.getAdapter()).getLastPositionOfItem(BaseMembershipPurchaseActivity.KidItem.class);
        rowView(purchase, second, 0).performClick();
        assertEquals("Total: $180", total(purchase));

        String body = buy(purchase);
        assertTrue(body, body.contains("\"membership_id\":21") && body.contains("\"kid_ids\":[5,6]") && body.contains("\"card_id\":90"));
    }
}
