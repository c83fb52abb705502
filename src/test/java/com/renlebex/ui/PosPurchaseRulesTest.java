/*
 * Checks the pricing, stock, limit and payment rules of the purchase screens, each opened by its
 * ScreenBuilder with the hub as caller and fed a booking fixture. The open helper queues the
 * booking answer, starts the screen for customer 41 and waits for its list. Tests then tap rows
 * found through the shared rowView helpers and read the panel's total, the toasts and the dialogs.
 * Purchase POST answers are queued before the tap that sends them. purchaseScreen holds the
 * controller, so a test can recreate the screen or hand a started form's result back to it.
 */
package com.renlebex.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.renlebex.R;
import com.renlebex.model.Membership;
import com.renlebex.model.Product;
import com.renlebex.model.User;
import com.renlebex.util.BaseScreenAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The purchase screens' rules, each screen started by its ScreenBuilder for the customer. */
@RunWith(RobolectricTestRunner.class)
public class PosPurchaseRulesTest extends PosTestBase {

    <T extends BasePurchaseActivity> T open(Class<T> screen, Intent intent, String bookingJson) throws Exception {
        // The booking answer has to be queued before setup, which runs the screen's start. The
        // customer id 41 matches the user id in every booking fixture these tests pass in.
        answer("GET /providers/v1/users/booking", 200, bookingJson);
        User customer = new User();
        customer.setId(41L);
        intent.putExtra("KEY_CUSTOMER", customer);
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // Kept in the shared field so later steps can save and destroy this screen, or return a
        // form's result to it through returnTo.
        purchaseScreen = controller;
        request("GET /providers/v1/users/booking");
        // The rows that rowView reads can only be found once the adapter has been set.
        waitFor(() -> controller.get().getAdapter() != null);
        return controller.get();
    }

    @Test
    public void productPriceFollowsPromoCreditsAndStock() throws Exception {
        // Prices are in cents, so 1500 shows as $15. With inventory 5 and 3 already purchased, 2
        // units are left to sell.
        String product = "{\"id\":8,\"title\":\"Socks\",\"price_integer\":1500,\"base_price_integer\":2000,\"inventory\":5,\"purchased_inventory\":3}";
        Activity hubScreen = startHub();
        // promo final price 1500: 1500 - (2000 - 1500) = 1000 a unit; the highest percent (20%) and the
        // dollar credits left (500) come off; used, expired and series-only credits don't count
        String credits = "\"user_credits\":["
                + "{\"id\":71,\"name\":\"VIP\",\"final_price_integer\":1500},"
                + "{\"id\":72,\"percent\":\"10.0\",\"percent_uses\":1},{\"id\":73,\"percent\":\"20.0\",\"percent_uses\":1},"
                + "{\"id\":74,\"amount_integer\":700,\"amount_used_integer\":200},"
                + "{\"id\":75,\"amount_integer\":900,\"used\":true},{\"id\":76,\"amount_integer\":900,\"expiration_date\":\"2001-01-01\"},"
                + "{\"id\":77,\"amount_integer\":900,\"eligible_types\":[\"series\"]}]";
        // The booking fixture repeats the product and adds the customer with no cards and the
        // seven credits above.
        BaseProductPurchaseActivity purchase = open(ProductPurchaseActivity.class,
                new ProductPurchaseActivity.ScreenBuilder(hubScreen, new Gson().fromJson(product, Product.class)).intent(),
                "{\"user\":{\"id\":41,\"cards\":[]," + credits + "},\"product\":" + product + "}");
        // With one unit the percent comes off the 1000 promo unit price while the dollar credit
        // comes off whole, giving 300 cents.
        assertEquals("Total: $3", total(purchase));   // 1000 - 200 - 500
        // The plus button raises the count from 1 to 2, which doubles the promo price and its
        // percent off but not the fixed dollar credit.
        rowView(purchase, BaseProductPurchaseActivity.QuantityItem.class, R.id.plusButton).performClick();
        assertEquals("Total: $11", total(purchase));  // 2000 - 400 - 500

        // only 2 left in stock
        rowView(purchase, BaseProductPurchaseActivity.QuantityItem.class, R.id.plusButton).performClick();
        // A third unit would go past the 2 left, so the tap is refused with a toast instead.
        assertEquals("Only 2 left.", toastText());
        // The count stays at the stock limit.
        assertEquals("2", text(rowView(purchase, BaseProductPurchaseActivity.QuantityItem.class, R.id.quantityTextView)));

        // nothing to buy: the panel goes away
        rowView(purchase, BaseProductPurchaseActivity.QuantityItem.class, R.id.minusButton).performClick();
        rowView(purchase, BaseProductPurchaseActivity.QuantityItem.class, R.id.minusButton).performClick();
        // The panel sits moved down by exactly its own height, out of view; the zero delta needs
        // the exact value.
        assertEquals((float) purchase.mPanelHeight, purchase.findViewById(R.id.panel).getTranslationY(), 0f);
    }

