/*
 * Drives a screen where a user creates or changes a reservation for one event. onResume either
 * shows a cached ReservationResponse or sends a LoadReservationRequest. onApiResponse accepts only
 * the response whose request equals mRequest, pre-selects kids and caregivers for a new
 * reservation, then builds a ReservationAdapter of list rows. Edits go into pending fields (kids,
 * adult tickets, extras, caregiver lists), and each price-affecting edit calls priceChanged, which
 * refreshes subtotal rows and the bottom panel from the pricing helpers. proceedWithPurchase runs
 * a chain of checks before sending the request that the subclass builds in createRequest;
 * subclasses also handle success.
 */
package com.renlebex.ui;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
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
import com.renlebex.model.Activity;
import com.renlebex.model.Caregiver;
import com.renlebex.model.CompletedFormField;
import com.renlebex.model.Event;
import com.renlebex.model.FormField;
import com.renlebex.model.Kid;
import com.renlebex.model.KidOrTicketType;
import com.renlebex.model.MembershipCredit;
import com.renlebex.model.PaymentMethod;
import com.renlebex.model.PriceDeduction;
import com.renlebex.model.Reservation;
import com.renlebex.model.ReservationExtra;
import com.renlebex.model.Series;
import com.renlebex.model.TopLinePriceModification;
import com.renlebex.model.User;
import com.renlebex.model.UserCredit;
import com.renlebex.model.Venue;
import com.renlebex.model.Waitlist;
import com.renlebex.network.ApiError;
import com.renlebex.network.ApiRequest;
import com.renlebex.network.GaloreAPI;
import com.renlebex.network.requests.CreateOrUpdateReservationRequest;
import com.renlebex.network.requests.LoadReservationRequest;
import com.renlebex.network.responses.ReservationResponse;
import com.renlebex.util.AlertUtils;
import com.renlebex.util.BaseEventUtils;
import com.renlebex.util.BaseFormattingUtils;
import com.renlebex.util.BaseScreenAdapter;
import com.renlebex.util.BaseUtils;
import com.renlebex.util.DateTimeUtils;
import com.renlebex.util.EmojiUtils;
import com.renlebex.util.EventUtils;
import com.renlebex.util.ExtrasUtils;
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

/**
 * Abstract base: subclasses build the create-or-update request and react to success, while this
 * class holds the list rows, the pricing of pending additions and the checks. Views such as
 * mPanel, mStateLayout, mRecyclerView and mToolbar, and state such as mCompletedFormFields,
 * mSelectedPaymentMethod and mNotes, are inherited from the base class.
 */
public abstract class BaseReservationActivity extends BasePurchaseActivity {

    /**
     * Bundle keys used by onSaveInstanceState and onCreate; KEY_EXTRAS_TO_ADD also names the extra
     * read from the extras screen's result in onActivityResult.
     */
    protected final static String KEY_SERVER_RESERVATION = "KEY_SERVER_RESERVATION";
    protected final static String KEY_KIDS_TO_ADD = "KEY_KIDS_TO_ADD";
    protected final static String KEY_TICKETS_TO_ADD = "KEY_TICKETS_TO_ADD";
    protected final static String KEY_EXTRAS_TO_ADD = "KEY_EXTRAS_TO_ADD";
    protected final static String KEY_CAREGIVERS_TO_ADD = "KEY_CAREGIVERS_TO_ADD";
    protected final static String KEY_CAREGIVERS_TO_REMOVE = "KEY_CAREGIVERS_TO_REMOVE";

    /**
     * Event passed in through the intent extra KEY_EVENT. It is only used to build the
     * LoadReservationRequest; pricing and display read the event inside mServerReservation
     * instead.
     */
    protected Event mSuppliedEvent;
    /**
     * Last loaded server state: event, user with kids, caregivers, payment methods and credits,
     * the existing reservation (null for a new one), and membership and package credits. Most
     * methods dereference it without a null check, so they must only run after a load has
     * completed.
     */
    protected ReservationResponse mServerReservation;
    /**
     * Kids picked on this screen but not yet sent. It is never null after onCreate, and its order
     * matters, because package credits go to non-member kids in the order they sit in this list.
     */
    protected ArrayList<Kid> mKidsToAdd;
    /**
     * Number of new adult tickets only; tickets bought earlier are read from the reservation's
     * ticket spots, not stored here.
     */
    protected int mAdultTicketsToAdd;
    protected ArrayList<ReservationExtra> mExtrasToAdd;
    /**
     * Caregiver edits relative to the server reservation: a caregiver already on it that the user
     * switches off goes into mCaregiversToRemove, and one not on it that is switched on goes into
     * mCaregiversToAdd.
     */
    protected ArrayList<Caregiver> mCaregiversToAdd;
    protected ArrayList<Caregiver> mCaregiversToRemove;

    /**
     * Rebuilt from scratch by setupRecyclerView on every displayReservation, so its rows reflect
     * the pending state at that moment.
     */
    protected ReservationAdapter mScreenAdapter;
    /**
     * One-shot flags for the two warning dialogs in proceedWithPurchase. Once a flag is set, the
     * matching check passes, so the dialog's continue button can re-run the purchase. These flags
     * are not saved in the instance state bundle.
     */
    boolean mSeriesStartedAlerted;
    boolean mAgeRangeAlerted;

