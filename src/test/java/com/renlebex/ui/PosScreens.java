package com.renlebex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renlebex.R;
import com.renlebex.model.Event;
import com.renlebex.model.LeanActivity;
import com.renlebex.model.User;
import com.renlebex.network.responses.AuthenticationResponse;
import com.renlebex.util.BaseScreenAdapter;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;


import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the point-of-sale booking tests: a signed-in staff user, the reservation screen
 * for a customer, rows of a screen's list and JSON fixtures.
 */
final class PosScreens {

    /**
     * The event is a week ahead of whatever day the tests run, so time never makes it
     * unreservable. Both values are fixed once, when the class loads.
     */
    static final String FUTURE_START = LocalDate.now().plusDays(7) + "T10:00:00Z";
    static final String FUTURE_END = LocalDate.now().plusDays(7) + "T12:00:00Z";

    private PosScreens() {
    }

    /** Stores the staff user the way the app does after its sign-in call answers. */
    static void signIn() {
        AuthenticationResponse response = new Gson().fromJson("{\"user\":{\"id\":101,\"first_name\":\"Alex\","
                + "\"email\":\"staff1@example.com\",\"authentication_token\":\"token-staff1\","
                + "\"providers\":[{\"id\":1,\"name\":\"Maple Grove\"}]}}", AuthenticationResponse.class);
        EventBus.getDefault().post(response);
    }

    /**
     * Ages are relative to today. For example, birthdate(30) is 30 months ago, which stays inside
     * a 6–84 month event range on any run date.
     */
    static String birthdate(int monthsOld) {
        return LocalDate.now().minusMonths(monthsOld).toString();
    }

    static User customer(String json) {
        return new Gson().fromJson(json, User.class);
    }

    /** The reservation screen for this customer and event, as the point of sale starts it. */
    static ActivityController<ReservationActivity> reservation(String customerJson, String leanActivityJson) {
        return reservation(customerJson, new Gson().fromJson(leanActivityJson, LeanActivity.class));
    }

    static ActivityController<ReservationActivity> reservation(String customerJson, Event event) {
        // The caller is only built, never set up. It serves as the context the ScreenBuilder
        // starts from.
        Activity caller = Robolectric.buildActivity(PointOfSaleActivity.class).get();
        Intent intent = new ReservationActivity.ScreenBuilder(caller, event).customer(customer(customerJson)).intent();
        return Robolectric.buildActivity(ReservationActivity.class, intent).setup();
    }

    /** Lays the list out tall enough to hold every row and returns the row at this position. */
    static View row(Activity activity, int position) {
        // Let posted adapter updates land before measuring, or the rows bound would be stale.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        // At 20000 px tall every row is bound at once; a row outside the laid-out area has no view
        // holder, and the next line would throw.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 20000);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    static View row(Activity activity, BaseScreenAdapter adapter, Class<?> itemClass) {
        // A missing item class gives position -1, and row() then fails on a null holder.
        return row(activity, adapter.getPositionOfItem(itemClass));
    }

    /**
     * Taps a view and lets the main looper run: the tap debouncing of the bound buttons (shared by
     * all screens) ends only then, so the next tap counts.
     */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The message of the dialog shown last. */
    static String dialogMessage() {
        // Run the posted work first, so the dialog opened by the last tap is the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps a button (DialogInterface.BUTTON_POSITIVE, ...) of the dialog shown last. */
    static void dialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The event JSON with some fields replaced or added, e.g. with(EVENT, "canceled", "true"). */
    static String with(String json, String... keysAndValues) {
        // Arguments come in key/value pairs, and each value is parsed as JSON: a string value
        // needs its own quotes. An odd count throws. An existing key is replaced.
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.add(keysAndValues[i], JsonParser.parseString(keysAndValues[i + 1]));
        }
        return object.toString();
    }

    static JsonObject body(RecordedRequest request) {
        // readUtf8 drains the recorded body, so read each request's body only once.
        return JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
    }
}
