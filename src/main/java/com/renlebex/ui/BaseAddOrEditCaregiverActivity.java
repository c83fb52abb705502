/*
 * Drives a form that either adds a new caregiver or edits an existing one, choosing the mode by
 * whether a caregiver was passed in the launching intent. onCreate fills the name, phone and email
 * fields in edit mode. proceedWithRequest builds a Caregiver from the entered values, creates an
 * update or a create request, lets subclasses adjust it through modifyRequest, and executes it.
 * The matching response arrives through an EventBus subscriber, which returns the resulting
 * caregiver to the caller and finishes. The pending request is shared in mRequest so that only
 * this screen's responses are acted on.
 */
package com.renlebex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renlebex.R;
import com.renlebex.model.Caregiver;
import com.renlebex.network.ApiRequest;
import com.renlebex.network.GaloreAPI;
import com.renlebex.network.requests.CreateCaregiverRequest;
import com.renlebex.network.requests.UpdateCaregiverRequest;
import com.renlebex.network.responses.CreateCaregiverResponse;
import com.renlebex.network.responses.UpdateCaregiverResponse;
import com.renlebex.util.BaseScreenBuilder;
import com.renlebex.util.EmojiUtils;
import com.renlebex.util.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseAddOrEditCaregiverActivity extends AddOrEditPersonDataActivity {
  /**
   * Non-null means edit mode; every mode-dependent choice below, such as the title, request type,
   * error text and change check, reads this field.
   */
  private Caregiver mCaregiverToUpdate;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // ScreenBuilder.caregiver() writes this same key, and launching without it opens the screen in
    // add mode.
    mCaregiverToUpdate = (Caregiver) getIntent().getSerializableExtra("KEY_CAREGIVER");
    if (mCaregiverToUpdate != null) {
      setTitle(R.string.edit_caregiver_info);
      mFirstNameTextInputEditText.setText(mCaregiverToUpdate.getFirstName());
      mLastNameTextInputEditText.setText(mCaregiverToUpdate.getLastName());
      mPhoneNoTextInputEditText.setText(mCaregiverToUpdate.getPhone());
      mEmailTextInputEditText.setText(mCaregiverToUpdate.getEmail());
    }
    else {
      setTitle(R.string.add_a_caregiver);
    }
  }

  @Override
  public void proceedWithRequest(String firstName, String lastName, String phoneNo, String email) {
    // With nothing entered or changed, the screen closes as cancelled and sends no request.
    if (!hasInputBeenMade()) {
      setResult(RESULT_CANCELED);
      finish();
      return;
    }

    Caregiver caregiver = createCaregiver(firstName, lastName, phoneNo, email);

    if (mCaregiverToUpdate != null) {
      // The new object starts without an id, so the edited caregiver's id is copied in so that the
      // update targets the existing record.
      caregiver.setId(mCaregiverToUpdate.getId());
      mRequest = new UpdateCaregiverRequest(caregiver);
    }
    else {
      mRequest = new CreateCaregiverRequest(getCustomerId(),  caregiver);
    }

    // Runs after the request is built and before it is executed, so subclasses can alter it first.
    modifyRequest(mRequest);
    GaloreAPI.execute(mRequest);
  }

  /**
   * Default hook that leaves the request unchanged; subclasses may override it.
   */
  protected void modifyRequest(ApiRequest request) {
    // do nothing here
  }

  @Override
  public String getErrorMessage() {
    String errorMessage;
    // The message names the failed operation, update or add, according to the mode.
    if (mCaregiverToUpdate != null) {
      errorMessage = getString(R.string.sorry_something_went_wrong_when_trying_to_update_a_caregiver, EmojiUtils.get(" ", EmojiUtils.Emoji.CRYING_FACE));
    }
    else {
      errorMessage = getString(R.string.sorry_something_went_wrong_when_trying_to_add_a_caregiver, EmojiUtils.get(" ", EmojiUtils.Emoji.CRYING_FACE));
    }
    return errorMessage;
  }

  /**
   * In edit mode a field counts as input when it differs from the original value; in add mode it
   * counts when it is non-empty. Example: editing a caregiver whose email is null gives "" from
   * the field, and "".equals(null) is false, so this returns true even with no typing.
   */
  @Override
  public boolean hasInputBeenMade() {
    String firstName = mFirstNameTextInputEditText.getText().toString();
    if (mCaregiverToUpdate != null) {
      if (!firstName.equals(mCaregiverToUpdate.getFirstName())) {
        return true;
      }
    }
    else {
      if (StringUtils.notEmpty(firstName)) {
        return true;
      }
    }

    String lastName = mLastNameTextInputEditText.getText().toString();
    if (mCaregiverToUpdate != null) {
      if (!lastName.equals(mCaregiverToUpdate.getLastName())) {
        return true;
      }
    }
    else {
      if (StringUtils.notEmpty(lastName)) {
        return true;
      }
    }

    String phoneNo = mPhoneNoTextInputEditText.getText().toString();
    if (mCaregiverToUpdate != null) {
      if (!phoneNo.equals(mCaregiverToUpdate.getPhone())) {
        return true;
      }
    }
    else {
      if (StringUtils.notEmpty(phoneNo)) {
        return true;
      }
    }

    String email = mEmailTextInputEditText.getText().toString();
    if (mCaregiverToUpdate != null) {
      if (!email.equals(mCaregiverToUpdate.getEmail())) {
        return true;
      }
    }
    else {
      if (StringUtils.notEmpty(email)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Sticky delivery lets a response posted while this screen was not subscribed still reach it,
   * and MAIN runs the handler on the UI thread where setResult and finish are called.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onApiResponse(CreateCaregiverResponse response) {
    // Responses to requests not made by this screen, including stale sticky ones, are ignored.
    if (!response.getRequest().equals(mRequest)) {
      return;
    }

    Intent data = new Intent();
    data.putExtra("KEY_CAREGIVER", response.getCaregiver());
    setResult(RESULT_OK, data);
    finish();
    // Clearing the pending request stops a later repeat of the same response from matching again.
    mRequest = null;
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onApiResponse(UpdateCaregiverResponse response) {
    if (!response.getRequest().equals(mRequest)) {
      return;
    }

    Intent data = new Intent();
    data.putExtra("KEY_CAREGIVER", response.getCaregiver());
    setResult(RESULT_OK, data);
    finish();
    mRequest = null;
  }

  private Caregiver createCaregiver(String firstName, String lastName, String phoneNo, String email) {
    Caregiver caregiver = new Caregiver();
    caregiver.setFirstName(firstName);
    caregiver.setLastName(lastName);
    caregiver.setPhone(phoneNo);
    caregiver.setEmail(email);
    return caregiver;
  }

  /**
   * Builds the launch intent for AddOrEditCaregiverActivity.
   */
  public static class ScreenBuilder extends BaseScreenBuilder {
    public ScreenBuilder(Activity launchingActivity) {
      super(launchingActivity, AddOrEditCaregiverActivity.class);
    }

    public ScreenBuilder caregiver(Caregiver caregiver) {
      // Passing a caregiver here opens the screen in edit mode for that caregiver.
      intent.putExtra("KEY_CAREGIVER", caregiver);
      return this;
    }
  }
}
