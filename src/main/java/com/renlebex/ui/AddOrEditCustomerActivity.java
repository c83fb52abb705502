/*
 * Adds a new customer, or edits one passed in under KEY_CUSTOMER, using the person-data form
 * inherited from its parent. In edit mode, opening the screen fills the fields and changes the
 * title. The button handler validates the form, may ask the user to confirm a missing email, and
 * then sends a create request, which carries the old id when editing. The request is kept in the
 * inherited mRequest field. Only a sticky response that matches it finishes the screen, with the
 * returned customer as the result.
 */
package com.renlebex.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import butterknife.OnClick;

import com.renlebex.R;
import com.renlebex.model.User;
import com.renlebex.network.GaloreAPI;
import com.renlebex.network.requests.CreateCustomerRequest;
import com.renlebex.network.responses.CreateCustomerResponse;
import com.renlebex.util.BaseScreenBuilder;
import com.renlebex.util.EmojiUtils;
import com.renlebex.util.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddOrEditCustomerActivity extends AddOrEditPersonDataActivity {
  /**
   * Customer being edited, or null when adding; the title, change check, request id and error text
   * all switch on it.
   */
  private User mCustomerToUpdate;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mCustomerToUpdate = (User) getIntent().getSerializableExtra("KEY_CUSTOMER");

    if (mCustomerToUpdate != null) {
      setTitle(R.string.edit_customer_info);

      mFirstNameTextInputEditText.setText(mCustomerToUpdate.getFirstName());
      mLastNameTextInputEditText.setText(mCustomerToUpdate.getLastName());
      mPhoneNoTextInputEditText.setText(mCustomerToUpdate.getPhone());
      mEmailTextInputEditText.setText(mCustomerToUpdate.getEmail());
    } else {
      setTitle(R.string.add_a_customer);
    }
  }

  /**
   * Reached from the button handler after loading(true) is called. If nothing changed, the screen
   * cancels instead of sending, so an unchanged edit never reaches the server.
   */
  @Override public void proceedWithRequest(String firstName, String lastName, String phoneNo, String email) {
    if (!hasInputBeenMade()) {
      setResult(RESULT_CANCELED);
      finish();
    } else {
      User customer = createCustomer(firstName, lastName, phoneNo, email);
      // Both add and edit send a create request; an edit carries the customer's id so that the
      // customer is updated. The stored request lets the response be matched to this screen.
      if (mCustomerToUpdate != null) {
        customer.setId(mCustomerToUpdate.getId());
      }
      mRequest = new CreateCustomerRequest(customer);
      GaloreAPI.execute(mRequest);
    }
  }

  /**
   * Both messages end with the same crying-face emoji.
   */
  @Override public String getErrorMessage() {
    if (mCustomerToUpdate != null) {
      return getString(R.string.sorry_something_went_wrong_when_trying_to_update_a_customer, EmojiUtils.get(" ", EmojiUtils.Emoji.CRYING_FACE));
    } else {
      return getString(R.string.sorry_something_went_wrong_when_trying_to_add_a_customer, EmojiUtils.get(" ", EmojiUtils.Emoji.CRYING_FACE));
    }
  }

  @Override
  public boolean hasInputBeenMade() {
    String firstName = mFirstNameTextInputEditText.getText().toString();

    if (mCustomerToUpdate != null) {
      if (!firstName.equals(mCustomerToUpdate.getFirstName())) {
        return true;
      }
    } else {
      if (StringUtils.notEmpty(firstName)) {
        return true;
      }
    }

    String lastName = mLastNameTextInputEditText.getText().toString();

    if (mCustomerToUpdate != null) {
      if (!lastName.equals(mCustomerToUpdate.getLastName())) {
        return true;
      }
    } else {
      if (StringUtils.notEmpty(lastName)) {
        return true;
      }
    }

    String phone = mPhoneNoTextInputEditText.getText().toString();

    if (mCustomerToUpdate != null) {
      if (!phone.equals(mCustomerToUpdate.getPhone())) {
        return true;
      }
    } else {
      if (StringUtils.notEmpty(phone)) {
        return true;
      }
    }

    String email = mEmailTextInputEditText.getText().toString();

    if (mCustomerToUpdate != null) {
      if (!email.equals(mCustomerToUpdate.getEmail())) {
        return true;
      }
    } else {
      if (StringUtils.notEmpty(email)) {
        return true;
      }
    }

    return false;
  }

  @Override
  @OnClick(R.id.floatingActionButton)
  public void floatingActionButton_OnClick() {
    final String firstName = mFirstNameTextInputEditText.getText().toString();
    final String lastName = mLastNameTextInputEditText.getText().toString();
    final String email = mEmailTextInputEditText.getText().toString();
    final String phoneNo = mPhoneNoTextInputEditText.getText().toString();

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

    if (StringUtils.notEmpty(phoneNo) && !mPhoneNumberHelper.isValid()) {
      mPhoneNoTextInputLayout.setError(getResources().getString(R.string.invalid));
      valid = 0;
    }

    mEmailTextInputLayout.setError(null);
    mEmailTextInputLayout.setErrorEnabled(false);

    if (StringUtils.notEmpty(email) && !StringUtils.isEmailValid(email)) {
      mEmailTextInputLayout.setError(getResources().getString(R.string.invalid));
      valid = 0;
    }

    // When both fields are empty, both show the same message, even though each passed its own
    // optional check above.
    if (StringUtils.empty(phoneNo) && StringUtils.empty(email)) {
      mPhoneNoTextInputLayout.setError(getResources().getString(R.string.phone_or_email_required));
      mEmailTextInputLayout.setError(getResources().getString(R.string.phone_or_email_required));
      valid = 0;
    }

    if (valid == 0) {
      return;
    }

    // A missing email needs confirmation first. Choosing cancel sends no request and leaves the
    // form editable, because loading was never turned on.
    if (StringUtils.empty(email)) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
      builder.setMessage(R.string.customers_without_email_will_not_be_able_to_login_to_web_or_apps);
      builder.setPositiveButton(R.string.okay, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          loading(true);
          proceedWithRequest(firstName, lastName, phoneNo, email);
        }
      });
      builder.setNegativeButton(R.string.cancel, null);
      builder.show();
    } else {
      loading(true);
      proceedWithRequest(firstName, lastName, phoneNo, email);
    }
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onApiResponse(CreateCustomerResponse response) {
    if (response.of(mRequest)) {
      mRequest = null;
      finishWithResult(response.getCustomer());
    }
  }

  /**
   * Only non-empty values are set, so an empty phone or email is left at the new User's default
   * rather than set to an empty string.
   */
  private User createCustomer(String firstName, String lastName, String phoneNo, String email) {
    User customer = new User();

    if (StringUtils.notEmpty(firstName)) {
      customer.setFirstName(firstName);
    }

    if (StringUtils.notEmpty(lastName)) {
      customer.setLastName(lastName);
    }

    if (StringUtils.notEmpty(phoneNo)) {
      customer.setPhone(phoneNo);
    }

    if (StringUtils.notEmpty(email)) {
      customer.setEmail(email);
    }

    return customer;
  }

  /**
   * The caller reads the saved customer from KEY_CUSTOMER in the returned intent.
   */
  private void finishWithResult(User customer) {
    Intent data = new Intent();
    data.putExtra("KEY_CUSTOMER", customer);

    setResult(RESULT_OK, data);
    finish();
  }

  public static class ScreenBuilder extends BaseScreenBuilder {
    public ScreenBuilder(Activity context) {
      super(context, AddOrEditCustomerActivity.class);
    }
  }
}
