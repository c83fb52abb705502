/*
 * Drives the membership checkout screen. It reads a Membership from the launching intent, loads
 * the buyer and any earlier purchase of that membership from the server, then shows a RecyclerView
 * of header, kid or spot selection, subtotal, price modifications, credits, payment and form rows
 * above a sliding total panel. Selection and credit changes call priceChanged, which patches
 * adapter rows and refreshes the panel. The first unit is charged at the membership price unless
 * an earlier purchase exists, and each further unit at the additional-attendee price, before
 * credits are subtracted. Server replies arrive on the main thread through EventBus and are
 * matched against the in-flight request fields, and a successful purchase is handed to the
 * subclass through purchaseSuccess.
 */
package com.renlebex.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlebex.BaseApp;
import com.renlebex.R;
import com.renlebex.model.CompletedFormField;
import com.renlebex.model.Event;
import com.renlebex.model.FormField;
import com.renlebex.model.Kid;
import com.renlebex.model.Membership;
import com.renlebex.model.MembershipPurchase;
import com.renlebex.model.PaymentMethod;
import com.renlebex.model.TopLinePriceModification;
import com.renlebex.model.User;
import com.renlebex.model.UserCredit;
import com.renlebex.network.ApiError;
import com.renlebex.network.GaloreAPI;
import com.renlebex.network.requests.LoadUserForPurchaseRequest;
import com.renlebex.network.requests.PurchaseMembershipRequest;
import com.renlebex.network.responses.LoadUserForPurchaseResponse;
import com.renlebex.network.responses.PurchaseMembershipResponse;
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

public abstract class BaseMembershipPurchaseActivity extends BasePurchaseActivity {

    private static final String KEY_SPOTS_TO_PURCHASE = "KEY_SPOTS_TO_PURCHASE";
    private static final String KEY_KIDS_TO_ADD = "KEY_KIDS_TO_ADD";

