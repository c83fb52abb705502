/*
 * Drives the card-reader settings screen through a whole reader session under Robolectric: the
 * location permission prompt, the Bluetooth check, the connection-token request, reader discovery,
 * connecting with an offered software update, and disconnecting from a second screen instance. The
 * app's token request gets a canned reply through the base class's answer and request. Each step
 * that finishes on the card-reader SDK's own schedule is awaited with waitFor rather than asserted
 * at once. The SDK's Terminal singleton is cleared by reflection around each test, so no reader
 * state leaks between tests.
 */
package com.renlebex.ui;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.recyclerview.widget.RecyclerView;

import com.renlebex.AppTestBase;
import com.renlebex.R;
import com.stripe.stripeterminal.Terminal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static com.renlebex.ui.PosScreens.dialogButton;
import static com.renlebex.ui.PosScreens.row;
import static com.renlebex.ui.PosScreens.tap;
import static com.renlebex.ui.PosScreens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StripeTerminalSettingsTest extends AppTestBase {

    /** The card-reader SDK keeps one Terminal per process; each test starts without one. */
    @Before
    @After
    public void startClean() throws Exception {
        // Setting the private static field to null drops any Terminal an earlier test created;
        // running this after each test as well as before it means later test classes also start
        // without one.
        Field instance = Terminal.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void readerIsFoundConnectedUpdatedAndDisconnected() throws Exception {
        // Canned reply for the connection-token call the reader service makes once it starts; the
        // later request() call checks for it.
        answer("GET /v1/checkout/terminal", 200, "{\"object\":\"terminal.connection_token\",\"secret\":\"pst_test_1\"}");
        // The shadow adapter reports Bluetooth as on, so the screen's Bluetooth check can pass.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The caller is built but never set up; it only serves as the context for the screen's
        // intent.
        Activity caller = Robolectric.buildActivity(PointOfSaleActivity.class).get();
        ActivityController<StripeTerminalSettingsActivity> controller = Robolectric.buildActivity(StripeTerminalSettingsActivity.class,
                new StripeTerminalSettingsActivity.ScreenBuilder(caller).intent()).setup();
        StripeTerminalSettingsActivity settings = controller.get();
        assertEquals(settings.getString(R.string.card_reader_settings_introduction), text(settings, R.id.messageTextView));
        // The first tap on the action button starts the flow, which stops at the permission
        // rationale.
        tap(settings.findViewById(R.id.stateLayoutActionButton));

        // no location permission yet: ask for it
        waitFor(() -> message(settings).equals(settings.getString(R.string.location_permission_rationale)));
        tap(settings.findViewById(R.id.stateLayoutActionButton));
        ShadowActivity.PermissionsRequest permissionsRequest = shadowOf(settings).getLastRequestedPermission();
        // 19 is the request code the screen asks with; the same code must be passed back in the
        // result below.
        assertEquals(19, permissionsRequest.requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, permissionsRequest.requestedPermissions[0]);
        // Robolectric does not answer permission requests itself: the grant is recorded on the
        // shadow application and the result callback is called by hand.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        settings.onRequestPermissionsResult(19, permissionsRequest.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        // Pausing and resuming mimics coming back from the system permission dialog.
        controller.pause().resume();

        // Bluetooth is on, the service starts with a connection token, then the readers in range turn up
        assertEquals(settings.getString(R.string.checking_for_active_bluetooth), message(settings));
        controller.pause().resume(); // left and back within the check's two seconds: it goes on
        request("GET /v1/checkout/terminal");
        waitFor(() -> message(settings).equals(settings.getString(R.string.scanning_for_readers_finished)));
        // Readers are listed in discovery order; the first is the one with older software.
        assertEquals("CHIPPER_2X reader", text(row(settings, 0), R.id.subHeaderTextView));
        assertEquals(3, ((RecyclerView) settings.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // the first one has older software: connect, then install the update offered
        tap(row(settings, 0).findViewById(R.id.button));
        // The label is the device type followed by the serial number in parentheses, as the screen
        // formats it into its messages.
        String reader = "CHIPPER_2X (CHIPPER2X-0001)";
        assertEquals(settings.getString(R.string.connecting_to_reader, reader), message(settings));
        // The update offer appears as a dialog only after the asynchronous connect, so it is
        // awaited before its button is pressed.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Accepting installs the update; the connected message appears only once that finishes.
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> message(settings).equals(settings.getString(R.string.connected_to_reader, reader)));

        // opened again, the screen offers to disconnect
        StripeTerminalSettingsActivity again = Robolectric.buildActivity(StripeTerminalSettingsActivity.class,
                new StripeTerminalSettingsActivity.ScreenBuilder(caller).intent()).setup().get();
        assertEquals(settings.getString(R.string.connected_to_reader, reader), message(again));
        tap(again.findViewById(R.id.stateLayoutActionButton));
        // The message returns to the introduction at once, while the SDK's disconnect completes
        // later and is awaited on the next line.
        assertEquals(settings.getString(R.string.card_reader_settings_introduction), message(again));
        waitFor(() -> Terminal.getInstance().getConnectedReader() == null);
    }

    private static String message(Activity activity) {
        return text(activity, R.id.messageTextView);
    }
}
