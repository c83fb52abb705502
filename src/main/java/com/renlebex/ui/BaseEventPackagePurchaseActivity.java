/*
 * Runs the screen for buying one or more packs of an event package. It reads the package from the
 * launching intent, loads the user and a fresh copy of the package from the API, builds a row list
 * and a bottom panel, and sends the purchase request. Taps on the quantity row change
 * mPacksToPurchase, and priceChanged then refreshes the adapter's price-dependent rows and the
 * panel. mPacksToPurchase, mUser and mPurchaseEventPackageRequest are kept through recreation in
 * the saved bundle. A non-null purchase request means a purchase is outstanding. API replies
 * arrive on the main thread through EventBus subscribers and are matched to the request that
 * produced them, and subclasses decide what happens after a successful purchase.
 */
package com.renlebex.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlebex.BaseApp;
import com.renlebex.R;
import com.renlebex.model.CompletedFormField;
import com.renlebex.model.Event;
import com.renlebex.model.EventPackage;
import com.renlebex.model.FormField;
import com.renlebex.model.Kid;
import com.renlebex.model.PaymentMethod;
import com.renlebex.model.TopLinePriceModification;
import com.renlebex.model.User;
import com.renlebex.model.UserCredit;
import com.renlebex.network.ApiError;
import com.renlebex.network.GaloreAPI;
import com.renlebex.network.requests.LoadUserForPurchaseRequest;
import com.renlebex.network.requests.PurchaseEventPackageRequest;
import com.renlebex.network.responses.LoadUserForPurchaseResponse;
import com.renlebex.network.responses.PurchaseEventPackageResponse;
import com.renlebex.util.AlertUtils;
import com.renlebex.util.BaseScreenAdapter;
import com.renlebex.util.BaseScreenBuilder;
import com.renlebex.util.BaseUtils;
import com.renlebex.util.EmojiUtils;
import com.renlebex.util.FormattingUtils;
import com.renlebex.util.ItemConfig;
import com.renlebex.util.ResUtils;
import com.renlebex.util.SpannableUtils;
import com.renlebex.util.StringUtils;
import com.renlebex.util.ViewUtils;
import com.renlebex.util.error.ErrorUtils;
import com.renlebex.util.BaseConstants;
import com.renlebex.ui.views.StateLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseEventPackagePurchaseActivity extends BasePurchaseActivity {

    /**
     * Comes first from the intent. It is then replaced by the copy returned with the user in
     * onApiResponse.
     */
    EventPackage mEventPackage;
    EventPackagePurchaseAdapter mScreenAdapter;
    /**
     * Stays null until the load response arrives. While it is null, onResume requests the user and
     * updatePanel keeps the panel hidden.
     */
    User mUser;
    /**
     * Starts at one pack. The minus button stops at zero, and zero hides the panel and removes the
     * subtotal row.
     */
    int mPacksToPurchase = 1;
    /**
     * Kept so the subscribers can tell whether a reply or error belongs to this load. It is set to
     * null once the load is answered.
     */
    LoadUserForPurchaseRequest mLoadUserDataRequest;
    /**
     * Non-null while a purchase is outstanding. It is saved with the instance state so that a
     * recreated screen still matches the purchase response and shows the panel as loading.
     */
    PurchaseEventPackageRequest mPurchaseEventPackageRequest;

    private static final String KEY_PACKS_TO_PURCHASE = "KEY_PACKS_TO_PURCHASE";

    /**
     * Builds the launch intent for EventPackagePurchaseActivity and puts the package under
     * KEY_EVENT_PACKAGE, the key that onCreate reads.
     */
    public static class ScreenBuilder extends BaseScreenBuilder {

        public ScreenBuilder(Activity activity, EventPackage eventPackage) {
            super(activity, EventPackagePurchaseActivity.class);
            intent.putExtra("KEY_EVENT_PACKAGE", eventPackage);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mEventPackage = (EventPackage) getIntent().getSerializableExtra("KEY_EVENT_PACKAGE");
        // A missing package is reported to Crashlytics and the screen is asked to close.
        if (mEventPackage == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("No supplied event package"));
            finish();
        }

        // When a user is restored here, the list is built below right away and onResume does not
        // load the user again.
        if (savedInstanceState != null) {
            mPacksToPurchase = savedInstanceState.getInt(KEY_PACKS_TO_PURCHASE);
            mPurchaseEventPackageRequest = (PurchaseEventPackageRequest) savedInstanceState.getSerializable("KEY_REQUEST");
            mUser = (User) savedInstanceState.getSerializable("KEY_USER");
        }

        setContentView(R.layout.activity_purchase);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        setTitle(R.string.purchase_a_pack);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Without a user the adapter is not created yet. onApiResponse creates it once the load
        // returns.
        if (mUser != null) {
            mScreenAdapter = new EventPackagePurchaseAdapter();
            ViewUtils.setupRecyclerViewWithDividers(mRecyclerView, mScreenAdapter);
            mStateLayout.setState(StateLayout.STATE_CONTENT);
        }

        // With no user yet, this moves the panel down by its own height so it stays off screen.
        updatePanel();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The user is requested only when none was restored or received. The screen shows the
        // loading state until onApiResponse or onApiError runs.
        if (!isSuspended() && mUser == null) {
            mLoadUserDataRequest = new LoadUserForPurchaseRequest();
            mLoadUserDataRequest.setEventPackageId(mEventPackage.getId());
            mLoadUserDataRequest.setUserId(getCustomerId());
            GaloreAPI.execute(mLoadUserDataRequest);
            mStateLayout.setState(StateLayout.STATE_LOADING);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 8 carries a newly redeemed credit. It is not applied here. Instead it is
        // wrapped in mResultRunnable, which clears itself after its first run.
        if (resultCode == RESULT_OK && requestCode == 8) {
            final UserCredit userCredit = (UserCredit) data.getSerializableExtra("KEY_USER_CREDIT");
            mResultRunnable = new Runnable() {
                @Override
                public void run() {
                    handleNewlyRedeemedUserCredit(userCredit);
                    mResultRunnable = null;
                }
            };
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These three values are restored in onCreate. Together they decide whether the list is
        // shown at once and whether a purchase is still pending.
        outState.putInt(KEY_PACKS_TO_PURCHASE, mPacksToPurchase);
        outState.putSerializable("KEY_REQUEST", mPurchaseEventPackageRequest);
        outState.putSerializable("KEY_USER", mUser);
    }

    @Override
    public void onBackPressed() {
        // Back always goes through the in-progress check, so leaving while a purchase is
        // outstanding asks for confirmation first.
        alertIfPurchaseInProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiResponse(LoadUserForPurchaseResponse response) {
        // Replies produced by any other request are ignored.
        if (response.of(mLoadUserDataRequest)) {
            mLoadUserDataRequest = null;
            mUser = response.getUser();
            mEventPackage = response.getEventPackage();
            // Writing the loaded package back into the intent means a recreated screen starts from
            // the fresh copy rather than the one it was launched with.
            getIntent().putExtra("KEY_EVENT_PACKAGE", mEventPackage);
            mScreenAdapter = new EventPackagePurchaseAdapter();
            ViewUtils.setupRecyclerViewWithDividers(mRecyclerView, mScreenAdapter);
            mStateLayout.setState(StateLayout.STATE_CONTENT);
            // The payment method is chosen before updatePanel so that the panel's payment line
            // reflects it.
            preSelectPaymentMethod();
            updatePanel();
        }
    }

    /**
     * The subscription is sticky, so a reply posted while the screen was not registered is still
     * delivered when it registers. Because the request is restored from the saved state, the reply
     * still matches after recreation.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onApiResponse(PurchaseEventPackageResponse response) {
        if (response.of(mPurchaseEventPackageRequest)) {
            // Passes the package and pack count that were current when the reply arrived.
            purchaseSuccess(mEventPackage, mPacksToPurchase);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiError(ApiError error) {
        if (error.of(mLoadUserDataRequest)) {
            mLoadUserDataRequest = null;
            // An authentication error is handed to handleApiError and the screen closes. Any other
            // load failure shows a message with a retry that repeats the request sent in onResume.
            if (ErrorUtils.isAuthenticationError(error)) {
                handleApiError(error, null);
                finish();
            } else {
                mStateLayout.showMessageState(getString(R.string.sorry_something_went_wrong_when_trying_to_start_a_purchase, EmojiUtils.get(EmojiUtils.Emoji.CRYING_FACE)), getString(R.string.retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadUserDataRequest = new LoadUserForPurchaseRequest();
                        mLoadUserDataRequest.setEventPackageId(mEventPackage.getId());
                        mLoadUserDataRequest.setUserId(getCustomerId());
                        GaloreAPI.execute(mLoadUserDataRequest);
                        mStateLayout.setState(StateLayout.STATE_LOADING);
                    }
                });
            }
        } else if (error.of(mPurchaseEventPackageRequest)) {
            mPurchaseEventPackageRequest = null;
            reservationPanelLoading(false);
            handleApiError(error, new Runnable() {
                @Override
                public void run() {
                    // For a failed charge, the payment method is marked as not chargeable before
                    // the alert. Any other error shows the server's message, or a general message
                    // when that is empty.
                    if ("charge_failed".equals(error.getErrorCode())) {
                        markPaymentMethodAsNonChargeable(error);
                        showChargeFailedAlert(error.getErrorMessage());
                    } else {
                        String errorMessage = StringUtils.notEmpty(error.getErrorMessage()) ? error.getErrorMessage() : getString(R.string.general_purchase_error);
                        AlertUtils.showOkAlert(BaseEventPackagePurchaseActivity.this, errorMessage);
                    }
                }
            });
        }
    }

    @OnClick(R.id.panelButton)
    public void panelButton_OnClick() {
        proceedWithPurchase();
    }

    @Override
    protected void updatePanel() {
        if (mUser == null) {
            mPanel.setTranslationY(mPanelHeight);
            return;
        }

        if (mPacksToPurchase > 0) {
            int finalPrice = purchaseTotal();
            mPanelTotalTextView.setText(getString(R.string.total_x, FormattingUtils.formatPrice(finalPrice)));
            if (finalPrice != 0) {
                if (mSelectedPaymentMethod == null) {
                    if (getUser() != null) {
                        if (BaseUtils.empty(getUser().getPaymentMethods())) {
                            mPanelPaymentMethodTextView.setText(R.string.please_add_payment_method);
                        } else {
                            mPanelPaymentMethodTextView.setText(R.string.please_select_payment_method);
                        }
                    }
                } else if (mSelectedPaymentMethod == PaymentMethod.PAID_WITH_CASH) {
                    mPanelPaymentMethodTextView.setText(getString(R.string.paid_with_cash));
                } else if (mSelectedPaymentMethod == PaymentMethod.PAID_WITH_CHECK) {
                    mPanelPaymentMethodTextView.setText(getString(R.string.paid_with_check));
                } else if (mSelectedPaymentMethod == PaymentMethod.SKIP_CHARGE) {
                    mPanelPaymentMethodTextView.setText(getString(R.string.skip_charge));
                } else {
                    mPanelPaymentMethodTextView.setText("**** " + mSelectedPaymentMethod.getLastFourDigits());
                }
            } else {
                mPanelPaymentMethodTextView.setText(null);
            }
            mPanelButton.setText(R.string.purchase);
            // The panel slides up from mPanelHeight to 0 only when it is not already in place, so
            // repeated updates do not replay the animation.
            if (mPanel.getTranslationY() != 0) {
                ObjectAnimator.ofFloat(mPanel, "translationY", mPanelHeight, 0).setDuration(BaseConstants.PURCHASE_PANEL_ANIMATION_DURATION).start();
            }
        } else {
            mPanel.setTranslationY(mPanelHeight);
        }

        // Puts the loading state back after a recreation during an outstanding purchase.
        if (mPurchaseEventPackageRequest != null) {
            reservationPanelLoading(true);
        }
    }

    @Override
    String getFirstAddSomethingToPurchaseMessage() {
        return getString(R.string.please_select_how_many_items_you_would_like_to_purchase_first);
    }

    @Override
    protected User getUser() {
        return mUser;
    }

    @Override
    protected PurchaseAdapter getAdapter() {
        return mScreenAdapter;
    }

    @Override
    protected List<FormField> getAssignedFormFields() {
        return mEventPackage.getAssignedFormFields();
    }

    @Override
    protected List<CompletedFormField> getCompletedFormFields() {
        return mCompletedFormFields;
    }

    @Override
    protected Event getEvent() {
        // Packs are not tied to a single event, so this returns null.
        return null;
    }

    @Override
    protected String getNotesOrMessageCurrentlyOnServer() {
        return null; // Not applicable for packs
    }

    @Override
    protected ArrayList<Kid> getKidsForQuestions() {
        return null; // Not applicable for packs
    }

    @Override
    protected int getSpotsForQuestions() {
        // Form questions are sized by the number of packs being bought.
        return mPacksToPurchase;
    }

    @Override
    protected String getOrganizationOrProviderName() {
        // Prefers the organization's name, falls back to its provider's name, and returns null
        // when neither is set or there is no organization.
        if (mEventPackage.getOrganization() != null) {
            if (StringUtils.notEmpty(mEventPackage.getOrganization().getName())) {
                return mEventPackage.getOrganization().getName();

            } else if (mEventPackage.getOrganization().getProvider() != null
                && StringUtils.notEmpty(mEventPackage.getOrganization().getProvider().getName())) {
                return mEventPackage.getOrganization().getProvider().getName();
            }
        }
        return null;
    }

    protected boolean isForKids() {
        return true;
    }

    @Override
    protected String getPurchasableType() {
        return getString(R.string.pack);
    }

    /**
     * Called from the purchase response handler with the package and the pack count at that
     * moment.
     */
    protected abstract void purchaseSuccess(EventPackage eventPackage, int packsToPurchase);

    @Override
    protected int purchaseTotal() {
        // The per-pack final price times the pack count, minus all applied credits. For example, 3
        // packs at 1000 with 500 of credit give 3000 − 500 = 2500.
        return amountDueDollarCreditAppliesTo() - calculatedUserCreditBothPercentAndDollar();
    }

    @Override
    protected int amountDuePercentCreditAppliesTo() {
        // Percent credits are worked out on the same amount as dollar credits, which is the packs
        // times the final price.
        return amountDueDollarCreditAppliesTo();
    }

    @Override
    protected int amountDueDollarCreditAppliesTo() {
        return mPacksToPurchase * finalPrice();
    }

    protected int basePriceSubtotal() {
        // Uses the base price rather than finalPrice. This is the amount the subtotal row shows.
        return mEventPackage.getBasePrice() * mPacksToPurchase;
    }

    @Override
    protected boolean proceedWithPurchase() {
        if (!checkIsPaymentMethodSelected()) {
            return false;
        }

        if (!checkHasUserAnsweredFormQuestions()) {
            return false;
        }

        reservationPanelLoading(true);
        mPurchaseEventPackageRequest = new PurchaseEventPackageRequest(mEventPackage.getId(),
                mPacksToPurchase, mNotes, mCompletedFormFields, mSelectedPaymentMethod, getCustomerId());
        GaloreAPI.execute(mPurchaseEventPackageRequest);
        return true;
    }

    /**
     * Only the promo's reduction from the base price is carried over to the package price. For
     * example, with base 2000 and promo final price 1500, the reduction is 500, so a price of 2200
     * becomes 1700. A price of 400 would give max(0, −100) = 0. Without a promo final price, the
     * package price is used unchanged.
     */
    private int finalPrice() {
        UserCredit promoUserCredit = getFinalPricePromo();
        if (promoUserCredit != null && promoUserCredit.getFinalPrice() != null) {
            int priceReductionCoveredByOrganization = mEventPackage.getBasePrice() - promoUserCredit.getFinalPrice();
            return Math.max(0, mEventPackage.getPriceInteger() - priceReductionCoveredByOrganization);

        } else {
            return mEventPackage.getPriceInteger();
        }
    }

    private boolean thereArePriceModifications() {
        return BaseUtils.notEmpty(mEventPackage.getPriceModifications());
    }

    private void alertIfPurchaseInProgress() {
        // If a purchase is outstanding, "yes" closes the screen and "wait" only dismisses the
        // dialog. With nothing outstanding the screen closes at once.
        if (mPurchaseEventPackageRequest != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
            builder.setMessage(R.string.are_you_sure_purchase_will_not_be_canceled);
            builder.setPositiveButton(R.string.yes_i_am_sure, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.setNegativeButton(R.string.wait, null);
            builder.show();
        } else {
            finish();
        }
    }

    private void handleNewlyRedeemedUserCredit(UserCredit userCredit) {
        // The checks run in order. A credit from a different provider is rejected with an alert. A
        // non-empty eligible-types list without "event_package" is also rejected. A credit that
        // belongs to another user, or one already in the list, is ignored without a message.
        if (!checkProviderConstraint(mEventPackage.getOrganization(), userCredit)) {
            String errorMessage = StringUtils.notEmpty(userCredit.getProvider().getName()) ?
                getString(R.string.credit_for_different_provider_x_event_pack, userCredit.getProvider().getName()) :
                getString(R.string.credit_for_different_provider_event_pack);
            AlertUtils.showOkAlert(this, errorMessage);
            return;
        }

        if (BaseUtils.notEmpty(userCredit.getEligibleTypes()) && !userCredit.getEligibleTypes().contains("event_package")) {
            AlertUtils.showOkAlert(this, getString(R.string.credit_not_for_packs, FormattingUtils.formatEligibleTypes(userCredit)));

        } else if (getUser().equals(userCredit.getUser())) {

            // Creates the list on first use so the add below always has a list to work on.
            if (getUser().getUserCredits() == null) {
                ArrayList<UserCredit> initialArrayList = new ArrayList<>();
                getUser().setUserCredits(initialArrayList);
            }

            if (!getUser().getUserCredits().contains(userCredit)) {
                // Only one percent credit is kept. A higher new percent replaces the current one.
                // For example, a new 15 replaces an existing 10, while a new 10 against an
                // existing 10 only shows the alert. If either percent fails to parse, the error is
                // recorded and the new credit is still added.
                if (userCredit.isPercentCredit() && percentCreditAvailable() != null) {
                    try {
                        double availableCreditPercent = Double.parseDouble(percentCreditAvailable().getPercent());
                        double newCreditPercent = Double.parseDouble(userCredit.getPercent());
                        if (newCreditPercent > availableCreditPercent) {
                            getUser().getUserCredits().remove(percentCreditAvailable());
                        } else {
                            AlertUtils.showOkAlert(this, StringUtils.concatenate(" ",
                                getString(R.string.success_you_just_redeemed_x, userCredit.getName()),
                                getString(R.string.however_only_one_percent_credit_can_be_applied_at_the_time)
                            ));
                            return;
                        }
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }

                getUser().getUserCredits().add(userCredit);
                // Refreshes the adapter rows, which may insert the credit row, before scrolling to
                // that row below.
                priceChanged();

                if (StringUtils.notEmpty(userCredit.getName())) {
                    AlertUtils.showShortToast(getString(R.string.success_you_just_redeemed_x, userCredit.getName()));
                }

                int userCreditPosition = mScreenAdapter.getPositionOfItem(UserCreditItem.class);
                scrollToMakeVisible(userCreditPosition);
            }
        }
    }

    private void priceChanged() {
        // The adapter does not exist until the user has loaded. Before then only the panel is
        // updated.
        if (mScreenAdapter != null) {
            mScreenAdapter.priceChanged();
        }
        updatePanel();
    }

    public class EventPackagePurchaseAdapter extends PurchaseAdapter {

        public EventPackagePurchaseAdapter() {
            items.add(new EventPackageHeaderItem());
            items.add(new QuantityItem());

            if (mPacksToPurchase > 0) {
                items.add(new TicketsSubtotalItem());
            }

            if (thereArePriceModifications()) {
                items.add(new DiscountsFeesTaxesItem());
            }

            if (userCreditAvailable()) {
                items.add(new UserCreditItem());
            }

            if (purchaseTotal() != 0) {
                items.add(new PaymentSubheaderItem());
                if (BaseUtils.notEmpty(getUser().getPaymentMethods())) {
                    for (PaymentMethod paymentMethod : getUser().getPaymentMethods()) {
                        items.add(new PaymentItem(paymentMethod));
                    }
                }

                if (BaseApp.thisIsConnectApp()) {
                    items.add(new PosPaymentMethodsItem());
                }
            }

            if (mEventPackage.getOrganization() != null) {
                items.add(new MessageOrNotesItem());
            }

            items.add(new PromosSubheaderItem());

            if (BaseUtils.notEmpty(getAssignedFormFields())) {
                items.add(new FormSubheaderItem());
            }

            items.add(new FooterItem(mPanelHeight));
        }

        public void priceChanged() {
            // The total is computed once and reused for both the insert and removal decisions.
            // Price rows are refreshed first, then missing rows are inserted, then rows that no
            // longer apply are removed.
            int purchaseTotal = purchaseTotal();

            if (mPacksToPurchase != 0 && contains(TicketsSubtotalItem.class)) {
                notifyItemChanged(TicketsSubtotalItem.class);
            }
            notifyItemChanged(DiscountsFeesTaxesItem.class);
            notifyItemChanged(UserCreditItem.class);

            if (mPacksToPurchase != 0 && !contains(TicketsSubtotalItem.class)) {
                addTicketsSubtotalItem();
            }

            if (userCreditAvailable() && !contains(UserCreditItem.class)) {
                addUserCreditItem();
            }

            // For example, when the total goes from zero to non-zero and there is no message row,
            // the payment subheader takes the promos row's position. Each saved method goes right
            // after it, pushing promos down.
            if (purchaseTotal > 0 && !contains(PaymentSubheaderItem.class)) {
                // Insert before the message/notes section, or before promos when there is none
                int position = getPositionOfItem(MessageOrNotesItem.class);
                if (position == -1) {
                    position = getPositionOfItem(PromosSubheaderItem.class);
                }
                items.add(position, new PaymentSubheaderItem());
                notifyItemInserted(position);
                if (BaseUtils.notEmpty(getUser().getPaymentMethods())) {
                    for (PaymentMethod paymentMethod : getUser().getPaymentMethods()) {
                        position++;
                        items.add(position, new PaymentItem(paymentMethod));
                        notifyItemInserted(position);
                    }
                }
                if (BaseApp.thisIsConnectApp()) {
                    items.add(++position, new PosPaymentMethodsItem());
                    notifyItemInserted(position);
                }
            }

            // Zero packs removes the subtotal row. A zero total removes the whole payment section,
            // including every PaymentItem.
            if (mPacksToPurchase == 0) {
                removeItem(TicketsSubtotalItem.class);
            }

            if (purchaseTotal == 0) {
                removeItem(PaymentSubheaderItem.class);
                removeItems(PaymentItem.class);
                removeItem(PosPaymentMethodsItem.class);
            }
        }

        public void addTicketsSubtotalItem() {
            // The subtotal row goes directly after the last quantity row. If there is no quantity
            // row, nothing is inserted.
            int position = getLastPositionOfItem(QuantityItem.class);
            if (position != -1) {
                position = position + 1;
                items.add(position, new TicketsSubtotalItem());
                notifyItemInserted(position);
            }
        }

        public void addUserCreditItem() {
            // Insert after the last price-related item that is present
            int position = getPositionOfItem(DiscountsFeesTaxesItem.class);

            if (position == -1) {
                position = getPositionOfItem(TicketsSubtotalItem.class);
            }
            if (position == -1) {
                position = getPositionOfItem(QuantityItem.class);
            }
            // For example, with no discounts row and the subtotal at position 2, the credit row is
            // inserted at position 3.
            position++;

            items.add(position, new UserCreditItem());
            notifyItemInserted(position);
        }
    }

    @ItemConfig(layoutResId = R.layout.item_reservation_tickets)
    public class QuantityItem extends BaseScreenAdapter.Item<QuantityItemHolder> {

        @Override
        public boolean isInsetDivider() {
            if (mScreenAdapter.isNextItemOfType(this, TicketsSubtotalItem.class)) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void bind(final int position, QuantityItemHolder holder) {
            holder.subheaderTextView.setText(R.string.packs);
            holder.plusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The plus button has no upper limit. Each press rebinds this row to show the
                    // new count and then refreshes prices and the panel.
                    mPacksToPurchase++;
                    mScreenAdapter.notifyItemChanged(QuantityItem.class);
                    priceChanged();
                }
            });
            holder.quantityTextView.setText(String.valueOf(mPacksToPurchase));
            holder.minusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The minus button stops at zero, so a tap at zero does nothing.
                    if (mPacksToPurchase > 0) {
                        mPacksToPurchase--;
                        mScreenAdapter.notifyItemChanged(QuantityItem.class);
                        priceChanged();
                    }
                }
            });
            // Shows the base price of one pack, not the promo-adjusted final price.
            String formattedPrice = FormattingUtils.formatPrice(mEventPackage.getBasePrice().intValue());
            holder.priceTextView.setText(formattedPrice);
        }
    }

    public static class QuantityItemHolder extends BaseScreenAdapter.ItemViewHolder {

        @BindView(R.id.subheaderTextView)
        TextView subheaderTextView;
        @BindView(R.id.plusButton)
        ImageView plusButton;
        @BindView(R.id.quantityTextView)
        TextView quantityTextView;
        @BindView(R.id.minusButton)
        ImageView minusButton;
        @BindView(R.id.priceTextView)
        TextView priceTextView;

        public QuantityItemHolder(View view) {
            super(view);
        }
    }

    public class TicketsSubtotalItem extends SubtotalItem {

        public TicketsSubtotalItem() {}

        @Override
        public void bind(int position, SubtotalItemHolder holder) {
            // Shows the base price times the pack count in the theme's primary text color.
            Context context = BaseEventPackagePurchaseActivity.this;
            holder.priceTextView.setTextColor(ResUtils.resolveColor(android.R.attr.textColorPrimary, context));
            holder.priceTextView.setText(FormattingUtils.formatPrice(basePriceSubtotal()));
        }
    }

    @ItemConfig(layoutResId = R.layout.item_purchase_event_package_header)
    public class EventPackageHeaderItem extends BaseScreenAdapter.Item<EventPackageHeaderItemHolder> {

        @Override
        public void bind(int position, EventPackageHeaderItemHolder holder) {
            holder.titleTextView.setText(mEventPackage.getTitle());

            int activitiesCount = mEventPackage.getActivityCount();
            // When the package reports zero activities but carries an activity list, the list's
            // size is used instead.
            if (activitiesCount == 0 && BaseUtils.notEmpty(mEventPackage.getActivities())) {
                activitiesCount = mEventPackage.getActivities().size();
            }
            String organizationName = getOrganizationOrProviderName();

            SpannableUtils spannableSpotsLine = SpannableUtils.create(BaseEventPackagePurchaseActivity.this);
            // Each part is added only when it has data: uses above zero, activities above zero,
            // and a non-empty organization or provider name.
            if (mEventPackage.getAllowedUses() > 0) {
                spannableSpotsLine.append(
                    getString(R.string.valid_for_x_spots, mEventPackage.getAllowedUses()));
            }
            if (activitiesCount > 0) {
                spannableSpotsLine.appendIfNotEmpty(" ");
                spannableSpotsLine.append(
                    getString(R.string.at_x_eligible_activities, activitiesCount));
            }
            if (StringUtils.notEmpty(organizationName)) {
                spannableSpotsLine.appendIfNotEmpty(" ");
                spannableSpotsLine.append(
                    getString(R.string.from_x, organizationName));
            }
            spannableSpotsLine.set(holder.spotsTextView);

            // The expiration text is built from the fixed expiration date together with the period
            // unit and interval.
            String expirationLine = FormattingUtils.getEventPackageExpirationLine(
                mEventPackage.getExpirationDate(), mEventPackage.getExpirationPeriodUnit(), mEventPackage.getExpirationPeriodInterval());
            holder.expirationTextView.setText(expirationLine);
        }
    }

    public static class EventPackageHeaderItemHolder extends BaseScreenAdapter.ItemViewHolder {

        @BindView(R.id.titleTextView)
        TextView titleTextView;
        @BindView(R.id.spotsTextView)
        TextView spotsTextView;
        @BindView(R.id.expirationTextView)
        TextView expirationTextView;

        public EventPackageHeaderItemHolder(View view) {
            super(view);
        }
    }

    public class DiscountsFeesTaxesItem extends PurchaseSimpleSectionItem {

        public DiscountsFeesTaxesItem() {}

        @Override
        public void bind(int position, PurchaseSimpleSectionItemHolder holder) {
            // The amount column is made visible because this row always fills it.
            holder.subheaderTextView.setText(R.string.discounts_fees_taxes);
            holder.amountTextView.setVisibility(View.VISIBLE);

            SpannableUtils spannableDescriptions = SpannableUtils.create(BaseEventPackagePurchaseActivity.this);
            SpannableUtils spannableAmounts = SpannableUtils.create(BaseEventPackagePurchaseActivity.this);

            // Both columns get the same blank-line separators so that each description lines up
            // with its amount.
            if (mEventPackage != null && !BaseUtils.empty(mEventPackage.getPriceModifications())) {
                boolean firstOne = true;
                for (TopLinePriceModification modification : mEventPackage.getPriceModifications()) {
                    if (!firstOne) {
                        spannableDescriptions.append("\n\n");
                        spannableAmounts.append("\n\n");
                    }
                    appendModificationDescriptionAndAmount(spannableDescriptions, spannableAmounts, modification);
                    firstOne = false;
                }
                spannableDescriptions.set(holder.textView);
                spannableAmounts.set(holder.amountTextView);

            } else {
                ErrorUtils.logUnexpectedScenario("We're in DiscountsFeesTaxes item but event package is null or price modification array is null!");
                holder.textView.setText(null);
                holder.amountTextView.setText(null);
            }
        }

        /**
         * A modification with neither a percent nor an amount is logged and adds nothing.
         * Discounts are green and their value is wrapped in parentheses. The known names Admin,
         * Service and Sales tax are replaced with localized labels. Fixed amounts get a "per pack"
         * suffix and are shown as an absolute value, so a discount of −500 is shown as the
         * formatted 500 in green parentheses.
         */
        private void appendModificationDescriptionAndAmount(SpannableUtils spannableDescriptions, SpannableUtils spannableAmounts, TopLinePriceModification modification) {

            if (modification.getPercent() == null && modification.getAmount() == null) {
                ErrorUtils.logUnexpectedScenario("Both percent and amount are null for the price modification");
                return;
            }

            SpannableUtils.Span span = SpannableUtils.PRIMARY_TEXT_COLOR;
            if ("discount".equals(modification.getType())) {
                span = SpannableUtils.GREEN_COLOR;
            }

            if ("Admin".equals(modification.getName())) {
                spannableDescriptions.append(getString(R.string.admin_fee), span);

            } else if ("Service".equals(modification.getName())) {
                spannableDescriptions.append(getString(R.string.service_fee), span);

            } else if ("Sales tax".equals(modification.getName())) {
                spannableDescriptions.append(getString(R.string.sales_tax), span);

            } else {
                spannableDescriptions.append(modification.getName(), span);
            }

            // Percent-based modifications have no per-pack suffix, since they scale with the total
            // rather than with each pack.
            if (modification.getPercent() == null) {
                spannableDescriptions.append(" (", span);
                spannableDescriptions.append(getString(R.string.per_pack), span);
                spannableDescriptions.append(")", span);
            }

            String formattedValue;
            if (modification.getPercent() != null) {
                formattedValue = FormattingUtils.formatPercent(modification.getPercent());
            } else {
                formattedValue = FormattingUtils.formatPrice(Math.abs(modification.getAmount()));
            }

            if (span == SpannableUtils.GREEN_COLOR) {
                spannableAmounts.append("(" + formattedValue + ")", span);
            } else {
                spannableAmounts.append(formattedValue, span);
            }
        }
    }
}