    /**
     * Read from the intent in onCreate and then updated in place by refreshMembership once the
     * server replies.
     */
    Membership mMembership;
    /**
     * Number of spots bought; it is only used when the membership is not for kids. It starts at 1,
     * and the minus button can lower it to 0.
     */
    int mSpotsToPurchase = 1;
    /**
     * Kids selected for this purchase. onCreate guarantees it is non-null, and the kid rows,
     * pricing and the purchase request all read it.
     */
    ArrayList<Kid> mKidsToAdd;
    /**
     * Null until LoadUserForPurchaseResponse arrives or it is restored from saved state.
     * updatePanel and onResume treat null as "still loading".
     */
    User mUser;
    /**
     * Non-null only while the load is in flight; the response and error handlers compare against
     * it to ignore replies meant for other requests.
     */
    LoadUserForPurchaseRequest mLoadUserDataRequest;
    /**
     * Non-null while a purchase is pending. It is saved in instance state so that a recreated
     * activity can still match the purchase reply.
     */
    PurchaseMembershipRequest mPurchaseMembershipRequest;
    MembershipPurchaseAdapter mScreenAdapter;
    /**
     * Earlier purchase of this membership by the user, or null. It decides whether the first new
     * unit is charged at full price, and which kids are already members.
     */
    MembershipPurchase mExistingMembershipPurchase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mMembership = (Membership) getIntent().getSerializableExtra("KEY_MEMBERSHIP");
        // A missing membership is recorded to Crashlytics and the activity is finished.
        if (mMembership == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("No supplied membership"));
            finish();
        }

        // Only the spot count, pending request, user and selected kids are restored. The
        // membership itself comes back from the intent, which refreshMembership keeps up to date.
        if (savedInstanceState != null) {
            mSpotsToPurchase = savedInstanceState.getInt(KEY_SPOTS_TO_PURCHASE);
            mPurchaseMembershipRequest = (PurchaseMembershipRequest) savedInstanceState.getSerializable("KEY_REQUEST");
            mUser = (User) savedInstanceState.getSerializable("KEY_USER");
            mKidsToAdd = (ArrayList<Kid>) savedInstanceState.getSerializable(KEY_KIDS_TO_ADD);
        }

        if (mKidsToAdd == null) {
            mKidsToAdd = new ArrayList<>();
        }

        setContentView(R.layout.activity_purchase);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        setTitle(R.string.purchase_a_membership);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // With a restored user, the list is shown at once and onResume skips the reload.
        if (mUser != null) {
            mScreenAdapter = new MembershipPurchaseAdapter();
            ViewUtils.setupRecyclerViewWithDividers(mRecyclerView, mScreenAdapter);
            mStateLayout.setState(StateLayout.STATE_CONTENT);
        }

        updatePanel();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only load user if we don't have the user
        if (!isSuspended() && mUser == null) {
            mLoadUserDataRequest = new LoadUserForPurchaseRequest();
            mLoadUserDataRequest.setMembershipId(mMembership.getId());
            mLoadUserDataRequest.setUserId(getCustomerId());
            GaloreAPI.execute(mLoadUserDataRequest);

            mStateLayout.setState(StateLayout.STATE_LOADING);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Codes 12 and 11 are the ones KidsSubheaderItem uses to start AddOrEditKidActivity
            // for adding and for editing a kid. Code 8 carries a redeemed UserCredit.
            if (requestCode == 12) {
                final Kid kid = (Kid) data.getSerializableExtra("KEY_KID");
                // The handler is parked in the shared mResultRunnable field instead of being run
                // here. Each runnable clears that field after it runs, so it is applied only once.
                mResultRunnable = new Runnable() {
                    @Override
                    public void run() {
                        handleNewlyCreatedKid(kid);
                        mResultRunnable = null;
                    }
                };
            } else if (requestCode == 11) {
                final Kid kid = (Kid) data.getSerializableExtra("KEY_KID");
                mResultRunnable = new Runnable() {
                    @Override
                    public void run() {
                        handleUpdatedKid(kid);
                        mResultRunnable = null;
                    }
                };
            } else if (requestCode == 8) {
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
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(KEY_SPOTS_TO_PURCHASE, mSpotsToPurchase);
        // Keeping the pending purchase request lets the sticky PurchaseMembershipResponse
        // subscriber match a reply that arrives while the activity is being recreated.
        outState.putSerializable("KEY_REQUEST", mPurchaseMembershipRequest);
        outState.putSerializable("KEY_USER", mUser);
        outState.putSerializable(KEY_KIDS_TO_ADD, mKidsToAdd);
    }

    @Override
    public void onBackPressed() {
        // Back is routed through a confirmation whenever a purchase request is still pending.
        alertIfPurchaseInProgress();
    }

    // ********** EVENT BUS BEGIN **********

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiResponse(LoadUserForPurchaseResponse response) {
        // Only the reply to the current load request is handled. The adapter is rebuilt only after
        // mUser, the refreshed prices and the existing purchase are all set, because its
        // constructor reads all three to decide which rows to create.
        if (response.of(mLoadUserDataRequest)) {
            mLoadUserDataRequest = null;

            mUser = response.getUser();
            refreshMembership(response.getMembership());
            mExistingMembershipPurchase = response.getMembershipPurchase();

            mScreenAdapter = new MembershipPurchaseAdapter();
            ViewUtils.setupRecyclerViewWithDividers(mRecyclerView, mScreenAdapter);

            mStateLayout.setState(StateLayout.STATE_CONTENT);

            // Payment is preselected before updatePanel so the panel's payment text reflects the
            // choice right away.
            preSelectPaymentMethod();

            updatePanel();
        }
    }

    /**
     * Price, discount and form-field data are copied into the existing membership object rather
     * than replacing it. The updated object is put back into the intent because onCreate rereads
     * the membership from the intent after recreation.
     */
    private void refreshMembership(Membership membership) {
        mMembership.setPrice(membership.getPrice());
        mMembership.setTopLinePrice(membership.getTopLinePrice());
        mMembership.setBasePrice(membership.getBasePrice());
        mMembership.setFinalPriceWithAdditionalAttendeeDiscount(membership.getFinalPriceWithAdditionalAttendeeDiscount());
        mMembership.setAssignedFormFields(membership.getAssignedFormFields());
        mMembership.setDiscounts(membership.getDiscounts());
        mMembership.setPriceModifications(membership.getPriceModifications());
        getIntent().putExtra("KEY_MEMBERSHIP", mMembership);
    }

    /**
     * Sticky delivery hands over a reply that was posted while no subscriber was registered, once
     * this activity registers again. The restored request makes response.of match it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onApiResponse(PurchaseMembershipResponse response) {
        if (response.of(mPurchaseMembershipRequest)) {
            // The count reported is the number of selected kids for kid memberships, or else the
            // spot count.
            purchaseSuccess(mMembership, isForKids() ? mKidsToAdd.size() : mSpotsToPurchase);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiError(final ApiError error) {
        if (error.of(mLoadUserDataRequest)) {
            mLoadUserDataRequest = null;
            // Authentication failures are handed to the shared handler and the screen closes. Any
            // other load failure shows a message with a retry button that sends the same request
            // onResume builds.
            if (ErrorUtils.isAuthenticationError(error)) {
                handleApiError(error, null);
                finish();
            } else {
                mStateLayout.showMessageState(
                        getString(R.string.sorry_something_went_wrong_when_trying_to_start_a_purchase, EmojiUtils.get(EmojiUtils.Emoji.CRYING_FACE)),
                        getString(R.string.retry), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mLoadUserDataRequest = new LoadUserForPurchaseRequest();
                                mLoadUserDataRequest.setMembershipId(mMembership.getId());
                                mLoadUserDataRequest.setUserId(getCustomerId());
                                GaloreAPI.execute(mLoadUserDataRequest);

                                mStateLayout.setState(StateLayout.STATE_LOADING);
                            }
                        });
            }
        } else if (error.of(mPurchaseMembershipRequest)) {
            // Clearing the request and stopping the panel spinner come before the alert, so the
            // user can try again at once.
            mPurchaseMembershipRequest = null;
            reservationPanelLoading(false);
            handleApiError(error, new Runnable() {
                @Override
                public void run() {
                    // For "charge_failed" the selected payment method is marked non-chargeable
                    // before the alert. Other errors show the server message, or a general text
                    // when that message is empty.
                    if ("charge_failed".equals(error.getErrorCode())) {
                        markPaymentMethodAsNonChargeable(error);
                        showChargeFailedAlert(error.getErrorMessage());
                    } else {
                        String alertMessage = StringUtils.notEmpty(error.getErrorMessage())
                                ? error.getErrorMessage() : getString(R.string.general_purchase_error);
                        AlertUtils.showOkAlert(BaseMembershipPurchaseActivity.this, alertMessage);
                    }
                }
            });
        }
    }

    // ********** EVENT BUS END **********

    @OnClick(R.id.panelButton)
    public void panelButton_OnClick() {
        // Any validation failure inside proceedWithPurchase leaves the panel as it is.
        proceedWithPurchase();
    }

    @Override
    protected void updatePanel() {
        // Before the user loads, the panel is pushed down by its own height so it sits off-screen.
        if (mUser == null) {
            mPanel.setTranslationY(mPanelHeight);
            return;
        }

        if (thereIsSomethingToPurchase()) {
            int total = purchaseTotal();

            mPanelTotalTextView.setText(getString(R.string.total_x, FormattingUtils.formatPrice(total)));

            // A zero total clears the payment text, since nothing will be charged. Otherwise the
            // text shows a prompt to add or pick a method, the cash, check or skip label, or the
            // card's last four digits.
            if (total != 0) {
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

            // Move panel into view
            if (mPanel.getTranslationY() != 0) {
                ObjectAnimator.ofFloat(mPanel, "translationY", mPanelHeight, 0).setDuration(BaseConstants.PURCHASE_PANEL_ANIMATION_DURATION).start();
            }
        } else {
            // Make sure panel is hidden
            mPanel.setTranslationY(mPanelHeight);
        }

        // Runs after the panel text is set, so a purchase still pending after recreation shows the
        // loading state again.
        if (mPurchaseMembershipRequest != null) {
            reservationPanelLoading(true);
        }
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
        return mMembership.getAssignedFormFields();
    }

    @Override
    protected List<CompletedFormField> getCompletedFormFields() {
        return mCompletedFormFields;
    }

    @Override
    String getFirstAddSomethingToPurchaseMessage() {
        return getString(R.string.please_add_some_attendees_first);
    }

    /**
     * Called once the matching purchase response arrives, with the number of kids or spots that
     * were bought.
     */
    protected abstract void purchaseSuccess(Membership membership, int purchaseCount);

    @Override
    protected Event getEvent() {
        return null;
    }

    /**
     * Prefers the organization's own name and falls back to its provider's name. Returns null when
     * there is no organization or both names are empty.
     */
    @Override
    protected String getOrganizationOrProviderName() {
        if (mMembership.getOrganization() != null) {
            if (StringUtils.notEmpty(mMembership.getOrganization().getName())) {
                return mMembership.getOrganization().getName();
            } else if (mMembership.getOrganization().getProvider() != null &&
                    StringUtils.notEmpty(mMembership.getOrganization().getProvider().getName())) {
                return mMembership.getOrganization().getProvider().getName();
            }
        }
        return null;
    }

    protected boolean isForKids() {
        return mMembership.isForKids();
    }

    @Override
    protected String getPurchasableType() {
        return getString(R.string.membership);
    }

    @Override
    protected String getNotesOrMessageCurrentlyOnServer() {
        return null;
    }

    /**
     * Exactly one of getKidsForQuestions and getSpotsForQuestions carries data, depending on
     * whether the membership is for kids.
     */
    @Override
    protected ArrayList<Kid> getKidsForQuestions() {
        return isForKids() ? mKidsToAdd : null;
    }

    @Override
    protected int getSpotsForQuestions() {
        return !isForKids() ? mSpotsToPurchase : 0;
    }

    // ********** SUBTRACTIONS BEGIN **********

    @Override
    protected int purchaseTotal() {
        // The total is the amount due minus every applied credit. For example, 13000 due with a
        // 1500 credit gives 11500.
        int purchaseTotal = amountDueDollarCreditAppliesTo();
        purchaseTotal -= calculatedUserCreditBothPercentAndDollar();
        return purchaseTotal;
    }

    @Override
    protected int amountDuePercentCreditAppliesTo() {
        // Percent and dollar credits both apply to the same pre-credit amount.
        return amountDueDollarCreditAppliesTo();
    }

    @Override
    protected int amountDueDollarCreditAppliesTo() {
        // One unit per selected kid, or per spot for memberships that are not for kids.
        int unitsToCharge;
        if (isForKids()) {
            unitsToCharge = mKidsToAdd.size();
        } else {
            unitsToCharge = mSpotsToPurchase;
        }

        int totalAmountDue = 0;

        // Without a previous purchase, the first one is charged at full price
        if (!thereIsAPreviouslyPurchasedMembership()) {
            unitsToCharge--;
            totalAmountDue += finalPriceNoDiscount();
        }

        // The rest are charged at the additional attendee price
        totalAmountDue += unitsToCharge * finalPriceWithAdditionalAttendeeDiscount();

        return totalAmountDue;
    }

    /**
     * Undiscounted subtotal shown by TicketsSubtotalItem: unit count times base price, for example
     * 2 × 5000 = 10000.
     */
    protected int basePriceSubtotal() {
        return (isForKids() ? mKidsToAdd.size() : mSpotsToPurchase) * mMembership.getBasePrice();
    }

    // ********** SUBTRACTIONS END **********

    @Override
    protected boolean proceedWithPurchase() {
        // Both checks run before any request is sent, payment first. A false return means nothing
        // was sent.
        if (!checkIsPaymentMethodSelected()) {
            return false;
        }

        if (!checkHasUserAnsweredFormQuestions()) {
            return false;
        }

        reservationPanelLoading(true);
        // Both the kid list and the spot count are always sent; which one applies depends on the
        // membership.
        mPurchaseMembershipRequest = new PurchaseMembershipRequest(
                mMembership.getId(),
                mKidsToAdd,
                mSpotsToPurchase,
                mNotes,
                mCompletedFormFields,
                mSelectedPaymentMethod,
                getCustomerId());
        GaloreAPI.execute(mPurchaseMembershipRequest);

        return true;
    }

    /**
     * A final-price promo reduces the price by what it takes off the base price. Example: base
     * 5000, promo final price 3000, price 4500 gives 4500 − 2000 = 2500. The result is clamped at
     * 0.
     */
    private int finalPriceNoDiscount() {
        UserCredit userCredit = getFinalPricePromo();
        if (userCredit != null && userCredit.getFinalPrice() != null) {
            int priceReductionCoveredByOrganization = mMembership.getBasePrice() - userCredit.getFinalPrice();
            return Math.max(0, mMembership.getPrice() - priceReductionCoveredByOrganization);
        } else {
            return mMembership.getPrice();
        }
    }

    /**
     * Same promo reduction as finalPriceNoDiscount, applied to the additional-attendee price and
     * also clamped at 0.
     */
    private int finalPriceWithAdditionalAttendeeDiscount() {
        UserCredit userCredit = getFinalPricePromo();
        if (userCredit != null && userCredit.getFinalPrice() != null) {
            int priceReductionCoveredByOrganization = mMembership.getBasePrice() - userCredit.getFinalPrice();
            return Math.max(0, mMembership.getFinalPriceWithAdditionalAttendeeDiscount() - priceReductionCoveredByOrganization);
        } else {
            return mMembership.getFinalPriceWithAdditionalAttendeeDiscount();
        }
    }

    /**
     * An earlier purchase counts if it holds any kids or a positive purchase count. In that case
     * no new unit gets the full first-unit price.
     */
    private boolean thereIsAPreviouslyPurchasedMembership() {
        return mExistingMembershipPurchase != null &&
                (BaseUtils.notEmpty(mExistingMembershipPurchase.getKids()) ||
                        mExistingMembershipPurchase.getPurchaseCount() > 0);
    }

    /**
     * Matching relies on Kid.equals through List.contains.
     */
    private boolean thisKidAlreadyHaveMembership(Kid kid) {
        return mExistingMembershipPurchase != null &&
                BaseUtils.notEmpty(mExistingMembershipPurchase.getKids()) &&
                mExistingMembershipPurchase.getKids().contains(kid);
    }

    /**
     * Decides whether updatePanel shows the total panel at all.
     */
    private boolean thereIsSomethingToPurchase() {
        if (isForKids()) {
            return mKidsToAdd.size() != 0;
        } else {
            return mSpotsToPurchase > 0;
        }
    }

    // ********** ALERTS BEGIN **********

    private void alertIfPurchaseInProgress() {
        // While a purchase is pending, leaving needs a confirmation whose message warns that the
        // purchase will not be canceled. "Wait" just dismisses the dialog.
        if (mPurchaseMembershipRequest != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
            builder.setMessage(R.string.are_you_sure_purchase_will_not_be_canceled);

            builder.setPositiveButton(R.string.yes_i_am_sure, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finish();
                }
            });

            builder.setNegativeButton(R.string.wait, null);

            builder.show();
        } else {
            finish();
        }
    }

    // ********** ALERTS END **********

    private void handleNewlyCreatedKid(Kid kid) {
        // A newly created kid is added to the user's kid list and also selected for purchase
        // straight away. The prices are recalculated before the row is inserted and scrolled into
        // view.
        User user = getUser();
        if (user.getKids() == null) {
            user.setKids(new ArrayList<Kid>());
        }
        user.getKids().add(kid);

        mKidsToAdd.add(kid);

        priceChanged();

        // Scroll to KidItem position
        int position = mScreenAdapter.addKid(kid);
        scrollToMakeVisible(position);
    }

    private void handleUpdatedKid(Kid kid) {
        // Remove existing kid
        int position = getUser().getKids().indexOf(kid);
        getUser().getKids().remove(position);

        // Add updated kid in its place
        getUser().getKids().add(position, kid);

        // Scroll to updated KidItem position
        position = mScreenAdapter.updateKid(kid);
        scrollToMakeVisible(position);
    }

    private void handleNewlyRedeemedUserCredit(UserCredit userCredit) {
        // A credit is rejected with an alert if it belongs to another provider than the
        // membership's organization. It is also rejected if its non-empty eligible-types list
        // lacks "membership". An empty list means no type restriction.
        if (!checkProviderConstraint(mMembership.getOrganization(), userCredit)) {
            String errorMessage = StringUtils.notEmpty(userCredit.getProvider().getName())
                    ? getString(R.string.credit_for_different_provider_x_event_membership, userCredit.getProvider().getName())
                    : getString(R.string.credit_for_different_provider_membership);
            AlertUtils.showOkAlert(this, errorMessage);
            return;
        }

        if (BaseUtils.notEmpty(userCredit.getEligibleTypes()) && !userCredit.getEligibleTypes().contains("membership")) {
            AlertUtils.showOkAlert(this, getString(R.string.credit_not_for_memberships, FormattingUtils.formatEligibleTypes(userCredit)));
            return;
        }

        // Checking that user credit passed in belongs to the user
        if (getUser().equals(userCredit.getUser())) {
            // If the user doesn't already have this user credit, add it
            if (getUser().getUserCredits() == null) {
                ArrayList<UserCredit> userCredits = new ArrayList<>();
                getUser().setUserCredits(userCredits);
            }
            if (!getUser().getUserCredits().contains(userCredit)) {
                // Only one percent credit applies at a time. A strictly higher new percent
                // replaces the existing one, while an equal or lower one is reported and dropped.
                if (userCredit.isPercentCredit() && percentCreditAvailable() != null) {
                    // Remove existing percent credit if new percent credit is higher
                    try {
                        double existingPercent = Double.parseDouble((percentCreditAvailable()).getPercent());
                        double newPercent = Double.parseDouble(userCredit.getPercent());
                        if (newPercent > existingPercent) {
                            getUser().getUserCredits().remove(percentCreditAvailable());
                        } else {
                            AlertUtils.showOkAlert(this,
                                    StringUtils.concatenate(" ",
                                            getString(R.string.success_you_just_redeemed_x, userCredit.getName()),
                                            getString(R.string.however_only_one_percent_credit_can_be_applied_at_the_time)));
                            return;
                        }
                    } catch (Exception not_expected) {
                        FirebaseCrashlytics.getInstance().recordException(not_expected);
                    }
                }

                getUser().getUserCredits().add(userCredit);
                priceChanged();
                if (StringUtils.notEmpty(userCredit.getName())) {
                    AlertUtils.showShortToast(getString(R.string.success_you_just_redeemed_x, userCredit.getName()));
                }

                // Scroll to previously added user credit or UserCreditItem
                scrollToMakeVisible(mScreenAdapter.getPositionOfItem(UserCreditItem.class));
            }
        }
    }

    /**
     * The adapter is null until the user has loaded; in that case only the panel is refreshed.
     */
    private void priceChanged() {
        if (mScreenAdapter != null) {
            mScreenAdapter.priceChanged();
        }
        updatePanel();
    }

    /**
     * Unit count for the purchase, used by the adapter to decide whether a subtotal row should
     * exist.
     */
    private int allNewlyAddedTicketsCount() {
        return isForKids() ? mKidsToAdd.size() : mSpotsToPurchase;
    }

    /**
     * Launches MembershipPurchaseActivity with the membership under the same intent key that
     * onCreate reads.
     */
    public static class ScreenBuilder extends BaseScreenBuilder {

        public ScreenBuilder(Activity activity, Membership membership) {
            super(activity, MembershipPurchaseActivity.class);
            intent.putExtra("KEY_MEMBERSHIP", membership);
        }
    }

    // ********** ADAPTER BEGIN **********

    public class MembershipPurchaseAdapter extends PurchaseAdapter {

        /**
         * Rows are built in a fixed order that the later insert helpers rely on: header, kids or
         * quantity, subtotal, modifications, credit, payment section, notes, promos, form and
         * footer. The payment rows are only added when the total is non-zero.
         */
        public MembershipPurchaseAdapter() {
            super();

            items.add(new MembershipHeaderItem());

            if (isForKids()) {
                addKidsItems();
            } else {
                items.add(new QuantityItem());
            }

            if (allNewlyAddedTicketsCount() > 0) {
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

                // Payment methods
                if (BaseUtils.notEmpty(getUser().getPaymentMethods())) {
                    for (PaymentMethod paymentMethod : getUser().getPaymentMethods()) {
                        items.add(new PaymentItem(paymentMethod));
                    }
                }

                if (BaseApp.thisIsConnectApp()) {
                    // Pay with cash/check
                    items.add(new PosPaymentMethodsItem());
                }
            }

            if (mMembership.getOrganization() != null) {
                items.add(new MessageOrNotesItem());
            }

            items.add(new PromosSubheaderItem());

            if (BaseUtils.notEmpty(getAssignedFormFields())) {
                items.add(new FormSubheaderItem());
            }

            // The footer takes the panel's height so the last rows can scroll clear of the panel.
            items.add(new BaseScreenAdapter.FooterItem(mPanelHeight));
        }

        private boolean thereArePriceModifications() {
            return BaseUtils.notEmpty(mMembership.getPriceModifications());
        }

        /**
         * Adds a row for every kid the user has, not only the selected ones. Each row carries its
         * own switch.
         */
        private void addKidsItems() {
            items.add(new KidsSubheaderItem());
            List<Kid> allKids = getUser().getKids();
            if (BaseUtils.notEmpty(allKids)) {
                for (Kid kid : allKids) {
                    items.add(new KidItem(kid));
                }
            }
        }

        /**
         * The new row goes right after the last kid row, or right after the subheader when there
         * are none. The subheader is refreshed for its border, and the subtotal row is added or
         * refreshed. Returns the insert position for scrolling.
         */
        public int addKid(Kid kid) {
            KidItem kidItem = new KidItem(kid);

            // Find position to insert kid at, which is after last kid
            int position = getLastPositionOfItem(KidsSubheaderItem.class, KidItem.class) + 1;

            // Add kid to models and notify observer
            items.add(position, kidItem);
            notifyItemInserted(position);

            // Let KidsSubheaderItem know that its top border length is now larger
            notifyItemChanged(KidsSubheaderItem.class);

            updateTicketsSubtotalSection();

            return position;
        }

        /**
         * Finds the first KidItem whose kid equals the given one, swaps in the new object and
         * rebinds that row. Returns its position, or -1 if no row matches.
         */
        public int updateKid(Kid kid) {
            for (int i = 0; i < items.size(); i++) {
                BaseScreenAdapter.Item item = items.get(i);
                if (item instanceof KidItem) {
                    KidItem kidItem = (KidItem) item;
                    if (kidItem.getKid().equals(kid)) {
                        kidItem.setKid(kid);
                        notifyItemChanged(i);
                        return i;
                    }
                }
            }
            return -1;
        }

        /**
         * Keeps the subtotal row in step with the unit count: it is removed at zero, and otherwise
         * added if missing and then rebound.
         */
        public void updateTicketsSubtotalSection() {
            if (allNewlyAddedTicketsCount() == 0) {
                // Remove TicketsSubtotalItem if existing while total number of tickets is now zero
                removeItem(TicketsSubtotalItem.class);
            } else {
                // Make sure we have TicketsSubtotalItem
                if (!contains(TicketsSubtotalItem.class)) {
                    addTicketsSubtotalItem();
                }
                notifyItemChanged(TicketsSubtotalItem.class);
            }
        }

        public void priceChanged() {
            // The total is computed once, up front, and used for both the add and the remove
            // decisions below.
            int initialPurchaseTotal = purchaseTotal();

            // Need to update other price related views
            notifyItemChanged(KidItem.class);
            notifyItemChanged(QuantityItem.class);
            // The subtotal row is only refreshed here when the spot count is non-zero, so kid
            // memberships get no rebind from this line.
            if (mSpotsToPurchase != 0 && contains(TicketsSubtotalItem.class)) {
                notifyItemChanged(TicketsSubtotalItem.class);
            }
            notifyItemChanged(DiscountsFeesTaxesItem.class);
            notifyItemChanged(UserCreditItem.class);

            // If there are tickets but no TicketsSubtotalItem, add it
            if (allNewlyAddedTicketsCount() != 0 && !contains(TicketsSubtotalItem.class)) {
                addTicketsSubtotalItem();
            }

            if (userCreditAvailable() && !contains(UserCreditItem.class)) {
                addUserCreditItem();
            }

            // If there is something to pay but no payment section, add it
            if (initialPurchaseTotal > 0 && !contains(PaymentSubheaderItem.class)) {
                // Payment rows go before the notes row, or before the promos row when there is no
                // notes row. The promos row is always present from the constructor. Each payment
                // method and the cash/check row follow in order.
                int index = getPositionOfItem(MessageOrNotesItem.class);
                if (index == -1) {
                    index = getPositionOfItem(PromosSubheaderItem.class);
                }
                items.add(index, new PaymentSubheaderItem());
                notifyItemInserted(index);

                if (BaseUtils.notEmpty(getUser().getPaymentMethods())) {
                    for (PaymentMethod paymentMethod : getUser().getPaymentMethods()) {
                        items.add(++index, new PaymentItem(paymentMethod));
                        notifyItemInserted(index);
                    }
                }

                if (BaseApp.thisIsConnectApp()) {
                    items.add(++index, new PosPaymentMethodsItem());
                    notifyItemInserted(index);
                }
            }

            if (allNewlyAddedTicketsCount() == 0) {
                removeItem(TicketsSubtotalItem.class);
            }

            // A zero total removes the whole payment section: the subheader, every payment method
            // row and the cash/check row.
            if (initialPurchaseTotal == 0) {
                // Total is zero. Remove all the payment stuff
                removeItem(PaymentSubheaderItem.class);
                removeItems(PaymentItem.class);
                removeItem(PosPaymentMethodsItem.class);
            }
        }

        /**
         * The subtotal row goes after the last kid row, or else after the quantity row. If neither
         * exists, nothing is inserted.
         */
        public void addTicketsSubtotalItem() {
            int index = getLastPositionOfItem(KidItem.class);
            if (index == -1) {
                index = getLastPositionOfItem(QuantityItem.class);
            }
            // Just in case
            if (index != -1) {
                items.add(++index, new TicketsSubtotalItem());
                notifyItemInserted(index);
            }
        }

        /**
         * The credit row is placed after the first of the modifications row, the subtotal row or
         * the quantity row that exists.
         */
        public void addUserCreditItem() {
            // Add UserCreditItem after DiscountsFeesTaxesItem, TicketsSubtotalItem or QuantityItem
            int discountIndex = getPositionOfItem(DiscountsFeesTaxesItem.class);
            // In case we don't have DiscountsFeesTaxesItem
            if (discountIndex == -1) {
                discountIndex = getPositionOfItem(TicketsSubtotalItem.class);
            }
            if (discountIndex == -1) {
                discountIndex = getPositionOfItem(QuantityItem.class);
            }

            items.add(discountIndex + 1, new UserCreditItem());
            notifyItemInserted(discountIndex + 1);
        }
    }

    /**
     * Lists each price modification with its description in one text view and its amount in a
     * parallel text view, so the two columns line up entry by entry.
     */
    public class DiscountsFeesTaxesItem extends PurchaseSimpleSectionItem {

        @Override
        public void bind(int position, PurchaseSimpleSectionItemHolder holder) {
            holder.subheaderTextView.setText(R.string.discounts_fees_taxes);
            holder.amountTextView.setVisibility(View.VISIBLE);

            SpannableUtils builder = SpannableUtils.create(BaseMembershipPurchaseActivity.this);
            SpannableUtils amountBuilder = SpannableUtils.create(BaseMembershipPurchaseActivity.this);

            // The constructor only adds this row when modifications exist. Finding none here is
            // logged, and both texts are cleared.
            if (mMembership == null || BaseUtils.empty(mMembership.getPriceModifications())) {
                ErrorUtils.logUnexpectedScenario("We're in DiscountsFeesTaxes item but membership is null or price modifications array is null!");
                holder.textView.setText(null);
                holder.amountTextView.setText(null);
                return;
            }

            boolean firstModification = true;
            for (TopLinePriceModification modification : mMembership.getPriceModifications()) {
                // The same blank-line separator is added to both builders so each description
                // stays level with its amount.
                if (!firstModification) {
                    builder.append("\n\n");
                    amountBuilder.append("\n\n");
                }

                appendModificationDescriptionAndAmount(builder, amountBuilder, modification, mMembership.isForKids());
                firstModification = false;
            }

            builder.set(holder.textView);
            amountBuilder.set(holder.amountTextView);
        }

        private void appendModificationDescriptionAndAmount(SpannableUtils builder, SpannableUtils amountBuilder, TopLinePriceModification modification, boolean forKids) {
            // A modification with neither a percent nor an amount is logged and skipped entirely,
            // so the columns stay in step.
            if (modification.getPercent() == null && modification.getAmount() == null) {
                ErrorUtils.logUnexpectedScenario("Both percent and amount are null for the price modification");
                return;
            }

            SpannableUtils.Span base;
            // Discounts and trials are drawn in green, and their amounts are wrapped in
            // parentheses further down. Every other type uses the primary text color.
            if ("discount".equals(modification.getType()) ||
                    "trial".equals(modification.getType())) {
                base = SpannableUtils.GREEN_COLOR;
            } else {
                base = SpannableUtils.PRIMARY_TEXT_COLOR;
            }

            // Known server names map to localized labels, and "Sibling discount" is worded for
            // kids or for members. Any other name is shown as received.
            if ("Early bird".equals(modification.getName())) {
                builder.append(getString(R.string.early_bird_discount), base);
            } else if ("Sibling discount".equals(modification.getName())) {
                if (forKids) {
                    builder.append(getString(R.string.sibling_discount), base);
                } else {
                    builder.append(getString(R.string.additional_member_discount), base);
                }
            } else if ("Trial".equals(modification.getName())) {
                builder.append(getString(R.string.trial_discount), base);
            } else if ("Admin".equals(modification.getName())) {
                builder.append(getString(R.string.admin_fee), base);
            } else if ("Service".equals(modification.getName())) {
                builder.append(getString(R.string.service_fee), base);
            } else if ("Sales tax".equals(modification.getName())) {
                builder.append(getString(R.string.sales_tax), base);
            } else {
                builder.append(modification.getName(), base);
            }

            // The sibling discount adds a second description line. A matching newline is added to
            // the amount column at the end so later entries stay aligned.
            if ("Sibling discount".equals(modification.getName())) {
                builder.append("\n");

                builder.append("(", base);

                if (forKids) {
                    builder.append(getString(R.string.for_each_kid_except_first), base);
                } else {
                    builder.append(getString(R.string.for_each_member_except_first), base);
                }

                builder.append(")", base);
            } else {
                // Only fixed amounts get the "per kid" or "per member" note, because a percent is
                // not applied per unit.
                if (modification.getPercent() == null) {
                    builder.append(" (", base);

                    if (forKids) {
                        builder.append(getString(R.string.per_kid), base);
                    } else {
                        builder.append(getString(R.string.per_member), base);
                    }

                    builder.append(")", base);
                }
            }

            String amountString;

            if (modification.getPercent() != null) {
                amountString = FormattingUtils.formatPercent(modification.getPercent());
            } else {
                // Fixed amounts are shown by absolute value. For example, a discount amount of
                // -500 is formatted from 500 and wrapped as "(…)" because it is green.
                amountString = FormattingUtils.formatPrice(Math.abs(modification.getAmount()));
            }

            if (base == SpannableUtils.GREEN_COLOR) {
                amountBuilder.append("(" + amountString + ")", base);
            } else {
                amountBuilder.append(amountString, base);
            }

            if ("Sibling discount".equals(modification.getName())) {
                amountBuilder.append("\n");
            }
        }
    }

    public class TicketsSubtotalItem extends SubtotalItem {

        /**
         * Shows the undiscounted unit count times base price from basePriceSubtotal, in the
         * primary text color.
         */
        @Override
        public void bind(int position, SubtotalItemHolder holder) {
            holder.priceTextView.setTextColor(ResUtils.resolveColor(android.R.attr.textColorPrimary, BaseMembershipPurchaseActivity.this));
            holder.priceTextView.setText(FormattingUtils.formatPrice(basePriceSubtotal()));
        }
    }

    /**
     * Header row showing the title, the organization or provider name, and the base price with a
     * per-month suffix.
     */
    @ItemConfig(layoutResId = R.layout.item_purchase_membership_header)
    public class MembershipHeaderItem extends BaseScreenAdapter.Item<MembershipHeaderItemHolder> {

        @Override
        public void bind(int position, MembershipHeaderItemHolder holder) {
            holder.titleTextView.setText(mMembership.getTitle());
            holder.organizationTextView.setText(getOrganizationOrProviderName());
            String monthStr = StringUtils.concatenate(" ", FormattingUtils.formatPrice(mMembership.getBasePrice()), getString(R.string.per_month));
            holder.priceTextView.setText(monthStr);
        }
    }

    public static class MembershipHeaderItemHolder extends BaseScreenAdapter.ItemViewHolder {

        @BindView(R.id.titleTextView)
        TextView titleTextView;
        @BindView(R.id.priceTextView)
        TextView priceTextView;
        @BindView(R.id.organizationTextView)
        TextView organizationTextView;

        public MembershipHeaderItemHolder(View root) {
            super(root);
        }
    }

    /**
     * Spot counter for memberships that are not for kids. The price shown is the base price per
     * spot.
     */
    @ItemConfig(layoutResId = R.layout.item_reservation_tickets)
    public class QuantityItem extends BaseScreenAdapter.Item<QuantityItemHolder> {

        @Override
        public boolean isInsetDivider() {
            // An inset divider is drawn when the subtotal row directly follows.
            return mScreenAdapter.isNextItemOfType(this, TicketsSubtotalItem.class);
        }

        @Override
        public void bind(int position, QuantityItemHolder holder) {
            holder.subheaderTextView.setText(R.string.spots);

            // Listeners are set again on every bind because holders are recycled. Each change
            // rebinds this row and then runs the full price update.
            holder.plusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSpotsToPurchase++;
                    mScreenAdapter.notifyItemChanged(QuantityItem.class);
                    priceChanged();
                }
            });
            holder.quantityTextView.setText(String.valueOf(mSpotsToPurchase));
            holder.minusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count cannot go below 0. No upper limit is applied in the plus handler.
                    if (mSpotsToPurchase > 0) {
                        mSpotsToPurchase--;
                        mScreenAdapter.notifyItemChanged(QuantityItem.class);
                        priceChanged();
                    }
                }
            });

            String priceText = FormattingUtils.formatPrice(mMembership.getBasePrice());
            holder.priceTextView.setText(priceText);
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

        public QuantityItemHolder(View root) {
            super(root);
        }
    }

    /**
     * One row per kid of the user, with a switch that adds or removes that kid from mKidsToAdd.
     */
    @ItemConfig(layoutResId = R.layout.item_reservation_kid)
    public class KidItem extends BaseScreenAdapter.Item<KidItemHolder> {

        Kid kid;

        public KidItem(Kid kid) {
            this.kid = kid;
        }

        public Kid getKid() {
            return kid;
        }

        public void setKid(Kid kid) {
            this.kid = kid;
        }

        @Override
        public boolean isInsetDivider() {
            return mScreenAdapter.isNextItemOfType(this, KidItem.class, TicketsSubtotalItem.class);
        }

        @Override
        public void bind(int position, final KidItemHolder holder) {
            // The kid is read from the adapter's item at the bound position, not from this item's
            // field.
            final Kid kid = ((KidItem) mScreenAdapter.items.get(position)).getKid();

            SpannableUtils builder = SpannableUtils.create(BaseMembershipPurchaseActivity.this);
            builder.append(FormattingUtils.formatKidsName(kid, getUser().getLastName()), SpannableUtils.PRIMARY_TEXT_COLOR, SpannableUtils.SEMIBOLD_TYPEFACE);

            if (thisKidAlreadyHaveMembership(kid)) {
                builder.append(" (", SpannableUtils.HINT_TEXT_COLOR, SpannableUtils.SEMIBOLD_TYPEFACE);
                builder.append(getString(R.string.membership_purchased), SpannableUtils.HINT_TEXT_COLOR, SpannableUtils.SEMIBOLD_TYPEFACE);
                builder.append(")", SpannableUtils.HINT_TEXT_COLOR, SpannableUtils.SEMIBOLD_TYPEFACE);
            }

            builder.set(holder.nameTextView);

            // The old listener is removed before setChecked so that restoring the state of a
            // recycled holder does not add or remove a kid.
            holder.kidSwitch.setOnCheckedChangeListener(null);
            // Kids who already hold this membership show a "membership purchased" note, have no
            // switch, and do not respond to row clicks.
            if (thisKidAlreadyHaveMembership(kid)) {
                // Kid already has the membership. Hide switch
                holder.kidSwitch.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(null);

                holder.priceTextView.setVisibility(View.INVISIBLE);
            } else {
                holder.kidSwitch.setVisibility(View.VISIBLE);

                // The base price is shown only while the kid is selected.
                if (mKidsToAdd.contains(kid)) {
                    holder.kidSwitch.setChecked(true);

                    String priceText = FormattingUtils.formatPrice(mMembership.getBasePrice());
                    holder.priceTextView.setText(priceText);
                    holder.priceTextView.setVisibility(View.VISIBLE);
                } else {
                    holder.priceTextView.setVisibility(View.INVISIBLE);
                    holder.kidSwitch.setChecked(false);
                }

                // Deselecting a kid also drops that kid's completed form answers, keyed by kid id,
                // before the prices are updated.
                holder.kidSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            mKidsToAdd.add(kid);
                            priceChanged();
                        } else {
                            mKidsToAdd.remove(kid);
                            removeCompletedFormField(kid.getId());
                            priceChanged();
                        }
                    }
                });

                // A tap on the row flips the switch, which fires the listener above. Row clicks
                // and switch taps therefore take the same path.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SwitchCompat kidSwitch = v.findViewById(R.id.kidSwitch);
                        kidSwitch.setChecked(!kidSwitch.isChecked());
                    }
                });
            }
        }
    }

    public static class KidItemHolder extends BaseScreenAdapter.ItemViewHolder {

        @BindView(R.id.nameTextView)
        TextView nameTextView;
        @BindView(R.id.kidSwitch)
        SwitchCompat kidSwitch;
        @BindView(R.id.priceTextView)
        TextView priceTextView;

        public KidItemHolder(View root) {
            super(root);
        }
    }

    /**
     * Subheader for the kid rows. It offers to add a kid, or a menu to add or edit one once the
     * user has kids.
     */
    public class KidsSubheaderItem extends BaseScreenAdapter.SubheaderItem {

        @Override
        public boolean shouldDrawDivider() {
            // The divider is drawn only when no kid row directly follows.
            return !mScreenAdapter.isNextItemOfType(this, KidItem.class);
        }

        @Override
        public void bind(int position, final BaseScreenAdapter.SubheaderItemHolder holder) {
            holder.subHeaderTextView.setText(R.string.kids);
            holder.hintTextView.setVisibility(View.VISIBLE);
            holder.hintTextView.setText(R.string.you_ll_need_at_least_one_kid_for_a_membership);
            if (BaseUtils.notEmpty(getUser().getKids())) {
                holder.button.setText(R.string.manage_kids);
                holder.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The menu holds the entries from the add_a_kid menu resource plus one
                        // "update info" entry per kid. Each kid entry's item id is that kid's
                        // index in the user's list.
                        PopupMenu popupMenu = new PopupMenu(BaseMembershipPurchaseActivity.this, holder.button);
                        getMenuInflater().inflate(R.menu.add_a_kid, popupMenu.getMenu());

                        for (int i = 0; i < getUser().getKids().size(); i++) {
                            final Kid kid = getUser().getKids().get(i);
                            popupMenu.getMenu().add(Menu.NONE, i, Menu.NONE, getString(R.string.update_info_for_x, kid.getName()));
                        }

                        popupMenu.show();

                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {
                                // The add entry is recognised by comparing titles
                                // case-insensitively with the add_a_kid string. Any other entry
                                // edits the kid at its item id. Codes 12 and 11 match
                                // onActivityResult.
                                if (getString(R.string.add_a_kid).toLowerCase().equals(menuItem.getTitle().toString().toLowerCase())) {
                                    new AddOrEditKidActivity.ScreenBuilder(BaseMembershipPurchaseActivity.this)
                                            .customer(mSuppliedCustomer)
                                            .start(12);
                                    return true;
                                } else {
                                    new AddOrEditKidActivity.ScreenBuilder(BaseMembershipPurchaseActivity.this)
                                            .kid(getUser().getKids().get(menuItem.getItemId()))
                                            .customer(mSuppliedCustomer).start(11);
                                    return true;
                                }
                            }
                        });
                    }
                });
            } else {
                holder.button.setText(R.string.add_a_kid);
                holder.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AddOrEditKidActivity.ScreenBuilder(BaseMembershipPurchaseActivity.this)
                                .customer(mSuppliedCustomer)
                                .start(12);
                    }
                });
            }
            // The hint is shown only when no kid row follows the subheader. This final check
            // overrides the earlier visibility setting.
            holder.hintTextView.setVisibility(View.VISIBLE);
            if (mScreenAdapter.isNextItemOfType(this, KidItem.class)) {
                holder.hintTextView.setVisibility(View.GONE);
            }
        }
    }

    // ********** ADAPTER END **********
}
