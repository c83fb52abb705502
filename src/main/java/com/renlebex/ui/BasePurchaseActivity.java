package com.renlebex.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlebex.BaseApp;
import com.renlebex.R;
import com.renlebex.model.BankAccount;
import com.renlebex.model.CompletedFormField;
import com.renlebex.model.Event;
import com.renlebex.model.FormField;
import com.renlebex.model.Kid;
import com.renlebex.model.Organization;
import com.renlebex.model.PaymentCard;
import com.renlebex.model.PaymentMethod;
import com.renlebex.model.Provider;
import com.renlebex.model.User;
import com.renlebex.model.UserCredit;
import com.renlebex.network.ApiError;
import com.renlebex.ui.views.StateLayout;
import com.renlebex.util.AlertUtils;
import com.renlebex.util.BaseScreenAdapter;
import com.renlebex.util.BaseUtils;
import com.renlebex.util.DateTimeUtils;
import com.renlebex.util.FormattingUtils;
import com.renlebex.util.ItemConfig;
import com.renlebex.util.ResUtils;
import com.renlebex.util.ScreenAdapter;
import com.renlebex.util.SpannableUtils;
import com.renlebex.util.StringUtils;
import com.renlebex.util.ViewUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared base of the purchase and reservation screens: the bottom panel with the total and the
 * purchase button, payment method selection (saved cards and bank accounts, plus cash, check or
 * skip-charge in the connect app), notes or message, promo credits and form questions.
 * Subclasses build the list with a {@link PurchaseAdapter} using the items defined here, and
 * supply the amounts the credits apply to.
 */
public abstract class BasePurchaseActivity extends BaseActivity {

