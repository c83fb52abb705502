/*
 * Exercises the point-of-sale hub and the screens it opens under Robolectric, using base-class
 * helpers to pick customers and items and to feed activity results back to the hub. Each test
 * starts the hub and builds child screens from the exact intents the hub or its children started.
 * It then checks those intents' extras and request codes, or the bodies sent to the backend. The
 * customer tests cover the form's validation and show that editing sends the customer's id. The
 * last test checks that no base screen builder names an abstract class.
 */
package com.renlebex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.renlebex.R;
import com.renlebex.model.Event;
import com.renlebex.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Modifier;
import java.time.Duration;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PointOfSaleTest extends PosTestBase {

    @Test
    public void hubSellsAStoreItemToAPickedCustomerAndResetsAfterSuccess() throws Exception {
        PointOfSaleActivity pos = startHub();
        // At start the purchase panel is shifted down by its full height, and it must return to
        // that offset after a sale.
        assertEquals((float) pos.purchasePanelHeight, pos.findViewById(R.id.panel).getTranslationY(), 0f);

        pickCustomer();
        // Row 0 is the customer row and row 1 the item row; the picked customer, Ann Park, is the
        // one with id 41 checked below.
        assertTrue(text(rowView(pos, 0, R.id.hintTextView)).contains("Ann Park"));
        pickStoreItem(3, "product", "{\"products\":[{\"id\":8,\"title\":\"Socks\",\"price_integer\":1200}],\"page\":1,\"last_page\":true}");
        assertTrue(text(rowView(pos, 1, R.id.hintTextView)).contains("Socks"));

        // proceed returns the for-result intent the hub started, so its target and extras can be
        // checked.
        ShadowActivity.IntentForResult toPurchase = proceed();
        assertEquals(ProductPurchaseActivity.class.getName(), toPurchase.intent.getComponent().getClassName());
        assertEquals(41L, (long) ((User) toPurchase.intent.getSerializableExtra("KEY_CUSTOMER")).getId());

        // a successful purchase clears both rows and plays the animation
        shadowOf(pos).receiveResult(toPurchase.intent, Activity.RESULT_OK, null);
        // Cycling the hub through pause and resume lets it act on the delivered result.
        hub.pause().resume();
        // Advancing the main looper by 300 ms runs the animation's posted steps before they are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertSuccessAnimationPlayed();
        assertTrue(text(rowView(pos, 0, R.id.hintTextView)).contains(pos.getString(R.string.select_or_add_a_customer)));
        assertTrue(text(rowView(pos, 1, R.id.hintTextView)).contains(pos.getString(R.string.select_an_item_to_sell)));
        assertEquals((float) pos.purchasePanelHeight, pos.findViewById(R.id.panel).getTranslationY(), 0f);
    }

    @Test
    public void hubBooksAnEventPickedByDate() throws Exception {
        PointOfSaleActivity pos = startHub();
        pickCustomer();

        rowView(pos, 1, R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The item row's button opens a popup of item kinds, and the first entry leads to event
        // selection under request code 6.
        listIn(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult toEvents = shadowOf(pos).getNextStartedActivityForResult();
        assertEquals(6, toEvents.requestCode);
        // The reply is set before the select screen is built, because picking a date is what sends
        // the load.
        answer("GET /providers/v1/events", 200, "{\"activities\":[{\"id\":61,\"title\":\"Clay Class\",\"price_integer\":2500,"
                + "\"start_time\":\"2030-01-15T10:00:00Z\",\"end_time\":\"2030-01-15T11:00:00Z\"}],\"series\":[],\"page\":1,\"last_page\":true}");
        SelectEventActivity select = Robolectric.buildActivity(SelectEventActivity.class, toEvents.intent).setup().get();
        // onDateSet takes a zero-based month, so 0 is sent as month 01 in the date query; series
        // are asked for as well.
        select.onDateSet(null, 2030, 0, 15);
        RecordedRequest load = request("GET /providers/v1/events");
        assertEquals("2030-01-15", load.getRequestUrl().queryParameter("date"));
        assertEquals("true", load.getRequestUrl().queryParameter("show_series"));
        waitFor(() -> ((androidx.recyclerview.widget.RecyclerView) select.findViewById(R.id.recyclerView)).getAdapter() != null);
        rowView(select, 0, 0).performClick();
        returnToHub(toEvents, select);
        assertTrue(text(rowView(pos, 1, R.id.hintTextView)).contains("Clay Class"));

        // For an event, proceeding goes to the reservation screen, carrying event 61 and customer
        // 41.
        ShadowActivity.IntentForResult toReservation = proceed();
        assertEquals(ReservationActivity.class.getName(), toReservation.intent.getComponent().getClassName());
        assertEquals(61L, (long) ((Event) toReservation.intent.getSerializableExtra("KEY_EVENT")).getId());
        assertEquals(41L, (long) ((User) toReservation.intent.getSerializableExtra("KEY_CUSTOMER")).getId());
    }

    @Test
    public void customerFormNeedsBothNamesAndAValidPhoneOrEmail() throws Exception {
        PointOfSaleActivity pos = startHub();
        rowView(pos, 0, R.id.button).performClick();
        ShadowActivity.IntentForResult toCustomers = shadowOf(pos).getNextStartedActivityForResult();
        org.robolectric.android.controller.ActivityController<CustomersActivity> customers =
                Robolectric.buildActivity(CustomersActivity.class, toCustomers.intent).setup();
        customers.get().findViewById(R.id.floatingActionButton).performClick();
        ShadowActivity.IntentForResult toForm = shadowOf(customers.get()).getNextStartedActivityForResult();
        // The add button on the customer list opens the form under request code 5.
        assertEquals(5, toForm.requestCode);
        AddOrEditCustomerActivity form = Robolectric.buildActivity(AddOrEditCustomerActivity.class, toForm.intent).setup().get();
        TextInputLayout firstName = form.findViewById(R.id.firstNameTextInputLayout);
        TextInputLayout lastName = form.findViewById(R.id.lastNameTextInputLayout);
        TextInputLayout phone = form.findViewById(R.id.phoneNoTextInputLayout);
        TextInputLayout email = form.findViewById(R.id.emailTextInputLayout);

        // nothing entered: names required, and one of phone or email
        form.floatingActionButton_OnClick();
        // String.valueOf turns a missing error into "null", so an absent error fails the
        // comparison instead of throwing.
        assertEquals(form.getString(R.string.required), String.valueOf(firstName.getError()));
        assertEquals(form.getString(R.string.required), String.valueOf(lastName.getError()));
        assertEquals(form.getString(R.string.phone_or_email_required), String.valueOf(phone.getError()));
        assertEquals(form.getString(R.string.phone_or_email_required), String.valueOf(email.getError()));

        // what is given must be valid
        ((TextView) form.findViewById(R.id.firstNameTextInputEditText)).setText("Ben");
        ((TextView) form.findViewById(R.id.lastNameTextInputEditText)).setText("Ode");
        ((TextView) form.findViewById(R.id.phoneNoTextInputEditText)).setText("12");
        ((TextView) form.findViewById(R.id.emailTextInputEditText)).setText("ben@");
        form.floatingActionButton_OnClick();
        // Once both names are given, their errors are cleared, while "12" and "ben@" are each
        // marked invalid.
        assertNull(firstName.getError());
        assertEquals(form.getString(R.string.invalid), String.valueOf(phone.getError()));
        assertEquals(form.getString(R.string.invalid), String.valueOf(email.getError()));

        // a valid phone alone will do, after confirming that the customer can't log in
        ((TextView) form.findViewById(R.id.phoneNoTextInputEditText)).setText("4155550123");
        ((TextView) form.findViewById(R.id.emailTextInputEditText)).setText("");
        answer("POST /providers/v1/customers", 200, "{\"customer\":{\"id\":152,\"user_id\":52,\"first_name\":\"Ben\",\"last_name\":\"Ode\",\"full_name\":\"Ben Ode\"}}");
        // A valid phone with an empty email passes validation, but saving first asks for
        // confirmation in a dialog.
        form.floatingActionButton_OnClick();
        assertNull(phone.getError());
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        String body = request("POST /providers/v1/customers").getBody().readUtf8();
        assertTrue(body, body.contains("\"first_name\":\"Ben\"") && body.contains("\"last_name\":\"Ode\"") && body.contains("\"phone\""));
        // The empty email field is left out of the body altogether.
        assertFalse(body, body.contains("\"email\""));

        // the new customer goes straight back through the customer list to the hub
        waitFor(form::isFinishing);
        returnTo(customers, toForm, form);
        assertTrue(customers.get().isFinishing());
        returnToHub(toCustomers, customers.get());
        assertTrue(text(rowView(pos, 0, R.id.hintTextView)).contains("Ben Ode"));
    }

    @Test
    public void editingACustomerSendsThatCustomersId() throws Exception {
        PointOfSaleActivity pos = startHub();
        // The existing customer is passed to the builder so the form opens in edit mode for id 41.
        User ann = PosScreens.customer("{\"id\":41,\"first_name\":\"Ann\",\"last_name\":\"Park\",\"email\":\"ann@example.com\"}");
        Intent edit = new AddOrEditCustomerActivity.ScreenBuilder(pos).customer(ann).intent();
        AddOrEditCustomerActivity form = Robolectric.buildActivity(AddOrEditCustomerActivity.class, edit).setup().get();
        ((TextView) form.findViewById(R.id.lastNameTextInputEditText)).setText("Parker");
        answer("POST /providers/v1/customers", 200, "{\"customer\":{\"id\":41,\"first_name\":\"Ann\",\"last_name\":\"Parker\"}}");
        form.floatingActionButton_OnClick();
        String body = request("POST /providers/v1/customers").getBody().readUtf8();
        // The body carries id 41 along with the changed last name, which ties the save to that
        // customer.
        assertTrue(body, body.contains("\"id\":41") && body.contains("\"last_name\":\"Parker\""));
    }

    @Test
    public void theBaseScreenBuildersOpenScreensThatCanBeCreated() throws Exception {
        PointOfSaleActivity pos = startHub();
        // The two purchase builders are given null as their second argument; only the target class
        // of each intent is checked.
        Intent[] intents = {new BaseAddAPaymentCardActivity.ScreenBuilder(pos).intent(),
                new BaseAddOrEditCaregiverActivity.ScreenBuilder(pos).intent(),
                new BaseAddOrEditKidActivity.ScreenBuilder(pos).intent(),
                new BaseProductPurchaseActivity.ScreenBuilder(pos, null).intent(),
                new BaseEventPackagePurchaseActivity.ScreenBuilder(pos, null).intent()};
        for (Intent intent : intents) {
            String screen = intent.getComponent().getClassName();
            // Class.forName throws if the named class does not exist, and the modifier check fails
            // if it is abstract, since an abstract screen cannot be started.
            assertFalse(screen, Modifier.isAbstract(Class.forName(screen).getModifiers()));
        }
    }
}