    /**
     * Request in flight, or null. onApiResponse ignores responses for any other request, and the
     * back button warns while a CreateOrUpdateReservationRequest is pending.
     */
    protected ApiRequest mRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing event is recorded to Crashlytics before the activity finishes.
        mSuppliedEvent = (Event) getIntent().getSerializableExtra("KEY_EVENT");
        if (mSuppliedEvent == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("No supplied event"));
            finish();
        }

        // After recreation, a saved server response lets onResume redisplay without reloading, and
        // a saved create/update request still matches its response by equality.
        if (savedInstanceState != null) {
            mServerReservation = (ReservationResponse) savedInstanceState.getSerializable(KEY_SERVER_RESERVATION);
            mKidsToAdd = (ArrayList<Kid>) savedInstanceState.getSerializable(KEY_KIDS_TO_ADD);
            mAdultTicketsToAdd = savedInstanceState.getInt(KEY_TICKETS_TO_ADD);
            mExtrasToAdd = (ArrayList<ReservationExtra>) savedInstanceState.getSerializable(KEY_EXTRAS_TO_ADD);
            mCaregiversToAdd = (ArrayList) savedInstanceState.getSerializable(KEY_CAREGIVERS_TO_ADD);
            mCaregiversToRemove = (ArrayList) savedInstanceState.getSerializable(KEY_CAREGIVERS_TO_REMOVE);
            mCompletedFormFields = (ArrayList) savedInstanceState.getSerializable("KEY_COMPLETED_FORM_FIELDS");
            mAskedToCompleteTheForm = savedInstanceState.getBoolean("KEY_ASKED_TO_COMPLETE_THE_FORM");
            mRequest = (CreateOrUpdateReservationRequest) savedInstanceState.getSerializable("KEY_REQUEST");
        }

        // Fresh starts and bundles without these keys get empty lists, so later code can call
        // size() and contains() on them without null checks.
        if (mKidsToAdd == null) {
            mKidsToAdd = new ArrayList<>();
        }
        if (mExtrasToAdd == null) {
            mExtrasToAdd = new ArrayList<>();
        }
        if (mCaregiversToAdd == null) {
            mCaregiversToAdd = new ArrayList<>();
        }
        if (mCaregiversToRemove == null) {
            mCaregiversToRemove = new ArrayList<>();
        }

        setContentView(R.layout.activity_reservation);
        // ButterKnife can only bind the annotated views after the layout is set, and the toolbar
        // must be bound before setSupportActionBar, so these three steps keep this order.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The purchase panel starts pushed down by its own height, which hides it; updatePanel
        // slides it to 0 once the reservation has a pending change.
        mPanel.setTranslationY(mPanelHeight);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Returns early when the base class reports a suspended state, skipping both display and
        // loading.
        if (isSuspended())
            return;

        // A response kept in memory or restored from the bundle is shown straight away; otherwise
        // a load starts and the screen shows loading until onApiResponse arrives.
        if (mServerReservation != null) {
            displayReservation();
        } else {
            loadReservation();
        }

        // updatePanel returns at once while mServerReservation is null, so calling it before the
        // load completes has no effect.
        updatePanel();
    }

    /**
     * Built by the subclass from the pending fields when the user confirms; proceedWithPurchase
     * stores it in mRequest so its response can be recognized.
     */
    abstract CreateOrUpdateReservationRequest createRequest();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each result is wrapped in mResultRunnable instead of being applied here, and each
        // runnable clears that field after running so it acts only once. Codes 12 and 11 come from
        // the kids menu, 13 from the caregivers subheader and 14 from the extras button.
        if (resultCode == RESULT_OK) {
            if (requestCode == 12) { // Kid added
                final Kid bundledKid = (Kid) data.getSerializableExtra("KEY_KID");
                mResultRunnable = new Runnable() {
                    @Override
                    public void run() {
                        handleNewlyCreatedKid(bundledKid);
                        mResultRunnable = null;
                    }
                };
            } else if (requestCode == 11) { // Kid edited
                final Kid bundledKid = (Kid) data.getSerializableExtra("KEY_KID");
                mResultRunnable = new Runnable() {
                    @Override
                    public void run() {
                        handleUpdatedKid(bundledKid);
                        mResultRunnable = null;
                    }
                };
            } else if (requestCode == 13) { // Caregiver added
                final Caregiver bundledCaregiver = (Caregiver) data.getSerializableExtra("KEY_CAREGIVER");
                mResultRunnable = new Runnable() {
                    @Override
                    public void run() {
                        handleNewlyCreatedCaregiver(bundledCaregiver);
                        mResultRunnable = null;
                    }
                };
            } else if (requestCode == 14) { // Extras selected
                // The extras screen returns the whole selection under KEY_EXTRAS_TO_ADD, and that
                // list later replaces mExtrasToAdd outright.
                final ArrayList<ReservationExtra> bundledExtrasToAdd = (ArrayList)
                        data.getSerializableExtra(KEY_EXTRAS_TO_ADD);
                mResultRunnable = new Runnable() {
                    @Override
                    public void run() {
                        handleNewlyAddedExtras(bundledExtrasToAdd);
                        mResultRunnable = null;
                    }
                };
            } else if (requestCode == 8) { // User credit redeemed
                final UserCredit bundledUserCredit = (UserCredit) data.getSerializableExtra("KEY_USER_CREDIT");
                mResultRunnable = new Runnable() {
                    @Override
                    public void run() {
                        handleNewlyRedeemedUserCredit(bundledUserCredit);
                        mResultRunnable = null;
                    }
                };
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it asks for confirmation while a save is pending
        // or while unsaved kids, tickets or extras exist.
        alertIfReservationUpdateInProgressOrInputHasBeenMade();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable(KEY_SERVER_RESERVATION, mServerReservation);
        outState.putSerializable(KEY_KIDS_TO_ADD, mKidsToAdd);
        outState.putInt(KEY_TICKETS_TO_ADD, mAdultTicketsToAdd);
        outState.putSerializable(KEY_EXTRAS_TO_ADD, mExtrasToAdd);
        outState.putSerializable(KEY_CAREGIVERS_TO_ADD, mCaregiversToAdd);
        outState.putSerializable(KEY_CAREGIVERS_TO_REMOVE, mCaregiversToRemove);
        // Only create/update requests are stored. An in-flight LoadReservationRequest is not
        // saved, and with no saved response onResume simply loads again.
        if (mRequest != null && (mRequest instanceof CreateOrUpdateReservationRequest)) {
            outState.putSerializable("KEY_REQUEST", (CreateOrUpdateReservationRequest) mRequest);
        }
    }

    @OnClick(R.id.panelButton)
    public void panelButton_OnClick() {
        // The return value is not used here; a failed check has already shown its own toast or
        // dialog.
        proceedWithPurchase();
    }

    /**
     * As a sticky main-thread EventBus subscriber, this can receive a response that was posted
     * before registration. The equality check against mRequest therefore discards responses for
     * any other request.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onApiResponse(ReservationResponse response) {
        if (!response.getRequest().equals(mRequest)) {
            return;
        }

        if (mRequest instanceof LoadReservationRequest) {
            // A trial-only activity the user is no longer eligible for blocks the whole screen
            // with a message and no action button.
            if (eventIsFreeTrialButUserIsNotEligible(response.getEvent())) {
                mStateLayout.setMessage(getString(R.string.you_are_no_longer_eligible_for_this_trial));
                mStateLayout.setActionButtonText(null);
                mStateLayout.setState(StateLayout.STATE_MESSAGE);
                return;
            }

            // Strips kids already in the series reservation from the drop-in session's reservation
            // before the response is stored.
            checkForDropInSessionWithReservationForSeriesEdgeCase(response);

            // Stored before checkIfReservationIsPossible and the pre-add helpers run, because they
            // read mServerReservation rather than the response argument.
            mServerReservation = response;

            // Pre-selection happens only when the event can be reserved. A new reservation gets
            // waitlisted kids if the waitlist grants entry, otherwise the in-range kids, plus all
            // caregivers. An existing reservation loads its message into mNotes, so later notes
            // comparisons start from the server value.
            boolean possible = checkIfReservationIsPossible(response);
            if (possible) {
                if (mServerReservation.getReservation() == null) {
                    if (isEntryAllowedFromWaitlist()) {
                        preAddKidsFromWaitlist();
                    } else {
                        preAddKidsInAgeRangeToNewReservation();
                    }
                    preAddAllCaregiversToNewReservation();
                } else {
                    mNotes = mServerReservation.getReservation().getMessage();
                }
                // Runs for both new and existing reservations, once the reservation is known to be
                // possible.
                preSelectPaymentMethod();
            }

            // Completed form answers are taken from the existing reservation; for a new
            // reservation, any mCompletedFormFields restored from the bundle are left as they
            // were.
            if (mServerReservation.getReservation() != null) {
                mCompletedFormFields = (ArrayList) mServerReservation.getReservation().getCompletedFormFields();
            }

            // displayReservation re-runs checkIfReservationIsPossible. When that fails, the
            // message state set by the check stays; when it passes, the list is built.
            displayReservation();

        } else if (mRequest instanceof CreateOrUpdateReservationRequest) {
            // The event comes from the previously loaded response and the reservation from the
            // create/update response; the subclass decides what follows.
            reservationSuccess(mServerReservation.getEvent(), response.getReservation());
        }

        // Clearing the request lets the back button finish without the pending-save warning, and
        // any repeated delivery of this response is then ignored.
        mRequest = null;
    }

    public void onApiError(ApiError error) {

    }

    @Override
    protected void updatePanel() {
        if (mServerReservation == null) // Maybe it hasn't been loaded yet.
            return;

        // With no pending change, the panel snaps back off-screen. Otherwise it shows the total, a
        // payment line and a button label, and slides in unless it is already at translation 0.
        if (hasReservationChanged()) {
            int reservationTotal = reservationTotal();

            mPanelTotalTextView.setText(getString(R.string.total_x,
                    FormattingUtils.formatPrice(reservationTotal, false)));

            // A zero total needs no payment method, so the payment line is blank. Otherwise the
            // text is a prompt to add a method when the user has none saved, a prompt to pick one,
            // a label for the cash, check and skip-charge pseudo methods, or the card's last four
            // digits.
            if (reservationTotal != 0) {
                if (mSelectedPaymentMethod == null) {
                    if (mServerReservation != null) {
                        if (BaseUtils.empty(mServerReservation.getUser().getPaymentMethods())) {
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

            // The button reads Update when editing an existing reservation and Reserve for a new
            // one.
            if (mServerReservation != null && mServerReservation.getReservation() != null) {
                mPanelButton.setText(R.string.update);
            } else {
                mPanelButton.setText(R.string.reserve);
            }

            // Animates from the hidden offset to 0. The check keeps an already visible panel from
            // jumping down and re-animating on every price change.
            if (mPanel.getTranslationY() != 0) {
                ObjectAnimator.ofFloat(mPanel, "translationY", mPanelHeight, 0).setDuration(BaseConstants.PURCHASE_PANEL_ANIMATION_DURATION).start();
            }
        } else {
            mPanel.setTranslationY(mPanelHeight);
        }
    }

    @Override
    protected User getUser() {
        // This and the following base-class hooks read the loaded response and assume
        // mServerReservation is non-null.
        return mServerReservation.getUser();
    }

    @Override
    protected PurchaseAdapter getAdapter() {
        return mScreenAdapter;
    }

    @Override
    protected String getNotesOrMessageCurrentlyOnServer() {
        // The connect app compares against the reservation's notes field and the other app against
        // its message. A new reservation has neither, so the result is null.
        if (BaseApp.thisIsConnectApp()) {
            if (mServerReservation != null && mServerReservation.getReservation() != null) {
                return mServerReservation.getReservation().getNotes();
            }
        } else {
            if (mServerReservation != null && mServerReservation.getReservation() != null) {
                return mServerReservation.getReservation().getMessage();
            }
        }
        return null;
    }

    @Override
    protected List<FormField> getAssignedFormFields() {
        return mServerReservation.getEvent().getAssignedFormFields();
    }

    @Override
    protected List<CompletedFormField> getCompletedFormFields() {
        // Null for a new reservation, since only an existing one carries completed answers.
        if (mServerReservation.getReservation() != null) {
            return mServerReservation.getReservation().getCompletedFormFields();
        }
        return null;
    }

    @Override
    String getFirstAddSomethingToPurchaseMessage() {
        return getString(R.string.please_add_some_attendees_first);
    }

    @Override
    protected String getOrganizationOrProviderName() {
        return mServerReservation.getEvent().getOrganizationOrProviderName();
    }

    @Override
    protected String getPurchasableType() {
        return FormattingUtils.getEventType(mServerReservation.getEvent());
    }

    @Override
    protected ArrayList<Kid> getKidsForQuestions() {
        // Form questions cover both kids being added and kids already on the reservation.
        return kidsInReservationAndNewlyAdded();
    }

    @Override
    protected int getSpotsForQuestions() {
        // Per-ticket questions count existing ticket spots plus new adult tickets; for example, 2
        // paid for and 1 added gives 3.
        return count_adults_both_new_and_payed_for();
    }

    @Override
    protected int purchaseTotal() {
        return reservationTotal();
    }

    @Override
    protected int amountDuePercentCreditAppliesTo() {
        // Percent credits apply to kid and ticket spots only, while dollar credits also cover new
        // extras. For example, spots costing 3000 and extras costing 500 give 3000 and 3500.
        return subtotal_paying_kids_and_adults_x_paying_price();
    }

    @Override
    protected int amountDueDollarCreditAppliesTo() {
        return subtotal_paying_kids_and_adults_x_paying_price() + allNewlyAddedExtrasSubtotal();
    }

    @Override
    protected Event getEvent() {
        return mServerReservation.getEvent();
    }

    @Override
    protected boolean proceedWithPurchase() {
        // Checks run in a fixed order and stop at the first failure. Each of the two checkOnce
        // steps shows a dialog whose confirm button calls this method again. By then that step's
        // flag is set, so the retry moves on, and the user may see both dialogs in turn.
        if (!checkIsPaymentMethodSelected())
            return false;

        if (!checkIfEnoughCaregiversSelected())
            return false;

        if (!checkOnceAreKidsInAgeRange())
            return false;

        if (!checkOnceIsEventOngoingNonProRataSeries(mServerReservation.getEvent()))
            return false;

        if (!checkHasUserAnsweredFormQuestions())
            return false;

        // The panel shows loading before the request is built and sent; the outcome arrives in
        // onApiResponse.
        reservationPanelLoading(true);

        mRequest = createRequest();
        GaloreAPI.execute(mRequest);

        return true;
    }

    /**
     * Called from onApiResponse after a create/update request succeeds, with the loaded event and
     * the returned reservation.
     */
    abstract void reservationSuccess(Event event, Reservation reservation);

    /**
     * Returns the first deduction whose type is pro_rata, or null when the list is null, empty or
     * has none.
     */
    protected PriceDeduction getProRataDeduction(List<PriceDeduction> priceDeductions) {
        if (BaseUtils.notEmpty(priceDeductions)) {
            for (PriceDeduction priceDeduction : priceDeductions) {
                if ("pro_rata".equals(priceDeduction.getType())) {
                    return priceDeduction;
                }
            }
        }
        return null;
    }

    /**
     * New kids come first, then kids already on the reservation; a fresh list is built on each
     * call.
     */
    protected ArrayList<Kid> kidsInReservationAndNewlyAdded() {
        ArrayList<Kid> kids = new ArrayList<>();

        if (BaseUtils.notEmpty(mKidsToAdd))
            kids.addAll(mKidsToAdd);

        if (mServerReservation != null && mServerReservation.getReservation() != null)
            if (BaseUtils.notEmpty(mServerReservation.getReservation().getKids()))
                kids.addAll(mServerReservation.getReservation().getKids());

        return kids;
    }

    /**
     * Counts only kids being added; kids already on the reservation aren't priced by this screen.
     */
    private int kidsCoveredByMembershipCount() {
        int count = 0;

        if (BaseUtils.notEmpty(mKidsToAdd)) {
            for (Kid kid : mKidsToAdd) {
                if (isKidCoveredByMembership(kid.getId()))
                    count++;
            }
        }

        return count;
    }

    /**
     * Row with a stepper for new adult tickets, the count already paid for and the per-ticket base
     * price (not the final price).
     */
    @ItemConfig(layoutResId = R.layout.item_reservation_tickets)
    public class AdultTicketsItem extends BaseScreenAdapter.Item<TicketsItemHolder> {

        /**
         * The divider is inset when the subtotal row directly follows, so the two rows read as one
         * group.
         */
        @Override
        public boolean isInsetDivider() {
            if (mScreenAdapter.isNextItemOfType(this, AdultTicketsSubtotalItem.class)) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void bind(final int position, TicketsItemHolder holder) {
            holder.subheaderTextView.setText(R.string.adult_tickets);

            holder.plusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Plus adds a ticket only when a spot is free (event or waitlist) and the
                    // per-reservation limit isn't reached; each check shows its own toast on
                    // failure.
                    if (checkIsAnotherSpotAvailable() && checkIsAnotherSpotPermitted()) {
                        mAdultTicketsToAdd++;
                        mScreenAdapter.notifyItemChanged(AdultTicketsItem.class);
                        priceChanged();
                    }
                }
            });

            holder.quantityTextView.setText(String.valueOf(mAdultTicketsToAdd));

            holder.minusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After the decrement, the count equals the zero-based index of the removed
                    // ticket, which keys its form answers: going from 3 to 2 removes the answers
                    // for index 2. Reaching 0 also drops every newly added extra.
                    if (mAdultTicketsToAdd > 0) {
                        mAdultTicketsToAdd--;
                        removeCompletedFormField(Integer.valueOf(mAdultTicketsToAdd));
                        mScreenAdapter.notifyItemChanged(AdultTicketsItem.class);
                        if (mAdultTicketsToAdd == 0) {
                            clearNewlyAddedExtras();
                        }
                        priceChanged();
                    }
                }
            });

            // The already-paid line is blank for a new reservation or one with no ticket spots.
            if (mServerReservation.getReservation() == null || mServerReservation.getReservation().getTicketSpots() == 0) {
                holder.alreadyPaidForTextView.setText(null);
            } else {
                holder.alreadyPaidForTextView.setText(getString(R.string.x_already_paid_for,
                        mServerReservation.getReservation().getTicketSpots()));
            }

            holder.priceTextView.setText(FormattingUtils.formatPrice(mServerReservation.getEvent().getPerTicketBasePrice(),
                    false));
        }

    }

    /**
     * ButterKnife fills these fields from the row layout by view id; the other holders below
     * follow the same pattern.
     */
    public static class TicketsItemHolder extends BaseScreenAdapter.ItemViewHolder {
        @BindView(R.id.subheaderTextView)
        TextView subheaderTextView;
        @BindView(R.id.quantityTextView)
        TextView quantityTextView;
        @BindView(R.id.priceTextView)
        TextView priceTextView;
        @BindView(R.id.minusButton)
        ImageView minusButton;
        @BindView(R.id.plusButton)
        ImageView plusButton;
        @BindView(R.id.alreadyPaidForTextView)
        TextView alreadyPaidForTextView;

        public TicketsItemHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * A kid counts as covered when any membership credit for that kid has a null credit value or a
     * value above 0. A null id, no credits, or only credits at 0 or below mean not covered.
     */
    private boolean isKidCoveredByMembership(Long kidId) {
        if (kidId == null)
            return false;

        if (mServerReservation == null)
            return false;

        if (BaseUtils.empty(mServerReservation.getMembershipCredits()))
            return false;

        for (MembershipCredit credit : mServerReservation.getMembershipCredits()) {
            if (kidId.equals(credit.getKidId())) {
                if (credit.getCredit() == null) {
                    return true;

                } else if (credit.getCredit() > 0) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Credits go out in the order of kidsNotCoveredByMembership. With 2 credits and new kids A
     * (member), B, C and D, that list is B, C, D, so B and C (indexes 0 and 1) are covered and D
     * is not. A kid not in the list gets false.
     */
    private boolean isKidCoveredByPackageCredit(Kid kid) {
        int availableCredits = getPackageCreditsAvailableCount();

        List<Kid> kidsNotCoveredByMembership = kidsNotCoveredByMembership();
        int index = kidsNotCoveredByMembership.indexOf(kid);

        if (index == -1)
            return false;

        if (index < availableCredits)
            return true;

        return false;
    }

    /** Begin Adapter items and holders */

    class ReservationAdapter extends PurchaseAdapter {

        /**
         * Builds the rows top to bottom in a fixed order. The insert helpers below rely on this
         * order to find where a row belongs when state changes later.
         */
        ReservationAdapter() {
            super();

            items.add(new ReservationHeaderItem());

            // Kid rows and the adult stepper appear only for event types that take them, and BOTH
            // shows both. A subtotal row appears only when something in its section is pending.
            if (isEventForKids()) {
                addKidsItems();

                if (mKidsToAdd.size() > 0) {
                    items.add(new KidsTicketsSubtotalItem());
                }
            }

            if (isEventForAdults()) {
                items.add(new AdultTicketsItem());

                if (mAdultTicketsToAdd > 0) {
                    items.add(new AdultTicketsSubtotalItem());
                }
            }

            if (getPackageCreditsAvailableCount() > 0)
                items.add(new PackageCreditsItem());

            if (thereArePriceModifications())
                items.add(new DiscountsFeesTaxesItem());

            if (ExtrasUtils.areExtrasAvailable(mServerReservation.getEvent())) {
                items.add(new ExtrasItem());
            }

            if (mExtrasToAdd.size() != 0) {
                items.add(new ExtrasSubtotalItem());
            }

            // The user-credit row is added only when credit exists and something on the event
            // costs money.
            if (userCreditAvailable() && thereIsSomethingToSpendMoneyOn())
                items.add(new UserCreditItem());

            // Caregiver rows appear only when the event requires emergency contacts.
            if (mServerReservation.getEvent().requiredNumberOfEmergencyContacts() > 0)
                addCaregiverItems();

            int reservationTotal = reservationTotal();

            // Payment rows are built only for a non-zero total; priceChanged adds or removes them
            // later as the total moves.
            if (reservationTotal != 0) {
                items.add(new PaymentSubheaderItem());

                if (BaseUtils.notEmpty(mServerReservation.getUser().getPaymentMethods())) {
                    for (PaymentMethod paymentMethod : mServerReservation.getUser().getPaymentMethods()) {
                        items.add(new PaymentItem(paymentMethod));
                    }
                }

                if (BaseApp.thisIsConnectApp()) {
                    items.add(new PosPaymentMethodsItem());
                }
            }

            // Message, promos and, when the event has form fields, a form section follow. The
            // explore app also offers a cancel row for an existing reservation, and the last row
            // is a footer given the panel height.
            items.add(new MessageOrNotesItem());

            items.add(new PromosSubheaderItem());
            if (BaseUtils.notEmpty(mServerReservation.getEvent().getAssignedFormFields()))
                items.add(new FormSubheaderItem());

            if (mServerReservation.getReservation() != null) {
                if (BaseApp.thisIsExploreApp()) {
                    items.add(new CancelReservationItem());
                }
            }

            items.add(new BaseScreenAdapter.FooterItem(mPanelHeight));
        }

        /** Adding new items */

        public int addKid(Kid kid) {
            // Inserts the row after the kid section found through the subheader and kid classes.
            // It refreshes the subheader, whose hint depends on whether a kid row follows, and the
            // kid subtotal, then returns the position for scrolling.
            int position = getLastPositionOfItem(KidsSubheaderItem.class, KidItem.class) + 1;
            items.add(position, new KidItem(kid));
            notifyItemInserted(position);
            notifyItemChanged(KidsSubheaderItem.class);
            updateKidsTicketsSubtotalSection();
            return position;
        }

        /**
         * Finds the row whose kid equals the given one, swaps in the updated object and returns
         * its position, or -1 if no row matches.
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

        public int addCaregiver(Caregiver caregiver) {
            int position = getLastPositionOfItem(CaregiversSubheaderItem.class, CaregiverItem.class) + 1;
            items.add(position, new CaregiverItem(caregiver));
            notifyItemInserted(position);
            return position;
        }

        /**
         * This and the next two helpers place a subtotal row right after its anchor row and do
         * nothing when the anchor is absent (-1).
         */
        public void addKidsTicketsSubtotalItem() {
            int lastKidItemPosition = getLastPositionOfItem(KidItem.class);
            if (lastKidItemPosition != -1) {
                int position = lastKidItemPosition + 1;
                items.add(position, new KidsTicketsSubtotalItem());
                notifyItemInserted(position);
            }
        }

        public void addAdultTicketsSubtotalItem() {
            int adultTicketsItemPosition = getLastPositionOfItem(AdultTicketsItem.class);
            if (adultTicketsItemPosition != -1) {
                int position = adultTicketsItemPosition + 1;
                items.add(position, new AdultTicketsSubtotalItem());
                notifyItemInserted(position);
            }
        }

        public void addExtrasSubtotalItem() {
            int extrasItemPosition = getLastPositionOfItem(ExtrasItem.class);
            if (extrasItemPosition != -1) {
                int position = extrasItemPosition + 1;
                items.add(position, new ExtrasSubtotalItem());
                notifyItemInserted(position);
            }
        }

        public void addUserCreditItem() {
            // The user-credit row goes after whichever of these pricing-section rows
            // getLastPositionOfItem reports, so it sits below tickets, subtotals, discounts and
            // extras.
            int position = getLastPositionOfItem(ExtrasSubtotalItem.class,
                    ExtrasItem.class,
                    DiscountsFeesTaxesItem.class,
                    PackageCreditsItem.class,
                    AdultTicketsSubtotalItem.class,
                    AdultTicketsItem.class,
                    KidsTicketsSubtotalItem.class,
                    KidItem.class,
                    KidsSubheaderItem.class) + 1;
            items.add(position, new UserCreditItem());
            notifyItemInserted(position);
        }

        /** Adding/removing the KidsTicketsSubtotalItem */

        public void updateKidsTicketsSubtotalSection() {
            // The kid subtotal shows only while kids are pending; an existing row is rebound so
            // its amount matches mKidsToAdd.
            if (mKidsToAdd.size() == 0) {
                removeItem(KidsTicketsSubtotalItem.class);

            } else {
                if (!contains(KidsTicketsSubtotalItem.class))
                    addKidsTicketsSubtotalItem();

                notifyItemChanged(KidsTicketsSubtotalItem.class);
            }
        }

        /** Calling notifyItemChanged() when a value changes */

        public void priceChanged() {
            // The total is computed once, before any row moves. Existing rows are rebound first,
            // then missing rows are inserted, then stale ones are removed. Insertions anchor on
            // rows such as ExtrasItem and MessageOrNotesItem, so they run while those anchors are
            // in place.
            int reservationTotal = reservationTotal();

            if (mKidsToAdd.size() != 0) {
                if (contains(KidsTicketsSubtotalItem.class))
                    notifyItemChanged(KidsTicketsSubtotalItem.class);
            }

            if (mAdultTicketsToAdd != 0) {
                if (contains(AdultTicketsSubtotalItem.class))
                    notifyItemChanged(AdultTicketsSubtotalItem.class);
            }

            if (thereArePriceModifications()) {
                if (contains(DiscountsFeesTaxesItem.class))
                    notifyItemChanged(DiscountsFeesTaxesItem.class);
            }

            // ExtrasItem and UserCreditItem are always rebound, because their button text and
            // credit amounts follow the pending state.
            notifyItemChanged(ExtrasItem.class);

            if (mExtrasToAdd.size() > 0) {
                if (contains(ExtrasSubtotalItem.class))
                    notifyItemChanged(ExtrasSubtotalItem.class);
            }

            notifyItemChanged(UserCreditItem.class);

            /** Add items first, then remove items */

            if (mKidsToAdd.size() != 0) {
                if (!contains(KidsTicketsSubtotalItem.class)) {
                    addKidsTicketsSubtotalItem();
                }
            }

            if (mAdultTicketsToAdd != 0) {
                if (!contains(AdultTicketsSubtotalItem.class)) {
                    addAdultTicketsSubtotalItem();
                }
            }

            if (mExtrasToAdd.size() > 0) {
                if (!contains(ExtrasSubtotalItem.class)) {
                    addExtrasSubtotalItem();
                }
            }

            if (userCreditAvailable() && thereIsSomethingToSpendMoneyOn()) {
                if (!contains(UserCreditItem.class))
                    addUserCreditItem();
            }

            // Payment rows go just above the message row: the subheader first, then each saved
            // method in order, then the POS row in the connect app. The ++nextPosition steps keep
            // them consecutive. They are inserted for a positive total and removed at zero.
            if (reservationTotal > 0) {
                if (!contains(PaymentSubheaderItem.class)) {
                    int nextPosition = getPositionOfItem(MessageOrNotesItem.class);
                    items.add(nextPosition, new PaymentSubheaderItem());
                    notifyItemInserted(nextPosition);

                    if (BaseUtils.notEmpty(mServerReservation.getUser().getPaymentMethods())) {
                        for (PaymentMethod paymentMethod : mServerReservation.getUser().getPaymentMethods()) {
                            items.add(++nextPosition, new PaymentItem(paymentMethod));
                            notifyItemInserted(nextPosition);
                        }
                    }

                    if (BaseApp.thisIsConnectApp()) {
                        items.add(++nextPosition, new PosPaymentMethodsItem());
                        notifyItemInserted(nextPosition);
                    }
                }
            }

            if (mKidsToAdd.size() == 0)
                removeItem(KidsTicketsSubtotalItem.class);
            if (mAdultTicketsToAdd == 0)
                removeItem(AdultTicketsSubtotalItem.class);
            if (mExtrasToAdd.size() == 0)
                removeItem(ExtrasSubtotalItem.class);

            // A total of exactly zero removes the subheader, every PaymentItem and the POS row.
            if (reservationTotal == 0) {
                removeItem(PaymentSubheaderItem.class);
                removeItems(PaymentItem.class);
                removeItem(PosPaymentMethodsItem.class);
            }
        }

        /** Private methods */

        private void addKidsItems() {
            // Kids already reserved are listed first, then the account's other kids. contains
            // relies on Kid.equals, so a reserved kid is not listed twice.
            items.add(new KidsSubheaderItem());

            List<Kid> kidsAlreadyReserved = new ArrayList<>();
            if (mServerReservation.getReservation() != null && mServerReservation.getReservation().getKids() != null)
                kidsAlreadyReserved = mServerReservation.getReservation().getKids();


            for (Kid kid : kidsAlreadyReserved) {
                items.add(new KidItem(kid));
            }

            for (Kid kid : mServerReservation.getUser().getKids()) {
                if (!kidsAlreadyReserved.contains(kid))
                    items.add(new KidItem(kid));
            }
        }

        private void addCaregiverItems() {
            items.add(new CaregiversSubheaderItem());

            // Lists every caregiver on the account; whether each is switched on is decided in
            // CaregiverItem.bind.
            for (Caregiver caregiver : mServerReservation.getUser().getCaregivers()) {
                items.add(new CaregiverItem(caregiver));
            }
        }
    }

    /**
     * Shows the price of newly added extras only, before any credit: the sum of purchase count
     * times extra price.
     */
    public class ExtrasSubtotalItem extends SubtotalItem {

        @Override
        public void bind(int position, SubtotalItemHolder holder) {
            holder.priceTextView.setTextColor(ResUtils.resolveColor(android.R.attr.textColorPrimary,
                    BaseReservationActivity.this));
            holder.priceTextView.setText(FormattingUtils.formatPrice(allNewlyAddedExtrasSubtotal()));
        }
    }

    @ItemConfig(layoutResId = R.layout.item_reservation_extras)
    public class ExtrasItem extends BaseScreenAdapter.Item<ExtrasItemHolder> {

        @Override
        public boolean isInsetDivider() {
            if (mScreenAdapter.isNextItemOfType(this, ExtrasSubtotalItem.class)) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void bind(int position, final ExtrasItemHolder holder) {
            // The top text lists the event's available extras; below it come sections for extras
            // already bought and extras just picked.
            String eventExtrasString = ExtrasUtils.extrasToString(mServerReservation.getEvent());
            holder.availableExtrasTextView.setText(eventExtrasString);

            /** Previously purchased extras */

            StringBuilder purchasedExtrasString = new StringBuilder();
            // Each non-empty kid block reads as the kid's name, a colon and that kid's extras, and
            // a blank line separates blocks. Other event types get a single block built from the
            // reservation's extras, if a reservation exists.
            if (BaseEventUtils.isExclusivelyForKids(getEvent())) {
                // Iterate over the kids on the account and segment extras by kid
                for (Kid kid : mServerReservation.getUser().getKids()) {
                    List<ReservationExtra> kidsPreviouslyPurchasedExtras = ExtrasUtils.reservationExtrasForKid(mServerReservation.getReservation(), kid);
                    String reservationExtrasString = ExtrasUtils.reservationExtrasToString(mServerReservation.getEvent(), kidsPreviouslyPurchasedExtras);

                    if (StringUtils.notEmpty(reservationExtrasString)) {
                        if (purchasedExtrasString.length() != 0)
                            purchasedExtrasString.append("\n\n");

                        purchasedExtrasString.append(kid.getName()).append(": ").append(reservationExtrasString);
                    }
                }
            } else {
                if (mServerReservation.getReservation() != null && mServerReservation.getReservation().getReservationExtras() != null) {
                    String ticketPurchasedExtrasString = ExtrasUtils.reservationExtrasToString(mServerReservation.getEvent(),
                            mServerReservation.getReservation().getReservationExtras());

                    if (StringUtils.notEmpty(ticketPurchasedExtrasString)) {
                        if (purchasedExtrasString.length() != 0)
                            purchasedExtrasString.append("\n\n");

                        purchasedExtrasString.append(ticketPurchasedExtrasString);
                    }
                }
            }

            // These flags decide what shows: the divider under the available list appears if
            // either section has content, and the divider between the two sections appears only
            // when both do.
            boolean previouslyPurchasedExtrasExist;
            if (purchasedExtrasString.length() != 0) {
                previouslyPurchasedExtrasExist = true;

                holder.paidForExtrasTextView.setText(purchasedExtrasString.toString());
                holder.paidForExtrasSubHeaderTextView.setVisibility(View.VISIBLE);
                holder.paidForExtrasTextView.setVisibility(View.VISIBLE);
            } else {
                previouslyPurchasedExtrasExist = false;

                holder.paidForExtrasSubHeaderTextView.setVisibility(View.GONE);
                holder.paidForExtrasTextView.setVisibility(View.GONE);
            }

            /** Newly added extras */

            boolean newlyAddedExtrasExist;
            StringBuilder newExtrasString = new StringBuilder();
            if (BaseEventUtils.isExclusivelyForKids(getEvent())) {
                // Iterate over the kids on the account and segment extras by kid
                for (Kid kid : mServerReservation.getUser().getKids()) {
                    List<ReservationExtra> newExtrasForKid = getNewlyAddedExtrasForKid(kid);
                    String newExtrasForKidString = ExtrasUtils.reservationExtrasToString(mServerReservation.getEvent(), newExtrasForKid);
                    if (StringUtils.notEmpty(newExtrasForKidString)) {
                        if (newExtrasString.length() != 0)
                            newExtrasString.append("\n\n");

                        newExtrasString.append(kid.getName()).append(": ").append(newExtrasForKidString);
                    }
                }
            } else {
                String ticketExtrasString = ExtrasUtils.reservationExtrasToString(mServerReservation.getEvent(), mExtrasToAdd);
                if (StringUtils.notEmpty(ticketExtrasString)) {
                    if (newExtrasString.length() != 0)
                        newExtrasString.append("\n\n");

                    newExtrasString.append(ticketExtrasString);
                }
            }
            if (newExtrasString.length() != 0) {
                newlyAddedExtrasExist = true;

                holder.selectedExtrasTextView.setText(newExtrasString.toString());
                holder.selectedExtrasSubHeaderTextView.setVisibility(View.VISIBLE);
                holder.selectedExtrasTextView.setVisibility(View.VISIBLE);
            } else {
                newlyAddedExtrasExist = false;

                holder.selectedExtrasSubHeaderTextView.setVisibility(View.GONE);
                holder.selectedExtrasTextView.setVisibility(View.GONE);
            }

            /** Dividers */

            if (previouslyPurchasedExtrasExist || newlyAddedExtrasExist)
                holder.availableExtrasDivider.setVisibility(View.VISIBLE);
            else
                holder.availableExtrasDivider.setVisibility(View.GONE);

            if (previouslyPurchasedExtrasExist && newlyAddedExtrasExist)
                holder.paidForExtrasDivider.setVisibility(View.VISIBLE);
            else
                holder.paidForExtrasDivider.setVisibility(View.GONE);

            /** Button */

            if (mExtrasToAdd.size() == 0) {
                // The button label switches to manage once extras are pending.
                holder.actionButton.setText(R.string.add_extras);
            } else {
                holder.actionButton.setText(R.string.manage_extras);
            }

            holder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Extras need at least one kid or ticket, new or existing; otherwise an alert
                    // worded for kid-only or ticket events appears. The extras screen gets the
                    // response, pending kids and current extras, and returns its result through
                    // code 14.
                    if (!anyTicketsInTheReservationNewOrExisting()) {
                        int messageResId = BaseEventUtils.isExclusivelyForKids(getEvent()) ?
                                R.string.please_add_kids_to_your_reservation_first :
                                R.string.please_add_tickets_to_your_reservation_first;
                        AlertUtils.showOkAlert(BaseReservationActivity.this,
                                getString(messageResId));
                        return;
                    }

                    new ExtrasActivity.ScreenBuilder(BaseReservationActivity.this,
                            mServerReservation, mKidsToAdd, mExtrasToAdd)
                            .start(14);
                }
            });
        }
    }

    public static class ExtrasItemHolder extends BaseScreenAdapter.ItemViewHolder {
        @BindView(R.id.availableExtrasDivider)
        View availableExtrasDivider;
        @BindView(R.id.availableExtrasTextView)
        TextView availableExtrasTextView;
        @BindView(R.id.paidForExtrasSubHeaderTextView)
        TextView paidForExtrasSubHeaderTextView;
        @BindView(R.id.paidForExtrasTextView)
        TextView paidForExtrasTextView;
        @BindView(R.id.paidForExtrasDivider)
        View paidForExtrasDivider;
        @BindView(R.id.selectedExtrasSubHeaderTextView)
        TextView selectedExtrasSubHeaderTextView;
        @BindView(R.id.selectedExtrasTextView)
        TextView selectedExtrasTextView;
        @BindView(R.id.actionButton)
        Button actionButton;

        public ExtrasItemHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Adult subtotal at base price, with the share paid by package credits. Credits left for
     * adults are the credits minus all pending kids, floored at 0. For example, 3 credits, 1
     * pending kid and 4 tickets leave 2 credits, so 2 tickets are paid by credit.
     */
    public class AdultTicketsSubtotalItem extends SubtotalItem {

        @Override
        public void bind(int position, SubtotalItemHolder holder) {
            // The label says adults subtotal only when the event takes both kids and tickets.
            if (BaseReservationActivity.this.getEvent().getType() == KidOrTicketType.BOTH) {
                holder.labelTextView.setText(R.string.adults_subtotal);
            } else {
                holder.labelTextView.setText(R.string.subtotal);
            }

            holder.priceTextView.setTextColor(ResUtils.resolveColor(android.R.attr.textColorPrimary,
                    BaseReservationActivity.this));

            int subtotal_paying_adults_x_base_price = subtotal_paying_adults_x_base_price();
            String numTicketsAtFullPriceString = FormattingUtils.formatPrice(subtotal_paying_adults_x_base_price, false);

            int availableCreditsForAdults = Math.max(getPackageCreditsAvailableCount() - mKidsToAdd.size(), 0);
            int numTicketsPaidForWithCredit = Math.min(mAdultTicketsToAdd, availableCreditsForAdults);

            // With no credit use, the plain base-price subtotal shows. Otherwise the text is the
            // green credit count, followed by ' + ' and the full-price amount unless that amount
            // is 0; 2 credits with 2 paying tickets read as the credit count plus the price.
            if (numTicketsPaidForWithCredit == 0) {
                holder.priceTextView.setText(numTicketsAtFullPriceString);
            } else {
                String numTicketsPaidForWithCreditString = null;
                if (subtotal_paying_adults_x_base_price == 0)
                    numTicketsAtFullPriceString = null;
                if (numTicketsPaidForWithCredit == 1)
                    numTicketsPaidForWithCreditString = getString(R.string.one_credit);
                else if (numTicketsPaidForWithCredit > 1)
                    numTicketsPaidForWithCreditString = getString(R.string.x_credits, numTicketsPaidForWithCredit);

                SpannableUtils numCreditsAppliedSpan = SpannableUtils.create(BaseReservationActivity.this);
                if (StringUtils.notEmpty(numTicketsPaidForWithCreditString))
                    numCreditsAppliedSpan.append(numTicketsPaidForWithCreditString, SpannableUtils.GREEN_COLOR);
                if (StringUtils.notEmpty(numTicketsAtFullPriceString)) {
                    numCreditsAppliedSpan.appendIfNotEmpty(" + ");
                    numCreditsAppliedSpan.append(numTicketsAtFullPriceString);
                }

                numCreditsAppliedSpan.set(holder.priceTextView);
            }
        }
    }

    /**
     * Base price times the kids not covered by membership or package credit, floored at 0. For
     * example, 4 pending kids, 1 member and 2 credits give 1 paying kid. Discounts and fees are
     * shown in their own row, not here.
     */
    public class KidsTicketsSubtotalItem extends SubtotalItem {

        @Override
        public void bind(int position, SubtotalItemHolder holder) {
            if (BaseReservationActivity.this.getEvent().getType() == KidOrTicketType.BOTH) {
                holder.labelTextView.setText(R.string.kids_subtotal);
            } else {
                holder.labelTextView.setText(R.string.subtotal);
            }

            holder.priceTextView.setTextColor(ResUtils.resolveColor(android.R.attr.textColorPrimary,
                    BaseReservationActivity.this));
            String formattedPrice = FormattingUtils.formatPrice(subtotal_paying_kids_x_base_price(), false);
            holder.priceTextView.setText(formattedPrice);
        }
    }

    /** Discounts, fees and taxes items */

    public class DiscountsFeesTaxesItem extends PurchaseSimpleSectionItem {

        @Override
        public void bind(int position, PurchaseSimpleSectionItemHolder holder) {
            holder.subheaderTextView.setText(R.string.discounts_fees_taxes);
            holder.amountTextView.setVisibility(View.VISIBLE);

            // Descriptions and amounts go into two parallel spans shown side by side, so each line
            // break added to one is mirrored in the other to keep the rows aligned.
            SpannableUtils descriptionSpan = SpannableUtils.create(BaseReservationActivity.this);
            SpannableUtils amountSpan = SpannableUtils.create(BaseReservationActivity.this);

            // This row is only added when modifications exist, so reaching this point without any
            // is logged and the row is left blank.
            if (getEvent() == null
                    || (BaseUtils.empty(getEvent().getPriceModifications())
                    && BaseUtils.empty(getEvent().getTicketPriceModifications()))) {
                ErrorUtils.logUnexpectedScenario("We're in DiscountsFeesTaxes item but event is null or both price modifications arrays are null!");
                holder.textView.setText(null);
                holder.amountTextView.setText(null);
                return;
            }

            // Section headers are only shown when both kid and ticket modifications exist
            boolean kidAndTicketModificationsExist = BaseUtils.notEmpty(getEvent().getPriceModifications())
                    && BaseUtils.notEmpty(getEvent().getTicketPriceModifications());

            // The per-kid list comes first. When a header is written, it occupies the same line as
            // the amount column's blank line, so the entries below still line up.
            if (BaseUtils.notEmpty(getEvent().getPriceModifications())) {
                if (kidAndTicketModificationsExist) {
                    descriptionSpan.append(getString(R.string.per_kid_spot),
                            SpannableUtils.SEMIBOLD_TYPEFACE, SpannableUtils.HINT_TEXT_COLOR);
                    descriptionSpan.append("\n\n");
                    amountSpan.append("\n\n");
                }

                boolean firstModification = true;
                for (TopLinePriceModification modification : getEvent().getPriceModifications()) {
                    if (!firstModification) {
                        descriptionSpan.append("\n\n");
                        amountSpan.append("\n\n");
                    }
                    appendModificationDescriptionAndAmount(descriptionSpan, amountSpan, modification, true);
                    firstModification = false;
                }
            }

            if (BaseUtils.notEmpty(getEvent().getTicketPriceModifications())) {
                if (kidAndTicketModificationsExist) {
                    // The ticket block starts three line breaks down in both spans, one more than
                    // between entries, to set it apart from the kid block.
                    descriptionSpan.append("\n\n\n");
                    amountSpan.append("\n\n\n");
                    descriptionSpan.append(getString(R.string.per_adult_ticket),
                            SpannableUtils.SEMIBOLD_TYPEFACE, SpannableUtils.HINT_TEXT_COLOR);
                    descriptionSpan.append("\n\n");
                    amountSpan.append("\n\n");
                }

                boolean firstModification = true;
                for (TopLinePriceModification modification : getEvent().getTicketPriceModifications()) {
                    if (!firstModification) {
                        descriptionSpan.append("\n\n");
                        amountSpan.append("\n\n");
                    }
                    appendModificationDescriptionAndAmount(descriptionSpan, amountSpan, modification, false);
                    firstModification = false;
                }
            }

            descriptionSpan.set(holder.textView);
            amountSpan.set(holder.amountTextView);
        }

        private void appendModificationDescriptionAndAmount(SpannableUtils descriptionSpan, SpannableUtils amountSpan,
                TopLinePriceModification modification, boolean perKid) {
            // An entry with neither a percent nor an amount is logged and skipped, adding no text
            // to either span even though the caller has already written separators for it.
            if (modification.getPercent() == null && modification.getAmount() == null) {
                ErrorUtils.logUnexpectedScenario("Both percent and amount are null for the price modification");
                return;
            }

            // Reductions are shown in green
            SpannableUtils.Span color;
            // The types discount, trial and pro_rata are drawn in green; anything else, such as
            // fees or tax, uses the primary text colour.
            if ("discount".equals(modification.getType())
                    || "trial".equals(modification.getType())
                    || "pro_rata".equals(modification.getType())) {
                color = SpannableUtils.GREEN_COLOR;
            } else {
                color = SpannableUtils.PRIMARY_TEXT_COLOR;
            }

            /** Description */

            if ("Early bird".equals(modification.getName())) {
                // Known server names map to localized strings, and the sibling discount is worded
                // per spot for kids or as an additional attendee discount for tickets. Any other
                // name is shown as sent.
                descriptionSpan.append(getString(R.string.early_bird_discount), color);
            } else if ("Sibling discount".equals(modification.getName())) {
                if (perKid) {
                    descriptionSpan.append(getString(R.string.sibling_discount), color);
                } else {
                    descriptionSpan.append(getString(R.string.additional_attendee_discount), color);
                }
            } else if ("Trial".equals(modification.getName())) {
                descriptionSpan.append(getString(R.string.trial_discount), color);
            } else if ("Pro rata".equals(modification.getName())) {
                descriptionSpan.append(getString(R.string.pro_rata_deduction), color);
            } else if ("Admin".equals(modification.getName())) {
                descriptionSpan.append(getString(R.string.admin_fee), color);
            } else if ("Service".equals(modification.getName())) {
                descriptionSpan.append(getString(R.string.service_fee), color);
            } else if ("Sales tax".equals(modification.getName())) {
                descriptionSpan.append(getString(R.string.sales_tax), color);
            } else {
                descriptionSpan.append(modification.getName(), color);
            }

            // The sibling discount gets a second description line saying it skips the first spot
            // or ticket. Fixed-amount entries get a per-spot or per-ticket note, and percent
            // entries get neither.
            if ("Sibling discount".equals(modification.getName())) {
                descriptionSpan.append("\n");
                descriptionSpan.append("(", color);
                if (perKid) {
                    descriptionSpan.append(getString(R.string.for_each_spot_except_first), color);
                } else {
                    descriptionSpan.append(getString(R.string.for_each_ticket_except_first), color);
                }
                descriptionSpan.append(")", color);
            } else if (modification.getPercent() == null) {
                descriptionSpan.append(" (", color);
                if (perKid) {
                    descriptionSpan.append(getString(R.string.per_spot), color);
                } else {
                    descriptionSpan.append(getString(R.string.per_ticket), color);
                }
                descriptionSpan.append(")", color);
            }

            /** Amount */

            String formattedAmount;
            // Percent is used when both values are set. Fixed amounts are shown as absolute
            // values, so sign comes from colour and parentheses: a discount amount of -500 shows
            // as 500 in green parentheses, after formatPrice.
            if (modification.getPercent() != null) {
                formattedAmount = FormattingUtils.formatPercent(modification.getPercent());
            } else {
                formattedAmount = FormattingUtils.formatPrice(Math.abs(modification.getAmount().intValue()));
            }

            if (color == SpannableUtils.GREEN_COLOR) {
                amountSpan.append("(" + formattedAmount + ")", color);
            } else {
                amountSpan.append(formattedAmount, color);
            }

            // Keeps the amount lines aligned with the two-line sibling description
            if ("Sibling discount".equals(modification.getName())) {
                amountSpan.append("\n");
            }
        }
    }

    /** Package credits items */

    public class PackageCreditsItem extends PurchaseSimpleSectionItem {

        @Override
        public void bind(int position, PurchaseSimpleSectionItemHolder holder) {
            holder.subheaderTextView.setText(R.string.package_credits);
            holder.textView.setTextColor(ResUtils.getColor(R.color.styleguide_green_shiso,
                    BaseReservationActivity.this));

            // Singular wording is used only for exactly 1; any other count uses the counted form,
            // although this row is only added when the count is above 0.
            int availableCredits = getPackageCreditsAvailableCount();
            String infoMessage;
            if (availableCredits == 1) {
                infoMessage = getString(R.string.you_have_one_package_credit_available_for_this_reservation);
            } else {
                infoMessage = getString(R.string.you_have_x_package_credits_available_for_this_reservation,
                        availableCredits);
            }
            holder.textView.setText(infoMessage);
        }
    }

    /** Caregivers items */

    public class CaregiversSubheaderItem extends BaseScreenAdapter.SubheaderItem {

        @Override
        public boolean shouldDrawDivider() {
            // The subheader draws its own divider only when no caregiver row follows it.
            if (!mScreenAdapter.isNextItemOfType(this, CaregiverItem.class)) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void bind(int position, final BaseScreenAdapter.SubheaderItemHolder holder) {
            holder.hintTextView.setVisibility(View.GONE);

            holder.button.setVisibility(View.VISIBLE);
            holder.buttonProgressBar.setVisibility(View.GONE);

            // Bind data

            holder.subHeaderTextView.setText(R.string.caregivers);

            holder.button.setText(R.string.add_a_caregiver);
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the caregiver editor for the supplied customer. Its result returns
                    // through code 13, and the new caregiver is pre-selected.
                    new AddOrEditCaregiverActivity.ScreenBuilder(BaseReservationActivity.this)
                            .customer(mSuppliedCustomer)
                            .start(13);
                }
            });
        }
    }

    @ItemConfig(layoutResId = R.layout.item_reservation_caregiver)
    public class CaregiverItem extends BaseScreenAdapter.Item<CaregiverItemHolder> {

        Caregiver caregiver;

        public CaregiverItem(Caregiver caregiver) {
            this.caregiver = caregiver;
        }

        public Caregiver getCaregiver() {
            return caregiver;
        }

        @Override
        public boolean isInsetDivider() {
            if (mScreenAdapter.isNextItemOfType(this, CaregiverItem.class))
                return true;
            else
                return false;
        }

        @Override
        public boolean shouldDrawDivider() {
            return true;
        }

        @Override
        public void bind(int position, final CaregiverItemHolder holder) {
            // The caregiver is read from the adapter row at this position rather than from this
            // item's own field.
            final Caregiver caregiver = ((CaregiverItem) mScreenAdapter.items.get(position)).getCaregiver();

            holder.nameTextView.setText(caregiver.getName());

            // A caregiver already on the reservation shows as on unless it is pending removal; any
            // other caregiver shows as on only if it is pending addition.
            if (mServerReservation.getReservation() != null
                    && mServerReservation.getReservation().getCaregivers().contains(caregiver)) {
                if (mCaregiversToRemove.contains(caregiver)) {
                    holder.caregiverSwitch.setChecked(false);
                } else {
                    holder.caregiverSwitch.setChecked(true);
                }
            } else {
                if (mCaregiversToAdd.contains(caregiver)) {
                    holder.caregiverSwitch.setChecked(true);
                } else {
                    holder.caregiverSwitch.setChecked(false);
                }
            }

            holder.caregiverSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The switch has already toggled when the click listener runs, so isChecked is
                    // the new state. Turning on undoes a pending removal or else queues an
                    // addition; turning off queues a removal for a server caregiver or drops a
                    // pending addition. Only the panel refreshes, since caregivers don't change
                    // the price.
                    boolean checked = ((SwitchCompat)(v)).isChecked();
                    if (checked) {
                        if (mCaregiversToRemove.contains(caregiver)) {
                            mCaregiversToRemove.remove(caregiver);
                        } else {
                            mCaregiversToAdd.add(caregiver);
                        }
                    } else {
                        if (mServerReservation.getReservation() != null
                                && mServerReservation.getReservation().getCaregivers().contains(caregiver)) {
                            mCaregiversToRemove.add(caregiver);
                        } else {
                            mCaregiversToAdd.remove(caregiver);
                        }
                    }
                    updatePanel();
                }
            });

            // Tapping the row clicks the switch, so both paths go through the listener above.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SwitchCompat caregiverSwitch = v.findViewById(R.id.caregiverSwitch);
                    caregiverSwitch.performClick();
                }
            });
        }
    }

    public static class CaregiverItemHolder extends BaseScreenAdapter.ItemViewHolder {
        @BindView(R.id.nameTextView)
        TextView nameTextView;
        @BindView(R.id.caregiverSwitch)
        SwitchCompat caregiverSwitch;

        public CaregiverItemHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Compares free capacity with pending kids plus pending tickets. From the waitlist, capacity
     * is the waitlisted kids plus waitlist spots, so 2 kids and 1 spot allow 3 pending; otherwise
     * EventUtils.getAvailableSpots is used. A refusal shows a toast and returns false.
     */
    private boolean checkIsAnotherSpotAvailable() {
        if (isEntryAllowedFromWaitlist()) {
            int availableSpotsOnWaitlist = getAvailableSpotsOnWaitlist();
            if (availableSpotsOnWaitlist <= count_added_kids_and_adults()) {
                String alertMessage;
                if (availableSpotsOnWaitlist == 1) {
                    alertMessage = getString(R.string.you_can_not_reserve_more_than_one_spot_from_the_waitlist);
                } else {
                    alertMessage = getString(R.string.you_can_not_reserve_more_than_x_spots_from_the_waitlist,
                            availableSpotsOnWaitlist);
                }
                AlertUtils.showShortToast(alertMessage);
                return false;
            }
        } else {
            if (EventUtils.getAvailableSpots(mServerReservation.getEvent()) <= count_added_kids_and_adults()) {
                int availableSpots = EventUtils.getAvailableSpots(mServerReservation.getEvent());
                if (availableSpots == 0) {
                    AlertUtils.showShortToast(R.string.no_more_spots_available);
                } else if (availableSpots == 1) {
                    AlertUtils.showShortToast(R.string.only_one_spot_left);
                } else {
                    AlertUtils.showShortToast(getString(R.string.only_x_spots_left, availableSpots));
                }
                return false;
            }
        }
        return true;
    }

    private boolean checkIsAnotherSpotPermitted() {
        // The per-reservation limit counts new and already-paid kids and tickets; with a limit of
        // 4 and 3 already counted, one more is allowed and the next is refused.
        if (EventUtils.getMaxSpotsPerReservation(mServerReservation.getEvent()) <= count_kids_and_adults_both_new_and_payed_for()) {
            int maxSpotsPerReservation = EventUtils.getMaxSpotsPerReservation(mServerReservation.getEvent());
            if (maxSpotsPerReservation == 1) {
                AlertUtils.showShortToast(R.string.one_spot_per_reservation_max);
            } else {
                AlertUtils.showShortToast(getString(R.string.x_spots_per_reservation_max, maxSpotsPerReservation));
            }
            return false;
        }
        return true;
    }

    /**
     * Sum of the waitlisted kid count and the waitlist spot count; 0 when the response, event or
     * waitlist is absent.
     */
    private int getAvailableSpotsOnWaitlist() {
        int numAvailableSpots = 0;
        ReservationResponse reservationResponse = mServerReservation;
        if (reservationResponse != null && reservationResponse.getEvent() != null
                && mServerReservation.getEvent().getWaitlist() != null) {
            Waitlist waitlist = mServerReservation.getEvent().getWaitlist();
            if (BaseUtils.notEmpty(waitlist.getKids())) {
                numAvailableSpots += waitlist.getKids().size();
            }
            if (waitlist.getSpots() != null) {
                numAvailableSpots += waitlist.getSpots();
            }
        }
        return numAvailableSpots;
    }

    private boolean isEntryAllowedFromWaitlist() {
        // Waitlist entry only applies to new reservations; once a reservation exists this is false
        // whatever the event says.
        if (mServerReservation != null && mServerReservation.getEvent() != null && mServerReservation.getReservation() == null) {
            return mServerReservation.getEvent().isAllowedEntry();
        }
        return false;
    }

    private boolean isThisKidInReservation(Kid kid) {
        return mServerReservation.getReservation() != null
                && mServerReservation.getReservation().getKids() != null
                && mServerReservation.getReservation().getKids().contains(kid);
    }

    private boolean isThisKidInParentSeriesReservation(Kid kid) {
        // True only for a session whose parent series reservation already lists this kid.
        return EventUtils.isSession(mServerReservation.getEvent())
                && mServerReservation.getSeriesReservation() != null
                && mServerReservation.getSeriesReservation().getKids() != null
                && mServerReservation.getSeriesReservation().getKids().contains(kid);
    }

    private void checkForDropInSessionWithReservationForSeriesEdgeCase(ReservationResponse previousReservationResponse) {
        // Kids already in the series reservation are dropped from the session reservation
        if (previousReservationResponse.getActivityReservation() != null) {
            if (previousReservationResponse.getSeriesReservation() != null) {
                if (previousReservationResponse.getActivityReservation().getKids() != null) {
                    if (previousReservationResponse.getSeriesReservation().getKids() != null) {
                        for (Kid kid : previousReservationResponse.getSeriesReservation().getKids()) {
                            previousReservationResponse.getActivityReservation().getKids().remove(kid);
                        }
                    }
                }
            }
        }
    }

    /**
     * True when at least one kid or ticket is either pending or already on the reservation.
     */
    private boolean anyTicketsInTheReservationNewOrExisting() {
        return count_kids_and_adults_both_new_and_payed_for() != 0;
    }

    private void alertIfReservationUpdateInProgressOrInputHasBeenMade() {
        // A pending create/update asks whether to leave, saying the reservation won't be canceled.
        // Unsaved kids, tickets or extras ask whether to discard them; otherwise the screen simply
        // finishes. Wait only dismisses the dialog.
        if (mRequest != null && mRequest instanceof CreateOrUpdateReservationRequest) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
            alertDialog.setMessage(R.string.are_you_sure_reservation_will_not_be_canceled);
            alertDialog.setPositiveButton(R.string.yes_i_am_sure, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    BaseReservationActivity.this.finish();
                }
            });
            alertDialog.setNegativeButton(R.string.wait, null);
            alertDialog.show();

        } else {
            if (userInputHasBeenMade()) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
                alertDialog.setMessage(R.string.are_you_sure_changes_made_will_be_lost);
                alertDialog.setPositiveButton(R.string.yes_i_am_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BaseReservationActivity.this.finish();
                    }
                });
                alertDialog.setNegativeButton(R.string.wait, null);
                alertDialog.show();
            } else {
                finish();
            }
        }
    }

    private boolean userInputHasBeenMade() {
        // Caregiver, notes and form changes aren't counted here, so they don't trigger the discard
        // prompt.
        if (BaseUtils.notEmpty(mKidsToAdd))
            return true;

        if (mAdultTicketsToAdd != 0)
            return true;

        if (BaseUtils.notEmpty(mExtrasToAdd))
            return true;

        return false;
    }

    private boolean checkIfEnoughCaregiversSelected() {
        // Zero required contacts pass at once. Otherwise the effective caregivers are the server
        // ones plus pending additions minus pending removals: with 2 required, 1 on the server, 1
        // added and 1 removed, 1 remains, so an alert shows and its OK scrolls to the last
        // caregiver row or the subheader.
        final int numCaregiversRequired = mServerReservation.getEvent().requiredNumberOfEmergencyContacts();
        if (numCaregiversRequired == 0)
            return true;

        ArrayList<Caregiver> adjustedCaregiversSelected = new ArrayList<>();

        if (mServerReservation.getReservation() != null && mServerReservation.getReservation().getCaregivers() != null) {
            for (Caregiver caregiver : mServerReservation.getReservation().getCaregivers()) {
                adjustedCaregiversSelected.add(caregiver);
            }
        }

        for (Caregiver caregiver : mCaregiversToAdd) {
            adjustedCaregiversSelected.add(caregiver);
        }

        for (Caregiver caregiver : mCaregiversToRemove) {
            adjustedCaregiversSelected.remove(caregiver);
        }

        if (adjustedCaregiversSelected.size() < numCaregiversRequired) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AlertDialogStyle);

            if (numCaregiversRequired == 1) {
                alertDialog.setMessage(R.string.please_ensure_you_have_added_a_caregiver);
            } else {
                alertDialog.setMessage(getString(R.string.provider_of_this_event_requires_at_least_x_emergency_contacts,
                        numCaregiversRequired));
            }

            alertDialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    int lastCaregiverPos = mScreenAdapter.getLastPositionOfItem(CaregiverItem.class, CaregiversSubheaderItem.class);
                    if (lastCaregiverPos != -1) {
                        scrollToMakeVisible(lastCaregiverPos);
                    }
                }
            });

            alertDialog.show();

            return false;
        }
        return true;
    }

    private boolean checkOnceIsEventOngoingNonProRataSeries(Event event) {
        // Warns once when joining a non-pro-rata series that has already started. Activities,
        // pro-rata series, a series with no current or next session, and one still at session 1
        // pass. With 10 sessions and the current index 4, 3 dates are taken and 7 remain.
        if (mSeriesStartedAlerted)
            return true;

        if (EventUtils.isActivity(event))
            return true;

        Series series = EventUtils.asSeries(event);

        if (series.isProRata())
            return true;

        Activity activity = series.getCurrentOrNextSession();
        if (activity == null)
            return true;

        if (activity.getSessionIndex() == 1)
            return true;

        int sessionsTaken = activity.getSessionIndex() - 1;
        int sessionsLeft = series.getSessions().size() - sessionsTaken;

        String message = getString(R.string.in_case_you_missed_it_this_event_type_already_started,
                FormattingUtils.getEventType(series).toLowerCase())
                + "\n\n"
                + (sessionsTaken == 1 ?
                getString(R.string.one_date_already_took_date)
                : getString(R.string.x_dates_already_took_place, sessionsTaken))
                + "\n"
                + (sessionsLeft == 1 ?
                getString(R.string.one_date_left)
                : getString(R.string.x_dates_left,
                sessionsLeft))
                + "\n\n"
                + getString(R.string.no_problemo_carry_on);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton(R.string.yes_go_on, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                proceedWithPurchase();
            }
        });
        alertDialog.setNegativeButton(R.string.cancel, null);
        alertDialog.show();

        // Set once the dialog is shown, so the retry from its button passes this check; returning
        // false stops the current attempt.
        mSeriesStartedAlerted = true;

        return false;
    }

    private boolean checkOnceAreKidsInAgeRange() {
        if (mAgeRangeAlerted)
            return true;

        // Only pending kids are checked. The first kid out of range shows the dialog, worded
        // differently per app, and the flag then lets every later kid through as well.
        for (Kid kid : mKidsToAdd) {
            if (!EventUtils.isKidInEventAgeRange(kid, mServerReservation.getEvent())) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
                String eventType = FormattingUtils.getEventType(mServerReservation.getEvent()).toLowerCase();
                String ageRange = FormattingUtils.formattedAgeRange(mServerReservation.getEvent()).toLowerCase();

                String message;
                if (BaseApp.thisIsConnectApp()) {
                    message = getString(R.string.this_x_is_for_y_age_range, eventType, ageRange);
                } else {
                    message = getString(R.string.folks_behind_this_x_say_it_is_for_y_age_range, eventType, ageRange);
                }
                alertDialog.setMessage(message);
                alertDialog.setPositiveButton(R.string.yes_go_on, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        proceedWithPurchase();
                    }
                });
                alertDialog.setNegativeButton(R.string.cancel, null);
                alertDialog.show();

                mAgeRangeAlerted = true;

                return false;
            }
        }

        return true;
    }

    private int reservationTotal() {
        // Total due is the paying spots at final price, plus new extras, minus the inherited
        // credit calculation; for example 3000 + 500 - 1000 gives 2500.
        return subtotal_paying_kids_and_adults_x_paying_price()
                + allNewlyAddedExtrasSubtotal()
                - calculatedUserCreditBothPercentAndDollar();
    }

    private void priceChanged() {
        // Single entry point after any price-affecting edit: the adapter rows first, when an
        // adapter exists, then the panel.
        if (mScreenAdapter != null)
            mScreenAdapter.priceChanged();
        updatePanel();
    }

    private boolean hasReservationChanged() {
        // Any pending kid, ticket or extra counts as a change. Caregiver edits count only for an
        // existing reservation, and notes and form answers are compared by base-class helpers.
        if (count_added_kids_and_adults() > 0) {
            return true;
        }
        if (BaseUtils.notEmpty(mExtrasToAdd)) {
            return true;
        }
        if (BaseUtils.notEmpty(mCaregiversToAdd) || BaseUtils.notEmpty(mCaregiversToRemove)) {
            if (mServerReservation == null || mServerReservation.getReservation() == null) {
                // For new reservations, we don't have to check for changed emergency contacts
            } else {
                return true;
            }
        }
        if (notesOrMessageChanged()) {
            return true;
        }
        if (answersToFormChanged()) {
            return true;
        }
        return false;
    }

    private boolean checkIfReservationIsPossible(ReservationResponse reservationResponse) {
        // Runs the blocking checks in order and shows a message with no action button on failure:
        // not ticketed through this service, past the purchase end, canceled, sold out, and a
        // session that isn't drop-in. Reads the existing reservation from mServerReservation, so
        // that field must already hold this response.
        if (reservationResponse ==  null)
            return false;

        Event event = reservationResponse.getEvent();
        String eventType = FormattingUtils.getEventType(event).toLowerCase();

        if (EventUtils.isActivity(event) && !EventUtils.asActivity(event).isTicketedByGalore()) {
            mStateLayout.setMessage(getString(R.string.this_activity_can_not_be_reserved_via_galore));
            mStateLayout.setActionButtonText(null);
            mStateLayout.setActionButtonOnClickListener(null);
            mStateLayout.setState(StateLayout.STATE_MESSAGE);
            return false;
        }

        if (DateTimeUtils.isInPast(event.getPurchasableEndTime())) {
            // Past the purchase end, an existing reservation stays editable until the event itself
            // ends; the wording differs for a new reservation and for one that can no longer be
            // changed.
            if (mServerReservation.getReservation() != null && !EventUtils.hasEventEnded(event)) {
                // Let user change their existing reservation for the event until event is over
                return true;
            } else {
                String message;
                if (mServerReservation.getReservation() == null) {
                    message = getString(R.string.this_x_can_no_longer_be_reserved, eventType, EmojiUtils.get(" ", EmojiUtils.Emoji.DISAPPOINTED_FACE));
                } else {
                    message = getString(R.string.this_reservation_can_no_longer_be_changed, EmojiUtils.get(" ", EmojiUtils.Emoji.DISAPPOINTED_FACE));
                }
                mStateLayout.setMessage(message);
                mStateLayout.setActionButtonText(null);
                mStateLayout.setActionButtonOnClickListener(null);
                mStateLayout.setState(StateLayout.STATE_MESSAGE);
                return false;
            }
        }

        if (event.isCanceled()) {
            mStateLayout.setMessage(getString(R.string.this_x_was_canceled,
                    eventType, EmojiUtils.get(" ", EmojiUtils.Emoji.DISAPPOINTED_FACE)));
            mStateLayout.setActionButtonText(null);
            mStateLayout.setActionButtonOnClickListener(null);
            mStateLayout.setState(StateLayout.STATE_MESSAGE);
            return false;
        }

        if (EventUtils.isSoldOut(event)) {
            // A user who already has a reservation continues to the session check, while waitlist
            // entry returns true at once and skips it.
            if (userHasReservationForEvent(reservationResponse, event)) {
                // Let user change their existing reservation for the event even if it's sold out
            } else {
                if (isEntryAllowedFromWaitlist()) {
                    return true;
                } else {
                    mStateLayout.setMessage(getString(R.string.this_x_is_sold_out, eventType, EmojiUtils.get(" ", EmojiUtils.Emoji.DISAPPOINTED_FACE)));
                    mStateLayout.setActionButtonText(null);
                    mStateLayout.setActionButtonOnClickListener(null);
                    mStateLayout.setState(StateLayout.STATE_MESSAGE);
                    return false;
                }
            }
        }

        if (EventUtils.isSession(event)) {
            if (!EventUtils.asActivity(event).isDropIn()) {
                mStateLayout.setMessage(getString(R.string.this_session_can_not_be_reserved_separately));
                mStateLayout.setActionButtonText(null);
                mStateLayout.setActionButtonOnClickListener(null);
                mStateLayout.setState(StateLayout.STATE_MESSAGE);
                return false;
            }
        }

        return true;
    }

    private boolean userHasReservationForEvent(ReservationResponse response, Event event) {
        // Looks at the reservation slot that matches the event kind: the activity reservation for
        // activities, the series reservation for series.
        if (EventUtils.isActivity(event) && response.getActivityReservation() != null) {
            return true;
        }

        if (EventUtils.isSeries(event) && response.getSeriesReservation() != null) {
            return true;
        }

        return false;
    }

    /**
     * Price of new kids and tickets after membership, package credits, additional-attendee
     * discounts and promo. Credits go to non-member kids first and any left over go to adults.
     * Example: 3 kids with 1 member, 2 credits and 3 tickets; the 2 non-member kids use both
     * credits, so 0 kids pay and all 3 tickets pay.
     */
    private int subtotal_paying_kids_and_adults_x_paying_price() {
        int totalAmount = 0;

        int numKidsNotCoveredByMembership = mKidsToAdd.size() - kidsCoveredByMembershipCount();
        int numPackageCreditsAvailableForKids = getPackageCreditsAvailableCount();
        int numPayingKids = Math.max(numKidsNotCoveredByMembership - numPackageCreditsAvailableForKids, 0);

        // Kids

        int numKidsWithSubsequentDiscounts = count_added_kids_additional_attendee_discount_applies_to();
        // Each paying kid gets either the full final price or the sibling price, so the two counts
        // always sum to the paying kids.
        int numKidsNotApplicableForSubsequentDiscounts = numPayingKids - numKidsWithSubsequentDiscounts;

        totalAmount += numKidsNotApplicableForSubsequentDiscounts * perKidFinalPrice();
        totalAmount += numKidsWithSubsequentDiscounts * perKidFinalPriceWithSiblingDiscount();

        // Adults

        int numAdultsWithSubsequentDiscounts = count_added_adults_additional_attendee_discount_applies_to();
        // Credits left for adults are the credits minus non-member kids, floored at 0. For
        // example, 2 credits, 1 non-member kid and 3 tickets leave 1 credit and 2 paying tickets.
        int num_new_adults_not_yet_paid_for_with_kid_credits = Math.max(mAdultTicketsToAdd - Math.max(numPackageCreditsAvailableForKids - numKidsNotCoveredByMembership, 0), 0);
        int numAdultsNotApplicableForSubsequentDiscounts = num_new_adults_not_yet_paid_for_with_kid_credits - numAdultsWithSubsequentDiscounts;

        totalAmount += numAdultsNotApplicableForSubsequentDiscounts * perTicketFinalPrice();
        totalAmount += numAdultsWithSubsequentDiscounts * perTicketFinalPriceWithAdditionalAttendeeDiscount();

        return totalAmount;
    }

    /**
     * With a final-price promo, the promo's cut from the base price is subtracted from the event's
     * computed price and floored at 0: base 2000, promo 1500 and a discounted price of 1800 give
     * 1300. Without one, the event's own price is returned.
     */
    private int perTicketFinalPriceWithAdditionalAttendeeDiscount() {
        Event event = mServerReservation.getEvent();
        UserCredit promo = getFinalPricePromo();

        int perTicketFinalPriceWithAdditionalAttendeeDiscount;
        if (promo != null && promo.getFinalPrice() != null) {
            int promoDiscountAmount = event.getPerTicketBasePrice() - promo.getFinalPrice();
            perTicketFinalPriceWithAdditionalAttendeeDiscount = event.getPerTicketFinalPriceWithAdditionalAttendeeDiscount()
                    - promoDiscountAmount;
            return Math.max(0, perTicketFinalPriceWithAdditionalAttendeeDiscount);
        } else {
            return event.getPerTicketFinalPriceWithAdditionalAttendeeDiscount();
        }
    }

    /**
     * Same promo adjustment applied to the full per-ticket final price.
     */
    private int perTicketFinalPrice() {
        Event event = mServerReservation.getEvent();
        UserCredit promo = getFinalPricePromo();

        int perTicketFinalPrice;
        if (promo != null && promo.getFinalPrice() != null) {
            int promoDiscountAmount = event.getPerTicketBasePrice() - promo.getFinalPrice();
            perTicketFinalPrice = event.getPerTicketFinalPrice() - promoDiscountAmount;
            return Math.max(0, perTicketFinalPrice);
        } else {
            return event.getPerTicketFinalPrice();
        }
    }

    /**
     * Same promo adjustment, measured against the per-kid base price, applied to the
     * sibling-discounted kid price.
     */
    private int perKidFinalPriceWithSiblingDiscount() {
        Event event = mServerReservation.getEvent();
        UserCredit promo = getFinalPricePromo();

        int perKidFinalPriceWithSiblingDiscount;
        if (promo != null && promo.getFinalPrice() != null) {
            int promoDiscountAmount = event.getPerKidBasePrice() - promo.getFinalPrice();
            perKidFinalPriceWithSiblingDiscount = event.getPerKidFinalPriceWithSiblingDiscount()
                    - promoDiscountAmount;
            return Math.max(0, perKidFinalPriceWithSiblingDiscount);
        } else {
            return event.getPerKidFinalPriceWithSiblingDiscount();
        }
    }

    /**
     * Same promo adjustment applied to the full per-kid final price.
     */
    private int perKidFinalPrice() {
        Event event = mServerReservation.getEvent();
        UserCredit promo = getFinalPricePromo();

        int perKidFinalPrice;
        if (promo != null && promo.getFinalPrice() != null) {
            int promoDiscountAmount = event.getPerKidBasePrice() - promo.getFinalPrice();
            perKidFinalPrice = event.getPerKidFinalPrice() - promoDiscountAmount;
            return Math.max(0, perKidFinalPrice);
        } else {
            return event.getPerKidFinalPrice();
        }
    }

    private int subtotal_paying_kids_x_base_price() {
        // Kid subtotal at base price with no discounts or promo, counting only kids left after
        // membership and package credits.
        int numPayingKids = Math.max(mKidsToAdd.size() - kidsCoveredByMembershipCount() - getPackageCreditsAvailableCount(), 0);
        return mServerReservation.getEvent().getPerKidBasePrice() * numPayingKids;
    }

    private int subtotal_paying_adults_x_base_price() {
        int num_new_kids_not_yet_paid_for_with_kid_credits = mKidsToAdd.size() - kidsCoveredByMembershipCount();
        // Same credit split as the full total: 2 credits, 3 non-member kids and 2 tickets leave no
        // credit for adults, so 2 tickets pay.
        int num_new_adults_not_yet_paid_for_with_kid_credits = mAdultTicketsToAdd - Math.max(getPackageCreditsAvailableCount() - num_new_kids_not_yet_paid_for_with_kid_credits, 0);
        int numPayingAdults = Math.max(num_new_adults_not_yet_paid_for_with_kid_credits, 0);
        return numPayingAdults * mServerReservation.getEvent().getPerTicketBasePrice();
    }

    private int count_added_kids_and_adults() {
        // Pending kids plus pending adult tickets, without anything already on the reservation.
        return mKidsToAdd.size() + mAdultTicketsToAdd;
    }

    private int count_payed_for_kids_and_adults() {
        return count_payed_for_kids() + count_payed_for_adults();
    }

    /**
     * Kids and ticket spots on the existing reservation; 0 for a new one.
     */
    private int count_payed_for_kids() {
        int count = 0;
        if (mServerReservation.getReservation() != null && mServerReservation.getReservation().getKids() != null)
            count += mServerReservation.getReservation().getKids().size();
        return count;
    }

    private int count_payed_for_adults() {
        int count = 0;
        if (mServerReservation.getReservation() != null)
            count += mServerReservation.getReservation().getTicketSpots();
        return count;
    }

    private int count_kids_and_adults_both_new_and_payed_for() {
        return count_added_kids_and_adults() + count_payed_for_kids_and_adults();
    }

    private int count_adults_both_new_and_payed_for() {
        int count = 0;
        if (mServerReservation.getReservation() != null)
            count += mServerReservation.getReservation().getTicketSpots();
        count += mAdultTicketsToAdd;
        return count;
    }

    private int allNewlyAddedExtrasSubtotal() {
        // Sum of purchase count times extra price; for example, 2 at 300 plus 1 at 500 gives 1100.
        int total = 0;

        for (ReservationExtra reservationExtra : mExtrasToAdd) {
            int extraPrice = reservationExtra.getExtra().getPrice();
            total += reservationExtra.getPurchaseCount() * extraPrice;
        }

        return total;
    }

    private boolean thereArePriceModifications() {
        // Either per-kid or per-ticket modifications are enough to show the discounts, fees and
        // taxes row.
        if (BaseUtils.notEmpty(getEvent().getPriceModifications())) {
            return true;
        }

        if (BaseUtils.notEmpty(getEvent().getTicketPriceModifications())) {
            return true;
        }

        return false;
    }

    private int count_added_kids_additional_attendee_discount_applies_to() {
        // Number of paying new kids who get the sibling price. The first paying kid pays full
        // unless a kid is already on the reservation or a membership or credit covers a new kid.
        // With 3 non-member kids, 1 credit and none reserved, 2 pay and both are discounted; with
        // no credit, 3 pay and 2 are discounted.
        if (!subsequentDiscountAvailable())
            return 0;

        int numKidsCoveredByMembership = kidsCoveredByMembershipCount();
        int numKidsNotCoveredByMembership = mKidsToAdd.size() - numKidsCoveredByMembership;
        int numPackageCredits = getPackageCreditsAvailableCount();
        int numKidsCoveredByPackageCredits = Math.min(numKidsNotCoveredByMembership, numPackageCredits);
        int numPayingKids = Math.max(numKidsNotCoveredByMembership - numPackageCredits, 0);

        // The first kid pays full price unless a kid is already paid for or covered otherwise
        if (count_payed_for_kids() > 0)
            return numPayingKids;

        if (numKidsCoveredByMembership + numKidsCoveredByPackageCredits > 0)
            return numPayingKids;

        return Math.max(numPayingKids - 1, 0);
    }

    private int count_added_adults_additional_attendee_discount_applies_to() {
        // The same rule for tickets, after the credits left over from non-member kids cover
        // tickets first. With 3 tickets, no credits and none bought before, 2 get the discount.
        if (!subsequentDiscountAvailable())
            return 0;

        int numCreditsLeftForAdults = Math.max(getPackageCreditsAvailableCount()
                - (mKidsToAdd.size() - kidsCoveredByMembershipCount()), 0);
        int numAdultsCoveredByPackageCredits = Math.min(mAdultTicketsToAdd, numCreditsLeftForAdults);
        int numPayingAdults = mAdultTicketsToAdd - numAdultsCoveredByPackageCredits;

        // The first ticket pays full price unless a ticket is already paid for or covered by a credit
        if (count_payed_for_adults() > 0)
            return numPayingAdults;

        if (numAdultsCoveredByPackageCredits > 0)
            return numPayingAdults;

        return Math.max(numPayingAdults - 1, 0);
    }

    private boolean subsequentDiscountAvailable() {
        return mServerReservation.getEvent().getSubsequentDiscount() != null;
    }

    private int getPackageCreditsAvailableCount() {
        // Remaining package credits; 0 before the load completes or when the response has no
        // package credits.
        if (mServerReservation == null)
            return 0;

        if (mServerReservation.getPackageCredits() == null)
            return 0;

        return mServerReservation.getPackageCredits().getRemaining();
    }

    /**
     * Header with title, dates, organizer and address; tapping the title or organizer shows the
     * full text in a long toast.
     */
    @ItemConfig(layoutResId = R.layout.item_reservation_header)
    public class ReservationHeaderItem extends BaseScreenAdapter.Item<ReservationHeaderItemHolder> {

        @Override
        public void bind(int position, ReservationHeaderItemHolder holder) {
            final Event event = mServerReservation.getEvent();
            holder.eventTitleTextView.setText(event.getTitle());
            holder.eventTitleTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertUtils.showLongToast(event.getTitle());
                }
            });

            String dateAndTime = null;
            if (EventUtils.isSeries(event)) {
                Series series = EventUtils.asSeries(event);
                // A pro-rata series past its first session shows the remaining dates: with 10
                // sessions and the current index 4, 10 - 4 + 1 = 7 remain, and nothing shows when
                // no session is current or next. Other series show the total as camp days or
                // series dates; single events show date and time joined by a bar.
                if (series.isProRata() && !series.getSessions().get(0).equals(series.getCurrentOrNextSession())) {
                    if (series.getCurrentOrNextSession() != null) {
                        int datesLeft = series.getSessions().size() - series.getCurrentOrNextSession().getSessionIndex() + 1;
                        if (datesLeft == 1) {
                            dateAndTime = getString(R.string.one_date_remaining);
                        } else {
                            dateAndTime = getString(R.string.x_dates_remaining, datesLeft);
                        }
                    }
                } else {
                    int numDates = EventUtils.asSeries(event).getSessions().size();
                    if (event.isCamp()) {
                        dateAndTime = getString(R.string.x_days_camp, numDates);
                    } else {
                        dateAndTime = getString(R.string.x_dates_in_series, numDates);
                    }
                }
            } else {
                dateAndTime = StringUtils.concatenate(" | ", FormattingUtils.formatEventDate(event, false),
                        FormattingUtils.formatEventTime(event));
            }
            holder.eventDateAndTimeTextView.setText(dateAndTime);

            holder.organizationTextView.setText(null);

            final String organization = event.getOrganizationOrProviderName();
            // The organizer toast listener is set only when a name exists.
            if (StringUtils.notEmpty(organization)) {
                holder.organizationTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertUtils.showLongToast(organization);
                    }
                });
            }
            holder.organizationTextView.setText(organization);

            // The address row hides when there is no venue. Multi-location series show a fixed
            // label; otherwise the exact address shows only when location may be shown, else a
            // hidden-location message built from the vague address.
            if (event.getVenue() != null) {
                Venue venue = event.getVenue();
                holder.addressTextView.setVisibility(View.VISIBLE);

                if (EventUtils.isSeries(event) && BaseEventUtils.isSeriesMultiLocation(EventUtils.asSeries(event))) {
                    holder.addressTextView.setText(R.string.multiple_locations);
                } else {
                    if (EventUtils.allowedToShowLocation(event)) {
                        holder.addressTextView.setText(venue.getExactAddress());
                    } else {
                        holder.addressTextView.setText(BaseFormattingUtils.createHiddenLocationMessage(venue.getVagueAddress()));
                    }
                }
            } else {
                holder.addressTextView.setVisibility(View.GONE);
            }
        }
    }

    public static class ReservationHeaderItemHolder extends BaseScreenAdapter.ItemViewHolder {
        @BindView(R.id.eventTitleTextView)
        TextView eventTitleTextView;
        @BindView(R.id.eventDateAndTimeTextView)
        TextView eventDateAndTimeTextView;
        @BindView(R.id.organizationTextView)
        TextView organizationTextView;
        @BindView(R.id.addressTextView)
        TextView addressTextView;

        public ReservationHeaderItemHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Added only in the explore app for an existing reservation. Its button does not cancel
     * anything; it shows an alert with the provider, title and reservation id.
     */
    public class CancelReservationItem extends BaseScreenAdapter.SubheaderItem {

        @Override
        public boolean shouldDrawDivider() {
            // No divider is drawn above the footer.
            if (mScreenAdapter.isNextItemOfType(this, BaseScreenAdapter.FooterItem.class)) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public void bind(int position, BaseScreenAdapter.SubheaderItemHolder holder) {
            holder.subHeaderTextView.setText(R.string.cancelation);
            holder.button.setText(R.string.cancel);
            holder.button.setTextColor(
                    ResUtils.getColor(R.color.styleguide_red, BaseReservationActivity.this));
            holder.hintTextView.setVisibility(View.VISIBLE);
            holder.hintTextView.setText(R.string.cancel_this_reservation);

            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BaseApp.thisIsExploreApp()) {
                        String providerName = mServerReservation.getEvent().getOrganizationOrProviderName();
                        String eventTitle = mServerReservation.getEvent().getTitle();
                        Long reservationId = mServerReservation.getReservation().getId();

                        AlertUtils.showReservationNonCancelableAlert(BaseReservationActivity.this,
                                providerName, eventTitle, reservationId);
                    }
                }
            });
        }
    }

    public class KidsSubheaderItem extends BaseScreenAdapter.SubheaderItem {

        @Override
        public boolean shouldDrawDivider() {
            if (!mScreenAdapter.isNextItemOfType(this, KidItem.class)) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void bind(int position, final BaseScreenAdapter.SubheaderItemHolder holder) {

            holder.hintTextView.setVisibility(View.VISIBLE);
            holder.button.setVisibility(View.VISIBLE);
            holder.buttonProgressBar.setVisibility(View.GONE);

            holder.subHeaderTextView.setText(R.string.kids);

            holder.hintTextView.setText(R.string.you_ll_need_at_least_one_kid_for_a_reservation);

            // Users with kids get a menu: the add entry from the menu resource, plus one update
            // entry per kid whose item id is that kid's index in the user's list. The add entry is
            // recognized by a case-insensitive title comparison; it uses code 12, and the other
            // entries edit that kid with code 11.
            if (BaseUtils.notEmpty(mServerReservation.getUser().getKids())) {
                holder.button.setText(R.string.manage_kids);
                holder.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PopupMenu popupMenu = new PopupMenu(BaseReservationActivity.this, holder.button);
                        BaseReservationActivity.this.getMenuInflater().inflate(R.menu.add_a_kid, popupMenu.getMenu());

                        for (int i = 0; i < mServerReservation.getUser().getKids().size(); i++) {
                            Kid kid = mServerReservation.getUser().getKids().get(i);
                            popupMenu.getMenu().add(0, i, 0, getString(R.string.update_info_for_x, kid.getName()));
                        }

                        popupMenu.show();

                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                if (getString(R.string.add_a_kid).toLowerCase().equals(item.getTitle().toString().toLowerCase())) {
                                    new AddOrEditKidActivity.ScreenBuilder(BaseReservationActivity.this)
                                            .customer(mSuppliedCustomer)
                                            .start(12);
                                } else {
                                    new AddOrEditKidActivity.ScreenBuilder(BaseReservationActivity.this)
                                            .kid(mServerReservation.getUser().getKids().get(item.getItemId()))
                                            .customer(mSuppliedCustomer)
                                            .start(11);
                                }
                                return true;
                            }
                        });
                    }
                });

            } else {
                holder.button.setText(R.string.add_a_kid);
                holder.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AddOrEditKidActivity.ScreenBuilder(BaseReservationActivity.this)
                                .customer(mSuppliedCustomer)
                                .start(12);
                    }
                });
            }

            /** Hint text */

            // The default state is hintTextVisible

            holder.hintTextView.setVisibility(View.VISIBLE);

            // The hint about needing a kid is hidden once a kid row follows the subheader.
            if (mScreenAdapter.isNextItemOfType(this, KidItem.class)) {
                holder.hintTextView.setVisibility(View.GONE);
            }
        }
    }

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
            if (mScreenAdapter.isNextItemOfType(this, KidItem.class, KidsTicketsSubtotalItem.class)) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void bind(int position, final KidItemHolder holder) {
            // The kid is read from the adapter row at this position rather than from this item's
            // field.
            final Kid kid = ((KidItem) mScreenAdapter.items.get(position)).getKid();

            SpannableUtils nameSpan = SpannableUtils.create(BaseReservationActivity.this);
            nameSpan.append(FormattingUtils.formatKidsName(kid, getUser().getLastName()),
                    SpannableUtils.PRIMARY_TEXT_COLOR, SpannableUtils.SEMIBOLD_TYPEFACE);

            // The listener is cleared before setChecked, so binding a recycled view can't fire the
            // previous row's listener and change mKidsToAdd.
            holder.kidSwitch.setOnCheckedChangeListener(null);

            // Kids already on this reservation or the parent series can't be toggled: no switch,
            // no row click, and the price is hidden but keeps its space, with a status label after
            // the name.
            if (isThisKidInReservation(kid) || isThisKidInParentSeriesReservation(kid)) {
                // Kid is already attending, so it can't be toggled

                holder.kidSwitch.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(null);
                holder.priceTextView.setVisibility(View.INVISIBLE);

                if (isThisKidInReservation(kid)) {
                    nameSpan.append(" ")
                            .append(getString(R.string.attendance_confirmed), SpannableUtils.HINT_TEXT_COLOR, SpannableUtils.SEMIBOLD_TYPEFACE);

                } else {
                    nameSpan.append(" ")
                            .append(getString(mServerReservation.getEvent().isCamp() ? R.string.attending_camp : R.string.attending_series),
                                    SpannableUtils.HINT_TEXT_COLOR, SpannableUtils.SEMIBOLD_TYPEFACE);
                }

            } else {
                // Display the kid in selectable list

                holder.kidSwitch.setVisibility(View.VISIBLE);

                // Price shows only for selected kids: the base price struck through over $0 for
                // members, struck through over one credit for credit-covered kids, or plain
                // otherwise.
                if (mKidsToAdd.contains(kid)) {
                    holder.kidSwitch.setChecked(true);

                    String formattedPrice = FormattingUtils.formatPrice(mServerReservation.getEvent().getPerKidBasePrice(), false);

                    if (isKidCoveredByMembership(kid.getId())) {
                        SpannableUtils.create(BaseReservationActivity.this)
                                .append(formattedPrice, SpannableUtils.STRIKE_THROUGH, SpannableUtils.HINT_TEXT_COLOR)
                                .append("\n")
                                .append("$0", SpannableUtils.GREEN_COLOR)
                                .set(holder.priceTextView);

                    } else if (isKidCoveredByPackageCredit(kid)) {
                        String paidWithPackageCredit = getString(R.string.one_credit);

                        SpannableUtils.create(BaseReservationActivity.this)
                                .append(formattedPrice, SpannableUtils.STRIKE_THROUGH, SpannableUtils.HINT_TEXT_COLOR)
                                .append("\n")
                                .append(paidWithPackageCredit, SpannableUtils.GREEN_COLOR)
                                .set(holder.priceTextView);

                    } else {
                        holder.priceTextView.setText(formattedPrice);
                    }

                    holder.priceTextView.setVisibility(View.VISIBLE);

                } else {
                    holder.priceTextView.setVisibility(View.INVISIBLE);
                    holder.kidSwitch.setChecked(false);
                }

                // Checking adds the kid only if both spot checks pass; if they fail, the rebind at
                // the end sets the switch back to off, because the kid isn't in mKidsToAdd.
                // Unchecking removes the kid, its form answers keyed by kid id, and its pending
                // extras. All kid rows are rebound, because credit coverage depends on list order.
                holder.kidSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        if (checkIsAnotherSpotAvailable() && checkIsAnotherSpotPermitted()) {
                            mKidsToAdd.add(kid);
                            priceChanged();
                        }
                    } else {
                        mKidsToAdd.remove(kid);
                        removeCompletedFormField(kid.getId());

                        priceChanged();

                        if (ExtrasUtils.areExtrasAvailable(mServerReservation.getEvent()))
                            clearNewlyAddedExtrasForKid(kid);
                    }

                    mScreenAdapter.notifyItemChanged(KidItem.class);
                });

                // Tapping the row flips the switch, which fires the listener above.
                holder.itemView.setOnClickListener(view -> {
                    SwitchCompat kidSwitch = view.findViewById(R.id.kidSwitch);
                    kidSwitch.setChecked(!kidSwitch.isChecked());
                });

                // Membership is checked first, so a member kid never shows the class-pass note.
                if (isKidCoveredByMembership(kid.getId())) {
                    nameSpan.append("\n").append(getString(R.string.covered_by_membership),
                            SpannableUtils.HINT_TEXT_COLOR, SpannableUtils.REGULAR_TYPEFACE);
                } else if (isKidCoveredByPackageCredit(kid)) {
                    nameSpan.append("\n")
                            .append(getString(R.string.covered_by_class_pass),
                                    SpannableUtils.HINT_TEXT_COLOR, SpannableUtils.REGULAR_TYPEFACE);
                }
            }

            nameSpan.set(holder.nameTextView);
        }
    }

    public static class KidItemHolder extends BaseScreenAdapter.ItemViewHolder {
        @BindView(R.id.nameTextView)
        TextView nameTextView;
        @BindView(R.id.priceTextView)
        TextView priceTextView;
        @BindView(R.id.kidSwitch)
        SwitchCompat kidSwitch;

        public KidItemHolder(View itemView) {
            super(itemView);
        }
    }

    private List<Kid> kidsNotCoveredByMembership() {
        // Keeps the order of mKidsToAdd, which decides which kids receive package credits.
        List<Kid> kids = new ArrayList<>();

        for (Kid kid : mKidsToAdd) {
            if (!isKidCoveredByMembership(kid.getId()))
                kids.add(kid);
        }

        return kids;
    }

    private boolean eventIsFreeTrialButUserIsNotEligible(Event event) {
        // Only activities can be trial-only, so any other event returns false.
        if (EventUtils.isActivity(event)) {
            Activity activity = EventUtils.asActivity(event);
            if (activity.isOnlyPurchasableAsTrial() && !activity.isUserEligibleForTrial()) {
                return true;
            }
        }
        return false;
    }

    private boolean thereIsSomethingToSpendMoneyOn() {
        // Is there anything on the panel besides
        // the user credit item that can be purchased?
        // If not, then don't add the 'apply credit'
        // section to the adapter.

        if (mServerReservation.getEvent().getPerKidFinalPrice() > 0)
            return true;

        if (mServerReservation.getEvent().getPerTicketFinalPrice() > 0)
            return true;

        if (ExtrasUtils.areExtrasAvailable(mServerReservation.getEvent()))
            return true;

        return false;
    }

    private List<ReservationExtra> getNewlyAddedExtrasForKid(Kid kid) {
        // An extra belongs to a kid when kid.equals its kid; extras with no kid never match.
        List<ReservationExtra> newExtrasForKid = new ArrayList<>();

        for (ReservationExtra reservationExtra : mExtrasToAdd) {
            if (kid.equals(reservationExtra.getKid())) {
                newExtrasForKid.add(reservationExtra);
            }
        }

        return newExtrasForKid;
    }

    private void clearNewlyAddedExtrasForKid(Kid kid) {
        // Removes only this kid's pending extras, then refreshes rows and panel.
        List<ReservationExtra> newExtrasForKid = getNewlyAddedExtrasForKid(kid);
        mExtrasToAdd.removeAll(newExtrasForKid);
        priceChanged();
    }

    private void clearNewlyAddedExtras() {
        mExtrasToAdd.clear();
        priceChanged();
    }

    private void handleNewlyCreatedKid(Kid kid) {
        // Adds the kid to the cached user, creating the list if needed. The kid is pre-selected
        // only if in age range, free spots exceed pending kids, and the limit exceeds new plus
        // paid spots: a limit of 4 with 2 paid and 1 pending allows it. addKid already refreshes
        // the kid subtotal, so priceChanged runs only when the kid was selected.
        User user = mServerReservation.getUser();
        if (user.getKids() == null) {
            user.setKids(new ArrayList<Kid>());
        }
        user.getKids().add(kid);

        boolean kidWasSelected = false;
        if (EventUtils.isKidInEventAgeRange(kid, mServerReservation.getEvent())
                && EventUtils.getAvailableSpots(mServerReservation.getEvent()) > mKidsToAdd.size()
                && EventUtils.getMaxSpotsPerReservation(mServerReservation.getEvent()) > count_kids_and_adults_both_new_and_payed_for()) {
            mKidsToAdd.add(kid);
            kidWasSelected = true;
        }

        int newItemPosition = mScreenAdapter.addKid(kid);

        scrollToMakeVisible(newItemPosition);

        if (kidWasSelected)
            priceChanged();
    }

    private void handleUpdatedKid(Kid kid) {
        // Replaces the user's kid at the index found by equals, keeping the list order, then
        // updates and scrolls to that kid's row.
        int i = mServerReservation.getUser().getKids().indexOf(kid);
        mServerReservation.getUser().getKids().remove(i);
        mServerReservation.getUser().getKids().add(i, kid);

        int positionOfUpdatedKid = mScreenAdapter.updateKid(kid);

        scrollToMakeVisible(positionOfUpdatedKid);
    }

    private void handleNewlyCreatedCaregiver(Caregiver caregiver) {
        // New caregivers are pre-selected; a panel refresh is enough, since caregivers don't
        // affect the price.
        User user = mServerReservation.getUser();
        if (user.getCaregivers() == null) {
            user.setCaregivers(new ArrayList<Caregiver>());
        }
        user.getCaregivers().add(caregiver);

        mCaregiversToAdd.add(caregiver);

        int positionOfNewCaregiver = mScreenAdapter.addCaregiver(caregiver);

        scrollToMakeVisible(positionOfNewCaregiver);

        updatePanel();
    }

    private void handleNewlyAddedExtras(ArrayList<ReservationExtra> bundledExtrasToAdd) {
        // The returned list replaces mExtrasToAdd. priceChanged may insert the extras subtotal, so
        // scrolling targets that row first and falls back to the extras row.
        mExtrasToAdd = bundledExtrasToAdd;
        priceChanged();

        int scrollPosition = mScreenAdapter.getPositionOfItem(ExtrasSubtotalItem.class);
        if (scrollPosition == -1) {
            scrollPosition = mScreenAdapter.getPositionOfItem(ExtrasItem.class);
        }
        scrollToMakeVisible(scrollPosition);
    }

    private void handleNewlyRedeemedUserCredit(UserCredit bundledUserCredit) {
        // An alert rejects a credit that belongs to another provider (a null provider on either
        // side counts as a match) or to another event type. The credit is only stored when its
        // user equals the reservation's user and it isn't already held.
        if (!isUserCreditForProviderOfThisEvent(bundledUserCredit, mServerReservation.getEvent())) {
            String alertMessage;

            if (StringUtils.notEmpty(bundledUserCredit.getProvider().getName())) {
                alertMessage = getString(R.string.credit_for_different_provider_x, bundledUserCredit.getProvider().getName());
            } else {
                alertMessage = getString(R.string.credit_for_different_provider);
            }

            AlertUtils.showOkAlert(this, alertMessage);
            return;
        }

        if (!bundledUserCredit.appliesToTypeOfEvent(mServerReservation.getEvent())) {
            String eligibleTypes = FormattingUtils.formatEligibleTypes(bundledUserCredit);
            AlertUtils.showOkAlert(this, getString(R.string.credit_for_different_event_type, eligibleTypes));
            return;
        }

        if (mServerReservation.getUser().equals(bundledUserCredit.getUser())) {
            if (mServerReservation.getUser().getUserCredits() == null) {
                mServerReservation.getUser().setUserCredits(new ArrayList<UserCredit>());
            }

            if (!mServerReservation.getUser().getUserCredits().contains(bundledUserCredit)) {
                // Only one percent credit can be applied; keep the larger one
                if (bundledUserCredit.isPercentCredit() && percentCreditAvailable() != null) {
                    // Percents are parsed from strings; on a parse failure the exception is
                    // recorded and the new credit is still added below. With an existing 10 and a
                    // new 15, the old one is replaced; a new 5 shows an alert and isn't added.
                    try {
                        double oldPercentCredit = Double.parseDouble(percentCreditAvailable().getPercent());
                        double newPercentCredit = Double.parseDouble(bundledUserCredit.getPercent());

                        if (newPercentCredit > oldPercentCredit) {
                            mServerReservation.getUser().getUserCredits().remove(percentCreditAvailable());
                        } else {
                            String alertMessage = getString(R.string.success_you_just_redeemed_x, bundledUserCredit.getName());
                            alertMessage = StringUtils.concatenate(" ", alertMessage, getString(R.string.however_only_one_percent_credit_can_be_applied_at_the_time));
                            AlertUtils.showOkAlert(BaseReservationActivity.this, alertMessage);
                            return;
                        }
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }

                // Adding the credit changes the total, so rows and panel refresh before scrolling
                // to the credit row.
                mServerReservation.getUser().getUserCredits().add(bundledUserCredit);
                priceChanged();

                if (StringUtils.notEmpty(bundledUserCredit.getName())) {
                    String alertMessage = getString(R.string.success_you_just_redeemed_x, bundledUserCredit.getName());
                    AlertUtils.showShortToast(alertMessage);
                }
                scrollToMakeVisible(mScreenAdapter.getPositionOfItem(UserCreditItem.class));
            }
        }
    }

    private boolean isUserCreditForProviderOfThisEvent(UserCredit userCredit, Event event) {
        if (userCredit.getProvider() == null)
            return true;

        if (event.getProvider() == null)
            return true;

        return userCredit.getProvider().equals(event.getProvider());
    }

    private void preAddKidsInAgeRangeToNewReservation() {
        // All or nothing: if there are more eligible kids than free spots or than the
        // per-reservation limit, none are pre-selected; for example, 3 eligible kids and 2 spots
        // select none.
        if (!isEventForKids())
            return;

        List<Kid> accountsKids = mServerReservation.getUser().getKids();

        List<Kid> kidsInAgeRange = new ArrayList<>();
        for (Kid kid : accountsKids) {
            if (!isThisKidInReservation(kid) && !isThisKidInParentSeriesReservation(kid)) {

                if (EventUtils.isKidInEventAgeRange(kid, mServerReservation.getEvent())) {
                    kidsInAgeRange.add(kid);
                }
            }
        }

        if (BaseUtils.notEmpty(kidsInAgeRange)) {
            int availableSpots = EventUtils.getAvailableSpots(mServerReservation.getEvent());
            if (kidsInAgeRange.size() > availableSpots)
                return;

            int maxSpotsPerReservation = EventUtils.getMaxSpotsPerReservation(mServerReservation.getEvent());
            if (kidsInAgeRange.size() > maxSpotsPerReservation)
                return;

            mKidsToAdd.addAll(kidsInAgeRange);
            priceChanged();
        }
    }

    private void preAddKidsFromWaitlist() {
        // Selects the account kids who are on the waitlist, without spot or limit checks.
        Waitlist waitlist = null;
        if (mServerReservation != null && mServerReservation.getEvent() != null) {
            waitlist = mServerReservation.getEvent().getWaitlist();
        }
        if (waitlist == null || !isEventForKids()) {
            return;
        }
        if (BaseUtils.notEmpty(waitlist.getKids())) {
            List<Kid> accountsKids = mServerReservation.getUser().getKids();
            List<Kid> kidsInWaitlist = new ArrayList<>();
            for (Kid kid : accountsKids) {
                if (waitlist.getKids().contains(kid)) {
                    kidsInWaitlist.add(kid);
                }
            }
            mKidsToAdd.addAll(kidsInWaitlist);
            priceChanged();
        }
    }

    private void preAddAllCaregiversToNewReservation() {
        // Every account caregiver starts as pending when contacts are required.
        if (mServerReservation.getEvent().requiredNumberOfEmergencyContacts() == 0)
            return;

        List<Caregiver> accountsCaregivers = mServerReservation.getUser().getCaregivers();
        for (Caregiver caregiver : accountsCaregivers) {
            mCaregiversToAdd.add(caregiver);
        }
    }

    protected void loadReservation() {
        // Shows loading and records the request so onApiResponse accepts its response.
        mStateLayout.setState(StateLayout.STATE_LOADING);

        LoadReservationRequest request = new LoadReservationRequest(mSuppliedEvent, getCustomerId());
        GaloreAPI.execute(request);

        mRequest = request;
    }

    private void displayReservation() {
        // The list is built only when the reservation is possible; the panel refresh runs either
        // way.
        if (checkIfReservationIsPossible(mServerReservation)) {
            setupRecyclerView();
            mStateLayout.setState(StateLayout.STATE_CONTENT);
        }
        updatePanel();
    }

    private void setupRecyclerView() {
        // A new adapter replaces the old one, so earlier rows and positions are discarded.
        mScreenAdapter = new ReservationAdapter();
        ViewUtils.setupRecyclerViewWithDividers(mRecyclerView, mScreenAdapter);
    }

    private boolean isEventForKids() {
        // BOTH counts as an event for kids and, below, as one for adults.
        return getEvent().getType() == KidOrTicketType.KID || getEvent().getType() == KidOrTicketType.BOTH;
    }

    private boolean isEventForAdults() {
        return getEvent().getType() == KidOrTicketType.TICKET || getEvent().getType() == KidOrTicketType.BOTH;
    }
}