    @Test
    public void productCountStopsAtTheMaximumPerCustomer() throws Exception {
        // The limit here comes from max_purchase_count alone, since the fixture has no stock
        // fields and the user has no credits.
        String product = "{\"id\":8,\"title\":\"Socks\",\"price_integer\":1500,\"max_purchase_count\":2}";
        BaseProductPurchaseActivity purchase = open(ProductPurchaseActivity.class,
                new ProductPurchaseActivity.ScreenBuilder(startHub(), new Gson().fromJson(product, Product.class)).intent(),
                "{\"user\":{\"id\":41},\"product\":" + product + "}");
        rowView(purchase, BaseProductPurchaseActivity.QuantityItem.class, R.id.plusButton).performClick();
        // The first tap makes 2; the second would make 3 and is refused.
        rowView(purchase, BaseProductPurchaseActivity.QuantityItem.class, R.id.plusButton).performClick();
        assertEquals("Maximum 2 per customer", toastText());
        // Two units at 1500 with no discount give 3000 cents, $30.
        assertEquals("Total: $30", total(purchase));
    }

    @Test
    public void membershipForKidsIsAtTheSiblingPriceAfterAnEarlierPurchase() throws Exception {
        String membership = "{\"id\":21,\"title\":\"Monthly\",\"for_kids\":true,\"price_integer\":10000,"
                + "\"base_price_integer\":10000,\"final_price_sibling_integer\":8000}";
        // Zoe already holds the membership: she can't be picked, and Max pays the sibling price
        BaseMembershipPurchaseActivity purchase = open(MembershipPurchaseActivity.class,
                new MembershipPurchaseActivity.ScreenBuilder(startHub(), new Gson().fromJson(membership, Membership.class)).intent(),
                "{" + ANN + ",\"membership\":" + membership + ",\"membership_purchase\":{\"id\":3,\"kids\":[{\"id\":5,\"first_name\":\"Zoe\"}]}}");
        // getPositionOfItem gives the first KidItem row, which is Zoe's, the first kid in ANN.
        int zoe = ((BaseScreenAdapter) purchase.getAdapter()).getPositionOfItem(BaseMembershipPurchaseActivity.KidItem.class);
        // Her switch is hidden because membership_purchase already lists kid 5.
        assertEquals(View.GONE, rowView(purchase, zoe, R.id.kidSwitch).getVisibility());
        // The next row is Max's, and tapping the whole row (id 0) picks him.
        rowView(purchase, zoe + 1, 0).performClick();
        // Only Max is counted, at final_price_sibling_integer 8000, which is $80.
        assertEquals("Total: $80", total(purchase));
    }

