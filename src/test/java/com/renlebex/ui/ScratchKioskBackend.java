package com.renlebex.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.internal.FacebookInitProvider;
import com.renlebex.EntryActivity;
import com.renlebex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.renlebex.ui.SelfServiceSignInTest.*;
import static org.robolectric.Shadows.shadowOf;

/** Scratch: the kiosk jobs against the stand-in backend (deleted afterwards). */
@RunWith(RobolectricTestRunner.class)
public class ScratchKioskBackend {

    static void waitUntil(java.util.function.BooleanSupplier c) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!c.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    static boolean dialogWith(int id) {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(id) != null;
    }

    static void dump(String what, SelfServiceSignInActivity kiosk) {
        RecyclerView list = laidOut(kiosk);
        StringBuilder b = new StringBuilder("== " + what + ":");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            for (int id : new int[] {R.id.nameTextView, R.id.statusTextView, R.id.titleTextView, com.renlebex.provider.R.id.messageTextView}) {
                View v = row.findViewById(id);
                if (v instanceof TextView) b.append(" | ").append(((TextView) v).getText());
            }
        }
        System.out.println(b);
    }

    @Test
    public void run() throws Exception {
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.renlebex.provider.FacebookInitProvider");
        enableButterKnifeClicks();
        setUpKioskMode();
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        ((TextView) entry.findViewById(R.id.emailTextInputEditText)).setText("staff1@example.com");
        ((TextView) entry.findViewById(R.id.passwordTextInputEditText)).setText("password1");
        entry.findViewById(R.id.button).performClick();
        waitUntil(() -> shadowOf(entry).peekNextStartedActivity() != null);
        FeedActivity feed = Robolectric.buildActivity(FeedActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();
        waitUntil(() -> true);
        feed.findViewById(R.id.selfServiceSignInMenuItem).performClick();
        LocationSignInOutActivity venues = Robolectric.buildActivity(LocationSignInOutActivity.class, next(feed)).setup().get();
        RecyclerView vl = venues.findViewById(com.renlebex.provider.R.id.recyclerView);
        System.out.println("== venues: " + vl.getChildCount() + " first " + ((TextView) vl.getChildAt(0).findViewById(R.id.nameTextView)).getText()
                + " / " + ((TextView) vl.getChildAt(0).findViewById(R.id.addressTextView)).getText());
        vl.getChildAt(0).performClick();
        warmUpPresenterRegistration();
        SelfServiceSignInActivity kiosk = Robolectric.buildActivity(SelfServiceSignInActivity.class, next(venues)).setup().get();
        waitUntil(() -> kiosk.findViewById(R.id.welcomeViewGroup).isShown());
        System.out.println("== welcome: " + ((TextView) kiosk.findViewById(R.id.welcomeProviderNameTextView)).getText() + " / "
                + ((TextView) kiosk.findViewById(R.id.welcomeMessageTextView)).getText() + " / " + ((TextView) kiosk.findViewById(R.id.signInButton)).getText());
        kiosk.findViewById(R.id.signInButton).performClick();
        waitUntil(() -> attendeeButton(kiosk, R.id.attendeeSignInButton) != null);
        dump("attendees", kiosk);

        // 1. sign Avery in with Jordan
        attendeeButton(kiosk, "Avery Parker", R.id.attendeeSignInButton).performClick();
        System.out.println("== caregiver dialog items: " + dialog().getListView().getAdapter().getCount());
        dialog().getListView().performItemClick(null, 0, 0);
        System.out.println("== identity: " + ((TextView) dialog().findViewById(android.R.id.message)).getText());
        type("+1 555 010 0103");
        if (!dialogWith(R.id.signaturePadView)) {
            System.out.println("== other kids dialog; next");
            dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitUntil(() -> dialogWith(R.id.signaturePadView));
        }
        sign();
        waitUntil(() -> kiosk.findViewById(R.id.welcomeViewGroup).isShown());
        System.out.println("== toast: " + toast());

        // 2. Casey with a new caregiver
        kiosk.findViewById(R.id.signInButton).performClick();
        waitUntil(() -> attendeeButton(kiosk, R.id.attendeeSignInButton) != null);
        dump("attendees after", kiosk);
        attendeeButton(kiosk, "Casey Lin", R.id.attendeeSignInButton).performClick();
        int n = dialog().getListView().getAdapter().getCount();
        dialog().getListView().performItemClick(null, n - 1, n - 1);
        AlertDialog form = dialog();
        ((EditText) form.findViewById(R.id.firstNameEditText)).setText("Kim");
        ((EditText) form.findViewById(R.id.lastNameEditText)).setText("Lin");
        ((EditText) form.findViewById(R.id.phoneEditText)).setText("555 010 7777");
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> dialogWith(R.id.signaturePadView) || (ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog() != form));
        if (!dialogWith(R.id.signaturePadView)) {
            System.out.println("== after caregiver: " + ((TextView) dialog().findViewById(android.R.id.message)));
            dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        sign();
        waitUntil(() -> kiosk.findViewById(R.id.welcomeViewGroup).isShown());
        System.out.println("== toast: " + toast());

        // 3. walk-in Sam Diaz
        kiosk.findViewById(R.id.signInButton).performClick();
        waitUntil(() -> attendeeButton(kiosk, R.id.actionButton) != null);
        attendeeButton(kiosk, R.id.actionButton).performClick();
        type("+1 555 010 0105");
        waitUntil(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.inputEditText) == null);
        AlertDialog options = dialog();
        System.out.println("== enrollment options: " + (options.getListView() == null ? ((TextView) options.findViewById(android.R.id.message)).getText() : options.getListView().getAdapter().getCount()));
        options.getListView().performItemClick(null, 0, 0);
        options.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> dialogWith(R.id.signaturePadView) || dialogWith(android.R.id.message));
        if (!dialogWith(R.id.signaturePadView)) {
            System.out.println("== reservation: " + ((TextView) dialog().findViewById(android.R.id.message)).getText());
            return;
        }
        sign();
        waitUntil(() -> kiosk.findViewById(R.id.welcomeViewGroup).isShown());
        System.out.println("== toast: " + toast());
        kiosk.findViewById(R.id.signInButton).performClick();
        waitUntil(() -> attendeeButton(kiosk, R.id.attendeeSignInButton) != null);
        dump("attendees at the end", kiosk);
    }
}
