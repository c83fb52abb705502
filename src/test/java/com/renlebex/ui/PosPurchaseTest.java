/*
 * Runs whole sales as staff make them: the staff user is signed in by the base class, then come
 * the hub, a customer search, a store pick, Proceed, the purchase screen and its POST. Each test
 * checks the booking load's query through openPurchase, then the panel's total and payment text.
 * It ends with the POST body that buy returns after the hub shows its success animation.
 */
package com.renlebex.ui;

import com.renlebex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Selling a product, a class pack or a membership from the hub. */
@RunWith(RobolectricTestRunner.class)
public class PosPurchaseTest extends PosTestBase {

    @Test
    public void sellsProductsPaidInCash() throws Exception {
        startHub();
        pickCustomer();
        // Menu entry 3 is the product store, started for request code 17.
        pickStoreItem(3, "product", "{\"products\":[{\"id\":8,\"title\":\"Socks\",\"price_integer\":1200}],\"page\":1,\"last_page\":true}");
        // openPurchase checks that the booking load asks for product_id 8 and user_id 41.
        BaseProductPurchaseActivity purchase = openPurchase(ProductPurchaseActivity.class, "product_id", "8",
                "{" + ANN + ",\"product\":{\"id\":8,\"title\":\"Socks\",\"price_integer\":1200,\"organization\":{\"id\":2,\"name\":\"Studio\"}}}");

        rowView(purchase, BaseProductPurchaseActivity.QuantityItem.class, R.id.plusButton).performClick();
        rowView(purchase, BasePurchaseActivity.PosPaymentMethodsItem.class, R.id.cashRadioButton).performClick();
        // Two units at 1200 cents make $24.
        assertEquals("Total: $24", total(purchase));
        assertEquals(purchase.getString(R.string.paid_with_cash), text(purchase.findViewById(R.id.panelPaymentMethodTextView)));

        String body = buy(purchase);
        assertTrue(body, body.contains("\"customer_paid_cash\":true") && body.contains("\"user_id\":41"));
        assertTrue(body, body.contains("\"product_id\":8") && body.contains("\"purchase_count\":2"));
        // Paid in cash, the sale sends no card id even though ANN has a card.
        assertTrue(body, !body.contains("card_id"));
    }

    @Test
    public void sellsAClassPackWithTheSavedCard() throws Exception {
        startHub();
        pickCustomer();
        // Entry 2 is the class pack store, request code 16.
        pickStoreItem(2, "event_package", "{\"event_packages\":[{\"id\":31,\"title\":\"Ten Classes\",\"price_integer\":9000}],\"page\":1,\"last_page\":true}");
        BaseEventPackagePurchaseActivity purchase = openPurchase(EventPackagePurchaseActivity.class, "event_package_id", "31",
                "{" + ANN + ",\"event_package\":{\"id\":31,\"title\":\"Ten Classes\",\"price_integer\":9000,\"allowed_uses\":10,"
                        + "\"activity_count\":4,\"organization\":{\"id\":2,\"name\":\"Studio\"}}}");

        // The spots text shows the pack's activity_count of 4.
        assertTrue(text(rowView(purchase, BaseEventPackagePurchaseActivity.EventPackageHeaderItem.class, R.id.spotsTextView)).contains("4"));
        // the primary card is preselected
        assertEquals("**** 4242", text(purchase.findViewById(R.id.panelPaymentMethodTextView)));
        assertEquals("Total: $90", total(purchase));

        String body = buy(purchase);
        // With no tap on a payment method, the preselected card 90 is sent for one pack.
        assertTrue(body, body.contains("\"card_id\":90") && body.contains("\"event_package_id\":31") && body.contains("\"purchase_count\":1"));
    }

    @Test
    public void sellsAKidsMembershipWithTheSiblingPriceAfterTheFirst() throws Exception {
        startHub();
        pickCustomer();
        // Entry 1 is the membership store, request code 15.
        pickStoreItem(1, "membership", "{\"memberships\":[{\"id\":21,\"title\":\"Monthly\",\"price_integer\":10000,\"for_kids\":true}],\"page\":1,\"last_page\":true}");
        BaseMembershipPurchaseActivity purchase = openPurchase(MembershipPurchaseActivity.class, "membership_id", "21",
                "{" + ANN + ",\"membership\":{\"id\":21,\"title\":\"Monthly\",\"for_kids\":true,\"price_integer\":10000,"
                        + "\"base_price_integer\":10000,\"final_price_sibling_integer\":8000}}");

        // The first kid, Zoe, is picked at the full price, $100.
        rowView(purchase, BaseMembershipPurchaseActivity.KidItem.class, 0).performClick();
        assertEquals("Total: $100", total(purchase));
        // The last KidItem row is Max's. As the second kid in the same purchase he pays the
        // sibling price: 10000 + 8000 = 18000 cents, $180.
        int second = ((com.renlebex.util.BaseScreenAdapter) purchase.getAdapter()).getLastPositionOfItem(BaseMembershipPurchaseActivity.KidItem.class);
        rowView(purchase, second, 0).performClick();
        assertEquals("Total: $180", total(purchase));

        String body = buy(purchase);
        // Both picked kids' ids go into kid_ids.
        assertTrue(body, body.contains("\"membership_id\":21") && body.contains("\"kid_ids\":[5,6]") && body.contains("\"card_id\":90"));
    }
}