    /**
     * The cash, check and skip-charge markers are saved under KEY_POS_PAYMENT_METHOD as a code.
     * Every other selection is saved under KEY_SELECTED_PAYMENT_METHOD.
     */
    private static final String KEY_NOTES = "KEY_NOTES";
    private static final String KEY_MESSAGE = "KEY_MESSAGE";
    private static final String KEY_SELECTED_PAYMENT_METHOD = "KEY_SELECTED_PAYMENT_METHOD";
    private static final String KEY_POS_PAYMENT_METHOD = "KEY_POS_PAYMENT_METHOD";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.stateLayout)
    StateLayout mStateLayout;
    @BindView(R.id.panel)
    ViewGroup mPanel;
    @BindView(R.id.panelTotalTextView)
    TextView mPanelTotalTextView;
    @BindView(R.id.panelPaymentMethodTextView)
    TextView mPanelPaymentMethodTextView;
    @BindView(R.id.panelButton)
    Button mPanelButton;
    @BindView(R.id.panelProgressBar)
    ProgressBar mPanelProgressBar;
    int mPanelHeight;

    /**
     * One of the user's cards or bank accounts, or one of the PaymentMethod marker constants for
     * cash, check and skip-charge, which are compared by identity.
     */
    protected PaymentMethod mSelectedPaymentMethod;
    /**
     * Notes are edited in the connect app, the message in the other apps.
     */
    protected String mNotes;
    protected String mMessage;
    /**
     * Results from started screens are stored here by onActivityResult and run once the screen has
     * resumed, so they act on a fully restored screen. Each runnable clears itself.
     */
    protected Runnable mResultRunnable;
    /**
     * Working answers from the form screen. While this is null the server's answers are shown and
     * checked.
     */
    protected ArrayList<CompletedFormField> mCompletedFormFields;
    /**
     * Set once the optional questions have been offered or the form opened. After that, unanswered
     * optional questions no longer stop the purchase. It is saved with the state so a rotation
     * does not ask again.
     */
    protected boolean mAskedToCompleteTheForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            mNotes = savedInstanceState.getString(KEY_NOTES);
            mMessage = savedInstanceState.getString(KEY_MESSAGE);
            mCompletedFormFields = (ArrayList<CompletedFormField>) savedInstanceState.getSerializable("KEY_COMPLETED_FORM_FIELDS");
            mAskedToCompleteTheForm = savedInstanceState.getBoolean("KEY_ASKED_TO_COMPLETE_THE_FORM");

            // The marker constants would not survive serialization as the same objects, so they
            // are saved as a code.
            switch (savedInstanceState.getInt(KEY_POS_PAYMENT_METHOD)) {
                case 1:
                    mSelectedPaymentMethod = PaymentMethod.PAID_WITH_CASH;
                    break;
                case 2:
                    mSelectedPaymentMethod = PaymentMethod.PAID_WITH_CHECK;
                    break;
                case 3:
                    mSelectedPaymentMethod = PaymentMethod.SKIP_CHARGE;
                    break;
                // Code 0 is what getInt returns when nothing was saved under the key. It means a
                // card, a bank account or no selection.
                default:
                    mSelectedPaymentMethod = (PaymentMethod) savedInstanceState.getSerializable(KEY_SELECTED_PAYMENT_METHOD);
            }
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // The list must exist before a result can be applied to it. Otherwise the runnable waits
        // for a later resume.
        if (mResultRunnable != null && getAdapter() != null) {
            mResultRunnable.run();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(KEY_NOTES, mNotes);
        outState.putString(KEY_MESSAGE, mMessage);
        outState.putSerializable("KEY_COMPLETED_FORM_FIELDS", mCompletedFormFields);
        outState.putBoolean("KEY_ASKED_TO_COMPLETE_THE_FORM", mAskedToCompleteTheForm);

        // These codes must stay in step with the switch in onCreate.
        if (mSelectedPaymentMethod == PaymentMethod.PAID_WITH_CASH) {
            outState.putInt(KEY_POS_PAYMENT_METHOD, 1);
        } else if (mSelectedPaymentMethod == PaymentMethod.PAID_WITH_CHECK) {
            outState.putInt(KEY_POS_PAYMENT_METHOD, 2);
        } else if (mSelectedPaymentMethod == PaymentMethod.SKIP_CHARGE) {
            outState.putInt(KEY_POS_PAYMENT_METHOD, 3);
        } else {
            // Null is saved when nothing is selected and restores as no selection.
            outState.putSerializable(KEY_SELECTED_PAYMENT_METHOD, mSelectedPaymentMethod);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 7) { // Payment card added
            if (resultCode == RESULT_OK && data != null) {
                final PaymentCard paymentCard = (PaymentCard) data.getSerializableExtra("KEY_PAYMENT_CARD");
                // Replaces any pending result, so only the latest one runs.
                mResultRunnable = new Runnable() {
                    @Override
                    public void run() {
                        handleNewlyAddedPaymentCard(paymentCard);
                        mResultRunnable = null;
                    }
                };
            } else if (data != null && data.getSerializableExtra("KEY_ERROR") != null) {
                // The card screen hands authentication errors back instead of showing them.
                handleApiError((ApiError) data.getSerializableExtra("KEY_ERROR"), null);
            }
        } else if (requestCode == 10 && resultCode == RESULT_OK && data != null) { // Form answered
            // Request code 10 matches startFormActivity. The returned answers replace the working
            // ones whole and are not merged.
            final ArrayList<CompletedFormField> completedFormFields =
                    (ArrayList<CompletedFormField>) data.getSerializableExtra("KEY_COMPLETED_FORM_FIELDS");
            mResultRunnable = new Runnable() {
                @Override
                public void run() {
                    mCompletedFormFields = completedFormFields;
                    // The subheader's hint and button depend on the answer counts.
                    getAdapter().notifyItemChanged(FormSubheaderItem.class);
                    updatePanel();
                    mResultRunnable = null;
                }
            };
        }
    }

    public abstract void panelButton_OnClick();

    /**
     * Shows or hides the panel and fills in the total and payment method lines.
     */
    protected abstract void updatePanel();

    protected abstract User getUser();

    protected abstract PurchaseAdapter getAdapter();

    /**
     * The event being reserved, or null for store items.
     */
    protected abstract Event getEvent();

    protected abstract List<FormField> getAssignedFormFields();

    /**
     * The answers currently stored on the server, or the working answers when nothing is stored
     * there.
     */
    protected abstract List<CompletedFormField> getCompletedFormFields();

    protected abstract String getNotesOrMessageCurrentlyOnServer();

    /**
     * Kids who answer per-attendee questions, or null when the purchase has no kids.
     */
    protected abstract ArrayList<Kid> getKidsForQuestions();

    /**
     * Number of attendees without a kid (adult tickets, spots, units) who answer per-attendee
     * questions.
     */
    protected abstract int getSpotsForQuestions();

    /**
     * Shown when the form is opened while nothing has been added that per-attendee questions could
     * be answered for.
     */
    abstract String getFirstAddSomethingToPurchaseMessage();

    protected abstract String getOrganizationOrProviderName();

    protected abstract String getPurchasableType();

    /**
     * checkIsPaymentMethodSelected treats a total of zero or less as nothing to pay.
     */
    protected abstract int purchaseTotal();

    /**
     * A negative amount counts as zero in calculatedUserCreditBothPercentAndDollar.
     */
    protected abstract int amountDuePercentCreditAppliesTo();

    protected abstract int amountDueDollarCreditAppliesTo();

    /**
     * Runs the checks and sends the purchase. Returns false when a check stopped it.
     */
    protected abstract boolean proceedWithPurchase();

    // ********** USER CREDIT BEGIN **********

    /**
     * The user's credits that can still be applied: not used, not expired, with value left, and,
     * for an event, eligible for its type.
     */
    private List<UserCredit> usableUserCredits() {
        // Empty, never null, when there is no user or the user has no credits.
        List<UserCredit> usableCredits = new ArrayList<>();
        User user = getUser();
        if (user == null || BaseUtils.empty(user.getUserCredits())) {
            return usableCredits;
        }

        Event event = getEvent();
        for (UserCredit userCredit : user.getUserCredits()) {
            if (userCredit.isUsed() || DateTimeUtils.isExpired(userCredit)) {
                continue;
            }
            // For an event the credit is checked against its type. Store items go through
            // appliesToStoreItem.
            if (event != null ? !userCredit.appliesToTypeOfEvent(event) : !appliesToStoreItem(userCredit)) {
                continue;
            }

            // A final-price promo is usable whatever its amount or percent fields hold.
            if (userCredit.getFinalPrice() != null) {
                usableCredits.add(userCredit);
            } else if (userCredit.isPercentCredit()) {
                // Percent credits have a count of uses. For example, 2 uses with 1 redeemed is
                // still usable.
                if (userCredit.getPercentUsesRedeemed() < userCredit.getPercentUses()) {
                    usableCredits.add(userCredit);
                }
            } else if (userCredit.getAmount() != null && userCredit.getAmount() - userCredit.getAmountUsed() > 0) {
                usableCredits.add(userCredit);
            }
        }
        return usableCredits;
    }

    /** A product's credits through isForProduct; a membership's or class pack's by its type. */
    private boolean appliesToStoreItem(UserCredit userCredit) {
        if (this instanceof BaseProductPurchaseActivity) {
            return userCredit.isForProduct();
        }
        // Anything that is neither a product nor a membership is checked as "event_package". A
        // credit with no eligible types fits both.
        String type = this instanceof BaseMembershipPurchaseActivity ? "membership" : "event_package";
        return BaseUtils.empty(userCredit.getEligibleTypes()) || userCredit.getEligibleTypes().contains(type);
    }

    protected boolean userCreditAvailable() {
        return !usableUserCredits().isEmpty();
    }

    /**
     * The usable percent credit. Only one applies at a time, so with several the highest one is
     * returned.
     */
    protected UserCredit percentCreditAvailable() {
        UserCredit highest = null;
        double highestPercent = 0;
        for (UserCredit userCredit : usableUserCredits()) {
            if (userCredit.getFinalPrice() == null && userCredit.isPercentCredit()) {
                // getPercent must hold a number, since Double.parseDouble throws on anything else.
                // On a tie the earlier credit is kept, because only a strictly higher percent
                // replaces it.
                double percent = Double.parseDouble(userCredit.getPercent());
                if (highest == null || percent > highestPercent) {
                    highest = userCredit;
                    highestPercent = percent;
                }
            }
        }
        return highest;
    }

    /**
     * A usable promo that sets a final price. Subclasses take the gap between the base price and
     * this final price off their prices.
     */
    protected UserCredit getFinalPricePromo() {
        // With several final-price promos, the first one in the user's list wins.
        for (UserCredit userCredit : usableUserCredits()) {
            if (userCredit.getFinalPrice() != null) {
                return userCredit;
            }
        }
        return null;
    }

    /**
     * The sum of what is left on every dollar credit. For example, 3000 left of one and a fresh
     * 1000 give 4000. The sum is not capped here.
     */
    private int dollarCreditAvailable() {
        int amount = 0;
        for (UserCredit userCredit : usableUserCredits()) {
            if (userCredit.getFinalPrice() == null && !userCredit.isPercentCredit()) {
                amount += userCredit.getAmount() - userCredit.getAmountUsed();
            }
        }
        return amount;
    }

    /**
     * The percent credit is taken from amountDuePercentCreditAppliesTo first. The dollar credits
     * then cover what is left of amountDueDollarCreditAppliesTo, so the credit never exceeds the
     * amount due. For example, 20% on 5000 gives 1000, and a 5000 dollar credit then covers the
     * remaining 4000.
     */
    protected int calculatedUserCreditBothPercentAndDollar() {
        int percentCredit = 0;
        UserCredit percentUserCredit = percentCreditAvailable();
        if (percentUserCredit != null) {
            // A negative amount due counts as zero.
            percentCredit = percentUserCredit.calculateCredit(Math.max(0, amountDuePercentCreditAppliesTo()));
        }

        // A percent credit larger than the dollar amount due leaves nothing for dollar credits,
        // not a negative amount.
        int leftForDollarCredit = Math.max(0, amountDueDollarCreditAppliesTo() - percentCredit);
        return percentCredit + Math.min(dollarCreditAvailable(), leftForDollarCredit);
    }

    /**
     * A credit tied to a provider is only good with that provider. A credit without a provider, or
     * an organization whose provider is unknown, passes.
     */
    protected boolean checkProviderConstraint(Organization organization, UserCredit userCredit) {
        if (userCredit.getProvider() == null || organization == null) {
            return true;
        }
        if (organization.getProvider() == null && BaseUtils.empty(organization.getProviders())) {
            return true;
        }
        if (isSameProvider(organization.getProvider(), userCredit.getProvider())) {
            return true;
        }
        if (BaseUtils.notEmpty(organization.getProviders())) {
            for (Provider provider : organization.getProviders()) {
                if (isSameProvider(provider, userCredit.getProvider())) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isSameProvider(Provider provider, Provider otherProvider) {
        // Providers without an id never match, not even each other.
        return provider != null && otherProvider != null && provider.getId() != null
                && provider.getId().equals(otherProvider.getId());
    }

    // ********** USER CREDIT END **********

    // ********** PAYMENT BEGIN **********

    private boolean isPosPaymentMethod(PaymentMethod paymentMethod) {
        // Compared by identity with the marker constants.
        return paymentMethod == PaymentMethod.PAID_WITH_CASH
                || paymentMethod == PaymentMethod.PAID_WITH_CHECK
                || paymentMethod == PaymentMethod.SKIP_CHARGE;
    }

    /**
     * The selected method may be a restored copy, so cards and bank accounts match by type and id.
     */
    private boolean isSelectedPaymentMethod(PaymentMethod paymentMethod) {
        if (mSelectedPaymentMethod == paymentMethod) {
            return true;
        }
        if (mSelectedPaymentMethod == null || paymentMethod == null
                || isPosPaymentMethod(mSelectedPaymentMethod) || isPosPaymentMethod(paymentMethod)) {
            return false;
        }
        // A card and a bank account with the same id are different methods.
        return mSelectedPaymentMethod.getClass() == paymentMethod.getClass()
                && mSelectedPaymentMethod.getId() != null
                && mSelectedPaymentMethod.getId().equals(paymentMethod.getId());
    }

    /**
     * Keeps a selection that is still valid, otherwise selects the primary usable method, or the
     * first usable one. Cash, check and skip-charge are never preselected.
     */
    protected void preSelectPaymentMethod() {
        if (getUser() == null) {
            return;
        }
        List<PaymentMethod> paymentMethods = getUser().getPaymentMethods();

        if (mSelectedPaymentMethod != null) {
            // A point-of-sale choice is kept as it is, since it is not in the user's list.
            if (isPosPaymentMethod(mSelectedPaymentMethod)) {
                return;
            }
            for (PaymentMethod paymentMethod : paymentMethods) {
                // Swaps a restored copy for the object in the user's list, so flags set on that
                // object are seen through the selection.
                if (isSelectedPaymentMethod(paymentMethod) && paymentMethod.isUsable()) {
                    mSelectedPaymentMethod = paymentMethod;
                    return;
                }
            }
            // The old selection is gone or no longer usable, so a new one is picked below.
            mSelectedPaymentMethod = null;
        }

        for (PaymentMethod paymentMethod : paymentMethods) {
            if (paymentMethod.isPrimary() && paymentMethod.isUsable()) {
                mSelectedPaymentMethod = paymentMethod;
                return;
            }
        }
        // With no usable method at all, the selection stays null.
        for (PaymentMethod paymentMethod : paymentMethods) {
            if (paymentMethod.isUsable()) {
                mSelectedPaymentMethod = paymentMethod;
                return;
            }
        }
    }

    /**
     * Null clears the selection. The adapter may not exist yet, but the panel is updated either
     * way.
     */
    private void selectPaymentMethod(PaymentMethod paymentMethod) {
        mSelectedPaymentMethod = paymentMethod;
        if (getAdapter() != null) {
            getAdapter().paymentMethodChanged();
        }
        updatePanel();
    }

    /**
     * Nothing needs paying when the total is zero. Otherwise a method must be selected.
     */
    protected boolean checkIsPaymentMethodSelected() {
        if (purchaseTotal() <= 0 || mSelectedPaymentMethod != null) {
            return true;
        }

        // getUser is expected to be non-null here. In the connect app the point-of-sale choices
        // are always offered, so the prompt is to select rather than to add.
        if (BaseUtils.empty(getUser().getPaymentMethods()) && !BaseApp.thisIsConnectApp()) {
            AlertUtils.showOkAlert(this, getString(R.string.please_add_payment_method));
        } else {
            AlertUtils.showOkAlert(this, getString(R.string.please_select_payment_method));
        }
        scrollToMakeVisible(getAdapter().getPositionOfItem(PaymentSubheaderItem.class));
        return false;
    }

    /**
     * After a charge_failed error the selected card or account is flagged so it can't be picked
     * again, and the selection is cleared.
     */
    protected void markPaymentMethodAsNonChargeable(ApiError error) {
        if (mSelectedPaymentMethod == null || isPosPaymentMethod(mSelectedPaymentMethod)) {
            return;
        }

        mSelectedPaymentMethod.setChargeable(false);
        // The user's own lists hold the objects the payment rows show.
        if (getUser() != null) {
            for (PaymentMethod paymentMethod : getUser().getPaymentMethods()) {
                if (isSelectedPaymentMethod(paymentMethod)) {
                    paymentMethod.setChargeable(false);
                }
            }
        }
        // Clearing the selection rebinds the rows, which now show the method as not chargeable,
        // and updates the panel.
        selectPaymentMethod(null);
    }

    protected void showChargeFailedAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        // Falls back to the generic text when the server gave no message.
        builder.setMessage(StringUtils.notEmpty(message) ? message : getString(R.string.purchase_charge_failed));
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (getAdapter() != null) {
                    // Brings the payment section into view so another method can be picked.
                    scrollToMakeVisible(getAdapter().getPositionOfItem(PaymentSubheaderItem.class));
                }
            }
        });
        builder.show();
    }

    private void handleNewlyAddedPaymentCard(PaymentCard paymentCard) {
        if (paymentCard == null) {
            return;
        }
        // getUser is expected to be non-null when this runs from onPostResume.
        if (getUser().getCards() != null) {
            getUser().getCards().add(paymentCard);
        }

        // The new card is selected even when no payment section is shown.
        mSelectedPaymentMethod = paymentCard;

        PurchaseAdapter adapter = getAdapter();
        int position = -1;
        // Without a payment section nothing is owed; the card still joins the user's list for
        // when the section appears.
        if (adapter.contains(PaymentSubheaderItem.class)) {
            // One past the last payment subheader or card row, so the new card follows the
            // existing ones.
            position = adapter.getLastPositionOfItem(PaymentSubheaderItem.class, PaymentItem.class) + 1;
            adapter.items.add(position, new PaymentItem(paymentCard));
            adapter.notifyItemInserted(position);
            // The subheader's no-saved-methods hint depends on the user's payment methods.
            adapter.notifyItemChanged(PaymentSubheaderItem.class);
            adapter.paymentMethodChanged();
        }
        updatePanel();
        // A position of -1 leaves the list where it is.
        scrollToMakeVisible(position);
    }

    // ********** PAYMENT END **********

    // ********** FORM BEGIN **********

    /**
     * True when a per-attendee question exists but nobody has been added to answer it yet.
     */
    private boolean nobodyToAnswerPerAttendeeQuestions() {
        boolean perAttendeeQuestions = false;
        for (FormField formField : getAssignedFormFields()) {
            if (formField.isPerAttendee()) {
                perAttendeeQuestions = true;
            }
        }
        // A null or empty kid list counts as nobody.
        return perAttendeeQuestions && BaseUtils.empty(getKidsForQuestions()) && getSpotsForQuestions() == 0;
    }

    /**
     * The answers to show and check: the working answers, or the server's when none were made.
     */
    private List<CompletedFormField> currentCompletedFormFields() {
        return mCompletedFormFields != null ? mCompletedFormFields : getCompletedFormFields();
    }

    /**
     * Counts the questions to answer, one per field, or one per kid and per spot for per-attendee
     * fields. Index 0 holds the unanswered required ones, 1 the unanswered optional ones and 2
     * the answered ones.
     */
    private int[] countFormAnswers() {
        // For example, one required per-attendee field with 2 kids and 1 spot, none answered, adds
        // 3 to index 0.
        int[] counts = new int[3];
        List<FormField> formFields = getAssignedFormFields();
        if (BaseUtils.empty(formFields)) {
            return counts;
        }
        List<CompletedFormField> answers = currentCompletedFormFields();
        ArrayList<Kid> kids = getKidsForQuestions();

        for (FormField formField : formFields) {
            if (formField.isPerAttendee()) {
                // A null kid list adds no questions. Spots may still add some.
                if (kids != null) {
                    for (Kid kid : kids) {
                        countFormAnswer(counts, formField, FormActivity.findAnswer(answers, formField, kid.getId(), null));
                    }
                }
                // Spots are numbered from 0 and matched by attendee index with no kid.
                for (int i = 0; i < getSpotsForQuestions(); i++) {
                    countFormAnswer(counts, formField, FormActivity.findAnswer(answers, formField, null, i));
                }
            } else {
                countFormAnswer(counts, formField, FormActivity.findAnswer(answers, formField, null, null));
            }
        }
        return counts;
    }

    private void countFormAnswer(int[] counts, FormField formField, CompletedFormField answer) {
        // A stored answer that isAnswered rejects counts as unanswered.
        if (answer != null && formField.isAnswered(answer.getAnswer())) {
            counts[2]++;
        } else if (formField.isRequired()) {
            counts[0]++;
        } else {
            counts[1]++;
        }
    }

    /**
     * Unanswered required questions always stop the purchase. Unanswered optional questions stop
     * it once, with an offer to answer them or to go on without them.
     */
    protected boolean checkHasUserAnsweredFormQuestions() {
        // No questions, so there is nothing to check.
        if (BaseUtils.empty(getAssignedFormFields())) {
            return true;
        }

        int[] counts = countFormAnswers();
        if (counts[0] > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
            builder.setMessage(R.string.purchase_please_answer_required_questions);
            builder.setPositiveButton(R.string.purchase_answer_questions, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startFormActivity();
                }
            });
            builder.setNegativeButton(R.string.cancel, null);
            builder.show();
            // Scrolls the list, behind the dialog, to the questions section.
            scrollToMakeVisible(getAdapter().getPositionOfItem(FormSubheaderItem.class));
            return false;
        }

        if (counts[1] > 0 && !mAskedToCompleteTheForm) {
            // Set before the dialog, so the next check lets the purchase through even if the
            // dialog is dismissed.
            mAskedToCompleteTheForm = true;

            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
            builder.setMessage(R.string.purchase_would_you_like_to_answer_the_questions);
            builder.setPositiveButton(R.string.purchase_answer_questions, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startFormActivity();
                }
            });
            builder.setNegativeButton(R.string.skip, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Runs the purchase again. This check now passes because the flag is set.
                    proceedWithPurchase();
                }
            });
            builder.show();
            return false;
        }

        return true;
    }

    private void startFormActivity() {
        if (nobodyToAnswerPerAttendeeQuestions()) {
            AlertUtils.showOkAlert(this, getFirstAddSomethingToPurchaseMessage());
            return;
        }

        // Opening the form counts as being asked, so the optional prompt does not follow later.
        mAskedToCompleteTheForm = true;

        List<CompletedFormField> answers = currentCompletedFormFields();
        // Copies of the lists are handed over. The answers come back whole through
        // onActivityResult with request code 10.
        new FormActivity.ScreenBuilder(this,
                new ArrayList<>(getAssignedFormFields()),
                answers != null ? new ArrayList<>(answers) : new ArrayList<CompletedFormField>(),
                getKidsForQuestions(),
                getSpotsForQuestions())
                .start(10);
    }

    /**
     * Drops the answers of a kid who is no longer part of the purchase.
     */
    protected void removeCompletedFormField(Long kidId) {
        if (kidId == null || mCompletedFormFields == null) {
            return;
        }
        // A copy, so a list shared with the server's reservation stays as the server has it.
        ArrayList<CompletedFormField> remaining = new ArrayList<>();
        for (CompletedFormField completedFormField : mCompletedFormFields) {
            // Answers with no kid id are kept.
            if (!kidId.equals(completedFormField.getKidId())) {
                remaining.add(completedFormField);
            }
        }
        mCompletedFormFields = remaining;
        if (getAdapter() != null) {
            getAdapter().notifyItemChanged(FormSubheaderItem.class);
        }
    }

    /**
     * Drops the answers of the attendee at this index, as when the last ticket is removed.
     */
    protected void removeCompletedFormField(Integer attendeeIndex) {
        if (attendeeIndex == null || mCompletedFormFields == null) {
            return;
        }
        ArrayList<CompletedFormField> remaining = new ArrayList<>();
        for (CompletedFormField completedFormField : mCompletedFormFields) {
            // Kid answers are always kept. Other attendees keep their indexes, so removing index 1
            // of 0, 1 and 2 leaves 0 and 2.
            if (completedFormField.getKidId() != null || !attendeeIndex.equals(completedFormField.getAttendeeIndex())) {
                remaining.add(completedFormField);
            }
        }
        mCompletedFormFields = remaining;
        if (getAdapter() != null) {
            getAdapter().notifyItemChanged(FormSubheaderItem.class);
        }
    }

    /**
     * Compares the working answers with the ones on the server, field by field.
     */
    protected boolean answersToFormChanged() {
        // No working answers means nothing was edited.
        if (mCompletedFormFields == null) {
            return false;
        }
        List<CompletedFormField> serverAnswers = getCompletedFormFields();
        // The same list object as the server's means nothing was replaced.
        if (serverAnswers == mCompletedFormFields) {
            return false;
        }
        if (serverAnswers == null) {
            // With no answers on the server, only a non-empty working list is a change.
            return !mCompletedFormFields.isEmpty();
        }
        if (serverAnswers.size() != mCompletedFormFields.size()) {
            return true;
        }
        // Order does not matter. Each working answer must match some server answer on field, kid,
        // attendee index and answer.
        for (CompletedFormField answer : mCompletedFormFields) {
            boolean found = false;
            for (CompletedFormField serverAnswer : serverAnswers) {
                if (answer.getAssignedFormFieldId() == serverAnswer.getAssignedFormFieldId()
                        && BaseUtils.equalOrBothNull(answer.getKidId(), serverAnswer.getKidId())
                        && BaseUtils.equalOrBothNull(answer.getAttendeeIndex(), serverAnswer.getAttendeeIndex())
                        && BaseUtils.equalOrBothNull(answer.getAnswer(), serverAnswer.getAnswer())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return true;
            }
        }
        return false;
    }

    // ********** FORM END **********

    /**
     * Empty and missing text count as the same.
     */
    protected boolean notesOrMessageChanged() {
        // Only the field this app edits is compared.
        String current = BaseApp.thisIsConnectApp() ? mNotes : mMessage;
        String onServer = getNotesOrMessageCurrentlyOnServer();
        if (StringUtils.empty(current) && StringUtils.empty(onServer)) {
            return false;
        }
        return !StringUtils.equals(current, onServer);
    }

    /**
     * While a purchase is sent, the button gives way to a progress bar so it can't be tapped
     * twice.
     */
    protected void reservationPanelLoading(boolean loading) {
        if (loading) {
            // INVISIBLE keeps the button's space, so the panel keeps its size.
            mPanelButton.setVisibility(View.INVISIBLE);
            ViewUtils.tint(mPanelProgressBar);
            mPanelProgressBar.setVisibility(View.VISIBLE);
        } else {
            mPanelButton.setVisibility(View.VISIBLE);
            mPanelProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Scrolls only when the row is not already fully shown. A position of -1 does nothing.
     */
    protected void scrollToMakeVisible(int position) {
        if (position < 0) {
            return;
        }
        // No layout manager yet means no scroll.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // Both calls return -1 when no row is fully shown, so any valid position then scrolls.
        if (position < layoutManager.findFirstCompletelyVisibleItemPosition()
                || position > layoutManager.findLastCompletelyVisibleItemPosition()) {
            mRecyclerView.smoothScrollToPosition(position);
        }
    }

    // ********** ADAPTER BEGIN **********

    public class PurchaseAdapter extends ScreenAdapter {

        public PurchaseAdapter() {
            super();
        }

        /**
         * Refreshes the rows that show which payment method is selected.
         */
        public void paymentMethodChanged() {
            // Card rows and the point-of-sale row both show the selection, so picking in one
            // unchecks the other.
            notifyItemChanged(PaymentItem.class);
            notifyItemChanged(PosPaymentMethodsItem.class);
        }
    }

    public class PaymentSubheaderItem extends BaseScreenAdapter.SubheaderItem {

        @Override
        public boolean shouldDrawDivider() {
            // No divider when payment rows follow directly below.
            return !getAdapter().isNextItemOfType(this, PaymentItem.class, PosPaymentMethodsItem.class);
        }

        @Override
        public void bind(int position, BaseScreenAdapter.SubheaderItemHolder holder) {
            holder.subHeaderTextView.setText(R.string.purchase_payment_method);

            if (BaseUtils.empty(getUser().getPaymentMethods())) {
                holder.hintTextView.setVisibility(View.VISIBLE);
                holder.hintTextView.setText(R.string.purchase_no_saved_payment_methods);
            } else {
                holder.hintTextView.setVisibility(View.GONE);
            }

            holder.button.setText(R.string.add_a_card);
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AddAPaymentCardActivity.ScreenBuilder(BasePurchaseActivity.this)
                            .customer(mSuppliedCustomer)
                            .start();
                }
            });
        }
    }

    @ItemConfig(layoutResId = R.layout.item_purchase_payment_method)
    public class PaymentItem extends BaseScreenAdapter.Item<PaymentItemHolder> {

        PaymentMethod paymentMethod;

        public PaymentItem(PaymentMethod paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public PaymentMethod getPaymentMethod() {
            return paymentMethod;
        }

        @Override
        public boolean isInsetDivider() {
            // An inset divider between payment rows, and the full one after the last.
            return getAdapter().isNextItemOfType(this, PaymentItem.class, PosPaymentMethodsItem.class);
        }

        @Override
        public void bind(int position, PaymentItemHolder holder) {
            // A missing last four digits shows as empty text.
            String lastFour = getString(R.string.purchase_card_ending_x, StringUtils.valueOrEmptyString(paymentMethod.getLastFourDigits()));
            if (paymentMethod instanceof BankAccount) {
                holder.nameTextView.setText(StringUtils.concatenate(" ", ((BankAccount) paymentMethod).getBankName(), lastFour));
            } else {
                holder.nameTextView.setText(lastFour);
            }

            // Reset first, because a recycled row may still carry the red warning color.
            holder.infoTextView.setTextColor(ResUtils.resolveColor(android.R.attr.textColorSecondary, BasePurchaseActivity.this));
            // An unverified bank account shows before not chargeable, and both show before
            // primary.
            if (paymentMethod instanceof BankAccount && !((BankAccount) paymentMethod).isVerified()) {
                holder.infoTextView.setText(R.string.purchase_bank_account_not_verified);
                holder.infoTextView.setTextColor(ResUtils.getColor(R.color.styleguide_red, BasePurchaseActivity.this));
                holder.infoTextView.setVisibility(View.VISIBLE);
            } else if (!paymentMethod.isChargeable()) {
                holder.infoTextView.setText(R.string.purchase_payment_method_not_chargeable);
                holder.infoTextView.setTextColor(ResUtils.getColor(R.color.styleguide_red, BasePurchaseActivity.this));
                holder.infoTextView.setVisibility(View.VISIBLE);
            } else if (paymentMethod.isPrimary()) {
                holder.infoTextView.setText(R.string.purchase_primary);
                holder.infoTextView.setVisibility(View.VISIBLE);
            } else {
                holder.infoTextView.setVisibility(View.GONE);
            }

            holder.radioButton.setChecked(isSelectedPaymentMethod(paymentMethod));
            // Unusable methods look disabled, but the row stays tappable so the toast can explain
            // why.
            holder.radioButton.setEnabled(paymentMethod.isUsable());

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (paymentMethod.isUsable()) {
                        selectPaymentMethod(paymentMethod);
                    } else {
                        // Rebinding undoes any checked state the tap left on the radio button.
                        getAdapter().paymentMethodChanged();
                        AlertUtils.showShortToast(R.string.purchase_payment_method_can_not_be_used);
                    }
                }
            };
            holder.itemView.setOnClickListener(onClickListener);
            // The row and its radio button share one handler.
            holder.radioButton.setOnClickListener(onClickListener);
        }
    }

    public static class PaymentItemHolder extends BaseScreenAdapter.ItemViewHolder {
        @BindView(R.id.radioButton)
        RadioButton radioButton;
        @BindView(R.id.nameTextView)
        TextView nameTextView;
        @BindView(R.id.infoTextView)
        TextView infoTextView;

        public PaymentItemHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Point-of-sale choices: the customer paid in cash or by check, or the charge is skipped.
     */
    @ItemConfig(layoutResId = R.layout.item_purchase_pos_payment_methods)
    public class PosPaymentMethodsItem extends BaseScreenAdapter.Item<PosPaymentMethodsItemHolder> {

        @Override
        public void bind(int position, PosPaymentMethodsItemHolder holder) {
            holder.cashRadioButton.setText(R.string.paid_with_cash);
            holder.checkRadioButton.setText(R.string.paid_with_check);
            holder.skipChargeRadioButton.setText(R.string.skip_charge);

            // Checked by identity with the marker constants, as saved and restored in the state.
            holder.cashRadioButton.setChecked(mSelectedPaymentMethod == PaymentMethod.PAID_WITH_CASH);
            holder.checkRadioButton.setChecked(mSelectedPaymentMethod == PaymentMethod.PAID_WITH_CHECK);
            holder.skipChargeRadioButton.setChecked(mSelectedPaymentMethod == PaymentMethod.SKIP_CHARGE);

            holder.cashRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPaymentMethod(PaymentMethod.PAID_WITH_CASH);
                }
            });
            holder.checkRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPaymentMethod(PaymentMethod.PAID_WITH_CHECK);
                }
            });
            holder.skipChargeRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPaymentMethod(PaymentMethod.SKIP_CHARGE);
                }
            });
        }
    }

    public static class PosPaymentMethodsItemHolder extends BaseScreenAdapter.ItemViewHolder {
        @BindView(R.id.cashRadioButton)
        RadioButton cashRadioButton;
        @BindView(R.id.checkRadioButton)
        RadioButton checkRadioButton;
        @BindView(R.id.skipChargeRadioButton)
        RadioButton skipChargeRadioButton;

        public PosPaymentMethodsItemHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Notes for the provider's staff in the connect app, a message to the organization elsewhere.
     */
    @ItemConfig(layoutResId = R.layout.item_purchase_message_or_notes)
    public class MessageOrNotesItem extends BaseScreenAdapter.Item<MessageOrNotesItemHolder> {

        @Override
        public void bind(int position, MessageOrNotesItemHolder holder) {
            // Captured once per bind, so the watcher writes to the same field the text was read
            // from.
            final boolean notes = BaseApp.thisIsConnectApp();

            if (notes) {
                holder.subheaderTextView.setText(R.string.notes);
                holder.textInputLayout.setHint(getString(R.string.purchase_notes_hint));
            } else {
                String organization = getOrganizationOrProviderName();
                holder.subheaderTextView.setText(StringUtils.notEmpty(organization)
                        ? getString(R.string.purchase_message_for_x, organization)
                        : getString(R.string.purchase_message));
                holder.textInputLayout.setHint(getString(R.string.purchase_message_hint));
            }

            // The old watcher goes first, so setting the text does not count as an edit.
            if (holder.textWatcher != null) {
                holder.textInputEditText.removeTextChangedListener(holder.textWatcher);
            }
            holder.textInputEditText.setText(notes ? mNotes : mMessage);

            holder.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (notes) {
                        mNotes = s.toString();
                    } else {
                        mMessage = s.toString();
                    }
                    updatePanel();
                }
            };
            // Kept on the holder so the next bind of a recycled row can remove it.
            holder.textInputEditText.addTextChangedListener(holder.textWatcher);
        }
    }

    public static class MessageOrNotesItemHolder extends BaseScreenAdapter.ItemViewHolder {
        @BindView(R.id.subheaderTextView)
        TextView subheaderTextView;
        @BindView(R.id.textInputLayout)
        TextInputLayout textInputLayout;
        @BindView(R.id.textInputEditText)
        TextInputEditText textInputEditText;

        TextWatcher textWatcher;

        public MessageOrNotesItemHolder(View itemView) {
            super(itemView);
        }
    }

    public class PromosSubheaderItem extends BaseScreenAdapter.SubheaderItem {

        @Override
        public void bind(int position, BaseScreenAdapter.SubheaderItemHolder holder) {
            holder.subHeaderTextView.setText(R.string.promos_and_credit);
            holder.hintTextView.setVisibility(View.VISIBLE);
            holder.hintTextView.setText(R.string.purchase_have_a_promo_code);

            holder.button.setText(R.string.purchase_redeem);
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current event goes along, null for store items.
                    new CreditsActivity.ScreenBuilder(BasePurchaseActivity.this)
                            .event(getEvent())
                            .customer(mSuppliedCustomer)
                            .start(8);
                }
            });
        }
    }

    public class FormSubheaderItem extends BaseScreenAdapter.SubheaderItem {

        @Override
        public void bind(int position, BaseScreenAdapter.SubheaderItemHolder holder) {
            holder.subHeaderTextView.setText(R.string.purchase_questions);
            holder.hintTextView.setVisibility(View.VISIBLE);

            int[] counts = countFormAnswers();
            // With no answers at all, the first-time prompt shows even if required questions
            // remain. Otherwise unanswered required questions take priority.
            if (counts[2] == 0) {
                holder.hintTextView.setText(getString(R.string.purchase_please_answer_a_few_questions,
                        StringUtils.valueOrEmptyString(getPurchasableType()).toLowerCase()));
                holder.button.setText(R.string.purchase_answer);
            } else if (counts[0] > 0) {
                holder.hintTextView.setText(R.string.purchase_required_questions_need_answers);
                holder.button.setText(R.string.purchase_edit_answers);
            } else {
                holder.hintTextView.setText(R.string.purchase_questions_answered);
                holder.button.setText(R.string.purchase_edit_answers);
            }

            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startFormActivity();
                }
            });
        }
    }

    /**
     * Lists the promos and credits that apply, with the total they take off.
     */
    public class UserCreditItem extends PurchaseSimpleSectionItem {

        @Override
        public void bind(int position, PurchaseSimpleSectionItemHolder holder) {
            holder.subheaderTextView.setText(R.string.purchase_credit_applied);
            holder.textView.setTextColor(ResUtils.getColor(R.color.styleguide_green_shiso, BasePurchaseActivity.this));

            List<String> lines = new ArrayList<>();
            // Lines appear in this order: the final-price promo, then the percent credit, then
            // each dollar credit.
            UserCredit finalPricePromo = getFinalPricePromo();
            if (finalPricePromo != null) {
                lines.add(StringUtils.concatenate(" ", creditName(finalPricePromo),
                        getString(R.string.purchase_final_price_x, FormattingUtils.formatPrice(finalPricePromo.getFinalPrice(), false))));
            }
            UserCredit percentCredit = percentCreditAvailable();
            if (percentCredit != null) {
                lines.add(StringUtils.concatenate(" ", creditName(percentCredit),
                        getString(R.string.worth_x_off, percentCredit.getPercent() + "%")));
            }
            for (UserCredit userCredit : usableUserCredits()) {
                if (userCredit.getFinalPrice() == null && !userCredit.isPercentCredit()) {
                    lines.add(creditName(userCredit));
                }
            }
            holder.textView.setText(TextUtils.join("\n", lines));

            // The final-price promo is not part of this amount. Its effect is in the prices.
            int credit = calculatedUserCreditBothPercentAndDollar();
            if (credit > 0) {
                holder.amountTextView.setVisibility(View.VISIBLE);
                SpannableUtils.create(BasePurchaseActivity.this)
                        .append("(" + FormattingUtils.formatPrice(credit, false) + ")", SpannableUtils.GREEN_COLOR)
                        .set(holder.amountTextView);
            } else {
                holder.amountTextView.setVisibility(View.GONE);
            }
        }

        private String creditName(UserCredit userCredit) {
            // An unnamed credit uses the generic label.
            return StringUtils.notEmpty(userCredit.getName()) ? userCredit.getName() : getString(R.string.credit);
        }
    }

    /**
     * A subtotal row. Subclasses fill in the price, and the label when it is not "Subtotal".
     */
    @ItemConfig(layoutResId = R.layout.item_purchase_subtotal)
    public abstract class SubtotalItem extends BaseScreenAdapter.Item<SubtotalItemHolder> {

        @Override
        public abstract void bind(int position, SubtotalItemHolder holder);
    }

    public static class SubtotalItemHolder extends BaseScreenAdapter.ItemViewHolder {
        @BindView(R.id.labelTextView)
        TextView labelTextView;
        @BindView(R.id.priceTextView)
        TextView priceTextView;

        public SubtotalItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void reset() {
            // Some rows relabel the holder, so the next row starts from the plain label.
            labelTextView.setText(R.string.subtotal);
        }
    }

    /**
     * A section with a subheader, a text and an optional amount column.
     */
    @ItemConfig(layoutResId = R.layout.item_purchase_simple_section)
    public abstract class PurchaseSimpleSectionItem extends BaseScreenAdapter.Item<PurchaseSimpleSectionItemHolder> {

        @Override
        public abstract void bind(int position, PurchaseSimpleSectionItemHolder holder);
    }

    public static class PurchaseSimpleSectionItemHolder extends BaseScreenAdapter.ItemViewHolder {
        @BindView(R.id.subheaderTextView)
        TextView subheaderTextView;
        @BindView(R.id.textView)
        TextView textView;
        @BindView(R.id.amountTextView)
        TextView amountTextView;

        public PurchaseSimpleSectionItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void reset() {
            // Rows that recolor the text or show the amount column set that on every bind.
            textView.setTextColor(ResUtils.resolveColor(android.R.attr.textColorPrimary, textView.getContext()));
            amountTextView.setVisibility(View.GONE);
        }
    }

    // ********** ADAPTER END **********
}
