/*
 * Robolectric tests that walk the point-of-sale flow into the reservation screen and check what
 * that screen shows and what it sends, against a mock web server. Each test queues answers with
 * answer() and later reads the recorded calls with request(), so an answer must be queued before
 * the screen that asks for it is built. The JSON fixtures CUSTOMER and OPEN_PLAY are varied per
 * case with with(), and the PosScreens helpers find rows, tap buttons and read texts. The loop
 * tests queue every case's answers first and then open one screen per case in the same order, so
 * each screen takes the next pair of answers for its two paths.
 */
package com.renlebex.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renlebex.AppTestBase;
import com.renlebex.R;
import com.renlebex.model.LeanActivity;
import com.renlebex.model.LeanSeries;
import com.renlebex.util.FeedEventCard;
import com.renlebex.ui.views.StateLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

import okhttp3.mockwebserver.RecordedRequest;

import static com.renlebex.ui.PosScreens.FUTURE_END;
import static com.renlebex.ui.PosScreens.FUTURE_START;
import static com.renlebex.ui.PosScreens.birthdate;
import static com.renlebex.ui.PosScreens.body;
import static com.renlebex.ui.PosScreens.customer;
import static com.renlebex.ui.PosScreens.dialogButton;
import static com.renlebex.ui.PosScreens.dialogMessage;
import static com.renlebex.ui.PosScreens.row;
import static com.renlebex.ui.PosScreens.tap;
import static com.renlebex.ui.PosScreens.text;
import static com.renlebex.ui.PosScreens.with;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReservationTest extends AppTestBase {

    /**
     * One kid, one caregiver and no cards; the kid's birthdate(30) falls inside OPEN_PLAY's 6 to
     * 84 range, which is why the first test finds the kid preselected and sends kid_ids [201].
     */
    private static final String CUSTOMER = "{\"id\":103,\"first_name\":\"Jordan\",\"last_name\":\"Parker\","
            + "\"kids\":[{\"id\":201,\"first_name\":\"Avery\",\"birthdate\":\"" + birthdate(30) + "\"}],"
            + "\"caregivers\":[{\"id\":301,\"first_name\":\"Jordan\",\"last_name\":\"Parker\"}],\"cards\":[]}";

    /**
     * A drop-in event priced in cents: price_integer 1000 is what the screens show as "Total: $10"
     * for one kid. Its purchasable_end_time lies ahead, and the first test reaches the content
     * state with it unchanged, so each blocker case changes only the fields it names.
     */
    private static final String OPEN_PLAY = "{\"id\":1004,\"title\":\"Open Play\",\"purchasable\":true,\"drop_in\":true,"
            + "\"show_kid_picker\":true,\"price_integer\":1000,\"available_spots\":10,\"start_months_old\":6,\"end_months_old\":84,"
            + "\"start_time\":\"" + FUTURE_START + "\",\"end_time\":\"" + FUTURE_END + "\",\"purchasable_end_time\":\"" + FUTURE_END + "\","
            + "\"caregiver_count\":1}";

    @Test
    public void bookAnEventForACustomerFromThePointOfSale() throws Exception {
        PosScreens.signIn();
        // The controller is kept so the hub can be paused and resumed after each picker result is
        // delivered.
        ActivityController<PointOfSaleActivity> hub = Robolectric.buildActivity(PointOfSaleActivity.class).setup();
        PointOfSaleActivity pos = hub.get();

        // customer row, then item row › Activity, each answered by its picker
        row(pos, 0).findViewById(R.id.button).performClick();
        // The customer picker is answered by hand: its start request is taken from the shadow, and
        // a RESULT_OK carrying the parsed CUSTOMER under "KEY_CUSTOMER" is fed back to it.
        Intent customerResult = new Intent().putExtra("KEY_CUSTOMER", customer(CUSTOMER));
        shadowOf(pos).receiveResult(shadowOf(pos).getNextStartedActivityForResult().intent, Activity.RESULT_OK, customerResult);
        // Cycling pause and resume, then running the main looper for 300 ms, lets the hub take in
        // the result before the item row is tapped.
        hub.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        row(pos, 1).findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The item row opens a popup menu; its ListView is taken from the latest popup window and
        // position 0, the Activity entry, is picked.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult toEvents = shadowOf(pos).getNextStartedActivityForResult();
        // Request code 6 marks the event picker's start, checked so that the result below goes to
        // the right request.
        assertEquals(6, toEvents.requestCode);
        // The picker's answer carries the lean event parsed from OPEN_PLAY and an empty
        // FeedEventCard.
        Intent eventResult = new Intent().putExtra("KEY_EVENT", new Gson().fromJson(OPEN_PLAY, LeanActivity.class))
                .putExtra("KEY_DATA_CARD", new FeedEventCard());
        shadowOf(pos).receiveResult(toEvents.intent, Activity.RESULT_OK, eventResult);
        hub.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        tap(pos.findViewById(R.id.panelButton));
        ShadowActivity.IntentForResult toReservation = shadowOf(pos).getNextStartedActivityForResult();
        // The panel button starts the reservation screen for result with request code 18; that
        // intent is reused below to build the screen.
        assertEquals(18, toReservation.requestCode);

        // the event, then the customer's booking data for it
        answer("GET /providers/v1/activities/1004", 200, "{\"activity\":" + OPEN_PLAY + "}");
        // Both answers are queued before the reservation screen is set up, since setup sends the
        // event and booking requests, which are read right after it.
        answer("GET /providers/v1/users/booking", 200, "{\"user\":" + CUSTOMER + ",\"activity\":" + OPEN_PLAY + "}");
        ReservationActivity reservation = Robolectric.buildActivity(ReservationActivity.class, toReservation.intent).setup().get();
        // The event request carries the customer's id 103 as user_id, and the booking request
        // names both the activity 1004 and the customer.
        assertEquals("103", request("GET /providers/v1/activities/1004").getRequestUrl().queryParameter("user_id"));
        RecordedRequest booking = request("GET /providers/v1/users/booking");
        assertEquals("1004", booking.getRequestUrl().queryParameter("activity_id"));
        assertEquals("103", booking.getRequestUrl().queryParameter("user_id"));
        // Rows and totals are read only after the state layout has switched to content.
        waitFor(() -> reservation.mStateLayout.getState() == StateLayout.STATE_CONTENT);

        // the kid in the age range and the caregiver come preselected; pay cash and reserve
        assertEquals("Total: $10", text(reservation, R.id.panelTotalTextView));
        // One preselected kid at 1000 cents gives the $10. Cash is then chosen on the
        // payment-methods row; with no method chosen the panel button only shows a dialog, as the
        // fourth test checks.
        row(reservation, reservation.mScreenAdapter, BasePurchaseActivity.PosPaymentMethodsItem.class)
                .findViewById(R.id.cashRadioButton).performClick();
        // Queued before the tap, because the tap sends the POST.
        answer("POST /providers/v1/reservations", 200, "{\"reservation\":{\"id\":5001}}");
        tap(reservation.findViewById(R.id.panelButton));
        // The body puts user_id and the cash flag at top level, the event and its kids under
        // reservation.activities[0], and the caregivers under reservation.caregiver_ids.
        JsonObject sent = body(request("POST /providers/v1/reservations"));
        assertEquals(103, sent.get("user_id").getAsInt());
        assertTrue(sent.get("customer_paid_cash").getAsBoolean());
        JsonObject activity = sent.getAsJsonObject("reservation").getAsJsonArray("activities").get(0).getAsJsonObject();
        assertEquals(1004, activity.get("activity_id").getAsInt());
        assertEquals("[201]", activity.get("kid_ids").toString());
        assertEquals("[301]", sent.getAsJsonObject("reservation").get("caregiver_ids").toString());
        // On success the screen finishes and hands RESULT_OK back to the hub.
        waitFor(reservation::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reservation).getResultCode());
    }

    @Test
    public void reservationBlockersAreCheckedInOrder() throws Exception {
        // Yesterday at 10:00 UTC, wrapped in quotes so that with() inserts it as a JSON string;
        // the table's other values, such as "false" or "{\"id\":1501}", go in as raw JSON.
        String past = "\"" + LocalDate.now().minusDays(1) + "T10:00:00Z\"";
        // An empty existing reservation, which in the table lets a past deadline or a sold-out
        // event still open the booking list.
        String existing = "{\"id\":2006,\"kids\":[],\"caregivers\":[],\"reservation_extras\":[]}";
        // two fields of the event and their values, the customer's reservation, and the message
        // shown (null: the booking list opens)
        String[][] cases = {
                {"purchasable", "false", null, null, null, "This activity can't be reserved through the app."},
                {"purchasable_end_time", past, null, null, null, "This activity can no longer be reserved"},
                {"purchasable_end_time", past, null, null, existing, null},
                {"canceled", "true", "available_spots", "0", null, "This activity was canceled"},
                {"available_spots", "0", null, null, null, "This activity is sold out"},
                {"available_spots", "0", null, null, existing, null},
                {"available_spots", "0", "allowed_entry", "true", null, null},
                {"series", "{\"id\":1501}", "drop_in", "false", null, "This session can't be reserved separately."},
                {"user_eligible_for_trial", "false", "only_purchasable_as_trial", "true", null, "You are no longer eligible for this trial."},
        };
        // Cases with no second field use the two-argument with(); the others set both fields on
        // OPEN_PLAY.
        for (String[] c : cases) {
            String event = c[2] == null ? with(OPEN_PLAY, c[0], c[1]) : with(OPEN_PLAY, c[0], c[1], c[2], c[3]);
            // The booking answer carries the customer and the changed event; when c[4] is set, the
            // existing reservation is added as activity_reservation.
            String booking = with("{\"user\":" + CUSTOMER + "}", "activity", event);
            answer("GET /providers/v1/activities/1004", 200, "{\"activity\":" + event + "}");
            answer("GET /providers/v1/users/booking", 200, c[4] == null ? booking : with(booking, "activity_reservation", c[4]));
        }
        // Screens open in the table's order, each taking the next queued event and booking
        // answers. The canceled row also sets available_spots to 0 and still expects the canceled
        // message, so cancellation is checked before sold out.
        for (String[] c : cases) {
            // The lean event passed in is always the unchanged OPEN_PLAY; only the server's
            // answers carry each case's fields.
            ActivityController<ReservationActivity> controller = PosScreens.reservation(CUSTOMER, OPEN_PLAY);
            ReservationActivity screen = controller.get();
            RecordedRequest booking = request("GET /providers/v1/users/booking");
            // Waits until the layout leaves state 1, whatever state it then settles in, since some
            // cases end in content and others in a message.
            waitFor(() -> screen.mStateLayout.getState() != 1);
            // A null text stands for the content state, matching the table's null.
            String shown = screen.mStateLayout.getState() == StateLayout.STATE_CONTENT ? null : text(screen, R.id.stateLayoutMessageTextView);
            // The failure message lists the case and the text shown. Messages match by prefix: the
            // sold-out row passes with any text starting "This activity is sold out", while the
            // same row with an existing reservation, or with allowed_entry true, must reach
            // content.
            assertTrue(String.join(" ", c) + " → " + shown, c[5] == null ? shown == null : shown != null && shown.startsWith(c[5]));
            // The series case must also send the series id with its booking request.
            if (c[0].equals("series")) {
                // a session is booked together with its series
                assertEquals("1501", booking.getRequestUrl().queryParameter("series_id"));
            }
            // Each screen is torn down before the next case opens.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void totalFollowsThePriceRules() throws Exception {
        // Three kids whose birthdates all fall in the event's age range, so all three count toward
        // the total.
        String family = "{\"id\":104,\"first_name\":\"Taylor\",\"last_name\":\"Lin\",\"caregivers\":[],\"kids\":["
                + "{\"id\":201,\"first_name\":\"Ada\",\"birthdate\":\"" + birthdate(40) + "\"},"
                + "{\"id\":202,\"first_name\":\"Ben\",\"birthdate\":\"" + birthdate(50) + "\"},"
                + "{\"id\":203,\"first_name\":\"Cy\",\"birthdate\":\"" + birthdate(60) + "\"}]}";
        // Full price 2000 and sibling price 1800 cents, no caregiver needed, and a 10%
        // additional-attendee discount; the first case's $56 is 2000 + 1800 + 1800 cents.
        String camp = with(OPEN_PLAY, "price_integer", "2000", "final_price_sibling_integer", "1800", "caregiver_count", "0",
                "discounts", "[{\"discount_type\":\"additional_attendee\",\"percent\":10}]");
        // a final-price promo of $7 and a $5 credit
        String parent = "{\"id\":105,\"first_name\":\"Sam\",\"caregivers\":[],"
                + "\"kids\":[{\"id\":205,\"first_name\":\"Dee\",\"birthdate\":\"" + birthdate(40) + "\"}],"
                + "\"user_credits\":[{\"id\":9,\"final_price_integer\":700},{\"id\":10,\"amount_integer\":500}]}";
        // Adds adult tickets to the camp at 1000 cents, a sibling ticket price of 800 cents, and
        // at most 3 spots per reservation.
        String kidsAndAdults = with(camp, "show_ticket_picker", "true", "ticket_price_integer", "1000",
                "final_ticket_price_sibling_integer", "800", "max_spots_per_reservation", "3");
        // Each row holds the customer, the event, extra booking fields and the expected total.
        String[][] cases = {
                // three kids: the first at full price, the others at the sibling price
                {family, camp, "{}", "Total: $56"},
                // a membership covers the first kid and a class pack credit the second; the third is a sibling
                {family, camp, "{\"membership_credits\":[{\"kid_id\":201,\"credits\":null}],\"package_credits\":{\"remaining_uses\":1}}", "Total: $18"},
                // the promo sets the kid's price to $7 and the credit takes $5 off
                {parent, kidsAndAdults, "{}", "Total: $2"},
        };
        // Queues each case's event and booking answers in order before any screen opens.
        for (String[] c : cases) {
            answer("GET /providers/v1/activities/1004", 200, "{\"activity\":" + c[1] + "}");
            // The booking answer starts from the case's extra fields, such as membership or
            // package credits, and then gets the customer and the event added.
            JsonObject booking = JsonParser.parseString(c[2]).getAsJsonObject();
            booking.add("user", JsonParser.parseString(c[0]));
            booking.add("activity", JsonParser.parseString(c[1]));
            answer("GET /providers/v1/users/booking", 200, booking.toString());
        }
        // Keeps the last screen, the parent's with the ticket picker, for the ticket checks below.
        ReservationActivity screen = null;
        for (String[] c : cases) {
            ReservationActivity reservation = PosScreens.reservation(c[0], OPEN_PLAY).get();
            waitFor(() -> reservation.mStateLayout.getState() == StateLayout.STATE_CONTENT);
            // The case's booking fields serve as the failure message, telling apart the two camp
            // cases.
            assertEquals(c[2], c[3], text(reservation, R.id.panelTotalTextView));
            screen = reservation;
        }

        // two adult tickets: the first at the promo price, the second at the sibling price less the promo
        View tickets = row(screen, screen.mScreenAdapter, BaseReservationActivity.AdultTicketsItem.class);
        // Two taps add two adult tickets; the total rises from $2 to $14, so together they add
        // $12.
        tickets.findViewById(R.id.plusButton).performClick();
        tickets.findViewById(R.id.plusButton).performClick();
        assertEquals("Total: $14", text(screen, R.id.panelTotalTextView));
        // a fourth spot is over the per-reservation maximum
        row(screen, screen.mScreenAdapter, BaseReservationActivity.AdultTicketsItem.class).findViewById(R.id.plusButton).performClick();
        // The kid and two tickets already fill the 3 spots, so a third tap is refused with a toast
        // and the total stays $14.
        assertEquals("3 spots per reservation max.", text(ShadowToast.getLatestToast().getView(), R.id.messageTextView));
        assertEquals("Total: $14", text(screen, R.id.panelTotalTextView));
    }

    @Test
    public void checksBeforeReservingThenASeriesThatAlreadyStarted() throws Exception {
        // Rowan's birthdate(200) falls outside the event's age range, so only Avery is
        // preselected.
        String family = with(CUSTOMER, "kids", "[{\"id\":201,\"first_name\":\"Avery\",\"birthdate\":\"" + birthdate(30) + "\"},"
                + "{\"id\":202,\"first_name\":\"Rowan\",\"birthdate\":\"" + birthdate(200) + "\"}]");
        answer("GET /providers/v1/activities/1004", 200, "{\"activity\":" + OPEN_PLAY + "}");
        answer("GET /providers/v1/users/booking", 200, "{\"user\":" + family + ",\"activity\":" + OPEN_PLAY + "}");
        ReservationActivity screen = PosScreens.reservation(family, OPEN_PLAY).get();
        waitFor(() -> screen.mStateLayout.getState() == StateLayout.STATE_CONTENT);

        // No payment method is chosen yet, so reserving is refused with a dialog before any other
        // check.
        tap(screen.findViewById(R.id.panelButton));
        assertEquals("Please select a payment method", dialogMessage());
        row(screen, screen.mScreenAdapter, BasePurchaseActivity.PosPaymentMethodsItem.class).findViewById(R.id.cashRadioButton).performClick();

        // Switching the preselected caregiver off makes the screen ask for an emergency contact;
        // the switch is turned back on before going on.
        View caregiver = row(screen, screen.mScreenAdapter, BaseReservationActivity.CaregiverItem.class).findViewById(R.id.caregiverSwitch);
        caregiver.performClick();
        tap(screen.findViewById(R.id.panelButton));
        assertTrue(dialogMessage().startsWith("The provider of this event requires an emergency contact."));
        caregiver.performClick();

        // Rowan is too old for it: added by hand, then confirmed
        row(screen, screen.mScreenAdapter.getPositionOfItem(BaseReservationActivity.KidItem.class) + 1).findViewById(R.id.kidSwitch).performClick();
        // The row switched on above, right after the first kid row, is Rowan's. The answer is
        // queued before the tap because, once the age warning is confirmed with the positive
        // button, the POST goes out carrying both kids.
        answer("POST /providers/v1/reservations", 200, "{\"reservation\":{\"id\":5002}}");
        tap(screen.findViewById(R.id.panelButton));
        assertTrue(dialogMessage().startsWith("This activity is for "));
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        JsonObject sent = body(request("POST /providers/v1/reservations")).getAsJsonObject("reservation");
        assertEquals("[201,202]", sent.getAsJsonArray("activities").get(0).getAsJsonObject().get("kid_ids").toString());

        // a series whose first date is over and that is not pro rata
        String past = LocalDate.now().minusDays(7) + "T10:00:00Z";
        // A week-old date serves as the first session's start and end, so that session is over
        // while the second lies ahead; the series costs 8000 cents and has pro_rata false.
        String series = "{\"id\":1501,\"title\":\"Ballet\",\"show_kid_picker\":true,\"price_integer\":8000,\"pro_rata\":false,"
                + "\"start_months_old\":6,\"end_months_old\":84,\"purchasable_end_time\":\"" + FUTURE_END + "\",\"sessions\":["
                + "{\"id\":1011,\"session_index\":1,\"start_time\":\"" + past + "\",\"end_time\":\"" + past + "\"},"
                + "{\"id\":1012,\"session_index\":2,\"start_time\":\"" + FUTURE_START + "\",\"end_time\":\"" + FUTURE_END + "\"}]}";
        answer("GET /providers/v1/series/1501", 200, "{\"series\":" + series + "}");
        answer("GET /providers/v1/users/booking", 200, "{\"user\":" + CUSTOMER + ",\"series\":" + series + "}");
        // The lean series carries only its id; the booking request names it as series_id.
        ReservationActivity seriesScreen = PosScreens.reservation(CUSTOMER, new Gson().fromJson("{\"id\":1501}", LeanSeries.class)).get();
        assertEquals("1501", request("GET /providers/v1/users/booking").getRequestUrl().queryParameter("series_id"));
        waitFor(() -> seriesScreen.mStateLayout.getState() == StateLayout.STATE_CONTENT);
        // The skip-charge method is chosen, which the body reports as skip_customer_charge.
        row(seriesScreen, seriesScreen.mScreenAdapter, BasePurchaseActivity.PosPaymentMethodsItem.class).findViewById(R.id.skipChargeRadioButton).performClick();
        tap(seriesScreen.findViewById(R.id.panelButton));
        // The already-started warning must be confirmed before the POST is sent.
        assertTrue(dialogMessage().startsWith("In case you missed it, this series already started."));
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        JsonObject seriesBody = body(request("POST /providers/v1/reservations"));
        assertTrue(seriesBody.get("skip_customer_charge").getAsBoolean());
        // A series booking puts series_id and kid_ids directly under reservation, where an
        // activity booking nests them in activities[0].
        assertEquals(1501, seriesBody.getAsJsonObject("reservation").get("series_id").getAsInt());
        assertEquals("[201]", seriesBody.getAsJsonObject("reservation").get("kid_ids").toString());
    }

    @Test
    public void extrasAndCaregiversAreAddedToAnExistingReservation() throws Exception {
        // Two kids and two caregivers; of these only Rowan and Jordan are in the existing
        // reservation.
        String avery = "{\"id\":201,\"first_name\":\"Avery\",\"birthdate\":\"" + birthdate(50) + "\"}";
        String rowan = "{\"id\":202,\"first_name\":\"Rowan\",\"birthdate\":\"" + birthdate(70) + "\"}";
        String pat = "{\"id\":302,\"first_name\":\"Pat\",\"last_name\":\"Parker\"}";
        String jordan = "{\"id\":301,\"first_name\":\"Jordan\",\"last_name\":\"Parker\"}";
        String family = with(CUSTOMER, "kids", "[" + avery + "," + rowan + "]", "caregivers", "[" + jordan + "," + pat + "]");
        // A T-shirt extra at 1200 cents, at most 2 per kid.
        String shirt = "{\"id\":703,\"title\":\"Camp T-shirt\",\"price_integer\":1200,\"max_count\":2}";
        // The camp also offers an early drop-off at 1500 cents, at most 1 per kid, next to the
        // shirt.
        String camp = with(OPEN_PLAY, "price_integer", "2000", "final_price_sibling_integer", "1800",
                "discounts", "[{\"discount_type\":\"additional_attendee\",\"percent\":10}]",
                "extras", "[{\"id\":701,\"title\":\"Early drop-off\",\"price_integer\":1500,\"max_count\":1}," + shirt + "]");
        // Rowan is booked with one T-shirt, Jordan is the caregiver
        String existing = "{\"id\":2012,\"kids\":[" + rowan + "],\"caregivers\":[" + jordan + "],\"ticket_spots\":0,"
                + "\"reservation_extras\":[{\"id\":7102,\"extra\":" + shirt + ",\"kid\":" + rowan + ",\"purchase_count\":1}]}";
        answer("GET /providers/v1/activities/1004", 200, "{\"activity\":" + camp + "}");
        // The booking answer carries the existing reservation, so the screen opens to change it.
        answer("GET /providers/v1/users/booking", 200, "{\"user\":" + family + ",\"activity\":" + camp + ",\"activity_reservation\":" + existing + "}");
        ActivityController<ReservationActivity> controller = PosScreens.reservation(family, OPEN_PLAY);
        ReservationActivity screen = controller.get();
        waitFor(() -> screen.mStateLayout.getState() == StateLayout.STATE_CONTENT);
        // The row after the first kid row is switched on to add the second kid; the kid_ids
        // [202,201] sent later show that it is Avery, added after the booked Rowan.
        row(screen, screen.mScreenAdapter.getPositionOfItem(BaseReservationActivity.KidItem.class) + 1).findViewById(R.id.kidSwitch).performClick();

        // extras: one drop-off for Avery (max 1 per kid), one more T-shirt for Rowan (max 2, 1 paid)
        row(screen, screen.mScreenAdapter, BaseReservationActivity.ExtrasItem.class).findViewById(R.id.actionButton).performClick();
        // The extras row's action button starts the extras screen for result with request code 14.
        ShadowActivity.IntentForResult toExtras = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(14, toExtras.requestCode);
        ExtrasActivity extras = Robolectric.buildActivity(ExtrasActivity.class, toExtras.intent).setup().get();
        // Each plus is tapped twice: Avery's drop-off stops at its maximum of 1, and Rowan's shirt
        // stops after 1 more since 1 of the 2 allowed is already paid, so both rows show 1 and the
        // last refusal leaves the "Maximum 2 per kid" toast.
        for (int i = 0; i < 2; i++) {
            extraRow(extras, 201, 701).findViewById(R.id.plusButton).performClick();
            extraRow(extras, 202, 703).findViewById(R.id.plusButton).performClick();
        }
        assertEquals("Maximum 2 per kid", text(ShadowToast.getLatestToast().getView(), R.id.messageTextView));
        assertEquals("1", text(extraRow(extras, 201, 701), R.id.quantityTextView));
        assertEquals("1", text(extraRow(extras, 202, 703), R.id.quantityTextView));
        // The floating button finishes the extras screen; its result code and intent are then
        // handed back to the reservation screen by hand.
        tap(extras.findViewById(R.id.floatingActionButton));
        shadowOf(screen).receiveResult(toExtras.intent, shadowOf(extras).getResultCode(), shadowOf(extras).getResultIntent());
        // Cycling pause and resume lets the screen take in the extras result.
        controller.pause().resume();

        // Pat joins as caregiver, Jordan leaves
        int caregivers = screen.mScreenAdapter.getPositionOfItem(BaseReservationActivity.CaregiverItem.class);
        // Caregiver rows follow the family's order: Jordan's row is switched off here and Pat's,
        // the next one, on.
        row(screen, caregivers).findViewById(R.id.caregiverSwitch).performClick();
        row(screen, caregivers + 1).findViewById(R.id.caregiverSwitch).performClick();
        // Avery at the sibling price, since Rowan is paid for, plus $15 and $12 of extras
        assertEquals("Total: $45", text(screen, R.id.panelTotalTextView));
        // The $45 above is 1800 for Avery plus 1500 for the drop-off and 1200 for the shirt,
        // Rowan's spot being already paid. The existing reservation turns the panel button into
        // Update, which sends a PATCH to reservation 2012.
        assertEquals("Update", text(screen, R.id.panelButton));
        row(screen, screen.mScreenAdapter, BasePurchaseActivity.PosPaymentMethodsItem.class).findViewById(R.id.checkRadioButton).performClick();
        answer("PATCH /providers/v1/reservations/2012", 200, "{\"activity_reservation\":{\"id\":2012}}");
        tap(screen.findViewById(R.id.panelButton));
        JsonObject sent = body(request("PATCH /providers/v1/reservations/2012"));
        assertTrue(sent.get("customer_paid_check").getAsBoolean());
        JsonObject reservation = sent.getAsJsonObject("reservation");
        assertEquals("[202,201]", reservation.getAsJsonArray("activities").get(0).getAsJsonObject().get("kid_ids").toString());
        // The shirt's purchase_count is Rowan's total of 2, the paid one included, not just the
        // one added.
        assertEquals("[{\"extra_id\":703,\"kid_id\":202,\"purchase_count\":2},{\"extra_id\":701,\"kid_id\":201,\"purchase_count\":1}]",
                reservation.get("reservation_extras").toString());
        // Only Pat remains as caregiver.
        assertEquals("[302]", reservation.get("caregiver_ids").toString());
        waitFor(screen::isFinishing);
    }

    /** The extras screen's row for this kid and extra. */
    private static View extraRow(ExtrasActivity extras, long kidId, long extraId) {
        // Adapter items are scanned in order and the index is used as the row position, so items
        // and rows must line up one to one.
        for (int i = 0; i < extras.mScreenAdapter.items.size(); i++) {
            if (extras.mScreenAdapter.items.get(i) instanceof BaseExtrasActivity.ExtraItem) {
                BaseExtrasActivity.ExtraItem item = (BaseExtrasActivity.ExtraItem) extras.mScreenAdapter.items.get(i);
                if (item.kid.getId() == kidId && item.extra.getId() == extraId) {
                    return row(extras, i);
                }
            }
        }
        // Fails the test when no row matches.
        throw new AssertionError("no extra " + extraId + " for kid " + kidId);
    }
}
