/*
 * Collects a payment card's number, expiry date and security code, validates them with the Stripe
 * Card model, and submits them to the API as a card-creation request. Three text watchers pass
 * each field through a small formatter helper that keeps digits only and writes back the cleaned
 * text, while the error labels are cleared as input becomes valid. The submitted request is kept
 * in mRequest and saved across recreation; API replies are matched against it, so only the reply
 * to this screen's own request finishes the activity or shows an error. When recreated
 * mid-request, the fields show masked placeholders and the screen returns to its loading state.
 */
package com.renlebex.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;
import butterknife.ViewCollections;

import com.renlebex.R;
import com.renlebex.network.ApiError;
import com.renlebex.network.GaloreAPI;
import com.renlebex.network.requests.CreatePaymentCardRequest;
import com.renlebex.network.responses.CreatePaymentCardResponse;
import com.renlebex.ui.views.FabLayout;
import com.renlebex.util.AlertUtils;
import com.renlebex.util.BaseScreenBuilder;
import com.renlebex.util.EmojiUtils;
import com.renlebex.util.ExpirationDateHelper;
import com.renlebex.util.StringUtils;
import com.renlebex.util.Utils;
import com.renlebex.util.error.ErrorUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.stripe.android.model.Card;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Layout binding, validation, submission and result handling are shared here; concrete subclasses
 * only need to supply the request through createRequest if they differ.
 */
