/*
 * Covers the credits screen and the add-card screen, each reached from a product purchase opened
 * through the hub helpers of PosTestBase. openProductPurchase builds a one-product catalog and
 * joins a user fragment with the SOCKS product into the purchase response. Each flow captures the
 * child activity started for result, builds it with Robolectric and queues server answers in the
 * order the requests will be made. It then returns the child's result to purchaseScreen before
 * checking the panel total or payment method.
 */
package com.renlebex.ui;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.renlebex.R;
import com.renlebex.ui.views.StateLayout;
import com.renlebex.util.UserLocalData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Promos and credits, and adding a card: both from a purchase screen reached through the hub. */
@RunWith(RobolectricTestRunner.class)
public class PosCreditsAndCardTest extends PosTestBase {
    /**
     * SOCKS is a JSON fragment priced at 1200 cents, which shows as "Total: $12".
     */
    static final String SOCKS = "\"product\":{\"id\":8,\"title\":\"Socks\",\"price_integer\":1200,\"organization\":{\"id\":2,\"name\":\"Studio\"}}";

    /**
     * user is a "\"user\":{...}" fragment, such as ANN, placed before SOCKS inside one object for
     * the purchase response.
     */
    BaseProductPurchaseActivity openProductPurchase(String user) throws Exception {
        startHub();
        pickCustomer();
        pickStoreItem(3, "product", "{\"products\":[{\"id\":8,\"title\":\"Socks\",\"price_integer\":1200}],\"page\":1,\"last_page\":true}");
        return openPurchase(ProductPurchaseActivity.class, "product_id", "8", "{" + user + "," + SOCKS + "}");
    }

    @Test
    public void aRedeemedPromoCodeComesBackAsACreditOnThePurchase() throws Exception {
        BaseProductPurchaseActivity purchase = openProductPurchase(ANN);
        assertEquals("Total: $12", total(purchase));

        rowView(purchase, BasePurchaseActivity.PromosSubheaderItem.class, R.id.button).performClick();
        ShadowActivity.IntentForResult toCredits = shadowOf(purchase).getNextStartedActivityForResult();
        // The promos button starts the credits screen with request code 8.
        assertEquals(8, toCredits.requestCode);
        // The old credit has used all 1000 of its 1000 cents and is still listed.
        answer("GET /providers/v1/users/credits", 200, "{\"user_credits\":[{\"id\":70,\"name\":\"Welcome\",\"amount_integer\":1000,"
                + "\"amount_used_integer\":1000,\"created\":\"2024-01-02T00:00:00Z\"}]}");
        answer("POST /providers/v1/user_credits", 200, "{\"user_credit\":{\"id\":77,\"name\":\"SPRING\",\"amount_integer\":500,"
                + "\"created\":\"2025-03-01T00:00:00Z\",\"user\":{\"id\":41}}}");
        CreditsActivity credits = Robolectric.buildActivity(CreditsActivity.class, toCredits.intent).setup().get();
        // The credits list is asked for the purchase's user through user_id 41.
        assertEquals("41", request("GET /providers/v1/users/credits").getRequestUrl().queryParameter("user_id"));
        // The adapter exists only once the credits list has arrived.
        waitFor(() -> credits.mScreenAdapter != null);
        assertTrue(text(rowView(credits, 1, R.id.nameTextView)).contains("Welcome"));

        credits.mPromoCodeTextInputEditText.setText("SPRING");
        // Redeeming sends the code as the credit name together with the user id.
        credits.mButton.performClick();
        String body = request("POST /providers/v1/user_credits").getBody().readUtf8();
        assertTrue(body, body.contains("\"name\":\"SPRING\"") && body.contains("\"user_id\":41"));
        waitFor(credits::isFinishing);

        returnTo(purchaseScreen, toCredits, credits);
        assertTrue(text(rowView(purchase, BasePurchaseActivity.UserCreditItem.class, R.id.textView)).contains("SPRING"));
        // 1200 cents minus SPRING's 500 leaves 700, shown as $7.
        assertEquals("Total: $7", total(purchase));
    }

    @Test
    public void aPromoCodeRedeemedBeforeTheCreditsArriveIsListedWithThem() throws Exception {
        // Two GET answers are queued: the first is empty and delayed by a second, and the second
        // contains SPRING. The code is redeemed while the first is still pending.
        answer("GET /providers/v1/users/credits", 200, "{\"user_credits\":[]}").setHeadersDelay(1, TimeUnit.SECONDS);
        String spring = "{\"id\":77,\"name\":\"SPRING\",\"amount_integer\":500,\"created\":\"2025-03-01T00:00:00Z\"}";
        answer("GET /providers/v1/users/credits", 200, "{\"user_credits\":[" + spring + "]}");
        answer("POST /providers/v1/user_credits", 200, "{\"user_credit\":" + spring + "}");
        CreditsActivity credits = Robolectric.buildActivity(CreditsActivity.class, new CreditsActivity.ScreenBuilder(startHub()).intent()).setup().get();
        credits.mPromoCodeTextInputEditText.setText("SPRING");
        credits.mButton.performClick();
        // The recorded redeem request is taken before the test waits for the list.
        request("POST /providers/v1/user_credits");
        waitFor(() -> credits.mScreenAdapter != null);
        // SPRING is listed even though the first credits answer was empty and late.
        assertTrue(text(rowView(credits, 1, R.id.nameTextView)).contains("SPRING"));
    }

