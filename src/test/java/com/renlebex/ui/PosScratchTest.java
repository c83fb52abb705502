package com.renlebex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.internal.FacebookInitProvider;
import com.renlebex.R;
import com.renlebex.util.Key;
import com.renlebex.util.PrefsUtils;
import com.renlebex.util.UserLocalData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scratch: the POS jobs against the stand-in backend (deleted afterwards). */
@RunWith(RobolectricTestRunner.class)
public class PosScratchTest {
    ActivityController<PointOfSaleActivity> hub;

    static void waitFor(String what, BooleanSupplier c) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!c.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out: " + what);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void log(String s) {
        System.out.println("SCRATCH " + s);
    }

    void back(ShadowActivity.IntentForResult started, ActivityController<? extends Activity> parent, Activity child) {
        shadowOf(parent.get()).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        parent.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    void pickCustomer(String search) throws Exception {
        PosTestBase.rowView(hub.get(), 0, R.id.button).performClick();
        ShadowActivity.IntentForResult started = shadowOf(hub.get()).getNextStartedActivityForResult();
        CustomersActivity c = Robolectric.buildActivity(CustomersActivity.class, started.intent).setup().get();
        ((TextView) c.findViewById(R.id.searchQueryTextInputEditText)).setText(search);
        c.findViewById(R.id.searchButton).performClick();
        RecyclerView list = c.findViewById(R.id.recyclerView);
        waitFor("customers", () -> list.getAdapter() != null);
        log("customer row: " + PosTestBase.text(PosTestBase.rowView(c, 0, R.id.titleTextView)) + " / " + PosTestBase.text(PosTestBase.rowView(c, 0, R.id.subtitleTextView)));
        PosTestBase.rowView(c, 0, 0).performClick();
        back(started, hub, c);
        log("hub customer: " + PosTestBase.text(PosTestBase.rowView(hub.get(), 0, R.id.hintTextView)));
    }

    void pickStore(int entry, int index) throws Exception {
        PosTestBase.rowView(hub.get(), 1, R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PosTestBase.listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, entry, 0);
        ShadowActivity.IntentForResult started = shadowOf(hub.get()).getNextStartedActivityForResult();
        StoreActivity s = Robolectric.buildActivity(StoreActivity.class, started.intent).setup().get();
        RecyclerView list = s.findViewById(R.id.recyclerView);
        waitFor("store", () -> list.getAdapter() != null);
        log("store rows: " + list.getAdapter().getItemCount());
        PosTestBase.rowView(s, index, 0).performClick();
        back(started, hub, s);
        log("hub item: " + PosTestBase.text(PosTestBase.rowView(hub.get(), 1, R.id.hintTextView)));
    }

    <T extends BasePurchaseActivity> ActivityController<T> proceed(Class<T> cls) throws Exception {
        hub.get().findViewById(R.id.panelButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        started = shadowOf(hub.get()).getNextStartedActivityForResult();
        ActivityController<T> p = Robolectric.buildActivity(cls, started.intent).setup();
        waitFor("purchase load", () -> p.get().getAdapter() != null);
        log("purchase total: " + PosTestBase.text(p.get().findViewById(R.id.panelTotalTextView)) + " / "
                + PosTestBase.text(p.get().findViewById(R.id.panelPaymentMethodTextView)));
        return p;
    }

    ShadowActivity.IntentForResult started;

    void buy(ActivityController<? extends BasePurchaseActivity> p) throws Exception {
        p.get().findViewById(R.id.panelButton).performClick();
        waitFor("purchase", () -> p.get().isFinishing() || ShadowDialog.getLatestDialog() != null);
        if (!p.get().isFinishing()) {
            log("purchase dialog: " + ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText());
            throw new AssertionError("purchase failed");
        }
        back(started, hub, p.get());
        log("after purchase: " + PosTestBase.text(PosTestBase.rowView(hub.get(), 0, R.id.hintTextView)));
    }

    void start() {
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.renlebex.provider.FacebookInitProvider");
        PrefsUtils.setString(Key.USER_JSON, "{\"id\":101,\"email\":\"staff1@example.com\",\"fullName\":\"Alex Rivera\","
                + "\"authToken\":\"token-staff1\",\"providers\":[{\"id\":1,\"name\":\"Maple Grove Play Studio\"}]}");
        PrefsUtils.setLong(200, 1L);
        new UserLocalData();
        Activity feed = Robolectric.buildActivity(FeedActivity.class).get();
        hub = Robolectric.buildActivity(PointOfSaleActivity.class, new PointOfSaleActivity.ScreenBuilder(feed).intent()).setup();
    }

    @Test
    public void productWithPromoAndNewCard() throws Exception {
        start();
        pickCustomer("Diaz");
        pickStore(3, 0);
        ActivityController<ProductPurchaseActivity> p = proceed(ProductPurchaseActivity.class);
        // redeem
        PosTestBase.rowView(p.get(), BasePurchaseActivity.PromosSubheaderItem.class, R.id.button).performClick();
        ShadowActivity.IntentForResult toCredits = shadowOf(p.get()).getNextStartedActivityForResult();
        CreditsActivity credits = Robolectric.buildActivity(CreditsActivity.class, toCredits.intent).setup().get();
        waitFor("credits", () -> credits.mScreenAdapter != null);
        log("credits rows: " + ((RecyclerView) credits.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        credits.mPromoCodeTextInputEditText.setText("SAVE5");
        credits.mButton.performClick();
        waitFor("redeem", credits::isFinishing);
        back(toCredits, p, credits);
        log("after promo: " + PosTestBase.text(p.get().findViewById(R.id.panelTotalTextView)));
        // card
        PosTestBase.rowView(p.get(), BasePurchaseActivity.PaymentSubheaderItem.class, R.id.button).performClick();
        ShadowActivity.IntentForResult toCard = shadowOf(p.get()).getNextStartedActivityForResult();
        AddAPaymentCardActivity card = Robolectric.buildActivity(AddAPaymentCardActivity.class, toCard.intent).setup().get();
        card.mCardNoTextInputEditText.setText("5555555555554444");
        card.mExpirationDateTextInputEditText.setText("11/33");
        card.mCvcTextInputEditText.setText("321");
        card.findViewById(R.id.floatingActionButton).performClick();
        waitFor("card", () -> card.isFinishing() || ShadowDialog.getLatestDialog() != null);
        assertTrue(card.isFinishing());
        back(toCard, p, card);
        log("after card: " + PosTestBase.text(p.get().findViewById(R.id.panelPaymentMethodTextView)));
        buy(p);
    }

    @Test
    public void membershipAndPack() throws Exception {
        start();
        pickCustomer("Patel");
        pickStore(1, 0);
        ActivityController<MembershipPurchaseActivity> m = proceed(MembershipPurchaseActivity.class);
        int kid = ((com.renlebex.util.BaseScreenAdapter) m.get().getAdapter()).getPositionOfItem(BaseMembershipPurchaseActivity.KidItem.class);
        PosTestBase.rowView(m.get(), kid, 0).performClick();
        PosTestBase.rowView(m.get(), kid + 1, 0).performClick();
        log("membership total: " + PosTestBase.text(m.get().findViewById(R.id.panelTotalTextView)));
        PosTestBase.rowView(m.get(), BasePurchaseActivity.PosPaymentMethodsItem.class, R.id.skipChargeRadioButton).performClick();
        buy(m);

        pickCustomer("Patel");
        pickStore(2, 1);
        ActivityController<EventPackagePurchaseActivity> e = proceed(EventPackagePurchaseActivity.class);
        log("pack header: " + PosTestBase.text(PosTestBase.rowView(e.get(), BaseEventPackagePurchaseActivity.EventPackageHeaderItem.class, R.id.spotsTextView))
                + " / " + PosTestBase.text(PosTestBase.rowView(e.get(), BaseEventPackagePurchaseActivity.EventPackageHeaderItem.class, R.id.expirationTextView)));
        PosTestBase.rowView(e.get(), BasePurchaseActivity.PosPaymentMethodsItem.class, R.id.cashRadioButton).performClick();
        buy(e);

        // membership again: now an earlier purchase exists
        pickCustomer("Patel");
        pickStore(1, 0);
        ActivityController<MembershipPurchaseActivity> again = proceed(MembershipPurchaseActivity.class);
        log("kid row: " + PosTestBase.text(PosTestBase.rowView(again.get(), kid, R.id.nameTextView)));
    }

    @Test
    public void newCustomerAndEventByDate() throws Exception {
        start();
        PosTestBase.rowView(hub.get(), 0, R.id.button).performClick();
        ShadowActivity.IntentForResult toCustomers = shadowOf(hub.get()).getNextStartedActivityForResult();
        ActivityController<CustomersActivity> c = Robolectric.buildActivity(CustomersActivity.class, toCustomers.intent).setup();
        c.get().findViewById(R.id.floatingActionButton).performClick();
        ShadowActivity.IntentForResult toForm = shadowOf(c.get()).getNextStartedActivityForResult();
        AddOrEditCustomerActivity form = Robolectric.buildActivity(AddOrEditCustomerActivity.class, toForm.intent).setup().get();
        ((TextView) form.findViewById(R.id.firstNameTextInputEditText)).setText("Nia");
        ((TextView) form.findViewById(R.id.lastNameTextInputEditText)).setText("Long");
        ((TextView) form.findViewById(R.id.emailTextInputEditText)).setText("nia.long@example.com");
        form.floatingActionButton_OnClick();
        waitFor("create", () -> form.isFinishing() || ShadowDialog.getLatestDialog() != null);
        assertTrue(form.isFinishing());
        back(toForm, c, form);
        back(toCustomers, hub, c.get());
        log("hub customer: " + PosTestBase.text(PosTestBase.rowView(hub.get(), 0, R.id.hintTextView)));

        PosTestBase.rowView(hub.get(), 1, R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PosTestBase.listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult toEvents = shadowOf(hub.get()).getNextStartedActivityForResult();
        SelectEventActivity s = Robolectric.buildActivity(SelectEventActivity.class, toEvents.intent).setup().get();
        java.util.Calendar today = java.util.Calendar.getInstance();
        s.onDateSet(null, today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH), today.get(java.util.Calendar.DAY_OF_MONTH));
        RecyclerView list = s.findViewById(R.id.recyclerView);
        waitFor("events", () -> list.getAdapter() != null || ((com.renlebex.ui.views.StateLayout) s.findViewById(R.id.stateLayout)).getState() == 3);
        log("events: " + (list.getAdapter() == null ? "none" : list.getAdapter().getItemCount()));
        PosTestBase.rowView(s, 0, 0).performClick();
        back(toEvents, hub, s);
        log("hub item: " + PosTestBase.text(PosTestBase.rowView(hub.get(), 1, R.id.hintTextView)));
    }
}
