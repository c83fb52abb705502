/*
 * Turns the shared authentication layout into a two-field form for a new password and its repeat.
 * It checks both fields locally on submit and, while an error shows, on each change. A valid
 * submit sends a ChangePasswordRequest and stores it in mRequest. The event bus handlers then act
 * only on the response or error tied to that request: they open the feed, explain that the account
 * is not a provider account, or show the error. The field errors use only the required, too-short
 * and mismatch messages, plus a too-short error mapped from the server code.
 */
package com.renlebex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.renlebex.R;
import com.renlebex.model.User;
import com.renlebex.network.ApiError;
import com.renlebex.network.GaloreAPI;
import com.renlebex.network.requests.ChangePasswordRequest;
import com.renlebex.network.responses.AuthenticationResponse;
import com.renlebex.util.AlertUtils;
import com.renlebex.util.BaseUtils;
import com.renlebex.util.ResUtils;
import com.renlebex.util.StringUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sets a new password with the reset token from the email link (extra KEY_RESET_PASSWORD_TOKEN).
 * The server answers with the signed-in user, so a successful change opens the feed.
 */
public abstract class BaseResetPasswordActivity extends BaseAuthenticationActivity {

    /**
     * Same minimum as on the sign-in screen.
     */
    private static final int MIN_PASSWORD_LENGTH = 6;

    /**
     * Set by ButterKnife.bind(this) in onCreate; they are null before that call.
     */
    @BindView(R.id.passwordTextInputEditText)
    TextInputEditText mPasswordTextInputEditText;
    @BindView(R.id.passwordTextInputLayout)
    TextInputLayout mPasswordTextInputLayout;
    @BindView(R.id.repeatPasswordTextInputEditText)
    TextInputEditText mRepeatPasswordTextInputEditText;
    @BindView(R.id.repeatPasswordTextInputLayout)
    TextInputLayout mRepeatPasswordTextInputLayout;

    /**
     * The two fields and the submit button, returned through getActionViews() to the base class.
     */
    @BindViews({ R.id.passwordTextInputEditText, R.id.repeatPasswordTextInputEditText, R.id.button })
    List<View> mActionViews;

    @BindViews({ R.id.shieldImageView })
    List<View> mSecondaryViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        mAuthenticationActivityLogoStartScale = ResUtils.getFloatDimen(R.dimen.authentication_activity_logo_start_scale, this);
        ButterKnife.bind(this);

        // The layout is shared with the sign-in screen: only the two password fields and the
        // button are used here.
        for (int id : new int[]{ R.id.emailTextInputLayout, R.id.facebookTextView, R.id.emailAndFacebookDivider,
                R.id.facebookReassuranceTextView, R.id.safetyValveTextView, R.id.forgotPasswordTextView }) {
            findViewById(id).setVisibility(View.GONE);
        }
        // Forced visible whatever the layout's default is, since this form needs the repeat field.
        mRepeatPasswordTextInputLayout.setVisibility(View.VISIBLE);

        mPasswordTextInputLayout.setHint(getString(R.string.new_password));
        mRepeatPasswordTextInputLayout.setHint(getString(R.string.repeat_new_password));
        for (TextInputEditText editText : new TextInputEditText[]{ mPasswordTextInputEditText, mRepeatPasswordTextInputEditText }) {
            // Both fields get the password input type with suggestions off, and the masking method
            // is then set explicitly, so the text shows as dots.
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Next moves from the new password to the repeat field, and Done on the repeat field
        // submits through the editor action handler below.
        mPasswordTextInputEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        mRepeatPasswordTextInputEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);

        mButton.setText(R.string.set_new_password);