    @Test
    public void creditsNeedASignedInStaffUser() throws Exception {
        UserLocalData.logoutUser();
        Intent intent = new CreditsActivity.ScreenBuilder(startHub()).intent();
        CreditsActivity credits = Robolectric.buildActivity(CreditsActivity.class, intent).setup().get();
        StateLayout state = credits.findViewById(R.id.stateLayout);
        // With no signed-in user, the screen shows its message state and starts SignInActivity.
        assertEquals(StateLayout.STATE_MESSAGE, state.getState());
        assertEquals(SignInActivity.class.getName(), shadowOf(credits).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        // After the looper is idled, no credits request is held in mRequest.
        assertEquals(null, credits.mRequest);
    }

    @Test
    public void anAddedCardIsCheckedTokenizedSavedAndSelected() throws Exception {
        // The user has an empty cards list, so the panel asks for a payment method.
        BaseProductPurchaseActivity purchase = openProductPurchase("\"user\":{\"id\":41,\"cards\":[]}");
        assertEquals(purchase.getString(R.string.please_add_payment_method), text(purchase.findViewById(R.id.panelPaymentMethodTextView)));

        rowView(purchase, BasePurchaseActivity.PaymentSubheaderItem.class, R.id.button).performClick();
        ShadowActivity.IntentForResult toCard = shadowOf(purchase).getNextStartedActivityForResult();
        // The payment subheader starts the card screen with request code 7.
        assertEquals(7, toCard.requestCode);
        AddAPaymentCardActivity card = Robolectric.buildActivity(AddAPaymentCardActivity.class, toCard.intent).setup().get();

        // a wrong number, a past expiry and a short code are all marked
        card.mCardNoTextInputEditText.setText("4242424242424241");
        // The number differs from the valid one used later only in its last digit, 01/20 is a past
        // expiry and the code has one digit. All three layouts show invalid once the looper is
        // idled.
        card.mExpirationDateTextInputEditText.setText("01/20");
        card.mCvcTextInputEditText.setText("1");
        card.findViewById(R.id.floatingActionButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (TextInputLayout field : new TextInputLayout[] {card.mCardNoTextInputLayout, card.mExpirationDateTextInputLayout, card.mCvcTextInputLayout}) {
            assertEquals(card.getString(R.string.invalid), String.valueOf(field.getError()));
        }

        // a valid card is tokenized and saved; the server's card error is shown as it is
        answer("POST /providers/v1/cards", 402, "{\"error_code\":\"card_declined\",\"error_message\":\"Your card was declined.\"}");
        // Two card answers are queued. The first save gets the 402 decline and the second gets the
        // 200 with the saved card.
        answer("POST /providers/v1/cards", 200, "{\"card\":{\"id\":91,\"last4\":\"4242\",\"brand\":\"Visa\",\"chargeable\":true}}");
        card.mCardNoTextInputEditText.setText("");
        // The digits are appended one key at a time so input formatting runs on each keystroke.
        // The 16 digits end up in four groups of four.
        for (char digit : "4242424242424242".toCharArray()) { // typed key by key, in full
            card.mCardNoTextInputEditText.append(String.valueOf(digit));
        }
        assertEquals("4242 4242 4242 4242", card.mCardNoTextInputEditText.getText().toString());
        // 12/35 is sent as exp_year "2035".
        card.mExpirationDateTextInputEditText.setText("12/35");
        card.mCvcTextInputEditText.setText("123");
        card.findViewById(R.id.floatingActionButton).performClick();
        String body = request("POST /providers/v1/cards").getBody().readUtf8();
        // The body holds a token starting with tok_ along with the card's last4, brand, expiry
        // year and user_id 41.
        assertTrue(body, body.contains("\"stripeToken\":\"tok_") && body.contains("\"last4\":\"4242\"") && body.contains("\"brand\":\"Visa\"")
                && body.contains("\"exp_year\":\"2035\"") && body.contains("\"card_token\"") && body.contains("\"user_id\":41"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog shows the server's error_message word for word.
        assertEquals("Your card was declined.", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The second save uses the queued 200 answer, and the screen finishes after it.
        card.findViewById(R.id.floatingActionButton).performClick();
        request("POST /providers/v1/cards");
        waitFor(card::isFinishing);
        returnTo(purchaseScreen, toCard, card);
        // The panel shows the new card masked down to its last four digits, and the card is also
        // listed as a payment row.
        assertEquals("**** 4242", text(purchase.findViewById(R.id.panelPaymentMethodTextView)));
        assertTrue(text(rowView(purchase, BasePurchaseActivity.PaymentItem.class, R.id.nameTextView)).contains("4242"));
    }
}