    @Test
    public void membershipSpotsTakeAFinalPricePromoOffBothPrices() throws Exception {
        // a membership for anyone, a promo final price of 7000: 10000 - 3000 and 8000 - 3000
        String spots = "{\"id\":22,\"title\":\"Studio Pass\",\"price_integer\":10000,\"base_price_integer\":10000,\"final_price_sibling_integer\":8000}";
        BaseMembershipPurchaseActivity spotsPurchase = open(MembershipPurchaseActivity.class,
                new MembershipPurchaseActivity.ScreenBuilder(startHub(), new Gson().fromJson(spots, Membership.class)).intent(),
                "{\"user\":{\"id\":41,\"user_credits\":[{\"id\":71,\"final_price_integer\":7000}]},\"membership\":" + spots + "}");
        assertEquals("Total: $70", total(spotsPurchase));
        // A second spot is charged at the sibling price less the same 3000, that is 5000, so 7000
        // + 5000 = 12000 cents, $120.
        rowView(spotsPurchase, BaseMembershipPurchaseActivity.QuantityItem.class, R.id.plusButton).performClick();
        assertEquals("Total: $120", total(spotsPurchase));
    }

    @Test
    public void aFailedChargeRulesOutTheCardUntilAnotherMethodIsChosen() throws Exception {
        String product = "{\"id\":8,\"title\":\"Socks\",\"price_integer\":1200}";
        BaseProductPurchaseActivity purchase = open(ProductPurchaseActivity.class,
                new ProductPurchaseActivity.ScreenBuilder(startHub(), new Gson().fromJson(product, Product.class)).intent(),
                "{" + ANN + ",\"product\":" + product + "}");
        // Answers are served in the order queued: the first POST gets the 402 decline, and the
        // check-paid POST below gets the 200.
        answer("POST /providers/v1/purchases", 402, "{\"error_code\":\"charge_failed\",\"error_message\":\"Your card was declined.\"}");
        answer("POST /providers/v1/purchases", 200, "{}");

        purchase.findViewById(R.id.panelButton).performClick();
        // ANN's primary chargeable card 90 is preselected, so the first tap charges it.
        assertTrue(request("POST /providers/v1/purchases").getBody().readUtf8().contains("\"card_id\":90"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        // The error_message of the 402 answer becomes the dialog's text.
        assertEquals("Your card was declined.", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // Closing the decline brings the Purchase button back and clears the chosen method.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(View.VISIBLE, purchase.findViewById(R.id.panelButton).getVisibility());
        assertEquals(purchase.getString(R.string.please_select_payment_method), text(purchase.findViewById(R.id.panelPaymentMethodTextView)));
        // The card row now says it cannot be charged, and tapping it leaves its radio button
        // unchecked.
        View card = rowView(purchase, BasePurchaseActivity.PaymentItem.class, 0);
        assertEquals(purchase.getString(R.string.purchase_payment_method_not_chargeable), text(card.findViewById(R.id.infoTextView)));
        card.performClick();
        assertFalse(((android.widget.RadioButton) rowView(purchase, BasePurchaseActivity.PaymentItem.class, R.id.radioButton)).isChecked());

        // without a method the purchase is not sent; paid by check it is
        purchase.findViewById(R.id.panelButton).performClick();
        assertEquals(purchase.getString(R.string.please_select_payment_method),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        // Idling after the dismiss lets the dialog close before the next taps.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Paying by check needs no card.
        rowView(purchase, BasePurchaseActivity.PosPaymentMethodsItem.class, R.id.checkRadioButton).performClick();
        purchase.findViewById(R.id.panelButton).performClick();
        String body = request("POST /providers/v1/purchases").getBody().readUtf8();
        assertTrue(body, body.contains("\"customer_paid_check\":true") && !body.contains("card_id"));
        // This POST gets the queued 200, after which the screen finishes.
        waitFor(purchase::isFinishing);
    }

    @Test
    public void aCashChoiceOutlivesTheProcess() throws Exception {
        String product = "{\"id\":8,\"title\":\"Socks\",\"price_integer\":1200}";
        BaseProductPurchaseActivity purchase = open(ProductPurchaseActivity.class,
                new ProductPurchaseActivity.ScreenBuilder(startHub(), new Gson().fromJson(product, Product.class)).intent(),
                "{" + ANN + ",\"product\":" + product + "}");
        // Queued now, though only the recreated screen sends the POST.
        answer("POST /providers/v1/purchases", 200, "{}");
        rowView(purchase, BasePurchaseActivity.PosPaymentMethodsItem.class, R.id.cashRadioButton).performClick();

        // the process goes away: the saved state comes back through a parcel
        android.os.Bundle saved = new android.os.Bundle();
        // saveInstanceState is called between pause and stop, as the system does before it
        // destroys the screen.
        purchaseScreen.pause().saveInstanceState(saved).stop().destroy();
        // Writing the bundle to a Parcel and reading it back sends every saved value through
        // parceling, as when the process is gone. setDataPosition(0) rewinds the parcel before the
        // read.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        parcel.writeBundle(saved);
        parcel.setDataPosition(0);
        // The new screen gets the same intent and the restored bundle. The class loader lets the
        // bundle's app types be read back.
        BasePurchaseActivity recreated = Robolectric.buildActivity(ProductPurchaseActivity.class, purchase.getIntent())
                .setup(parcel.readBundle(getClass().getClassLoader())).get();
        // The cash choice comes back from the saved state alone, with no tap on the new screen.
        assertTrue(((android.widget.RadioButton) rowView(recreated, BasePurchaseActivity.PosPaymentMethodsItem.class, R.id.cashRadioButton)).isChecked());
        recreated.findViewById(R.id.panelButton).performClick();
        String body = request("POST /providers/v1/purchases").getBody().readUtf8();
        assertTrue(body, body.contains("\"customer_paid_cash\":true"));
    }

    @Test
    public void requiredQuestionsAreAnsweredBeforeThePurchaseAndSentWithTheNotes() throws Exception {
        // The required text question, field 12, makes the screen ask for an answer before it
        // sells.
        String product = "{\"id\":8,\"title\":\"Socks\",\"price_integer\":1200,\"organization\":{\"id\":2,\"name\":\"Studio\"},"
                + "\"assigned_form_fields\":[{\"id\":12,\"field_type\":\"text\",\"prompt\":\"Size?\",\"required\":true}]}";
        BaseProductPurchaseActivity purchase = open(ProductPurchaseActivity.class,
                new ProductPurchaseActivity.ScreenBuilder(startHub(), new Gson().fromJson(product, Product.class)).intent(),
                "{" + ANN + ",\"product\":" + product + "}");
        answer("POST /providers/v1/purchases", 200, "{}");
        ((TextView) rowView(purchase, BasePurchaseActivity.MessageOrNotesItem.class, R.id.textInputEditText)).setText("Gift wrap");

        // The first tap is stopped by a dialog that asks for the required answers.
        purchase.findViewById(R.id.panelButton).performClick();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(purchase.getString(R.string.purchase_please_answer_required_questions),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // Its positive button opens the form for request code 10.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult toForm = shadowOf(purchase).getNextStartedActivityForResult();
        assertEquals(10, toForm.requestCode);
        FormActivity form = Robolectric.buildActivity(FormActivity.class, toForm.intent).setup().get();
        ((TextView) rowView(form, 1, R.id.textInputEditText)).setText("M");
        form.findViewById(R.id.floatingActionButton).performClick();
        // The form's result goes back to the purchase screen through the controller that open
        // stored.
        returnTo(purchaseScreen, toForm, form);
        assertEquals(purchase.getString(R.string.purchase_questions_answered),
                text(rowView(purchase, BasePurchaseActivity.FormSubheaderItem.class, R.id.hintTextView)));

        purchase.findViewById(R.id.panelButton).performClick();
        // The POST carries the note as message, and the answer M with its field id 12.
        String body = request("POST /providers/v1/purchases").getBody().readUtf8();
        assertTrue(body, body.contains("\"message\":\"Gift wrap\"") && body.contains("\"assigned_form_field_id\":12") && body.contains("\"M\""));
    }
}
