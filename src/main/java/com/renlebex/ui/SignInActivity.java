/*
 * Runs the sign-in screen, which offers email/password login and Facebook login. onCreate binds
 * the views, fills in the email and registers the Facebook callback. button_OnClick checks the
 * fields and sends an AuthenticationRequest. A Facebook success sends a
 * FacebookAuthenticationRequest. Either request is kept in mRequest, and the event-bus handlers
 * onApiResponse and onApiError act only on events tied to that request. While the screen is
 * resumed, a SafetyValveSwitcher fades two linked messages in and out of one text view. onResume
 * makes a new switcher and onPause stops it.
 */
package com.renlebex.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.renlebex.R;
import com.renlebex.model.User;
import com.renlebex.network.ApiError;
import com.renlebex.network.GaloreAPI;
import com.renlebex.network.requests.AuthenticationRequest;
import com.renlebex.network.requests.FacebookAuthenticationRequest;
import com.renlebex.network.responses.AuthenticationResponse;
import com.renlebex.util.AlertUtils;
import com.renlebex.util.BaseScreenBuilder;
import com.renlebex.util.BaseUtils;
import com.renlebex.util.ResUtils;
import com.renlebex.util.SpannableUtils;
import com.renlebex.util.StringUtils;
import com.renlebex.util.UserLocalData;
import com.renlebex.util.Utils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignInActivity extends BaseAuthenticationActivity {

    /**
     * Intent extra that onCreate reads on first creation only; when it is empty, the last known
     * email from UserLocalData is used instead.
     */
    static final String KEY_EMAIL = "KEY_EMAIL";

    /**
     * Handed to the base activity through getSecondaryViews.
     */
    @BindViews({ R.id.shieldImageView, R.id.facebookTextView, R.id.emailAndFacebookDivider, R.id.facebookReassuranceTextView, R.id.safetyValveTextView, R.id.forgotPasswordTextView })
    List<View> mSecondaryViews;

    /**
     * Handed to the base activity through getActionViews; it includes both text fields, the submit
     * button and every tappable link view.
     */
    @BindViews({ R.id.facebookTextView, R.id.emailTextInputEditText, R.id.passwordTextInputEditText, R.id.button, R.id.forgotPasswordTextView, R.id.safetyValveTextView })
    List<View> mActionViews;

    /**
     * Null until the first onResume, which is why onPause checks it; each resume replaces it with
     * a fresh instance.
     */
    SafetyValveSwitcher mSafetyValveSwitcher;

    @BindView(R.id.safetyValveTextView)
    TextView mSafetyValveTextView;

    @BindView(R.id.facebookTextView)
    TextView mFacebookTextView;
    @BindView(R.id.emailTextInputEditText)
    TextInputEditText mEmailTextInputEditText;
    @BindView(R.id.emailTextInputLayout)
    TextInputLayout mEmailTextInputLayout;
    @BindView(R.id.passwordTextInputEditText)
    TextInputEditText mPasswordTextInputEditText;
    @BindView(R.id.passwordTextInputLayout)
    TextInputLayout mPasswordTextInputLayout;
    @BindView(R.id.forgotPasswordTextView)
    TextView mForgotPasswordTextView;

    /**
     * Created in setupFacebookLogin during onCreate; onActivityResult forwards every result to it,
     * so it must exist before any result can arrive.
     */
    CallbackManager mFacebookCallbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        mAuthenticationActivityLogoStartScale = ResUtils.getFloatDimen(R.dimen.authentication_activity_logo_start_scale, this);
        ButterKnife.bind(this);
        // Masks the password and turns off keyboard suggestions so the typed password is not
        // offered back as a suggestion.
        mPasswordTextInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        mPasswordTextInputEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Only on first creation, so after a restore the field keeps the text Android restored.
        // Example: no KEY_EMAIL extra gives an empty string, so getLastKnownEmail fills the field.
        if (savedInstanceState == null) {
            final String emailIntent = getIntent().getStringExtra(KEY_EMAIL);
            final String email = StringUtils.empty(emailIntent) ? UserLocalData.getLastKnownEmail() : emailIntent;
            mEmailTextInputEditText.setText(email);
        }
        // Must run before any Facebook click, since onActivityResult dereferences
        // mFacebookCallbackManager without a null check.
        setupFacebookLogin();
        redisplay();
        commonOnCreateChores();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A user who is already signed in goes straight to the feed; the return skips creating a
        // switcher for an activity that is finishing.
        if (UserLocalData.isUserPresent()) {
            new FeedActivity.ScreenBuilder(this, 0).start();
            finish();
            return;
        }
        // The previous switcher was paused in onPause, so its pending step hits the paused check
        // and ends; only this new chain keeps running.
        mSafetyValveSwitcher = new SafetyValveSwitcher();
        mSafetyValveSwitcher.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mSafetyValveSwitcher != null) {
            mSafetyValveSwitcher.pause();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook SDK gets its login result through this forwarding, which triggers the
        // callback registered in setupFacebookLogin.
        mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void resetPasswordRequestFired(final String userEnteredEmail) {
        // Copies the email typed into the reset-password prompt back into the sign-in field.
        mEmailTextInputEditText.setText(userEnteredEmail);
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
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        builder.setMessage(R.string.no_email_alert);
        builder.setNegativeButton(R.string.cancel, null);
        // The positive button opens an app-store search; cancel simply dismisses.
        builder.setPositiveButton(R.string.show_apps, (dialogInterface, i) -> Utils.openAppStoreAndSearchForCareDotComApps(this));
        builder.show();
    }

    @OnClick(R.id.forgotPasswordTextView)
    public void forgotPasswordTextView_OnClick() {
        // The current email text pre-fills the reset request; it may be empty.
        fireResetPasswordRequestAlert(mEmailTextInputEditText.getText().toString());
    }

    @OnTextChanged(R.id.emailTextInputEditText)
    public void emailTextInputEditText_OnTextChanged(final Editable editable) {
        // Live validation clears the error as soon as the text is a valid email, but it only
        // changes an error that is already shown. Typing into a fresh field never shows one;
        // errors first appear from button_OnClick.
        if (StringUtils.isEmailValid(editable.toString())) { // clear
            mEmailTextInputLayout.setError(null);
            mEmailTextInputLayout.setErrorEnabled(false);
        } else {
            // Example: the field shows "Required" and the user types "a", so the error becomes
            // "Invalid". Typing "a" with no error showing leaves the field untouched.
            if (StringUtils.notEmpty(mEmailTextInputLayout.getError())) { // set
                if (StringUtils.empty(editable.toString())) {
                    mEmailTextInputLayout.setError(getResources().getString(R.string.required));
                } else if (!StringUtils.isEmailValid(editable.toString())) {
                    mEmailTextInputLayout.setError(getResources().getString(R.string.invalid));
                }
            }
        }
    }

    @OnTextChanged(R.id.passwordTextInputEditText)
    public void passwordTextInputEditText_OnTextChanged(final Editable editable) {
        // Uses the same six-character minimum as button_OnClick. Example: "abc" with an error
        // already showing becomes "too short", and "abcdef" clears the error.
        if (editable.length() >= 6) { // clear
            mPasswordTextInputLayout.setError(null);
            mPasswordTextInputLayout.setErrorEnabled(false);
        } else {
            if (StringUtils.notEmpty(mPasswordTextInputLayout.getError())) { // set
                if (StringUtils.empty(editable.toString())) {
                    mPasswordTextInputLayout.setError(getResources().getString(R.string.required));
                } else if (editable.toString().length() < 6) {
                    mPasswordTextInputLayout.setError(getResources().getString(R.string.too_short));
                }
            }
        }
    }

    @OnEditorAction(R.id.passwordTextInputEditText)
    public boolean passwordTextInputEditText_OnEditorAction(int actionId) {
        // The keyboard's Done action submits like the button. Returning false leaves the editor's
        // default handling, such as closing the keyboard, in place.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            button_OnClick();
        }
        return false;
    }

    @OnClick(R.id.facebookTextView)
    public void facebookTextView_OnClick() {
        // Empties both fields and errors so stale email input does not stay beside a Facebook
        // login.
        clearFieldsAndErrors();
        // Logging out first drops any cached Facebook session, so the login flow asks again for
        // public_profile and email.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    @OnClick(R.id.button)
    public void button_OnClick() {
        final String email = mEmailTextInputEditText.getText().toString();
        final String password = mPasswordTextInputEditText.getText().toString();
        // Both fields are checked before returning, so a submit with both fields empty shows both
        // "Required" errors at once.
        boolean requestGood = true;
        // email
        mEmailTextInputLayout.setError(null);
        mEmailTextInputLayout.setErrorEnabled(false);
        if (StringUtils.empty(email)) {
            mEmailTextInputLayout.setError(getResources().getString(R.string.required));
            requestGood = false;
        } else if (!StringUtils.isEmailValid(email)) {
            mEmailTextInputLayout.setError(getResources().getString(R.string.invalid));
            requestGood = false;
        }
        // password
        mPasswordTextInputLayout.setError(null);
        mPasswordTextInputLayout.setErrorEnabled(false);
        if (StringUtils.empty(password)) {
            mPasswordTextInputLayout.setError(getResources().getString(R.string.required));
            requestGood = false;
        } else if (password.length() < 6) {
            mPasswordTextInputLayout.setError(getResources().getString(R.string.too_short));
            requestGood = false;
        }
        if (!requestGood) {
            return;
        }
        // Stores the request in mRequest only after it is executed; the response and error
        // handlers compare against this field to ignore events from other requests.
        loading(true);
        final User user = new User();
        user.setEmail(email);
        user.setPassword(password);
        final AuthenticationRequest request = new AuthenticationRequest();
        request.setUser(user);
        GaloreAPI.execute(request);
        mRequest = request;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiResponse(final AuthenticationResponse response) {
        final AuthenticationRequest request = (AuthenticationRequest) response.getRequest();
        // Matches either the email request itself or a response whose request wraps the Facebook
        // request held in mRequest.
        if (request.equals(mRequest) || (request.getFacebookAuthenticationRequest() != null && request.getFacebookAuthenticationRequest().equals(mRequest))) {
            final User user = response.getUser();
            // An account with no providers is treated as a consumer account. Loading stops and the
            // user is pointed to the consumer app; otherwise the feed opens and this screen
            // finishes.
            if (BaseUtils.empty(user.getProviders())) { // consumer
                loading(false);
                showConnectConsumerAccountAlertDialog();
            } else { // provider
                new FeedActivity.ScreenBuilder(this, 0).start();
                finish();
                AlertUtils.showShortToast(getString(R.string.welcome_x, user.getFirstName()));
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public boolean onApiError(final ApiError apiError) {
        // Errors for other requests return false so they are left unhandled. The empty branch just
        // lets matching errors fall through to the handling below.
        if (apiError.of(mRequest) ||
                (apiError.getRequest() instanceof AuthenticationRequest &&
                        ((AuthenticationRequest) apiError.getRequest()).getFacebookAuthenticationRequest() != null &&
                        ((AuthenticationRequest) apiError.getRequest()).getFacebookAuthenticationRequest().equals(mRequest) )) {
        } else return  false;
        // The base class gets the first chance; if it reports the error as handled, loading is not
        // turned off here.
        if (super.onApiError(apiError)) return true;
        loading(false);
        // Branches on the request type and error code. Example: "invalid_password" shows the reset
        // dialog and clears the password field; an unknown code shows the server message or a
        // generic error.
        if (apiError.getRequest() instanceof AuthenticationRequest) {
            if ("invalid_email".equals(apiError.getErrorCode())) {
                showConnectErrorNoEmailAlertDialog();
            } else if ("invalid_password".equals(apiError.getErrorCode())) {
                showConnectErrorIncorrectPasswordAlertDialog();
                mPasswordTextInputEditText.setText(null);
            } else if ("no_provider".equals(apiError.getErrorCode())) {
                showConnectConsumerAccountAlertDialog();
            } else {
                AlertUtils.showLongToast(StringUtils.notEmpty(apiError.getErrorMessage()) ? apiError.getErrorMessage() : getString(R.string.general_api_error));
            }
        } else if (apiError.getRequest() instanceof FacebookAuthenticationRequest) {
            if ("FACEBOOK_ERROR_NO_EMAIL".equals(apiError.getErrorCode())) {
                showNoEmailOnFacebookAlertDialog();
            } else {
                facebookAuthenticateFailed();
            }
        }
        // Every error that matched mRequest counts as handled, even when its request is of neither
        // known type.
        return true;
    }

    private void showConnectConsumerAccountAlertDialog() {
        // Shown for consumer accounts, both on a successful response and on a "no_provider" error.
        // The positive button opens the consumer app or the store.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        builder.setMessage(R.string.sorry_not_a_provider_account);
        builder.setPositiveButton(R.string.open_parents_app,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Utils.openConsumerAppOrAppStore(SignInActivity.this);
                    }
                });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    private void clearFieldsAndErrors() {
        // Resets both fields and turns their error display off, so no error from an earlier email
        // attempt stays visible.
        mEmailTextInputEditText.setText(null);
        mEmailTextInputLayout.setError(null);
        mEmailTextInputLayout.setErrorEnabled(false);
        mPasswordTextInputEditText.setText(null);
        mPasswordTextInputLayout.setError(null);
        mPasswordTextInputLayout.setErrorEnabled(false);
    }

    //<editor-fold desc="Safety Valve Logic">


    private class SafetyValveSwitcher {
        /**
         * Step index of a six-step cycle. 0 fades the provider message in, 1 holds it, 2 fades it
         * out, 3 fades the consumer message in, 4 holds it and 5 fades it out. Steps 1 and 4 wait
         * 4000 ms and the others 1000 ms, so one cycle lasts 12 seconds.
         */
        int state = 0;
        /**
         * Checked at the top of nextStep so that a paused switcher lets its chain of posted steps
         * die out.
         */
        boolean paused;

        /**
         * Always starts the cycle over from the provider message.
         */
        public void resume() {
            paused = false;
            state = 0;
            nextStep();
        }

        private void nextStep() {
            if (paused) {
                return;
            }
            // After step 5 the callback raises state to 6, which wraps back to 0 so the cycle
            // repeats.
            if (state == 6) {
                state = 0;
            }
            // animationDuration only drives the fades, while the wait before the next step is
            // startPause plus endingPause. Each 1000 ms fade therefore ends just as the next step
            // fires.
            int animationDuration = 0, startPause, endingPause;
            switch (state) {
                case 0:
                    endingPause = 0;
                    startPause = 1000;
                    animationDuration = 1000;
                    animateProviderMessageIn(animationDuration);
                    break;
                case 1:
                    endingPause = 0;
                    startPause = 4000;
                    animationDuration = 1000;
                    break;
                case 2:
                    endingPause = 0;
                    startPause = 1000;
                    animationDuration = 1000;
                    animateMessageOut(animationDuration);
                    break;
                case 3:
                    endingPause = 0;
                    startPause = 1000;
                    animationDuration = 1000;
                    animateConsumerMessageIn(animationDuration);
                    break;
                case 4:
                    endingPause = 4000;
                    startPause = 0;
                    break;
                case 5:
                    endingPause = 0;
                    startPause = 1000;
                    animationDuration = 1000;
                    animateMessageOut(animationDuration);
                    break;
                default:
                    endingPause = 0;
                    startPause = 0;
                    break;
            }
            // Posting on the text view runs the next step on the main thread. Each step schedules
            // exactly one successor, so only one chain runs per switcher.
            mSafetyValveTextView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    state++;
                    nextStep();
                }
            }, (long) (startPause + endingPause));
        }

        private void animateProviderMessageIn(final int animationDuration) {
            setProviderSafetyValveMessage();
            // Fades the text view's alpha from 0 to 1 after the new spanned text is set, so the
            // message appears gradually.
            ObjectAnimator.ofFloat(mSafetyValveTextView, "alpha", 0f, 1f).setDuration(animationDuration).start();
        }

        private void animateConsumerMessageIn(final int animationDuration) {
            setConsumerSafetyValveMessage();
            ObjectAnimator.ofFloat(mSafetyValveTextView, "alpha", 0f, 1f).setDuration(animationDuration).start();
        }

        private void animateMessageOut(final int animationDuration) {
            // Fades the current message out; the text stays set until the next fade-in replaces
            // it.
            ObjectAnimator.ofFloat(mSafetyValveTextView, "alpha", 1f, 0f).setDuration(animationDuration).start();
        }

        public void pause() {
            // Does not cancel the pending runnable or a running fade; it only stops the chain at
            // its next step.
            paused = true;
        }

        private void setProviderSafetyValveMessage() {
            // Builds two lines in which the second is a tappable link that opens the provider
            // marketplace page in a WebViewActivity.
            final String providerSafetyValveMessage = getString(R.string.interested_in_becoming_provider_on_galore);
            final String clickHereToLearnMore = getString(R.string.click_here_to_learn_more);
            SpannableUtils.create(SignInActivity.this)
                    .append(providerSafetyValveMessage)
                    .append("\n")
                    .append(clickHereToLearnMore, SpannableUtils.CARE_TEAL_TEXT_LINK_COLOR, new SpannableUtils.LinkSpan() {
                        @Override
                        public void onClick() {
                            new WebViewActivity.ScreenBuilder(SignInActivity.this,
                                    getString(R.string.galore_marketplace),
                                    "https://provider-portal.example/marketplace?android=true").start();
                        }
                    })
                    .set(mSafetyValveTextView);
        }

        private void setConsumerSafetyValveMessage() {
            // Same two-line layout as the provider message, but the link opens the consumer app or
            // its store page.
            final String consumerSafetyValveMessage = getString(R.string.looking_for_great_kids_activities_camps_and_classes);
            final String thisWay = getString(R.string.that_is_over_here);
            SpannableUtils.create(SignInActivity.this)
                    .append(consumerSafetyValveMessage)
                    .append("\n")
                    .append(thisWay, SpannableUtils.CARE_TEAL_TEXT_LINK_COLOR, new SpannableUtils.LinkSpan() {
                        @Override
                        public void onClick() {
                            Utils.openConsumerAppOrAppStore(SignInActivity.this);
                        }
                    })
                    .set(mSafetyValveTextView);
        }
    }
    //</editor-fold>

    //<editor-fold desc="Facebook Logic">
    private void setupFacebookLogin() {
        mFacebookCallbackManager = CallbackManager.Factory.create();
        // Registers the one Facebook callback for this activity; results reach it through
        // onActivityResult.
        LoginManager.getInstance().registerCallback(mFacebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                if (loginResult == null) {
                    facebookAuthenticateFailed();
                    return;
                }
                // If the user refused the email permission, a dialog offers a retry instead of
                // sending a request the server could not use.
                if (loginResult.getRecentlyDeniedPermissions().contains("email")) {
                    showFacebookEmailRequiredAlertDialog();
                    return;
                }
                // Only a present access token starts the server exchange; loading stays on until
                // onApiResponse or onApiError matches this request.
                if (loginResult.getAccessToken() != null) {
                    loading(true);
                    FacebookAuthenticationRequest request = new FacebookAuthenticationRequest(loginResult.getAccessToken());
                    GaloreAPI.execute(request);
                    mRequest = request;
                } else {
                    facebookAuthenticateFailed();
                }
            }

            @Override
            public void onCancel() {
                // A cancelled Facebook login is reported with the same alert as a Facebook account
                // without an email.
                showNoEmailOnFacebookAlertDialog();
            }

            @Override
            public void onError(FacebookException error) {
                // Stops loading and shows the Facebook error toast, then records the exception in
                // Crashlytics.
                facebookAuthenticateFailed();
                FirebaseCrashlytics.getInstance().recordException(error);
            }
        });
    }

    private void facebookAuthenticateFailed() {
        // Turns the loading state off so the form can be used again.
        loading(false);
        AlertUtils.showLongToast(R.string.general_facebook_api_error);
    }

    private void showFacebookEmailRequiredAlertDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        builder.setMessage(R.string.no_facebook_email_alert);
        builder.setPositiveButton(R.string.try_again,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Retrying runs the Facebook click handler again, which clears the fields,
                        // logs out and requests both permissions anew.
                        mFacebookTextView.callOnClick();
                    }
                });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    private void showConnectErrorIncorrectPasswordAlertDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        builder.setMessage(R.string.incorrect_password_alert);
        builder.setPositiveButton(R.string.reset_password_button,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Starts the reset-password flow with whatever email is currently in the
                        // field.
                        forgotPasswordTextView_OnClick();
                    }
                });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    private void showNoEmailOnFacebookAlertDialog() {
        // Plain OK alert for a Facebook login that yielded no usable email, also used for a
        // cancelled login.
        AlertUtils.showOkAlert(this, getString(R.string.could_not_get_email_from_facebook_log_in));
    }
    //</editor-fold>

    protected void redisplay() {
        // neutral button
        mButton.setText(R.string.log_in);
        // facebook
        mFacebookTextView.setText(R.string.log_in_with_facebook);
        // forgot password
        mForgotPasswordTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Builder that opens this screen with a slide-up transition.
     */
    public static class ScreenBuilder extends BaseScreenBuilder {
        public ScreenBuilder(final Activity activity) {
            super(activity, SignInActivity.class);
            slideUp = true;
        }

        @Override
        public void start(final int requestCode) {
            // Together with FLAG_ACTIVITY_NEW_TASK, this flag clears the existing task, so sign-in
            // becomes the only screen and Back cannot return to the screens opened before it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            super.start(requestCode);
        }
    }
}
