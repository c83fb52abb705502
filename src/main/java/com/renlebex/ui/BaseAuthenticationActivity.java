package com.renlebex.ui;

import android.os.Build;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnFocusChange;
import butterknife.ViewCollections;

import com.renlebex.R;
import com.renlebex.network.ApiError;
import com.renlebex.network.ApiRequest;
import com.renlebex.network.GaloreAPI;
import com.renlebex.network.requests.ResetPasswordRequest;
import com.renlebex.network.responses.ResetPasswordResponse;
import com.renlebex.util.AlertUtils;
import com.renlebex.util.BaseUtils;
import com.renlebex.util.StringUtils;
import com.renlebex.util.ViewUtils;
import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shared base of the screens laid out by activity_authentication: the shield, the main button with
 * its progress bar, the loading state and the reset password request. Subclasses set the content
 * view, load mAuthenticationActivityLogoStartScale, bind, and then call commonOnCreateChores().
 */
public abstract class BaseAuthenticationActivity extends BaseActivity {

    @BindView(R.id.shieldImageView)
    ImageView mShieldImageView;
    @BindView(R.id.button)
    Button mButton;
    @BindView(R.id.buttonProgressBar)
    ProgressBar mButtonProgressBar;
    @BindView(com.renlebex.provider.R.id.background)
    ViewGroup mBackground;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    /**
     * The request whose answer this screen waits for. Responses and errors of any other request
     * are ignored.
     */
    protected ApiRequest mRequest;

    /**
     * Scale the shield starts from when the screen opens; it grows to its full size from there.
     */
    protected float mAuthenticationActivityLogoStartScale;

    /**
     * Colors of the button text, kept so loading(false) can show the text again.
     */
    private ColorStateList mButtonTextColors;

    /**
     * Last keyboard state reported, so the secondary views change only on a real transition.
     */
    private Boolean mKeyboardUp;

    /**
     * Views disabled while a request runs.
     */
    public abstract List<View> getActionViews();

    /**
     * Views that make way for the keyboard: they are hidden while it is up.
     */
    public abstract List<View> getSecondaryViews();

    /**
     * Shown when the server knows no account with the email given.
     */
    protected abstract void showConnectErrorNoEmailAlertDialog();

    /**
     * Called once the reset password request for the email the user typed has been sent.
     */
    protected void resetPasswordRequestFired(final String userEnteredEmail) {
    }

    /**
     * Runs after the subclass has set the content view and bound the views.
     */
    protected void commonOnCreateChores() {
        // Captured before anything can make the text transparent. loading(false) restores these
        // colors and skips the restore while they are still null.
        mButtonTextColors = mButton.getTextColors();
        // Sets the idle state, which also hides the keyboard and moves focus to the background.
        loading(false);

        // The shield opens enlarged and settles to its normal size.
        mShieldImageView.setScaleX(mAuthenticationActivityLogoStartScale);
        mShieldImageView.setScaleY(mAuthenticationActivityLogoStartScale);
        // Starts 300 ms after opening and reaches full size 600 ms later, at about 900 ms.
        mShieldImageView.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setStartDelay(300)
                .setDuration(600)
                .start();

        ViewUtils.setupKeyboardListener(this, mBackground, new ViewUtils.KeyboardListener() {
            @Override
            public void onKeyboardUp() {
                // mKeyboardUp starts as null, so the first report is always applied. After that,
                // repeated reports of the same state are ignored.
                if (Boolean.TRUE.equals(mKeyboardUp)) {
                    return;
                }
                mKeyboardUp = true;
                setSecondaryViewsVisibility(View.GONE);
                // Keeps the focused field and the button in sight above the keyboard.
                mScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The posted runnable can run after the views are unbound, so a null view
                        // skips the scroll.
                        if (mScrollView != null && mButton != null) {
                            // Scrolls until the button's bottom edge, in scroll content
                            // coordinates, is at the top edge.
                            mScrollView.smoothScrollTo(0, mButton.getBottom());
                        }
                    }
                });
            }