public abstract class BaseAddAPaymentCardActivity extends BaseActivity
{
    @BindView(R.id.background)
    ViewGroup mBackground;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.cardNoTextInputLayout)
    TextInputLayout mCardNoTextInputLayout;
    @BindView(R.id.cardNoTextInputEditText)
    TextInputEditText mCardNoTextInputEditText;
    @BindView(R.id.cardTypeImageView)
    ImageView mCardTypeImageView;
    @BindView(R.id.expirationDateTextInputLayout)
    TextInputLayout mExpirationDateTextInputLayout;
    @BindView(R.id.expirationDateTextInputEditText)
    TextInputEditText mExpirationDateTextInputEditText;
    @BindView(R.id.cvcTextInputLayout)
    TextInputLayout mCvcTextInputLayout;
    @BindView(R.id.cvcTextInputEditText)
    TextInputEditText mCvcTextInputEditText;
    @BindView(R.id.fabLayout)
    FabLayout mFabLayout;
    /**
     * The three editable fields, enabled and disabled together by loading().
     */
    @BindViews({R.id.cardNoTextInputEditText, R.id.expirationDateTextInputEditText, R.id.cvcTextInputEditText})
    List<View> mInputViews;

    ExpirationDateHelper mExpirationDateHelper;
    /**
     * The request currently in flight, or null when none is pending; API replies are compared
     * against it with equals.
     */
    CreatePaymentCardRequest mRequest;
    /**
     * Set only when a pending request was restored, so the loading state is re-entered once the
     * screen resumes.
     */
    Runnable mOnResumeRunnable;
    TextWatcher mExpirationDateTextWatcher;
    TextWatcher mCardNumberTextWatcher;
    TextWatcher mCvcTextWatcher;
    CardNumberHelper mCardNumberHelper;
    CvcHelper mCvcHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // we need to disable screenshots on this screen because we might
        // be displaying a card number
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams
                .FLAG_SECURE);

        setContentView(R.layout.activity_add_payment_method);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        setTitle(R.string.add_a_card);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mExpirationDateHelper = new ExpirationDateHelper();
        mCardNumberHelper = new CardNumberHelper();
        mCvcHelper = new CvcHelper();

        // A non-null saved request means a submission was still pending when the activity was
        // destroyed.
        if (savedInstanceState != null)
        {
            mRequest = (CreatePaymentCardRequest) savedInstanceState.getSerializable("KEY_REQUEST");
        }

        if (mRequest != null)
        {
            // Posted from onResume rather than run here so the views are laid out first; it clears
            // itself so it runs only once.
            mOnResumeRunnable = new Runnable()
            {
                @Override
                public void run()
                {
                    loading(true);
                    mOnResumeRunnable = null;
                }
            };

            // The real card values are not restored, so placeholders stand in. They are set before
            // setTextWatchers, so the formatters never strip the asterisks.
            mCardNoTextInputEditText.setText("**** **** **** ****");
            mExpirationDateTextInputEditText.setText("**/**");
            mCvcTextInputEditText.setText("***");
        }

        setTextWatchers();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        
        // Moving focus to the background keeps any field from grabbing focus and opening the
        // keyboard on resume.
        mBackground.requestFocus();
        Utils.hideKeyboard(this, mCardNoTextInputEditText);

        if (mOnResumeRunnable != null)
        {
            mBackground.post(mOnResumeRunnable);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putSerializable("KEY_REQUEST", mRequest);
    }

    @Override
    public void onBackPressed()
    {
        // Back does not finish directly; it asks for confirmation when any field holds text.
        alertIfInputHasBeenMade();
    }

    @OnTextChanged(R.id.cardNoTextInputEditText)
    public void cardNoTextInputEditText_OnTextChanged(Editable editable)
    {
        // An empty field keeps its error so a cleared field still shows why it failed.
        if (editable.length() > 0)
        {
            mCardNoTextInputLayout.setError(null);
            mCardNoTextInputLayout.setErrorEnabled(false);
        }
    }

    @OnTextChanged(R.id.expirationDateTextInputEditText)
    public void expirationDateTextInputEditText_OnTextChanged(Editable editable)
    {
        if (editable.length() > 0)
        {
            mExpirationDateTextInputLayout.setError(null);
            mExpirationDateTextInputLayout.setErrorEnabled(false);
        }
    }

    @OnTextChanged(R.id.cvcTextInputEditText)
    public void cvcTextInputEditText_OnTextChanged(Editable editable)
    {
        if (editable.length() > 0)
        {
            mCvcTextInputLayout.setError(null);
            mCvcTextInputLayout.setErrorEnabled(false);
        }
    }

    @OnEditorAction(R.id.cvcTextInputEditText)
    public boolean cvcTextInputEditText_OnEditorAction(int actionId)
    {
        // Done on the last field submits the form; returning false leaves the event unconsumed so
        // the default IME handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE)
        {
            floatingActionButton_OnClick();
        }
        return false;
    }

    @OnClick(R.id.cvcHelpImageButton)
    public void cvcHelpImageButton_OnClick()
    {
        showCvcHelpAlert();
    }

    @OnClick(R.id.floatingActionButton)
    public void floatingActionButton_OnClick()
    {
        // All three checks run with no early exit, so every invalid field shows its own error at
        // once.
        boolean isValid = true;
        Card card = createStripeCard();

        // Each error is cleared before its check so a field fixed since the last attempt loses its
        // stale message.
        mCardNoTextInputLayout.setError(null);
        mCardNoTextInputLayout.setErrorEnabled(false);

        if (!card.validateNumber())
        {
            isValid = false;
            mCardNoTextInputLayout.setError(getResources().getString(R.string.invalid));
        }

        mExpirationDateTextInputLayout.setError(null);
        mExpirationDateTextInputLayout.setErrorEnabled(false);

        if (!card.validateExpiryDate())
        {
            isValid = false;
            mExpirationDateTextInputLayout.setError(getResources().getString(R.string.invalid));
        }

        mCvcTextInputLayout.setError(null);
        mCvcTextInputLayout.setErrorEnabled(false);

        if (!card.validateCVC())
        {
            isValid = false;
            mCvcTextInputLayout.setError(getResources().getString(R.string.invalid));
        }

        if (!isValid)
        {
            return;
        }

        loading(true);

        // The request is stored before execute so the reply can be matched to it in onApiResponse
        // or onApiError.
        mRequest = createRequest(card);
        GaloreAPI.execute(mRequest);
    }

    /**
     * Sticky delivery lets a reply posted while the activity was being recreated still reach it
     * once it subscribes again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onApiResponse(CreatePaymentCardResponse response)
    {
        // Replies to any other request are ignored, leaving this screen untouched.
        if (!response.getRequest().equals(mRequest))
        {
            return;
        }

        Intent intent = new Intent();
        // The created card is handed back to the caller in the result intent.
        intent.putExtra("KEY_PAYMENT_CARD", response.getPaymentCard());
        setResult(RESULT_OK, intent);
        finish();
        mRequest = null;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onApiError(ApiError error)
    {
        if (error.getRequest().equals(mRequest))
        {
            mRequest = null;

            // Authentication failures are not handled here; the error goes back to the caller with
            // RESULT_CANCELED.
            if (ErrorUtils.isAuthenticationError(error))
            {
                Intent intent = new Intent();
                intent.putExtra("KEY_ERROR", error);
                setResult(RESULT_CANCELED, intent);
                finish();
                return;
            }

            String errorMessage = error.getErrorMessage();

            // masked fields mean the screen was restored and the real input is gone,
            // so a retry is not possible
            if ("***".equals(mCvcTextInputEditText.getText().toString()))
            {
                if (StringUtils.empty(errorMessage))
                {
                    // An empty second format argument fills the message placeholder that the alert
                    // dialog fills with an emoji.
                    errorMessage = getString(R.string.sorry_something_went_wrong_when_trying_to_add_a_payment_card, "");
                }
                
                finishWithToast(errorMessage, true);
            }
            else            
            {
                // Fields are re-enabled so the user can correct the input and try again.
                loading(false);
                showErrorAlert(errorMessage);
            }
        }
    }

    /**
     * Subclasses may override this to build a different request from the validated card.
     */
    protected CreatePaymentCardRequest createRequest(Card card)
    {
        return new CreatePaymentCardRequest(card, getCustomerId());
    }

    //#########################################################################

    private void showCvcHelpAlert()
    {
        AlertUtils.showOkAlert(this, getString(R.string.cvc_explanation));
    }

    private void showErrorAlert(String errorMessage)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);

        // Only the generic failure offers Retry, which reruns validation and submission with the
        // current field values; a server message gets just OK.
        if (StringUtils.empty(errorMessage))
        {
            String text = getString(R.string.sorry_something_went_wrong_when_trying_to_add_a_payment_card,
                    EmojiUtils.get(EmojiUtils.Emoji.CRYING_FACE));
            builder.setMessage(text);

            builder.setNegativeButton(R.string.retry, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    floatingActionButton_OnClick();
                }
            });
        }
        else
        {
            builder.setMessage(errorMessage);
        }

        builder.setPositiveButton(R.string.ok, null);
        builder.show();
    }

    //#########################################################################

    private void loading(boolean loading)
    {
        // Hiding the keyboard and moving focus before disabling the fields keeps a disabled field
        // from holding focus.
        Utils.hideKeyboard(this, mCvcTextInputEditText);
        mBackground.requestFocus();

        ViewCollections.set(mInputViews, Utils.ENABLED, !loading);
        mFabLayout.setLoading(loading);
    }

    private void alertIfInputHasBeenMade()
    {
        // Each field is checked only while nothing has been found, so the first non-empty one
        // decides; restored placeholders also count as input.
        boolean hasInput = StringUtils.notEmpty(mCardNoTextInputEditText.getText().toString());
        if (!hasInput) hasInput = StringUtils.notEmpty(mExpirationDateTextInputEditText.getText().toString());
        if (!hasInput) hasInput = StringUtils.notEmpty(mCvcTextInputEditText.getText().toString());

        if (hasInput)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
            builder.setMessage(R.string.are_you_sure_changes_made_will_be_lost);

            builder.setPositiveButton(R.string.yes_go_on, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                }
            });

            builder.setNegativeButton(R.string.cancel, null);
            builder.show();
        }
        else
        {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    //#########################################################################

    private void setTextWatchers()
    {
        mExpirationDateTextWatcher = new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // not used
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
                // not used
            }

            @Override
            public void afterTextChanged(Editable valueEditable)
            {
                String value = valueEditable.toString();
                // The helper stores the parsed month and year that createStripeCard later reads.
                value = mExpirationDateHelper.setAndFormat(value);

                // The watcher is detached while the formatted text is written back, because
                // setText would otherwise call afterTextChanged again and recurse without end.
                mExpirationDateTextInputEditText.removeTextChangedListener(mExpirationDateTextWatcher);
                mExpirationDateTextInputEditText.setText(value);
                // The cursor is moved to the end because setText resets it to the start.
                mExpirationDateTextInputEditText.setSelection(value.length());

                // Validity uses all three fields, since isExpiryDateValid builds a full Card from
                // the current input.
                if (isExpiryDateValid())
                {
                    mExpirationDateTextInputLayout.setError(null);
                    mExpirationDateTextInputLayout.setErrorEnabled(false);
                }

                mExpirationDateTextInputEditText.addTextChangedListener(mExpirationDateTextWatcher);
            }
        };

        mExpirationDateTextInputEditText.addTextChangedListener(mExpirationDateTextWatcher);

        //=====================================================================

        mCardNumberTextWatcher = new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // not used
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
                // not used
            }

            @Override
            public void afterTextChanged(Editable valueEditable)
            {
                String cardNo = valueEditable.toString();

                // The helper may return shorter, spaced or unchanged text; see
                // CardNumberHelper.setAndFormat.
                cardNo = mCardNumberHelper.setAndFormat(cardNo);

                mCardNoTextInputEditText.removeTextChangedListener(mCardNumberTextWatcher);
                mCardNoTextInputEditText.setText(cardNo);
                mCardNoTextInputEditText.setSelection(cardNo.length());

                // The card logo is shown only for a number that passes Utils.isValidCardNumber and
                // hidden otherwise; INVISIBLE keeps its space in the layout.
                boolean isValid = Utils.isValidCardNumber(cardNo);

                if (isValid)
                {
                    mCardNoTextInputLayout.setError(null);
                    mCardNoTextInputLayout.setErrorEnabled(false);

                    showCardTypeImageView();
                }
                else
                {
                    mCardTypeImageView.setVisibility(View.INVISIBLE);
                }

                mCardNoTextInputEditText.addTextChangedListener(mCardNumberTextWatcher);
            }
        };

        mCardNoTextInputEditText.addTextChangedListener(mCardNumberTextWatcher);

        //=====================================================================

        mCvcTextWatcher = new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // not used
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
                // not used
            }

            @Override
            public void afterTextChanged(Editable valueEditable)
            {
                String value = valueEditable.toString();
                // The formatted value holds at most four digits; see CvcHelper.setAndFormat.
                value = mCvcHelper.setAndFormat(value);

                mCvcTextInputEditText.removeTextChangedListener(mCvcTextWatcher);
                mCvcTextInputEditText.setText(value);
                mCvcTextInputEditText.setSelection(value.length());

                if (isCvcValid())
                {
                    mCvcTextInputLayout.setError(null);
                    mCvcTextInputLayout.setErrorEnabled(false);
                }

                mCvcTextInputEditText.addTextChangedListener(mCvcTextWatcher);
            }
        };

        mCvcTextInputEditText.addTextChangedListener(mCvcTextWatcher);
    }

    //#########################################################################

    private void showCardTypeImageView()
    {
        // create stripe card
        Card stripeCard = createStripeCard();
        // The brand is derived by Stripe from the current card number; its display name selects
        // the logo drawable.
        String cardType = stripeCard.getBrand().getDisplayName();
        Drawable icon = Utils.getPaymentCardLogo(this, cardType);
        mCardTypeImageView.setImageDrawable(icon);
        mCardTypeImageView.setVisibility(View.VISIBLE);
    }

    private boolean isExpiryDateValid()
    {
        // Each check builds a new Card from all current field values rather than caching one.
        return createStripeCard().validateExpiryDate();
    }

    private boolean isCvcValid()
    {
        return createStripeCard().validateCVC();
    }

    private Card createStripeCard()
    {
        // The number is passed as displayed, including the spaces added by CardNumberHelper.
        String cardNo = mCardNoTextInputEditText.getText().toString();
        int expiryMonth = mExpirationDateHelper.getMonth();
        int expiryYear = mExpirationDateHelper.getYear();
        String cvc = mCvcTextInputEditText.getText().toString();

        // Month and year come from the expiry helper's parsed state, not from the field text.
        return new Card.Builder(cardNo, expiryMonth, expiryYear, cvc).build();
    }

    //#########################################################################

    public static class ScreenBuilder extends BaseScreenBuilder
    {
        public ScreenBuilder(Activity from)
        {
            super(from, AddAPaymentCardActivity.class);
        }

        @Override
        public void start()
        {
            super.start(7);
        }
    }

    //#########################################################################

    public class CvcHelper
    {
        String cvc;

        public CvcHelper()
        {
            cvc = "";
        }

        /**
         * Strips non-digits and keeps at most four; for example "12a345" becomes "12345" and then
         * "1234". Empty or null-like input resets the stored value.
         */
        public String setAndFormat(String value)
        {
            if (StringUtils.empty(value))
            {
                this.cvc = "";
                return "";
            }

            value = removeAllNonDigits(value);

            if (value.length() > 4)
            {
                value = value.substring(0, 4);
            }

            this.cvc = value;

            return value;
        }

        private String removeAllNonDigits(String value)
        {
            StringBuilder buffer = new StringBuilder();

            for (int n = 0; n < value.length(); n++)
            {
                char c = value.charAt(n);

                if (Character.isDigit(c))
                {
                    buffer.append(c);
                }
            }

            return buffer.toString();
        }
    }

    /**
     * Keeps the last formatted, space-grouped card number and uses it to refuse further typing
     * once the number is valid.
     */
    public class CardNumberHelper
    {
        String cardNumber;

        public CardNumberHelper()
        {
            cardNumber = "";
        }

        /**
         * Applies the cases in order: a valid stored number blocks longer input, over-long text is
         * cut to 23 characters, empty input resets, and anything else is stripped to digits and
         * grouped in fours.
         */
        public String setAndFormat(String value)
        {
            // if we have a valid card number we have nothing more to do
            if (Utils.isValidCardNumber(cardNumber) && value.length() > cardNumber.length())
            {
                return cardNumber;
            }

            // This early return does not update the stored number.
            if (value.length() > 23)
            {
                return value.substring(0, 23);
            }

            if (StringUtils.empty(value))
            {
                this.cardNumber = "";
                return "";
            }

            value = removeAllNonDigits(value);

            value = addSpaces(value);

            this.cardNumber = value;

            return value;
        }

        /**
         * Inserts a space after every fourth digit except at the end; for "42424242" a space
         * follows index 3 because n becomes 4, but none follows index 7 because n equals the
         * length, giving "4242 4242".
         */
        private String addSpaces(String value)
        {
            StringBuilder buffer = new StringBuilder();
            int len = value.length();

            for (int n=0; n < len; n++)
            {
                char c = value.charAt(n);
                buffer.append(c);

                // n is bumped to the one-based count of characters written so far and restored
                // afterwards, so the loop's own increment still steps one character.
                n++;
                if (n % 4 == 0 && n != value.length())
                {
                    buffer.append(' ');
                }

                n--;
            }

            return buffer.toString();
        }

        /**
         * Drops every non-digit character, including the spaces added by addSpaces, so
         * re-formatting starts from the digits alone.
         */
        private String removeAllNonDigits(String value)
        {
            StringBuilder buffer = new StringBuilder();

            for (int n = 0; n < value.length(); n++)
            {
                char c = value.charAt(n);

                if (Character.isDigit(c))
                {
                    buffer.append(c);
                }
            }

            return buffer.toString();
        }
    }
}
