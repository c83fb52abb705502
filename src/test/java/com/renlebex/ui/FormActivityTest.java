/*
 * Drives the custom-question form with Robolectric in two ways. One test goes from a reservation
 * whose required questions are unanswered, through the form screen, back to the reservation and
 * into the sent request. The other builds the form directly and checks per-row validation and the
 * order of the returned answers. Rows are addressed by adapter position through the shared row
 * helper. The private helpers below reach into one row to click a choice, type text or read its
 * error. Server responses are queued with answer before the tap that sends the request, and
 * request then reads what was sent.
 */
package com.renlebex.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlebex.AppTestBase;
import com.renlebex.R;
import com.renlebex.model.CompletedFormField;
import com.renlebex.model.FormField;
import com.renlebex.model.Kid;
import com.renlebex.ui.views.StateLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.renlebex.ui.PosScreens.FUTURE_END;
import static com.renlebex.ui.PosScreens.FUTURE_START;
import static com.renlebex.ui.PosScreens.birthdate;
import static com.renlebex.ui.PosScreens.body;
import static com.renlebex.ui.PosScreens.dialogButton;
import static com.renlebex.ui.PosScreens.dialogMessage;
import static com.renlebex.ui.PosScreens.row;
import static com.renlebex.ui.PosScreens.tap;
import static com.renlebex.ui.PosScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FormActivityTest extends AppTestBase {

    /**
     * Avery is reused inside CUSTOMER's kids array, and id 201 is the kid_id expected on every
     * per-attendee answer.
     */
    private static final String AVERY = "{\"id\":201,\"first_name\":\"Avery\",\"birthdate\":\"" + birthdate(30) + "\"}";
    private static final String CUSTOMER = "{\"id\":103,\"first_name\":\"Jordan\",\"last_name\":\"Parker\",\"kids\":[" + AVERY + "],"
            + "\"caregivers\":[]}";

    @Test
    public void questionsAreAnsweredBeforeTheReservationIsSent() throws Exception {
        // Four questions. 602 and 603 are required and asked per attendee, 605 is required but
        // asked once, and 604 is optional. The array order is not id order, since 605 comes before
        // 604.
        String fields = "[{\"id\":602,\"field_type\":\"boolean\",\"prompt\":\"Photos?\",\"required\":true,\"each_attendee\":true},"
                + "{\"id\":603,\"field_type\":\"single_select\",\"prompt\":\"Size\",\"required\":true,\"each_attendee\":true,"
                + "\"options\":[{\"id\":651,\"text\":\"Small\"},{\"id\":652,\"text\":\"Medium\"}]},"
                + "{\"id\":605,\"field_type\":\"confirmation\",\"prompt\":\"Rules read\",\"required\":true},"
                + "{\"id\":604,\"field_type\":\"text\",\"prompt\":\"How did you hear about us?\"}]";
        // Ages run from 6 to 84 months, and the questions ride along under assigned_form_fields.
        String event = "{\"id\":1004,\"title\":\"Open Play\",\"purchasable\":true,\"show_kid_picker\":true,\"price_integer\":1000,"
                + "\"start_months_old\":6,\"end_months_old\":84,\"start_time\":\"" + FUTURE_START + "\",\"end_time\":\"" + FUTURE_END + "\","
                + "\"purchasable_end_time\":\"" + FUTURE_END + "\",\"assigned_form_fields\":" + fields + "}";
        // Both the activity lookup and the booking lookup return the same event, so the
        // reservation gets the questions whichever one it reads.
        answer("GET /providers/v1/activities/1004", 200, "{\"activity\":" + event + "}");
        answer("GET /providers/v1/users/booking", 200, "{\"user\":" + CUSTOMER + ",\"activity\":" + event + "}");
        ActivityController<ReservationActivity> controller = PosScreens.reservation(CUSTOMER, event);
        ReservationActivity reservation = controller.get();
        // Rows are looked up only after loading has switched the state layout to content.
        waitFor(() -> reservation.mStateLayout.getState() == StateLayout.STATE_CONTENT);
        // Cash is chosen first, so a payment method is in place when the panel button is tapped.
        row(reservation, reservation.mScreenAdapter, BasePurchaseActivity.PosPaymentMethodsItem.class).findViewById(R.id.cashRadioButton).performClick();

        // required questions stop the reservation and lead to the form
        tap(reservation.findViewById(R.id.panelButton));
        assertEquals("Please answer all required questions before continuing.", dialogMessage());
        // The positive button of that dialog leads on to the form, started for result with request
        // code 10.
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult toForm = shadowOf(reservation).getNextStartedActivityForResult();
        assertEquals(10, toForm.requestCode);
        FormActivity form = Robolectric.buildActivity(FormActivity.class, toForm.intent).setup().get();
        // Row 1 is Avery's copy of the first per-attendee question.
        assertEquals("Avery", text(row(form, 1), R.id.attendeeTextView));
        // Trace of the clicks. Row 1, choice 0 answers 602 with true. Row 2, choice 1 picks Medium
        // (652) for 603. Row 3, choice 0 confirms 605. The text question 604 is left empty.
        choice(form, 1, 0).performClick();
        choice(form, 2, 1).performClick();
        choice(form, 3, 0).performClick();
        tap(form.findViewById(R.id.floatingActionButton));
        assertTrue(form.isFinishing());
        // The form's result is handed back to the reservation, and the controller is cycled
        // through pause and resume before the panel is tapped again.
        shadowOf(reservation).receiveResult(toForm.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        controller.pause().resume();

        // the optional question left open does not stop it once the form was shown
        answer("POST /providers/v1/reservations", 200, "{\"reservation\":{\"id\":5003}}");
        tap(reservation.findViewById(R.id.panelButton));
        // Per-attendee answers carry kid_id 201, while the once-only confirmation has none. The
        // single select is sent as a list of option ids. The unanswered optional 604 is not sent
        // at all.
        assertEquals("[{\"assigned_form_field_id\":602,\"kid_id\":201,\"answer\":true,\"value_type\":\"boolean\"},"
                        + "{\"assigned_form_field_id\":603,\"kid_id\":201,\"answer\":[652],\"value_type\":\"single_select\"},"
                        + "{\"assigned_form_field_id\":605,\"answer\":true,\"value_type\":\"confirmation\"}]",
                body(request("POST /providers/v1/reservations")).getAsJsonObject("reservation").get("completed_form_fields").toString());
    }

    @Test
    public void formMarksMissingAndOutOfRangeAnswersPerAttendee() throws Exception {
        // 601 is required per attendee, 606 is a number bounded 0 to 10, 607 is an optional
        // multi-select and 608 is required initials.
        ArrayList<FormField> fields = new Gson().fromJson("["
                + "{\"id\":601,\"field_type\":\"text\",\"prompt\":\"About the camper\",\"required\":true,\"each_attendee\":true},"
                + "{\"id\":606,\"field_type\":\"number\",\"prompt\":\"Years of lessons\",\"min_value\":0,\"max_value\":10},"
                + "{\"id\":607,\"field_type\":\"multi_select\",\"prompt\":\"Interests\",\"options\":[{\"id\":661,\"text\":\"Art\"},{\"id\":662,\"text\":\"Music\"}]},"
                + "{\"id\":608,\"field_type\":\"initial\",\"prompt\":\"Initials\",\"required\":true}]",
                new TypeToken<ArrayList<FormField>>() { }.getType());
        ArrayList<Kid> kids = new ArrayList<>();
        kids.add(new Gson().fromJson(AVERY, Kid.class));
        // The point-of-sale activity is built but never set up; it only serves as the caller for
        // the screen builder.
        Activity caller = Robolectric.buildActivity(PointOfSaleActivity.class).get();
        // There are no earlier answers, Avery is the only kid and the last argument is 1. The rows
        // then include an extra attendee, with no kid, labelled "Attendee 1".
        Intent intent = new FormActivity.ScreenBuilder(caller, fields, new ArrayList<CompletedFormField>(), kids, 1).intent();
        FormActivity form = Robolectric.buildActivity(FormActivity.class, intent).setup().get();
        // rows: Avery's and attendee 1's answer to 601, then 606, 607 and 608
        assertEquals("Attendee 1", text(row(form, 2), R.id.attendeeTextView));

        // Whitespace alone counts as no answer, as the Required on row 1 below shows.
        type(form, 1, "   ");
        // 12 is above max_value 10, so row 3 gets the range message.
        type(form, 3, "12");
        tap(form.findViewById(R.id.floatingActionButton));
        assertFalse(form.isFinishing());
        assertEquals("Please answer the required questions", text(ShadowToast.getLatestToast().getView(), R.id.messageTextView));
        // Rows 1 and 2 are both copies of 601 and are marked separately. Row 4, the optional
        // multi-select, stays free of errors.
        assertEquals("Required", error(form, 1));
        assertEquals("Required", error(form, 2));
        assertEquals("Please enter a number from 0 to 10", error(form, 3));
        assertEquals(View.GONE, row(form, 4).findViewById(R.id.errorTextView).getVisibility());
        assertEquals("Required", error(form, 5));

        type(form, 1, "Loves maps");
        type(form, 2, "Brings snacks");
        type(form, 3, "10");
        // The clicks go Art on, Music on, then Art off, which leaves only 662 selected.
        choice(form, 4, 0).performClick();
        choice(form, 4, 1).performClick();
        choice(form, 4, 0).performClick();
        type(form, 5, "JP");
        tap(form.findViewById(R.id.floatingActionButton));
        assertTrue(form.isFinishing());
        // The answers come back as a serializable list under KEY_COMPLETED_FORM_FIELDS in the
        // result intent.
        List<CompletedFormField> answers = (List<CompletedFormField>) shadowOf(form).getResultIntent().getSerializableExtra("KEY_COMPLETED_FORM_FIELDS");
        assertEquals(5, answers.size());
        // in the order they were first given
        assertAnswer(answers.get(0), 606, null, null, 10.0);
        // Avery's row is keyed by kid id 201. The extra attendee's row has no kid id and uses
        // attendee index 0.
        assertAnswer(answers.get(1), 601, 201L, null, "Loves maps");
        assertAnswer(answers.get(2), 601, null, 0, "Brings snacks");
        assertAnswer(answers.get(3), 607, null, null, new ArrayList<>(List.of(662L)));
        assertAnswer(answers.get(4), 608, null, null, "JP");
    }

    /** The view of a choice (radio button or check box) of a question row. */
    private static View choice(FormActivity form, int position, int index) {
        // Single-select options sit inside a RadioGroup that is the first child of
        // choicesLinearLayout, while check boxes are direct children. The same index therefore
        // works for both kinds.
        ViewGroup choices = row(form, position).findViewById(R.id.choicesLinearLayout);
        View first = choices.getChildAt(0);
        return first instanceof RadioGroup ? ((ViewGroup) first).getChildAt(index) : choices.getChildAt(index);
    }

    private static void type(FormActivity form, int position, String text) {
        ((EditText) row(form, position).findViewById(R.id.textInputEditText)).setText(text);
    }

    /**
     * Text rows report errors through their TextInputLayout and other rows through errorTextView.
     * String.valueOf turns an absent layout error into "null".
     */
    private static String error(FormActivity form, int position) {
        View view = row(form, position);
        TextInputLayout layout = view.findViewById(R.id.textInputLayout);
        return layout != null ? String.valueOf(layout.getError()) : ((TextView) view.findViewById(R.id.errorTextView)).getText().toString();
    }

    /**
     * kidId and attendee are boxed, so null can be asserted for an answer that is tied to no kid
     * or to no attendee index.
     */
    private static void assertAnswer(CompletedFormField answer, long fieldId, Long kidId, Integer attendee, Object value) {
        assertEquals(fieldId, answer.getAssignedFormFieldId());
        assertEquals(kidId, answer.getKidId());
        assertEquals(attendee, answer.getAttendeeIndex());
        assertEquals(value, answer.getAnswer());
    }
}