            @Override
            public void onKeyboardDown() {
                if (Boolean.FALSE.equals(mKeyboardUp)) {
                    return;
                }
                mKeyboardUp = false;
                setSecondaryViewsVisibility(View.VISIBLE);
            }
        });
    }

    private void setSecondaryViewsVisibility(final int visibility) {
        final List<View> secondaryViews = getSecondaryViews();
        // A null list means no views make way for the keyboard.
        if (secondaryViews == null) {
            return;
        }
        for (View view : secondaryViews) {
            view.setVisibility(visibility);
        }
    }

    /**
     * While loading, the button shows a progress bar instead of its text and the action views are
     * disabled.
     */
    protected void loading(final boolean loading) {
        // Runs on every call, including loading(false), so each change of state puts the keyboard
        // away and takes focus from the fields.
        BaseUtils.hideKeyboard(this, mBackground);
        mBackground.requestFocus();

        if (loading) {
            // The text is made transparent, not removed, so the button keeps its size while the
            // progress bar shows.
            mButton.setTextColor(Color.TRANSPARENT);
            mButtonProgressBar.setVisibility(View.VISIBLE);
        } else {
            if (mButtonTextColors != null) {
                mButton.setTextColor(mButtonTextColors);
            }
            mButtonProgressBar.setVisibility(View.GONE);
        }

        // getActionViews() is called twice, so it must return the same views each time. A null
        // list leaves nothing disabled.
        if (getActionViews() != null) {
            ViewCollections.set(getActionViews(), BaseUtils.ENABLED, !loading);
        }
    }

    /**
     * Asks for the email to send the reset link to, prefilled with the given one. The dialog stays
     * open until a valid email is entered or it is cancelled.
     */
    protected void fireResetPasswordRequestAlert(final String email) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        final View customView = LayoutInflater.from(this).inflate(R.layout.view_edit_text_alert_dialog, null);
        final TextInputEditText emailEditText = customView.findViewById(R.id.textInputEditText);
        emailEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        emailEditText.setText(email);
        // Puts the cursor at the end. It is skipped for an empty or null email, where length()
        // would throw on null.
        if (StringUtils.notEmpty(email)) {
            emailEditText.setSelection(email.length());
        }

        builder.setMessage(R.string.reset_password_alert_message);
        builder.setView(customView);
        // The listener is attached after show(), so an invalid email does not close the dialog.
        builder.setPositiveButton(R.string.reset_password_button, null);
        builder.setNegativeButton(R.string.cancel, null);

        final AlertDialog alertDialog = builder.create();
        // Opens the keyboard together with the dialog.
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        alertDialog.show();

        // getButton() only returns the button after show(), so this must stay after it.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding spaces are trimmed before the email is checked and sent.
                final String userEnteredEmail = emailEditText.getText().toString().trim();
                if (StringUtils.empty(userEnteredEmail)) {
                    emailEditText.setError(getString(R.string.required));
                    return;
                } else if (!StringUtils.isEmailValid(userEnteredEmail)) {
                    emailEditText.setError(getString(R.string.invalid));
                    return;
                }
                alertDialog.dismiss();

                loading(true);
                final ResetPasswordRequest request = new ResetPasswordRequest(userEnteredEmail);
                GaloreAPI.execute(request);
                // Replaces any earlier request, so answers to that earlier one are ignored from
                // now on.
                mRequest = request;
                resetPasswordRequestFired(userEnteredEmail);
            }
        });

        // Focus is requested only on Android P and later.
        if (BaseUtils.osAtLeast(Build.VERSION_CODES.P)) {
            emailEditText.requestFocus();
        }
    }

    /**
     * Runs before BaseApp's handler (priority 0). For our own request the response is consumed, so
     * BaseApp does not show its toast on top of the alert shown here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 2)
    public void onApiResponse(final ResetPasswordResponse response) {
        // Responses to any other request are left for other subscribers and are not consumed.
        if (!response.of(mRequest)) {
            return;
        }
        loading(false);
        response.consumed();
        if (response.isSuccess()) {
            AlertUtils.showOkAlert(this, getString(R.string.reset_password_email_sent));
        } else {
            AlertUtils.showLongToast(R.string.general_api_error);
        }
    }

    /**
     * Handles the errors of our reset password request. Returns true when the error was handled
     * here, so subclasses calling super can stop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public boolean onApiError(final ApiError apiError) {
        // The type is checked as well, because a subclass may store a different kind of request in
        // mRequest and handle its errors itself.
        if (!(apiError.getRequest() instanceof ResetPasswordRequest) || !apiError.of(mRequest)) {
            return false;
        }
        loading(false);
        // "invalid_email" is the server's code for an email with no account.
        if ("invalid_email".equals(apiError.getErrorCode())) {
            showConnectErrorNoEmailAlertDialog();
        } else {
            // The server's message is shown when it is not empty, else the general error text.
            AlertUtils.showLongToast(StringUtils.notEmpty(apiError.getErrorMessage()) ? apiError.getErrorMessage() : getString(R.string.general_api_error));
        }
        // EventBus ignores this return value. It only matters to subclasses that call super.
        return true;
    }

    /**
     * Tapping outside the fields moves the focus to the background, which puts the keyboard away.
     */
    @OnFocusChange(com.renlebex.provider.R.id.background)
    public void background_OnFocusChange(final View v, final boolean hasFocus) {
        // Only gaining focus hides the keyboard, and losing it does nothing.
        if (hasFocus) {
            BaseUtils.hideKeyboard(this, v);
        }
    }
}
