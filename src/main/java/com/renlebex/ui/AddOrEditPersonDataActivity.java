/*
 * Hosts a four-field person form (first name, last name, phone, email) that subclasses turn into a
 * specific screen by overriding proceedWithRequest, hasInputBeenMade and getErrorMessage. Errors
 * clear as fields become valid, a text watcher reformats the phone field live through
 * PhoneNumberHelper, and the button handler validates before calling proceedWithRequest. mRequest
 * holds the request in flight. It survives recreation through the saved state and brings back the
 * loading state on resume. It is also matched against sticky ApiError events, which either finish
 * the screen or offer a retry.
 */
package com.renlebex.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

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
import com.renlebex.network.ApiRequest;
import com.renlebex.ui.views.FabLayout;
import com.renlebex.util.PhoneNumberHelper;
import com.renlebex.util.StringUtils;
import com.renlebex.util.Utils;
import com.renlebex.util.error.ErrorUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddOrEditPersonDataActivity extends BaseActivity {
  /**
   * All four inputs are disabled together by loading, so no field can change while a request runs.
   */
  @BindViews({R.id.firstNameTextInputEditText, R.id.lastNameTextInputEditText, R.id.phoneNoTextInputEditText, R.id.emailTextInputEditText}) public List<View> mInputViews;
  @BindView(R.id.background) public ViewGroup mBackground;
  @BindView(R.id.toolbar) public Toolbar mToolbar;
  @BindView(R.id.fabLayout) public FabLayout mFabLayout;
  @BindView(R.id.firstNameTextInputLayout) public TextInputLayout mFirstNameTextInputLayout;
  @BindView(R.id.firstNameTextInputEditText) public TextInputEditText mFirstNameTextInputEditText;
  @BindView(R.id.lastNameTextInputLayout) public TextInputLayout mLastNameTextInputLayout;
  @BindView(R.id.lastNameTextInputEditText) public TextInputEditText mLastNameTextInputEditText;
  @BindView(R.id.phoneNoTextInputLayout) public TextInputLayout mPhoneNoTextInputLayout;
  @BindView(R.id.phoneNoTextInputEditText) public TextInputEditText mPhoneNoTextInputEditText;
  @BindView(R.id.emailTextInputLayout) public TextInputLayout mEmailTextInputLayout;
  @BindView(R.id.emailTextInputEditText) public TextInputEditText mEmailTextInputEditText;

  public PhoneNumberHelper mPhoneNumberHelper;
  /**
   * Request in flight, or null. Its presence decides what back does and which API errors this
   * screen handles.
   */
  public ApiRequest mRequest;
  /**
   * Set only after a running request is restored from saved state, so the next resume returns the
   * form to its loading state. The runnable then clears itself so it runs once.
   */
  public Runnable mOnResumeRunnable;
  /**
   * Kept in a field so the watcher can detach and reattach itself around its own setText.
   */
  public TextWatcher mTextWatcher;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_person_data);

    ButterKnife.bind(this);
    setSupportActionBar(mToolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    mPhoneNumberHelper = new PhoneNumberHelper();
    // Seeds the helper with any text already in the field before the watcher is attached; the
    // formatted string returned here is not written back to the field.
    mPhoneNumberHelper.setAndFormat(mPhoneNoTextInputEditText.getText().toString());
    setTextWatcher();

    // After recreation, a request that was still running is restored. The loading state is
    // reapplied later through a runnable posted on resume, not here.
    if (savedInstanceState != null) {
      mRequest = (ApiRequest) savedInstanceState.getSerializable("KEY_REQUEST");

      if (mRequest != null) {
        mOnResumeRunnable = new Runnable() {
          @Override
          public void run() {
            loading(true);
            mOnResumeRunnable = null;
          }
        };
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (mOnResumeRunnable != null) {
      // Posting to the background view defers loading(true) to a later pass of the main thread's
      // message queue instead of running it inside onResume.
      mBackground.post(mOnResumeRunnable);
    }
  }

  @Override
  public void onBackPressed() {
    checkForOngoingRequestOrUnsavedChanges();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // Saves the in-flight request, or null, so onCreate can restore it after recreation.
    outState.putSerializable("KEY_REQUEST", mRequest);
  }

  @OnTextChanged(R.id.firstNameTextInputEditText)
  public void firstNameTextInputEditText_OnTextChanged(Editable editable) {
    // Errors clear as soon as text appears but are never set here; the "required" errors come only
    // from the button handler.
    if (editable.length() > 0) {
      mFirstNameTextInputLayout.setError(null);
      mFirstNameTextInputLayout.setErrorEnabled(false);
    }
  }

  @OnTextChanged(R.id.lastNameTextInputEditText)
  public void lastNameTextInputEditText_OnTextChanged(Editable editable) {
    if (editable.length() > 0) {
      mLastNameTextInputLayout.setError(null);
      mLastNameTextInputLayout.setErrorEnabled(false);
    }
  }

  @OnTextChanged(R.id.emailTextInputEditText)
  public void emailTextInputEditText_OnTextChanged(Editable editable) {
    // The email error clears only once the text is a valid address, so a half-typed address keeps
    // its error.
    if (StringUtils.isEmailValid(editable.toString())) {
      mEmailTextInputLayout.setError(null);
      mEmailTextInputLayout.setErrorEnabled(false);
    }
  }

  @OnEditorAction(R.id.emailTextInputEditText)
  public boolean emailTextInputEditText_OnEditorAction(int actionId) {
    // Done on the keyboard submits the form just like the button. Returning false leaves the
    // action unconsumed, so the default handling still runs.
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      floatingActionButton_OnClick();
    }
    return false;
  }

  @OnClick(R.id.floatingActionButton)
  public void floatingActionButton_OnClick() {
    String firstName = mFirstNameTextInputEditText.getText().toString();
    String lastName = mLastNameTextInputEditText.getText().toString();
    String email = mEmailTextInputEditText.getText().toString();
    String phoneNo = mPhoneNoTextInputEditText.getText().toString();

    int valid = 1;

    mFirstNameTextInputLayout.setError(null);
    mFirstNameTextInputLayout.setErrorEnabled(false);

    if (StringUtils.empty(firstName)) {
      mFirstNameTextInputLayout.setError(getResources().getString(R.string.required));
      valid = 0;
    }

    mLastNameTextInputLayout.setError(null);
    mLastNameTextInputLayout.setErrorEnabled(false);

    if (StringUtils.empty(lastName)) {
      mLastNameTextInputLayout.setError(getResources().getString(R.string.required));
      valid = 0;
    }

    mPhoneNoTextInputLayout.setError(null);
    mPhoneNoTextInputLayout.setErrorEnabled(false);

    if (StringUtils.empty(phoneNo)) {
      mPhoneNoTextInputLayout.setError(getResources().getString(R.string.required));
      valid = 0;
    } else if (!mPhoneNumberHelper.isValid()) {
      mPhoneNoTextInputLayout.setError(getResources().getString(R.string.invalid));
      valid = 0;
    }

    mEmailTextInputLayout.setError(null);
    mEmailTextInputLayout.setErrorEnabled(false);

    if (StringUtils.empty(email)) {
      mEmailTextInputLayout.setError(getResources().getString(R.string.required));
      valid = 0;
    } else if (!StringUtils.isEmailValid(email)) {
      mEmailTextInputLayout.setError(getResources().getString(R.string.invalid));
      valid = 0;
    }

    // Any failed check stops here before loading starts, so every error is shown at once rather
    // than one per tap.
    if (valid == 0) {
      return;
    }

    loading(true);
    proceedWithRequest(firstName, lastName, phoneNo, email);
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onApiError(ApiError error) {
    // Only the error for this screen's own request is handled. Clearing mRequest first means a
    // retry starts a fresh request, and back no longer treats the old one as running.
    if (error.getRequest().equals(mRequest)) {
      loading(false);
      mRequest = null;

      // An authentication error finishes the screen as cancelled and passes the error to the
      // caller under KEY_ERROR. Any other error shows the retry alert.
      if (ErrorUtils.isAuthenticationError(error)) {
        Intent data = new Intent();
        data.putExtra("KEY_ERROR", error);

        setResult(RESULT_CANCELED, data);
        finish();
      } else {
        showErrorAlert();
      }
    }
  }

  /**
   * Defaults for subclasses: no unsaved input, no request sent, and no error message.
   */
  public boolean hasInputBeenMade() {
    return false;
  }

  public void proceedWithRequest(String firstName, String lastName, String phoneNo, String email) {}

  public String getErrorMessage() {
    return null;
  }

  /**
   * While a request is running, back finishes with RESULT_OK and hands the request back under
   * KEY_REQUEST, so the caller can follow its outcome. Unsaved input asks for confirmation before
   * cancelling. Otherwise back simply cancels.
   */
  private void checkForOngoingRequestOrUnsavedChanges() {
    if (mRequest != null) {
      Intent data = new Intent();
      data.putExtra("KEY_REQUEST", mRequest);

      setResult(RESULT_OK, data);
      finish();
    } else if (hasInputBeenMade()) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
      builder.setMessage(R.string.are_you_sure_changes_made_will_be_lost);
      builder.setPositiveButton(R.string.yes_i_am_sure, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          setResult(RESULT_CANCELED);
          finish();
        }
      });
      builder.setNegativeButton(R.string.cancel, null);
      builder.show();
    } else {
      setResult(RESULT_CANCELED);
      finish();
    }
  }

  /**
   * Retry is on the negative button and reruns full validation and submission; OK only dismisses
   * the alert.
   */
  private void showErrorAlert() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
    builder.setMessage(getErrorMessage());
    builder.setNegativeButton(R.string.retry, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        floatingActionButton_OnClick();
      }
    });
    builder.setPositiveButton(R.string.ok, null);
    builder.show();
  }

  /**
   * Hides the keyboard and moves focus to the background before toggling, so no disabled field
   * keeps focus.
   */
  protected void loading(boolean loading) {
    Utils.hideKeyboard(this, mEmailTextInputEditText);
    mBackground.requestFocus();

    ViewCollections.set(mInputViews, Utils.ENABLED, !loading);
    mFabLayout.setLoading(loading);
  }

  private void setTextWatcher() {
    mTextWatcher = new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

      @Override
      public void afterTextChanged(Editable s) {
        String newText = s.toString();
        String formattedText = mPhoneNumberHelper.setAndFormat(newText);

        // Detach while writing the formatted text so it does not retrigger this watcher
        mPhoneNoTextInputEditText.removeTextChangedListener(mTextWatcher);
        mPhoneNoTextInputEditText.setText(formattedText);
        mPhoneNoTextInputEditText.setSelection(formattedText.length());

        // This only clears an existing phone error; invalid numbers are flagged only by the button
        // handler.
        if (mPhoneNumberHelper.isValid()) {
          mPhoneNoTextInputLayout.setError(null);
          mPhoneNoTextInputLayout.setErrorEnabled(false);
        }

        mPhoneNoTextInputEditText.addTextChangedListener(mTextWatcher);
      }
    };

    mPhoneNoTextInputEditText.addTextChangedListener(mTextWatcher);
  }
}
