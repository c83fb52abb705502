/*
 * Exercises adding and editing kids and caregivers from a reservation screen. Each test opens the
 * reservation through open and taps a subheader button or builds an edit intent directly. It then
 * builds the child activity from the intent and fills in and saves its form against queued server
 * answers. Validation is checked by saving an empty or malformed form and reading the
 * TextInputLayout errors, then the request body is compared with what was typed. The child's
 * result is passed back with receiveResult, and the controller is paused and resumed before the
 * reservation's rows and totals are read.
 */
package com.renlebex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.renlebex.AppTestBase;
import com.renlebex.R;
import com.renlebex.model.Caregiver;
import com.renlebex.ui.views.StateLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;

import static com.renlebex.ui.PosScreens.FUTURE_END;
import static com.renlebex.ui.PosScreens.FUTURE_START;
import static com.renlebex.ui.PosScreens.birthdate;
import static com.renlebex.ui.PosScreens.body;
import static com.renlebex.ui.PosScreens.row;
import static com.renlebex.ui.PosScreens.tap;
import static com.renlebex.ui.PosScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KidAndCaregiverTest extends AppTestBase {

    /**
     * Avery carries gender 2 and allergies, so the edit screen has stored values to show and to
     * keep.
     */
    private static final String AVERY = "{\"id\":201,\"first_name\":\"Avery\",\"last_name\":\"Parker\",\"birthdate\":\"" + birthdate(30) + "\","
            + "\"gender\":2,\"allergies\":\"Peanuts\"}";
    /**
     * Jordan is an existing caregiver with id 301, and the phone is stored as bare digits.
     */
    private static final String JORDAN = "{\"id\":301,\"first_name\":\"Jordan\",\"last_name\":\"Parker\",\"phone\":\"5550100103\","
            + "\"email\":\"parent@example.com\"}";
    /**
     * price_integer 1000 shows as "Total: $10" for one kid. The age range is 6 to 84 months, and
     * caregiver_count is 2.
     */
    private static final String EVENT = "{\"id\":1004,\"title\":\"Open Play\",\"purchasable\":true,\"show_kid_picker\":true,"
            + "\"price_integer\":1000,\"start_months_old\":6,\"end_months_old\":84,\"caregiver_count\":2,\"start_time\":\"" + FUTURE_START + "\","
            + "\"end_time\":\"" + FUTURE_END + "\",\"purchasable_end_time\":\"" + FUTURE_END + "\"}";

    @Test
    public void kidIsAddedFromTheReservationAndSelected() throws Exception {
        // With no kids, the subheader button goes straight to the add-kid screen, with request
        // code 12.
        String customer = "{\"id\":103,\"first_name\":\"Jordan\",\"last_name\":\"Parker\",\"kids\":[],\"caregivers\":[]}";
        ActivityController<ReservationActivity> controller = open(customer);
        ReservationActivity reservation = controller.get();
        row(reservation, reservation.mScreenAdapter, BaseReservationActivity.KidsSubheaderItem.class).findViewById(R.id.button).performClick();
        ShadowActivity.IntentForResult toKid = shadowOf(reservation).getNextStartedActivityForResult();
        assertEquals(12, toKid.requestCode);
        AddOrEditKidActivity kid = Robolectric.buildActivity(AddOrEditKidActivity.class, toKid.intent).setup().get();

        // first name and birthday are required
        tap(kid.findViewById(R.id.floatingActionButton));
        assertEquals("Required", String.valueOf(((TextInputLayout) kid.findViewById(R.id.firstNameTextInputLayout)).getError()));
        assertEquals("Required", String.valueOf(((TextInputLayout) kid.findViewById(R.id.birthdayTextInputLayout)).getError()));
        assertFalse(kid.isFinishing());

        ((TextView) kid.findViewById(R.id.firstNameTextInputEditText)).setText("Mia");
        // A kid of 40 months falls inside the event's 6 to 84 month range, which is why Mia ends
        // up selected.
        LocalDate born = LocalDate.now().minusMonths(40);
        // onDateSet takes a zero-based month, as DatePickerDialog does, so 1 is subtracted from
        // LocalDate's one-based month.
        kid.onDateSet(null, born.getYear(), born.getMonthValue() - 1, born.getDayOfMonth());
        // Tapping boy becomes gender 1 in the sent body.
        tap(kid.findViewById(R.id.boyTextView));
        ((TextView) kid.findViewById(R.id.allergiesTextInputEditText)).setText("Dairy");
        answer("POST /providers/v1/kids", 200, "{\"kid\":{\"id\":210,\"first_name\":\"Mia\",\"birthdate\":\"" + born + "\"}}");
        tap(kid.findViewById(R.id.floatingActionButton));
        JsonObject sent = body(request("POST /providers/v1/kids"));
        assertEquals(103, sent.get("user_id").getAsInt());
        // Untouched fields are sent as empty strings and schools as an empty list, beside user_id
        // 103 at the top level.
        assertEquals("{\"first_name\":\"Mia\",\"last_name\":\"\",\"birthdate\":\"" + born + "\",\"gender\":1,\"allergies\":\"Dairy\","
                + "\"notes\":\"\",\"schools\":[]}", sent.get("kid").toString());
        // The screen finishes only after the server answer is handled, so the test waits instead
        // of asserting at once.
        waitFor(kid::isFinishing);

        // back on the reservation, the new kid is in the age range and so selected
        shadowOf(reservation).receiveResult(toKid.intent, shadowOf(kid).getResultCode(), shadowOf(kid).getResultIntent());
        controller.pause().resume();
        // One selected kid at 1000 cents gives $10.
        assertEquals("Total: $10", text(reservation, R.id.panelTotalTextView));
        assertTrue(text(row(reservation, reservation.mScreenAdapter, BaseReservationActivity.KidItem.class), R.id.nameTextView).startsWith("Mia"));
    }

    @Test
    public void kidIsEditedFromTheReservation() throws Exception {
        String customer = "{\"id\":103,\"first_name\":\"Jordan\",\"last_name\":\"Parker\",\"kids\":[" + AVERY + "],\"caregivers\":[]}";
        ActivityController<ReservationActivity> controller = open(customer);
        ReservationActivity reservation = controller.get();
        // Because the customer has a kid, the subheader button opens a popup menu. The main looper
        // is idled so the popup exists before it is read from the shadow application.
        row(reservation, reservation.mScreenAdapter, BaseReservationActivity.KidsSubheaderItem.class).findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The menu item at position 1 starts the edit screen with request code 11.
        menu.performItemClick(null, 1, 0);
        ShadowActivity.IntentForResult toKid = shadowOf(reservation).getNextStartedActivityForResult();
        assertEquals(11, toKid.requestCode);
        AddOrEditKidActivity kid = Robolectric.buildActivity(AddOrEditKidActivity.class, toKid.intent).setup().get();
        // The edit screen is filled from Avery's stored data.
        assertEquals("Peanuts", text(kid, R.id.allergiesTextInputEditText));

        ((TextView) kid.findViewById(R.id.firstNameTextInputEditText)).setText("Ave");
        answer("PATCH /providers/v1/kids/201", 200, "{\"kid\":" + AVERY.replace("Avery", "Ave") + "}");
        tap(kid.findViewById(R.id.floatingActionButton));
        JsonObject sent = body(request("PATCH /providers/v1/kids/201"));
        assertEquals(103, sent.get("user_id").getAsInt());
        assertEquals("Ave", sent.getAsJsonObject("kid").get("first_name").getAsString());
        // Avery's gender 2 is kept in the PATCH body even though only the first name changed.
        assertEquals(2, sent.getAsJsonObject("kid").get("gender").getAsInt());
        waitFor(kid::isFinishing);

        shadowOf(reservation).receiveResult(toKid.intent, shadowOf(kid).getResultCode(), shadowOf(kid).getResultIntent());
        controller.pause().resume();
        assertEquals("Ave", text(row(reservation, reservation.mScreenAdapter, BaseReservationActivity.KidItem.class), R.id.nameTextView));
    }

    @Test
    public void caregiverIsAddedFromTheReservationAndEdited() throws Exception {
        // Jordan is already a caregiver, so the new one is added beside him.
        String customer = "{\"id\":103,\"first_name\":\"Jordan\",\"last_name\":\"Parker\",\"kids\":[" + AVERY + "],\"caregivers\":[" + JORDAN + "]}";
        ActivityController<ReservationActivity> controller = open(customer);
        ReservationActivity reservation = controller.get();
        row(reservation, reservation.mScreenAdapter, BaseReservationActivity.CaregiversSubheaderItem.class).findViewById(R.id.button).performClick();
        ShadowActivity.IntentForResult toCaregiver = shadowOf(reservation).getNextStartedActivityForResult();
        assertEquals(13, toCaregiver.requestCode);
        AddOrEditCaregiverActivity caregiver = Robolectric.buildActivity(AddOrEditCaregiverActivity.class, toCaregiver.intent).setup().get();

        // all four fields are required, and phone and email must be valid
        tap(caregiver.findViewById(R.id.floatingActionButton));
        // Saving an empty form marks all four fields Required.
        for (int layout : new int[] {R.id.firstNameTextInputLayout, R.id.lastNameTextInputLayout, R.id.phoneNoTextInputLayout, R.id.emailTextInputLayout}) {
            assertEquals("Required", String.valueOf(((TextInputLayout) caregiver.findViewById(layout)).getError()));
        }
        ((TextView) caregiver.findViewById(R.id.firstNameTextInputEditText)).setText("Pat");
        ((TextView) caregiver.findViewById(R.id.lastNameTextInputEditText)).setText("Parker");
        ((TextView) caregiver.findViewById(R.id.phoneNoTextInputEditText)).setText("555 010");
        ((TextView) caregiver.findViewById(R.id.emailTextInputEditText)).setText("pat@");
        // A partial phone and an email with nothing after @ are both marked Invalid.
        tap(caregiver.findViewById(R.id.floatingActionButton));
        assertEquals("Invalid", String.valueOf(((TextInputLayout) caregiver.findViewById(R.id.phoneNoTextInputLayout)).getError()));
        assertEquals("Invalid", String.valueOf(((TextInputLayout) caregiver.findViewById(R.id.emailTextInputLayout)).getError()));
        ((TextView) caregiver.findViewById(R.id.phoneNoTextInputEditText)).setText("5550101303");
        ((TextView) caregiver.findViewById(R.id.emailTextInputEditText)).setText("pat.parker@example.com");
        // The server answer echoes the phone in the form "(555) 010-1303".
        String pat = "{\"id\":302,\"first_name\":\"Pat\",\"last_name\":\"Parker\",\"phone\":\"(555) 010-1303\",\"email\":\"pat.parker@example.com\"}";
        answer("POST /providers/v1/caregivers", 200, "{\"caregiver\":" + pat + "}");
        tap(caregiver.findViewById(R.id.floatingActionButton));
        JsonObject sent = body(request("POST /providers/v1/caregivers"));
        assertEquals(103, sent.get("user_id").getAsInt());
        // The sent caregiver equals Pat without the id, so the typed digits 5550101303 went out
        // formatted as "(555) 010-1303".
        assertEquals(pat.replace("\"id\":302,", ""), sent.get("caregiver").toString());
        waitFor(caregiver::isFinishing);

        // back on the reservation the new caregiver joins Jordan, so the two emergency contacts are there
        shadowOf(reservation).receiveResult(toCaregiver.intent, shadowOf(caregiver).getResultCode(), shadowOf(caregiver).getResultIntent());
        controller.pause().resume();
        // Cash is picked so the reservation can be sent and its caregiver list checked.
        row(reservation, reservation.mScreenAdapter, BasePurchaseActivity.PosPaymentMethodsItem.class).findViewById(R.id.cashRadioButton).performClick();
        answer("POST /providers/v1/reservations", 200, "{\"reservation\":{\"id\":5004}}");
        tap(reservation.findViewById(R.id.panelButton));
        // The ids keep that order: the existing caregiver 301 first, then the newly added 302.
        assertEquals("[301,302]", body(request("POST /providers/v1/reservations")).getAsJsonObject("reservation").get("caregiver_ids").toString());

        // editing a caregiver updates it in place
        Caregiver saved = (Caregiver) shadowOf(caregiver).getResultIntent().getSerializableExtra("KEY_CAREGIVER");
        // The edit screen is built directly from the returned caregiver and the reservation's
        // supplied customer, not through the subheader.
        Intent edit = new AddOrEditCaregiverActivity.ScreenBuilder(reservation).caregiver(saved).customer(reservation.mSuppliedCustomer).intent();
        AddOrEditCaregiverActivity editor = Robolectric.buildActivity(AddOrEditCaregiverActivity.class, edit).setup().get();
        // The editor shows the stored, formatted phone.
        assertEquals("(555) 010-1303", text(editor, R.id.phoneNoTextInputEditText));
        ((TextView) editor.findViewById(R.id.phoneNoTextInputEditText)).setText("5550109999");
        answer("PATCH /providers/v1/caregivers/302", 200, "{\"caregiver\":" + pat.replace("1303", "9999") + "}");
        tap(editor.findViewById(R.id.floatingActionButton));
        // The newly typed digits are formatted in the same way before the PATCH is sent.
        assertEquals("(555) 010-9999", body(request("PATCH /providers/v1/caregivers/302")).getAsJsonObject("caregiver").get("phone").getAsString());
        waitFor(editor::isFinishing);
        // The editor finishes with RESULT_OK and puts the updated caregiver under KEY_CAREGIVER.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals("(555) 010-9999", ((Caregiver) shadowOf(editor).getResultIntent().getSerializableExtra("KEY_CAREGIVER")).getPhone());
    }

    /**
     * Queues both GET answers the reservation may ask for while loading, then builds it through
     * PosScreens.reservation. It returns only once the content state is shown, so callers can look
     * up rows at once.
     */
    private ActivityController<ReservationActivity> open(String customer) throws Exception {
        answer("GET /providers/v1/activities/1004", 200, "{\"activity\":" + EVENT + "}");
        answer("GET /providers/v1/users/booking", 200, "{\"user\":" + customer + ",\"activity\":" + EVENT + "}");
        ActivityController<ReservationActivity> controller = PosScreens.reservation(customer, EVENT);
        waitFor(() -> controller.get().mStateLayout.getState() == StateLayout.STATE_CONTENT);
        return controller;
    }
}
