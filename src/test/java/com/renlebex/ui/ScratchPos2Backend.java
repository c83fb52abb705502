package com.renlebex.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;
import com.google.gson.Gson;
import com.renlebex.EntryActivity;
import com.renlebex.R;
import com.renlebex.model.Caregiver;
import com.renlebex.model.Kid;
import com.renlebex.model.LeanActivity;
import com.renlebex.model.LeanSeries;
import com.renlebex.model.User;
import com.renlebex.util.UserLocalData;
import com.stripe.stripeterminal.callable.ConnectionTokenCallback;
import com.stripe.stripeterminal.model.external.ConnectionTokenException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import static com.renlebex.ui.PosScreens.dialogButton;
import static com.renlebex.ui.PosScreens.row;
import static com.renlebex.ui.PosScreens.tap;
import static org.robolectric.Shadows.shadowOf;

/** Scratch run of the booking jobs against the stand-in backend (deleted afterwards). */
@RunWith(RobolectricTestRunner.class)
public class ScratchPos2Backend {

    @Test
    public void run() throws Exception {
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.renlebex.provider.FacebookInitProvider");
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        ((TextView) entry.findViewById(R.id.emailTextInputEditText)).setText("staff1@example.com");
        ((TextView) entry.findViewById(R.id.passwordTextInputEditText)).setText("password1");
        entry.findViewById(R.id.button).performClick();
        waitFor(() -> UserLocalData.getAuthToken() != null);
        log("signed in " + UserLocalData.getAuthToken());

        // A: customer 104 books the camp 1007 for Casey, with an extra and the form
        ActivityController<ReservationActivity> a = open("{\"id\":104}", new Gson().fromJson("{\"id\":1007}", LeanActivity.class));
        ReservationActivity ra = a.get();
        log("A total " + text(ra, R.id.panelTotalTextView) + " kids " + ra.mKidsToAdd.size() + " caregivers " + ra.mCaregiversToAdd.size());
        tap(row(ra, ra.mScreenAdapter, BaseReservationActivity.ExtrasItem.class).findViewById(R.id.actionButton));
        ShadowActivity.IntentForResult toExtras = shadowOf(ra).getNextStartedActivityForResult();
        ExtrasActivity extras = Robolectric.buildActivity(ExtrasActivity.class, toExtras.intent).setup().get();
        for (int i = 0; i < extras.mScreenAdapter.items.size(); i++) {
            if (extras.mScreenAdapter.items.get(i) instanceof BaseExtrasActivity.ExtraItem
                    && ((BaseExtrasActivity.ExtraItem) extras.mScreenAdapter.items.get(i)).extra.getId() == 702) {
                tap(row(extras, i).findViewById(R.id.plusButton));
            }
        }
        tap(extras.findViewById(R.id.floatingActionButton));
        shadowOf(ra).receiveResult(toExtras.intent, shadowOf(extras).getResultCode(), shadowOf(extras).getResultIntent());
        a.pause().resume();
        log("A total with extra " + text(ra, R.id.panelTotalTextView));
        tap(row(ra, ra.mScreenAdapter, BasePurchaseActivity.PosPaymentMethodsItem.class).findViewById(R.id.cashRadioButton));
        tap(ra.findViewById(R.id.panelButton));
        log("A dialog " + PosScreens.dialogMessage());
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult toForm = shadowOf(ra).getNextStartedActivityForResult();
        FormActivity form = Robolectric.buildActivity(FormActivity.class, toForm.intent).setup().get();
        log("A form rows " + form.mScreenAdapter.items.size());
        for (int i = 0; i < form.mScreenAdapter.items.size(); i++) {
            if (form.mScreenAdapter.items.get(i) instanceof FormActivity.ChoicesQuestionItem) {
                ViewGroup choices = row(form, i).findViewById(R.id.choicesLinearLayout);
                tap(((ViewGroup) choices.getChildAt(0)).getChildAt(0));
            }
        }
        tap(form.findViewById(R.id.floatingActionButton));
        log("A form done " + form.isFinishing());
        shadowOf(ra).receiveResult(toForm.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        a.pause().resume();
        tap(ra.findViewById(R.id.panelButton));
        waitFor(() -> ra.isFinishing() || ra.mRequest == null);
        log("A finished " + ra.isFinishing() + " result " + shadowOf(ra).getResultCode() + " dialog " + dialog());

        // B: customer 103 adds a late pick-up to Rowan's camp reservation 2012 (card preselected)
        ActivityController<ReservationActivity> b = open("{\"id\":103}", new Gson().fromJson("{\"id\":1007}", LeanActivity.class));
        ReservationActivity rb = b.get();
        tap(row(rb, rb.mScreenAdapter, BaseReservationActivity.ExtrasItem.class).findViewById(R.id.actionButton));
        toExtras = shadowOf(rb).getNextStartedActivityForResult();
        ExtrasActivity extrasB = Robolectric.buildActivity(ExtrasActivity.class, toExtras.intent).setup().get();
        for (int i = 0; i < extrasB.mScreenAdapter.items.size(); i++) {
            if (extrasB.mScreenAdapter.items.get(i) instanceof BaseExtrasActivity.ExtraItem
                    && ((BaseExtrasActivity.ExtraItem) extrasB.mScreenAdapter.items.get(i)).extra.getId() == 702) {
                tap(row(extrasB, i).findViewById(R.id.plusButton));
            }
        }
        tap(extrasB.findViewById(R.id.floatingActionButton));
        shadowOf(rb).receiveResult(toExtras.intent, shadowOf(extrasB).getResultCode(), shadowOf(extrasB).getResultIntent());
        b.pause().resume();
        log("B total " + text(rb, R.id.panelTotalTextView) + " pay " + text(rb, R.id.panelPaymentMethodTextView) + " button " + text(rb, R.id.panelButton));
        tap(rb.findViewById(R.id.panelButton));
        waitFor(() -> rb.isFinishing() || rb.mRequest == null);
        log("B finished " + rb.isFinishing() + " dialog " + dialog());

        // C: customer 107 books the series 1501 for Avery Brooks, skipping the charge
        ActivityController<ReservationActivity> c = open("{\"id\":107}", new Gson().fromJson("{\"id\":1501}", LeanSeries.class));
        ReservationActivity rc = c.get();
        log("C state " + rc.mStateLayout.getState() + " total " + text(rc, R.id.panelTotalTextView) + " kids " + rc.mKidsToAdd);
        if (rc.mStateLayout.getState() == 2) {
            tap(row(rc, rc.mScreenAdapter, BasePurchaseActivity.PosPaymentMethodsItem.class).findViewById(R.id.skipChargeRadioButton));
            tap(rc.findViewById(R.id.panelButton));
            waitFor(() -> rc.isFinishing() || rc.mRequest == null || ShadowDialog.getLatestDialog() != null);
            log("C finished " + rc.isFinishing() + " dialog " + dialog());
        } else {
            log("C message " + text(rc, R.id.stateLayoutMessageTextView));
        }

        // D: kid added and edited, caregiver added and edited for customer 104
        Activity caller = Robolectric.buildActivity(PointOfSaleActivity.class).get();
        User customer = new Gson().fromJson("{\"id\":104}", User.class);
        AddOrEditKidActivity kid = Robolectric.buildActivity(AddOrEditKidActivity.class,
                new AddOrEditKidActivity.ScreenBuilder(caller).customer(customer).intent()).setup().get();
        ((TextView) kid.findViewById(R.id.firstNameTextInputEditText)).setText("Noa");
        LocalDate born = LocalDate.now().minusYears(4);
        kid.onDateSet(null, born.getYear(), born.getMonthValue() - 1, born.getDayOfMonth());
        tap(kid.findViewById(R.id.floatingActionButton));
        waitFor(() -> kid.isFinishing() || kid.mRequest == null);
        Kid created = (Kid) (kid.isFinishing() ? shadowOf(kid).getResultIntent().getSerializableExtra("KEY_KID") : null);
        log("D kid created " + (created == null ? dialog() : created.getId() + " " + created.getName() + " " + created.getBirthdateDate()));
        AddOrEditKidActivity kidEdit = Robolectric.buildActivity(AddOrEditKidActivity.class,
                new AddOrEditKidActivity.ScreenBuilder(caller).kid(created).customer(customer).intent()).setup().get();
        ((TextView) kidEdit.findViewById(R.id.allergiesTextInputEditText)).setText("Eggs");
        tap(kidEdit.findViewById(R.id.floatingActionButton));
        waitFor(() -> kidEdit.isFinishing() || kidEdit.mRequest == null);
        log("D kid edited " + (kidEdit.isFinishing() ? ((Kid) shadowOf(kidEdit).getResultIntent().getSerializableExtra("KEY_KID")).getAllergies() : dialog()));

        AddOrEditCaregiverActivity cg = Robolectric.buildActivity(AddOrEditCaregiverActivity.class,
                new AddOrEditCaregiverActivity.ScreenBuilder(caller).customer(customer).intent()).setup().get();
        ((TextView) cg.findViewById(R.id.firstNameTextInputEditText)).setText("Kim");
        ((TextView) cg.findViewById(R.id.lastNameTextInputEditText)).setText("Lin");
        ((TextView) cg.findViewById(R.id.phoneNoTextInputEditText)).setText("5550107777");
        ((TextView) cg.findViewById(R.id.emailTextInputEditText)).setText("kim.lin@example.com");
        tap(cg.findViewById(R.id.floatingActionButton));
        waitFor(() -> cg.isFinishing() || cg.mRequest == null);
        Caregiver caregiver = (Caregiver) (cg.isFinishing() ? shadowOf(cg).getResultIntent().getSerializableExtra("KEY_CAREGIVER") : null);
        log("D caregiver created " + (caregiver == null ? dialog() : caregiver.getId() + " " + caregiver.getPhone()));
        AddOrEditCaregiverActivity cgEdit = Robolectric.buildActivity(AddOrEditCaregiverActivity.class,
                new AddOrEditCaregiverActivity.ScreenBuilder(caller).caregiver(caregiver).customer(customer).intent()).setup().get();
        ((TextView) cgEdit.findViewById(R.id.lastNameTextInputEditText)).setText("Lin-Park");
        tap(cgEdit.findViewById(R.id.floatingActionButton));
        waitFor(() -> cgEdit.isFinishing() || cgEdit.mRequest == null);
        log("D caregiver edited " + (cgEdit.isFinishing() ? ((Caregiver) shadowOf(cgEdit).getResultIntent().getSerializableExtra("KEY_CAREGIVER")).getLastName() : dialog()));

        // E: the card reader's connection token
        StripeTerminalSettingsActivity settings = Robolectric.buildActivity(StripeTerminalSettingsActivity.class,
                new StripeTerminalSettingsActivity.ScreenBuilder(caller).intent()).setup().get();
        AtomicReference<String> secret = new AtomicReference<>();
        Thread t = new Thread(() -> settings.fetchConnectionToken(new ConnectionTokenCallback() {
            @Override
            public void onSuccess(String token) {
                secret.set(token);
            }

            @Override
            public void onFailure(ConnectionTokenException e) {
                secret.set("failed " + e);
            }
        }));
        t.start();
        t.join(10000);
        log("E token " + secret.get());
    }

    private static ActivityController<ReservationActivity> open(String customerJson, com.renlebex.model.Event event) throws Exception {
        Activity caller = Robolectric.buildActivity(PointOfSaleActivity.class).get();
        Intent intent = new ReservationActivity.ScreenBuilder(caller, event).customer(new Gson().fromJson(customerJson, User.class)).intent();
        ActivityController<ReservationActivity> controller = Robolectric.buildActivity(ReservationActivity.class, intent).setup();
        waitFor(() -> controller.get().mStateLayout.getState() != 1);
        if (controller.get().mStateLayout.getState() == 3) {
            log("blocked: " + text(controller.get(), R.id.stateLayoutMessageTextView));
        }
        return controller;
    }

    private static String dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog() == null ? null : PosScreens.dialogMessage();
    }

    private static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    private static void log(String s) {
        System.out.println("SCRATCH " + s);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