        // Runs only after every view above has been set up and bound.
        commonOnCreateChores();
    }

    @Override
    public List<View> getActionViews() {
        return mActionViews;
    }

    @Override
    public List<View> getSecondaryViews() {
        return mSecondaryViews;
    }

    @Override
    protected void showConnectErrorNoEmailAlertDialog() {
        AlertUtils.showOkAlert(this, getString(R.string.no_email_alert));
    }

    @OnTextChanged(R.id.passwordTextInputEditText)
    public void passwordTextInputEditText_OnTextChanged(final Editable editable) {
        // An error is only updated while one is showing; a fresh field shows none before the
        // first submit.
        if (editable.length() >= MIN_PASSWORD_LENGTH) {
            // Example: after a submit with "abc" shows too_short, typing up to "abcdef" (six
            // characters) clears it. Deleting back to "" switches the error to required.
            clearError(mPasswordTextInputLayout);
        } else if (StringUtils.notEmpty(mPasswordTextInputLayout.getError())) {
            mPasswordTextInputLayout.setError(getString(StringUtils.empty(editable.toString()) ? R.string.required : R.string.too_short));
        }
        // The repeat field is checked against the new value if it already shows an error.
        if (StringUtils.notEmpty(mRepeatPasswordTextInputLayout.getError())) {
            // Rechecks the repeat field, because changing the first password can make a match into
            // a mismatch, or the other way round.
            repeatPasswordTextInputEditText_OnTextChanged(mRepeatPasswordTextInputEditText.getText());
        }
    }

    @OnTextChanged(R.id.repeatPasswordTextInputEditText)
    public void repeatPasswordTextInputEditText_OnTextChanged(final Editable editable) {
        // getText() may return null, which is treated as an empty repeat.
        final String repeatPassword = editable == null ? "" : editable.toString();
        // Example: password "secret1" and repeat "secret" keep the mismatch error, and typing the
        // final "1" clears it. An empty repeat never counts as a match.
        if (StringUtils.notEmpty(repeatPassword) && repeatPassword.equals(mPasswordTextInputEditText.getText().toString())) {
            clearError(mRepeatPasswordTextInputLayout);
        } else if (StringUtils.notEmpty(mRepeatPasswordTextInputLayout.getError())) {
            mRepeatPasswordTextInputLayout.setError(getString(StringUtils.empty(repeatPassword) ? R.string.required : R.string.passwords_do_not_match));
        }
    }

    @OnEditorAction(R.id.repeatPasswordTextInputEditText)
    public boolean repeatPasswordTextInputEditText_OnEditorAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            button_OnClick();
        }
        // Returns false so the editor action is not marked as consumed, even after it has
        // submitted.
        return false;
    }

    @OnClick(R.id.button)
    public void button_OnClick() {
        final String password = mPasswordTextInputEditText.getText().toString();
        final String repeatPassword = mRepeatPasswordTextInputEditText.getText().toString();
        boolean requestGood = true;

        // Both fields are checked before returning, so both errors show together.
        clearError(mPasswordTextInputLayout);
        if (StringUtils.empty(password)) {
            mPasswordTextInputLayout.setError(getString(R.string.required));
            requestGood = false;
        } else if (password.length() < MIN_PASSWORD_LENGTH) {
            mPasswordTextInputLayout.setError(getString(R.string.too_short));
            requestGood = false;
        }

        clearError(mRepeatPasswordTextInputLayout);
        if (StringUtils.empty(repeatPassword)) {
            mRepeatPasswordTextInputLayout.setError(getString(R.string.required));
            requestGood = false;
        } else if (!repeatPassword.equals(password)) {
            mRepeatPasswordTextInputLayout.setError(getString(R.string.passwords_do_not_match));
            requestGood = false;
        }

        if (!requestGood) {
            return;
        }

        // The loading state stays on until a response or error for this request turns it off, or
        // the screen finishes.
        loading(true);
        final ChangePasswordRequest request = new ChangePasswordRequest(password, repeatPassword,
                getIntent().getStringExtra("KEY_RESET_PASSWORD_TOKEN"));
        GaloreAPI.execute(request);
        // The handlers below compare every bus response and error against this request and ignore
        // the others.
        mRequest = request;
    }

    /**
     * The user is stored by the local data subscribers (priority 2) before this runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiResponse(final AuthenticationResponse response) {
        if (!response.of(mRequest)) {
            return;
        }
        final User user = response.getUser();
        // A user with a null or empty provider list is treated as not a provider account, even
        // though the change succeeded.
        if (user == null || BaseUtils.empty(user.getProviders())) {
            // A consumer account: the password is changed, but this app has nothing to show.
            loading(false);
            AlertUtils.showOkAlert(this, getString(R.string.sorry_not_a_provider_account));
            return;
        }
        // The feed becomes the only screen of the task, so going back does not return to sign-in.
        final Intent intent = new FeedActivity.ScreenBuilder(this, 0).intent();
        // Clear task with new task replaces the whole back stack with the feed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public boolean onApiError(final ApiError apiError) {
        if (!apiError.of(mRequest)) {
            return false;
        }
        // If the base class reports the error as handled, the loading state and any message are
        // left to it.
        if (super.onApiError(apiError)) {
            return true;
        }
        loading(false);
        // This server code becomes an inline error on the new password field, and every other
        // error appears in a dialog with its message or a generic text.
        if ("password_length_error".equals(apiError.getErrorCode())) {
            mPasswordTextInputLayout.setError(getString(R.string.too_short));
        } else {
            AlertUtils.showOkAlert(this, StringUtils.notEmpty(apiError.getErrorMessage()) ? apiError.getErrorMessage() : getString(R.string.general_api_error));
        }
        // Any error that belongs to this request counts as handled here.
        return true;
    }

    private static void clearError(final TextInputLayout textInputLayout) {
        textInputLayout.setError(null);
        // Turning error display off as well as clearing the text also removes the space the error
        // line took.
        textInputLayout.setErrorEnabled(false);
    }
}
