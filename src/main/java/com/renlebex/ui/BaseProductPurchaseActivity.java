/*
 * Runs the screen for buying a chosen quantity of one product, and subclasses decide what happens
 * after success through purchaseSuccess. The product comes from the launching intent. onResume
 * requests the user and a fresh product, and that response builds a ProductPurchaseAdapter. Its
 * rows and the bottom panel are kept in step with mProductsToPurchase through priceChanged and
 * updatePanel. The panel button sends a PurchaseProductRequest, and EventBus responses and errors
 * are matched against the pending request fields, so those fields act as in-flight markers. The
 * quantity, the user and the pending purchase request survive recreation through the saved
 * instance state.
 */
package com.renlebex.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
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
import com.renlebex.model.FormField;
import com.renlebex.model.Kid;
import com.renlebex.model.PaymentMethod;
import com.renlebex.model.Product;
import com.renlebex.model.TopLinePriceModification;
import com.renlebex.model.User;
import com.renlebex.model.UserCredit;
import com.renlebex.network.ApiError;
import com.renlebex.network.GaloreAPI;
import com.renlebex.network.requests.LoadUserForPurchaseRequest;
import com.renlebex.network.requests.PurchaseProductRequest;
import com.renlebex.network.responses.LoadUserForPurchaseResponse;
import com.renlebex.network.responses.PurchaseProductResponse;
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

public abstract class BaseProductPurchaseActivity extends BasePurchaseActivity {

    /**
     * Bundle key for the quantity; the request and the user use literal keys, written in
     * onSaveInstanceState and read back in onCreate.
     */
    private static final String KEY_PRODUCTS_TO_PURCHASE = "KEY_PRODUCTS_TO_PURCHASE";

