package com.renlebex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.renlebex.AppTestBase;
import com.renlebex.R;
import com.renlebex.model.LeanActivity;
import com.renlebex.util.FeedEventCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.time.LocalDate;

import okhttp3.mockwebserver.RecordedRequest;

import static com.renlebex.ui.PosScreens.FUTURE_END;
import static com.renlebex.ui.PosScreens.FUTURE_START;
import static com.renlebex.ui.PosScreens.birthdate;
import static com.renlebex.ui.PosScreens.body;
import static com.renlebex.ui.PosScreens.customer;
import static com.renlebex.ui.PosScreens.row;
import static com.renlebex.ui.PosScreens.text;
import static com.renlebex.ui.PosScreens.with;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReservationTest extends AppTestBase {

    private static final String CUSTOMER = "{\"id\":103,\"first_name\":\"Jordan\",\"last_name\":\"Parker\","
            + "\"kids\":[{\"id\":201,\"first_name\":\"Avery\",\"birthdate\":\"" + birthdate(30) + "\"}],"
            + "\"caregivers\":[{\"id\":301,\"first_name\":\"Jordan\",\"last_name\":\"Parker\"}],\"cards\":[]}";

    private static final String OPEN_PLAY = "{\"id\":1004,\"title\":\"Open Play\",\"purchasable\":true,\"drop_in\":true,"
            + "\"show_kid_picker\":true,\"price_integer\":1000,\"available_spots\":10,\"start_months_old\":6,\"end_months_old\":84,"
            + "\"start_time\":\"" + FUTURE_START + "\",\"end_time\":\"" + FUTURE_END + "\",\"purchasable_end_time\":\"" + FUTURE_END + "\","
            + "\"caregiver_count\":1}";

    @Test
    public void bookAnEventForACustomerFromThePointOfSale() throws Exception {
        PosScreens.signIn();
        ActivityController<PointOfSaleActivity> hub = Robolectric.buildActivity(PointOfSaleActivity.class).setup();
        PointOfSaleActivity pos = hub.get();

        // customer row, then item row › Activity, each answered by its picker
        row(pos, 0).findViewById(R.id.button).performClick();
        Intent customerResult = new Intent().putExtra("KEY_CUSTOMER", customer(CUSTOMER));
        shadowOf(pos).receiveResult(shadowOf(pos).getNextStartedActivityForResult().intent, Activity.RESULT_OK, customerResult);
        hub.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        row(pos, 1).findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult toEvents = shadowOf(pos).getNextStartedActivityForResult();
        assertEquals(6, toEvents.requestCode);
        Intent eventResult = new Intent().putExtra("KEY_EVENT", new com.google.gson.Gson().fromJson(OPEN_PLAY, LeanActivity.class))
                .putExtra("KEY_DATA_CARD", new FeedEventCard());
        shadowOf(pos).receiveResult(toEvents.intent, Activity.RESULT_OK, eventResult);
        hub.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        pos.findViewById(R.id.panelButton).performClick();
        ShadowActivity.IntentForResult toReservation = shadowOf(pos).getNextStartedActivityForResult();
        assertEquals(18, toReservation.requestCode);

        // the event, then the customer's booking data for it
        answer("GET /providers/v1/activities/1004", 200, "{\"activity\":" + OPEN_PLAY + "}");
        answer("GET /providers/v1/users/booking", 200, "{\"user\":" + CUSTOMER + ",\"activity\":" + OPEN_PLAY + "}");
        ReservationActivity reservation = Robolectric.buildActivity(ReservationActivity.class, toReservation.intent).setup().get();
        assertEquals("103", request("GET /providers/v1/activities/1004").getRequestUrl().queryParameter("user_id"));
        RecordedRequest booking = request("GET /providers/v1/users/booking");
        assertEquals("1004", booking.getRequestUrl().queryParameter("activity_id"));
        assertEquals("103", booking.getRequestUrl().queryParameter("user_id"));
        waitFor(() -> reservation.mStateLayout.getState() == 2);

        // the kid in the age range and the caregiver come preselected; pay cash and reserve
        assertEquals("Total: $10", text(reservation, R.id.panelTotalTextView));
        row(reservation, reservation.mScreenAdapter, BasePurchaseActivity.PosPaymentMethodsItem.class)
                .findViewById(R.id.cashRadioButton).performClick();
        answer("POST /providers/v1/reservations", 200, "{\"reservation\":{\"id\":5001}}");
        reservation.findViewById(R.id.panelButton).performClick();
        JsonObject sent = body(request("POST /providers/v1/reservations"));
        assertEquals(103, sent.get("user_id").getAsInt());
        assertTrue(sent.get("customer_paid_cash").getAsBoolean());
        JsonObject activity = sent.getAsJsonObject("reservation").getAsJsonArray("activities").get(0).getAsJsonObject();
        assertEquals(1004, activity.get("activity_id").getAsInt());
        assertEquals("[201]", activity.get("kid_ids").toString());
        assertEquals("[301]", sent.getAsJsonObject("reservation").get("caregiver_ids").toString());
        waitFor(reservation::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reservation).getResultCode());
    }

    @Test
    public void reservationIsBlockedInTheJobsOrder() throws Exception {
        String past = "\"" + LocalDate.now().minusDays(1) + "T10:00:00Z\"";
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
        for (String[] c : cases) {
            String event = c[2] == null ? with(OPEN_PLAY, c[0], c[1]) : with(OPEN_PLAY, c[0], c[1], c[2], c[3]);
            String booking = with("{\"user\":" + CUSTOMER + "}", "activity", event);
            answer("GET /providers/v1/activities/1004", 200, "{\"activity\":" + event + "}");
            answer("GET /providers/v1/users/booking", 200, c[4] == null ? booking : with(booking, "activity_reservation", c[4]));
        }
        for (String[] c : cases) {
            ActivityController<ReservationActivity> controller = PosScreens.reservation(CUSTOMER, OPEN_PLAY);
            ReservationActivity screen = controller.get();
            RecordedRequest booking = request("GET /providers/v1/users/booking");
            waitFor(() -> screen.mStateLayout.getState() != 1);
            String shown = screen.mStateLayout.getState() == 2 ? null : text(screen, R.id.stateLayoutMessageTextView);
            assertTrue(String.join(" ", c) + " → " + shown, c[5] == null ? shown == null : shown != null && shown.startsWith(c[5]));
            if (c[0].equals("series")) {
                // a session is booked together with its series
                assertEquals("1501", booking.getRequestUrl().queryParameter("series_id"));
            }
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void totalFollowsThePriceRules() throws Exception {
        String family = "{\"id\":104,\"first_name\":\"Taylor\",\"last_name\":\"Lin\",\"caregivers\":[],\"kids\":["
                + "{\"id\":201,\"first_name\":\"Ada\",\"birthdate\":\"" + birthdate(40) + "\"},"
                + "{\"id\":202,\"first_name\":\"Ben\",\"birthdate\":\"" + birthdate(50) + "\"},"
                + "{\"id\":203,\"first_name\":\"Cy\",\"birthdate\":\"" + birthdate(60) + "\"}]}";
        String camp = with(OPEN_PLAY, "price_integer", "2000", "final_price_sibling_integer", "1800", "caregiver_count", "0",
                "discounts", "[{\"discount_type\":\"additional_attendee\",\"percent\":10}]");
        // a final-price promo of $7 and a $5 credit
        String parent = "{\"id\":105,\"first_name\":\"Sam\",\"caregivers\":[],"
                + "\"kids\":[{\"id\":205,\"first_name\":\"Dee\",\"birthdate\":\"" + birthdate(40) + "\"}],"
                + "\"user_credits\":[{\"id\":9,\"final_price_integer\":700},{\"id\":10,\"amount_integer\":500}]}";
        String kidsAndAdults = with(camp, "show_ticket_picker", "true", "ticket_price_integer", "1000",
                "final_ticket_price_sibling_integer", "800", "max_spots_per_reservation", "3");
        String[][] cases = {
                // three kids: the first at full price, the others at the sibling price
                {family, camp, "{}", "Total: $56"},
                // a membership covers the first kid and a class pack credit the second; the third is a sibling
                {family, camp, "{\"membership_credits\":[{\"kid_id\":201,\"credits\":null}],\"package_credits\":{\"remaining_uses\":1}}", "Total: $18"},
                // the promo sets the kid's price to $7 and the credit takes $5 off
                {parent, kidsAndAdults, "{}", "Total: $2"},
        };
        for (String[] c : cases) {
            answer("GET /providers/v1/activities/1004", 200, "{\"activity\":" + c[1] + "}");
            JsonObject booking = com.google.gson.JsonParser.parseString(c[2]).getAsJsonObject();
            booking.add("user", com.google.gson.JsonParser.parseString(c[0]));
            booking.add("activity", com.google.gson.JsonParser.parseString(c[1]));
            answer("GET /providers/v1/users/booking", 200, booking.toString());
        }
        ReservationActivity screen = null;
        for (String[] c : cases) {
            ReservationActivity reservation = PosScreens.reservation(c[0], OPEN_PLAY).get();
            waitFor(() -> reservation.mStateLayout.getState() == 2);
            assertEquals(c[1].length() + c[2], c[3], text(reservation, R.id.panelTotalTextView));
            screen = reservation;
        }

        // two adult tickets: the first at the promo price, the second at the sibling price less the promo
        android.view.View tickets = row(screen, screen.mScreenAdapter, BaseReservationActivity.AdultTicketsItem.class);
        tickets.findViewById(R.id.plusButton).performClick();
        tickets.findViewById(R.id.plusButton).performClick();
        assertEquals("Total: $14", text(screen, R.id.panelTotalTextView));
        // a fourth spot is over the per-reservation maximum
        row(screen, screen.mScreenAdapter, BaseReservationActivity.AdultTicketsItem.class).findViewById(R.id.plusButton).performClick();
        assertEquals("3 spots per reservation max.", text(org.robolectric.shadows.ShadowToast.getLatestToast().getView(), R.id.messageTextView));
        assertEquals("Total: $14", text(screen, R.id.panelTotalTextView));
    }
}