    ProductPurchaseAdapter mScreenAdapter;
    /**
     * Starts at one so the first view shows a subtotal and the panel; the minus button can bring
     * it down to zero but never below.
     */
    int mProductsToPurchase = 1;
    Product mProduct;
    User mUser;
    /**
     * Non-null only while the user load is pending; it is cleared on its response or error, so
     * later events no longer match it.
     */
    LoadUserForPurchaseRequest mLoadUserDataRequest;
    /**
     * Set when a purchase is sent and cleared only on error; while it is non-null, the panel shows
     * loading and a back press asks for confirmation.
     */
    PurchaseProductRequest mPurchaseProductRequest;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);

        // Reads the product from the "KEY_PRODUCT" extra, which ScreenBuilder puts there and each
        // user load rewrites.
        mProduct = (Product) getIntent().getSerializableExtra("KEY_PRODUCT");
        if (mProduct == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("No supplied product"));
            finish();
        }

        // Restoring the request lets the sticky PurchaseProductResponse still match after
        // recreation, and lets updatePanel restore the loading state.
        if (state != null) {
            mProductsToPurchase = state.getInt(KEY_PRODUCTS_TO_PURCHASE);
            mPurchaseProductRequest = (PurchaseProductRequest) state.getSerializable("KEY_REQUEST");
            mUser = (User) state.getSerializable("KEY_USER");
        }

        setContentView(R.layout.activity_purchase);
        // Binding must come after setContentView and before mToolbar, mRecyclerView and
        // mStateLayout are used below.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        setTitle(R.string.purchase_a_product);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // With a restored user the list is built at once, and onResume skips the network load
        // because it loads only while mUser is null.
        if (mUser != null) {
            mScreenAdapter = new ProductPurchaseAdapter();
            ViewUtils.setupRecyclerViewWithDividers(mRecyclerView, mScreenAdapter);
            mStateLayout.setState(StateLayout.STATE_CONTENT);
        }

        // Without a user this keeps the panel hidden below the screen.
        updatePanel();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loads only when no user is held and isSuspended() is false, so returning to an already
        // loaded screen does not fetch again.
        if (!isSuspended() && mUser == null) {
            mLoadUserDataRequest = new LoadUserForPurchaseRequest();
            mLoadUserDataRequest.setProductId(mProduct.getId());
            mLoadUserDataRequest.setUserId(getCustomerId());
            GaloreAPI.execute(mLoadUserDataRequest);

            mStateLayout.setState(StateLayout.STATE_LOADING);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only requestCode 8 with RESULT_OK is handled. The redeemed UserCredit is captured now
        // but applied later through mResultRunnable, which clears that field itself once it has
        // run.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 8:
                    final UserCredit newCredit = (UserCredit) data.getSerializableExtra("KEY_USER_CREDIT");
                    mResultRunnable = new Runnable() {
                        @Override
                        public void run() {
                            handleNewlyRedeemedUserCredit(newCredit);
                            mResultRunnable = null;
                        }
                    };
                    break;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        state.putInt(KEY_PRODUCTS_TO_PURCHASE, mProductsToPurchase);
        state.putSerializable("KEY_REQUEST", mPurchaseProductRequest);
        state.putSerializable("KEY_USER", mUser);
    }

    @Override
    public void onBackPressed() {
        // A back press never calls super: it either finishes directly or first asks for
        // confirmation when a purchase request is pending.
        alertIfPurchaseInProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiResponse(LoadUserForPurchaseResponse event) {
        // Responses to any other request, or to one already cleared, are ignored.
        if (event.of(mLoadUserDataRequest)) {
            mLoadUserDataRequest = null;

            mUser = event.getUser();
            // The server copy replaces the product and is written back to the intent, so a
            // recreated activity starts from it in onCreate.
            mProduct = event.getProduct();
            getIntent().putExtra("KEY_PRODUCT", mProduct);

            // The adapter reads the user, the product and the quantity while it builds its rows,
            // so it is made only after both are set.
            mScreenAdapter = new ProductPurchaseAdapter();
            ViewUtils.setupRecyclerViewWithDividers(mRecyclerView, mScreenAdapter);

            mStateLayout.setState(StateLayout.STATE_CONTENT);
            // Runs before updatePanel, which reads mSelectedPaymentMethod to choose the payment
            // text.
            preSelectPaymentMethod();
            updatePanel();
        }
    }

    /**
     * Sticky, so a reply posted while this subscriber was not registered is still delivered once
     * it subscribes again; the request match ties the reply to this screen's own purchase.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onApiResponse(PurchaseProductResponse event) {
        if (event.of(mPurchaseProductRequest)) {
            purchaseSuccess(mProduct, mProductsToPurchase);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiError(final ApiError error) {
        if (error.of(mLoadUserDataRequest)) {
            mLoadUserDataRequest = null;
            // An authentication error ends the screen after it is handled. Any other failure shows
            // a retry message, and its button repeats the same request that onResume sends.
            if (ErrorUtils.isAuthenticationError(error)) {
                handleApiError(error, null);
                finish();
            } else {
                mStateLayout.showMessageState(getString(R.string.sorry_something_went_wrong_when_trying_to_start_a_purchase, EmojiUtils.get(EmojiUtils.Emoji.CRYING_FACE)), getString(R.string.retry),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mLoadUserDataRequest = new LoadUserForPurchaseRequest();
                                mLoadUserDataRequest.setProductId(mProduct.getId());
                                mLoadUserDataRequest.setUserId(getCustomerId());
                                GaloreAPI.execute(mLoadUserDataRequest);

                                mStateLayout.setState(StateLayout.STATE_LOADING);
                            }
                        });
            }
        } else if (error.of(mPurchaseProductRequest)) {
            // Clearing the request ends the loading state and the back-press warning, and lets the
            // user try again.
            mPurchaseProductRequest = null;
            reservationPanelLoading(false);

            handleApiError(error, new Runnable() {
                @Override
                public void run() {
                    // For "charge_failed", the selected method is marked before the alert is
                    // shown. Any other error shows the server's message, or a general message when
                    // that one is empty.
                    if ("charge_failed".equals(error.getErrorCode())) {
                        markPaymentMethodAsNonChargeable(error);
                        showChargeFailedAlert(error.getErrorMessage());
                    } else {
                        String message = StringUtils.notEmpty(error.getErrorMessage())
                                ? error.getErrorMessage()
                                : getString(R.string.general_purchase_error);
                        AlertUtils.showOkAlert(BaseProductPurchaseActivity.this, message);
                    }
                }
            });
        }
    }

    @OnClick(R.id.button)
    public void panelButton_OnClick() {
        proceedWithPurchase();
    }

    /**
     * Called with the product and the quantity bought, once the purchase response matches the
     * pending request.
     */
    protected abstract void purchaseSuccess(Product product, int purchaseCount);

    ///////////////////////

    @Override
    protected void updatePanel() {
        // Without a user, the panel is parked offscreen by mPanelHeight.
        if (mUser == null) {
            mPanel.setTranslationY(mPanelHeight);
            return;
        }

        if (mProductsToPurchase > 0) {

            int total = purchaseTotal();
            mPanelTotalTextView.setText(getString(R.string.total_x, FormattingUtils.formatPrice(total)));

            // A zero total needs no payment, so the method line is blanked. Otherwise the line
            // shows a prompt, a label for one of the special methods, or the card's last four
            // digits.
            if (total != 0) {
                if (mSelectedPaymentMethod == null) {
                    if (getUser() != null) {
                        // The prompt depends on whether the user has any methods: "add one" when
                        // the list is empty, "select one" otherwise.
                        if (BaseUtils.empty(getUser().getPaymentMethods()))
                            mPanelPaymentMethodTextView.setText(R.string.please_add_payment_method);
                        else
                            mPanelPaymentMethodTextView.setText(R.string.please_select_payment_method);
                    }
                } else {
                    // The special methods are recognised by identity against the PaymentMethod
                    // constants.
                    if (mSelectedPaymentMethod == PaymentMethod.PAID_WITH_CASH) {
                        mPanelPaymentMethodTextView.setText(getString(R.string.paid_with_cash));
                    } else if (mSelectedPaymentMethod == PaymentMethod.PAID_WITH_CHECK) {
                        mPanelPaymentMethodTextView.setText(getString(R.string.paid_with_check));
                    } else if (mSelectedPaymentMethod == PaymentMethod.SKIP_CHARGE) {
                        mPanelPaymentMethodTextView.setText(getString(R.string.skip_charge));
                    } else {
                        mPanelPaymentMethodTextView.setText("**** " + mSelectedPaymentMethod.getLastFourDigits());
                    }
                }
            } else {
                mPanelPaymentMethodTextView.setText(null);
            }

            mPanelButton.setText(R.string.purchase);

            // Slides the panel up from mPanelHeight only when it is not already shown, so repeated
            // updates do not replay the animation.
            if (mPanel.getTranslationY() != 0) {
                ObjectAnimator.ofFloat(mPanel, "translationY", mPanelHeight, 0).setDuration(BaseConstants.PURCHASE_PANEL_ANIMATION_DURATION).start();
            }

        } else {
            // A quantity of zero hides the panel without animation.
            mPanel.setTranslationY(mPanelHeight);
        }

        // Applied after the button text is set, so a pending purchase still shows loading, for
        // example after recreation.
        if (mPurchaseProductRequest != null) reservationPanelLoading(true);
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
    protected Event getEvent() {
        return null;
    }

    @Override
    protected List<FormField> getAssignedFormFields() {
        // Depends on mProduct being set.
        return mProduct.getAssignedFormFields();
    }

    @Override
    protected List<CompletedFormField> getCompletedFormFields() {
        return mCompletedFormFields;
    }

    @Override
    protected String getNotesOrMessageCurrentlyOnServer() {
        return null;
    }

    @Override
    protected ArrayList<Kid> getKidsForQuestions() {
        return null;
    }

    @Override
    String getFirstAddSomethingToPurchaseMessage() {
        return getString(R.string.please_select_how_many_items_you_would_like_to_purchase_first);
    }

    @Override
    protected String getOrganizationOrProviderName() {
        // Prefers the organization's name, then its provider's name; returns null when there is no
        // organization or both names are empty.
        if (mProduct.getOrganization() != null) {
            if (StringUtils.notEmpty(mProduct.getOrganization().getName())) {
                return mProduct.getOrganization().getName();
            } else if (mProduct.getOrganization().getProvider() != null
                    && StringUtils.notEmpty(mProduct.getOrganization().getProvider().getName())) {
                return mProduct.getOrganization().getProvider().getName();
            }
        }
        return null;
    }

    @Override
    protected String getPurchasableType() {
        return getString(R.string.pack);
    }

    protected boolean isForKids() {
        return false;
    }

    @Override
    protected int getSpotsForQuestions() {
        // Each unit bought counts as one spot for the form questions.
        return mProductsToPurchase;
    }

    @Override
    protected int purchaseTotal() {
        // Example: 3 units at a final price of 1000 give 3000, and 500 of credit leaves a total of
        // 2500.
        return amountDueDollarCreditAppliesTo() - calculatedUserCreditBothPercentAndDollar();
    }

    @Override
    protected int amountDuePercentCreditAppliesTo() {
        // Percent and dollar credits both apply to the same base: the quantity times the final
        // price.
        return amountDueDollarCreditAppliesTo();
    }

    @Override
    protected int amountDueDollarCreditAppliesTo() {
        return mProductsToPurchase * finalPrice();
    }

    protected int basePriceSubtotal() {
        // Uses the base price, not the final price, so the subtotal row leaves out price
        // modifications and credits.
        return mProduct.getBasePrice() * mProductsToPurchase;
    }

    @Override
    protected boolean proceedWithPurchase() {
        // The payment method is checked first, then the form answers; if either check fails, this
        // returns false and no request is sent.
        if (!checkIsPaymentMethodSelected()) {
            return false;
        }

        if (!checkHasUserAnsweredFormQuestions()) {
            return false;
        }

        // Loading is shown before sending, and the request field then stays set unless an error
        // clears it.
        reservationPanelLoading(true);

        mPurchaseProductRequest = new PurchaseProductRequest(mProduct.getId(), mProductsToPurchase,
                mNotes, mCompletedFormFields, mSelectedPaymentMethod, getCustomerId());
        GaloreAPI.execute(mPurchaseProductRequest);

        return true;
    }

    private int finalPrice() {
        // Starts from getPrice and, with a final-price promo, lowers it by how far the promo's
        // final price is below the base price. Example: with base 1000, price 1100 and a promo
        // final price of 800, the difference is 200 and the final price is 900. A difference
        // larger than the price clamps the result at 0.
        int finalPrice = mProduct.getPrice();
        UserCredit userCredit = getFinalPricePromo();
        if (userCredit != null && userCredit.getFinalPrice() != null) {
            int differenceWithNormalBasePrice = mProduct.getBasePrice() - userCredit.getFinalPrice();
            finalPrice = Math.max(0, mProduct.getPrice() - differenceWithNormalBasePrice);
        }
        return finalPrice;
    }

    private boolean thereArePriceModifications() {
        if (BaseUtils.notEmpty(mProduct.getPriceModifications())) {
            return true;
        }
        return false;
    }

    private void alertIfPurchaseInProgress() {
        // With a request pending, leaving needs confirmation; leaving does not cancel the sent
        // request, and the "wait" button only closes the dialog.
        if (mPurchaseProductRequest != null) {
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

        // Checks run in order, and each failure shows an alert and stops: the provider match
        // first, then product eligibility.
        if (!checkProviderConstraint(mProduct.getOrganization(), userCredit)) {
            AlertUtils.showOkAlert(this, StringUtils.notEmpty(userCredit.getProvider().getName())
                    ? getString(R.string.credit_for_different_provider_x_product, userCredit.getProvider().getName())
                    : getString(R.string.credit_for_different_provider_product));
            return;
        }

        // An empty eligible-types list puts no limit on the type; otherwise "product" must be in
        // the list.
        if (BaseUtils.notEmpty(userCredit.getEligibleTypes()) && !userCredit.getEligibleTypes().contains("product")) {
            AlertUtils.showOkAlert(this, getString(R.string.credit_not_for_products, FormattingUtils.formatEligibleTypes(userCredit)));
            return;
        }

        // A credit for another user, or one the user already holds, is dropped without any
        // message.
        if (getUser().equals(userCredit.getUser())) {
            if (getUser().getUserCredits() == null) {
                getUser().setUserCredits(new ArrayList<UserCredit>());
            }
            if (!getUser().getUserCredits().contains(userCredit)) {
                // Only one percent credit is kept: the new one replaces the current one only when
                // its percent is strictly higher. Example: holding 10 and redeeming 15 swaps them,
                // while redeeming 10 keeps the old credit and shows an alert.
                if (userCredit.isPercentCredit() && percentCreditAvailable() != null) {
                    try {
                        double currentSelected = Double.parseDouble(percentCreditAvailable().getPercent());
                        double newCredit = Double.parseDouble(userCredit.getPercent());
                        if (newCredit > currentSelected) {
                            getUser().getUserCredits().remove(percentCreditAvailable());
                        } else {
                            AlertUtils.showOkAlert(this, StringUtils.concatenate(" ",
                                    getString(R.string.success_you_just_redeemed_x, userCredit.getName()),
                                    getString(R.string.however_only_one_percent_credit_can_be_applied_at_the_time)));
                            return;
                        }
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
                getUser().getUserCredits().add(userCredit);
                priceChanged();

                if (StringUtils.notEmpty(userCredit.getName())) {
                    AlertUtils.showShortToast(getString(R.string.success_you_just_redeemed_x, userCredit.getName()));
                }

                // Scrolls to the credit row, which priceChanged inserts when it is missing and
                // userCreditAvailable() reports credit.
                scrollToMakeVisible(mScreenAdapter.getPositionOfItem(UserCreditItem.class));
            }
        }
    }

    private void priceChanged() {
        // The adapter is null until the user is loaded, but the panel is updated either way.
        if (mScreenAdapter != null) {
            mScreenAdapter.priceChanged();
        }
        updatePanel();
    }

    ////////////

    public static class ScreenBuilder extends BaseScreenBuilder {

        /**
         * Launches ProductPurchaseActivity, with the product under the extra that onCreate reads.
         */
        public ScreenBuilder(Activity activity, Product product) {
            super(activity, ProductPurchaseActivity.class);
            intent.putExtra("KEY_PRODUCT", product);
        }
    }

    ////////////

    public static class ProductHeaderItemHolder extends BaseScreenAdapter.ItemViewHolder {
        @BindView(R.id.titleTextView)
        TextView titleTextView;

        public ProductHeaderItemHolder(View view) {
            super(view);
        }
    }

    @ItemConfig(layoutResId = R.layout.item_purchase_product_header)
    public class ProductHeaderItem extends BaseScreenAdapter.Item<ProductHeaderItemHolder> {

        @Override
        public void bind(int position, ProductHeaderItemHolder holder) {
            // Shows the product's title in the header row.
            holder.titleTextView.setText(mProduct.getTitle());
        }
    }

    ////////////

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

    @ItemConfig(layoutResId = R.layout.item_reservation_tickets)
    public class QuantityItem extends BaseScreenAdapter.Item<QuantityItemHolder> {

        @Override
        public boolean isInsetDivider() {
            // The divider is inset only when the next row is the subtotal row.
            if (mScreenAdapter.isNextItemOfType(this, TicketsSubtotalItem.class)) return true;
            return false;
        }

        @Override
        public void bind(int position, QuantityItemHolder holder) {
            holder.subheaderTextView.setText(R.string.how_many_would_you_like_to_purchase);
            holder.plusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The inventory limit is checked before the per-customer maximum. Example:
                    // with 2 left and 2 chosen, pressing plus shows "only 2 left" even if the
                    // maximum is higher.
                    if (mProduct.isInventoryLimited() && mProductsToPurchase >= mProduct.getRemainingInventory()) {
                        AlertUtils.showShortToast(getString(R.string.only_x_left, mProduct.getRemainingInventory()));
                    } else if (mProductsToPurchase < mProduct.getMaxPurchaseCount()) {
                        mProductsToPurchase++;
                        // Each change redraws this row with the new count, then priceChanged
                        // updates the other rows and the panel.
                        mScreenAdapter.notifyItemChanged(QuantityItem.class);
                        priceChanged();
                    } else {
                        AlertUtils.showShortToast(getString(R.string.maximum_x_per_customer, mProduct.getMaxPurchaseCount()));
                    }
                }
            });
            holder.quantityTextView.setText(String.valueOf(mProductsToPurchase));
            holder.minusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count never goes below zero; reaching zero removes the subtotal row and
                    // hides the panel.
                    if (mProductsToPurchase > 0) {
                        mProductsToPurchase--;
                        mScreenAdapter.notifyItemChanged(QuantityItem.class);
                        priceChanged();
                    }
                }
            });

            // Shows the base price of one unit, not the total for the quantity.
            String priceText = FormattingUtils.formatPrice(mProduct.getBasePrice());
            holder.priceTextView.setText(priceText);
        }
    }

    ////////////

    public class TicketsSubtotalItem extends SubtotalItem {

        @Override
        public void bind(int position, SubtotalItemHolder holder) {
            // The color is set on every bind, so the text uses the primary color whatever color a
            // reused holder carried.
            holder.priceTextView.setTextColor(ResUtils.resolveColor(android.R.attr.textColorPrimary,
                    BaseProductPurchaseActivity.this));
            // Example: a base price of 1000 times 3 units shows 3000.
            String priceText = FormattingUtils.formatPrice(basePriceSubtotal());
            holder.priceTextView.setText(priceText);
        }
    }

    ///////////////////

    public class DiscountsFeesTaxesItem extends PurchaseSimpleSectionItem {

        @Override
        public void bind(int position, PurchaseSimpleSectionItemHolder holder) {
            holder.subheaderTextView.setText(R.string.discounts_fees_taxes);
            holder.amountTextView.setVisibility(View.VISIBLE);
            SpannableUtils spannable = SpannableUtils.create(BaseProductPurchaseActivity.this);
            SpannableUtils amountSpannable = SpannableUtils.create(BaseProductPurchaseActivity.this);

            // Each modification adds a name entry on the left and an amount entry on the right,
            // with matching blank-line separators so the two columns stay aligned.
            if (mProduct != null && !BaseUtils.empty(mProduct.getPriceModifications())) {
                boolean firstMod = true;
                for (TopLinePriceModification mod : mProduct.getPriceModifications()) {
                    if (!firstMod) {
                        spannable.append("\n\n");
                        amountSpannable.append("\n\n");
                    }
                    appendModificationDescriptionAndAmount(spannable, amountSpannable, mod);
                    firstMod = false;
                }
                spannable.set(holder.textView);
                amountSpannable.set(holder.amountTextView);
            } else {
                // Reached when the product or its modification list is null or empty; both texts
                // are cleared so a reused holder shows nothing stale.
                ErrorUtils.logUnexpectedScenario("We're in DiscountsFeesTaxes item but product is null or price modification array is null!");
                holder.textView.setText(null);
                holder.amountTextView.setText(null);
            }
        }

        private void appendModificationDescriptionAndAmount(SpannableUtils spannable, SpannableUtils amountSpannable,
                                                            TopLinePriceModification mod) {
            // A modification with neither a percent nor an amount is logged and skipped.
            if (mod.getPercent() == null && mod.getAmount() == null) {
                ErrorUtils.logUnexpectedScenario("Both percent and amount are null for the price modification");
                return;
            }

            // Only the type "discount" is green; every other type uses the primary text color.
            SpannableUtils.Span color = "discount".equals(mod.getType())
                    ? SpannableUtils.GREEN_COLOR
                    : SpannableUtils.PRIMARY_TEXT_COLOR;

            // Three known names map to localized strings; any other name is shown as received.
            if ("Admin".equals(mod.getName())) {
                spannable.append(getString(R.string.admin_fee), color);
            } else if ("Service".equals(mod.getName())) {
                spannable.append(getString(R.string.service_fee), color);
            } else if ("Sales tax".equals(mod.getName())) {
                spannable.append(getString(R.string.sales_tax), color);
            } else {
                spannable.append(mod.getName(), color);
            }

            // Only fixed amounts, those without a percent, get the per-pack suffix.
            if (mod.getPercent() == null) {
                spannable.append(" (", color);
                spannable.append(getString(R.string.per_pack), color);
                spannable.append(")", color);
            }

            String amountText;
            // The percent wins when both are present, and a fixed amount is shown without its
            // sign.
            if (mod.getPercent() != null) {
                amountText = FormattingUtils.formatPercent(mod.getPercent());
            } else {
                amountText = FormattingUtils.formatPrice(Math.abs(mod.getAmount()));
            }
            // Green discounts are wrapped in parentheses, so a discount of 500 shows as its
            // formatted price inside "(" and ")".
            if (color == SpannableUtils.GREEN_COLOR) {
                amountSpannable.append("(" + amountText + ")", color);
            } else {
                amountSpannable.append(amountText, color);
            }
        }
    }

    ////////////

    public class ProductPurchaseAdapter extends PurchaseAdapter {

        /**
         * Rows are added in a fixed order that priceChanged relies on when it inserts rows later:
         * header, quantity, subtotal, modifications, credit, payment section, notes, promos, form
         * subheader, footer.
         */
        public ProductPurchaseAdapter() {
            super();

            items.add(new ProductHeaderItem());
            items.add(new QuantityItem());

            if (mProductsToPurchase > 0) {
                items.add(new TicketsSubtotalItem());
            }

            if (thereArePriceModifications()) {
                items.add(new DiscountsFeesTaxesItem());
            }

            if (userCreditAvailable()) {
                items.add(new UserCreditItem());
            }

            // The payment section appears for any non-zero total: a subheader, one row per saved
            // method, and the POS methods row when thisIsConnectApp() is true.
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

            if (mProduct.getOrganization() != null) {
                items.add(new MessageOrNotesItem());
            }
            if (mProduct.isCreditEligible()) {
                items.add(new PromosSubheaderItem());
            }

            if (BaseUtils.notEmpty(getAssignedFormFields())) {
                items.add(new FormSubheaderItem());
            }

            // The footer is sized by mPanelHeight, the same distance the panel slides.
            items.add(new BaseScreenAdapter.FooterItem(mPanelHeight));
        }

        public void priceChanged() {
            // The total is read once, before any rows change, and used for both the add and the
            // remove steps.
            int purchaseTotal = purchaseTotal();

            // Existing rows are refreshed first, then missing rows are inserted, then rows no
            // longer needed are removed.
            notifyItemChanged(QuantityItem.class);
            if (mProductsToPurchase != 0 && contains(TicketsSubtotalItem.class)) {
                notifyItemChanged(TicketsSubtotalItem.class);
            }

            notifyItemChanged(DiscountsFeesTaxesItem.class);
            notifyItemChanged(UserCreditItem.class);

            if (mProductsToPurchase != 0 && !contains(TicketsSubtotalItem.class)) addTicketsSubtotalItem();
            if (userCreditAvailable() && !contains(UserCreditItem.class)) addUserCreditItem();

            // The payment section is inserted only for a positive total and only once. It goes
            // just before the first of the notes, promos, form subheader or footer rows, which
            // keeps the constructor's order.
            if (purchaseTotal > 0 && !contains(PaymentSubheaderItem.class)) {
                int addPaymentAfter = getFirstPositionOfItem(MessageOrNotesItem.class, PromosSubheaderItem.class,
                        FormSubheaderItem.class, BaseScreenAdapter.FooterItem.class);
                items.add(addPaymentAfter, new PaymentSubheaderItem());
                notifyItemInserted(addPaymentAfter);

                if (BaseUtils.notEmpty(getUser().getPaymentMethods())) {
                    for (PaymentMethod paymentMethod : getUser().getPaymentMethods()) {
                        // Example: with the subheader at 5 and two methods, the methods land at 6
                        // and 7 and the POS row at 8.
                        addPaymentAfter++; // add after newly inserted subheader:
                        items.add(addPaymentAfter, new PaymentItem(paymentMethod));
                        notifyItemInserted(addPaymentAfter);
                    }
                }
                if (BaseApp.thisIsConnectApp()) {
                    int pos = ++addPaymentAfter;
                    items.add(pos, new PosPaymentMethodsItem());
                    notifyItemInserted(pos);
                }
            }

            // A quantity of zero drops the subtotal, and a total of zero drops the whole payment
            // section.
            if (mProductsToPurchase == 0) {
                removeItem(TicketsSubtotalItem.class);
            }

            if (purchaseTotal == 0) {
                removeItem(PaymentSubheaderItem.class);
                removeItems(PaymentItem.class);
                removeItem(PosPaymentMethodsItem.class);
            }
        }

        public void addTicketsSubtotalItem() {
            // The subtotal goes right after the quantity row; nothing is added if that row is
            // missing.
            int position = getLastPositionOfItem(QuantityItem.class);
            if (position != -1) {
                items.add(position + 1, new TicketsSubtotalItem());
                notifyItemInserted(position + 1);
            }
        }

        public void addUserCreditItem() {
            // add under:
            int position = getPositionOfItem(DiscountsFeesTaxesItem.class);
            // Falls back to the subtotal row, then the quantity row. If none is found, position
            // stays -1 and the credit row goes to the top at 0.
            if (position == -1) position = getPositionOfItem(TicketsSubtotalItem.class);
            if (position == -1) position = getPositionOfItem(QuantityItem.class);
            items.add(position + 1, new UserCreditItem());
            notifyItemInserted(position + 1);
        }
    }
}
