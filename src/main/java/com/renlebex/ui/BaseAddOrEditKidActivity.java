/*
 * Drives a form screen that either creates a new kid record or edits one passed in through the
 * launching intent, depending on whether a Kid extra is present. Input is validated and collected
 * into a fresh Kid by the submit handler, which sends a create or update request and shows a
 * loading state. Replies come back through EventBus subscribers, and each is acted on only when
 * its request equals the one this screen last sent. A debounced school search feeds an
 * autocomplete list, with mSelectedSchool and mNotInSchool recording which of three school choices
 * the user made. Subclasses switch the school section on and supply a search location or request
 * tweaks through three overridable hooks, and the pending request plus non-view state survive
 * activity recreation through the saved-state bundle.
 */
package com.renlebex.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import butterknife.OnTouch;
import butterknife.ViewCollections;

import com.renlebex.R;
import com.renlebex.model.Kid;
import com.renlebex.model.School;
import com.renlebex.network.ApiError;
import com.renlebex.network.ApiRequest;
import com.renlebex.network.GaloreAPI;
import com.renlebex.network.requests.CreateKidRequest;
import com.renlebex.network.requests.LoadSchoolsRequest;
import com.renlebex.network.requests.UpdateKidRequest;
import com.renlebex.network.responses.CreateKidResponse;
import com.renlebex.network.responses.SchoolsResponse;
import com.renlebex.network.responses.UpdateKidResponse;
import com.renlebex.ui.views.FabLayout;
import com.renlebex.util.BaseFormattingUtils;
import com.renlebex.util.BaseScreenBuilder;
import com.renlebex.util.BaseUtils;
import com.renlebex.util.EmojiUtils;
import com.renlebex.util.Location;
import com.renlebex.util.ResUtils;
import com.renlebex.util.StringUtils;
import com.renlebex.util.error.ErrorUtils;
import com.renlebex.util.BaseConstants;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Abstract base for the add/edit kid screen, with subclasses customising behaviour through
 * shouldAskForSchoolInfo, getLocationForSchoolSearch and modifyRequest, and receiving picked dates
 * through onDateSet.
 */
public abstract class BaseAddOrEditKidActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {

    /**
     * Builds the launch intent for AddOrEditKidActivity on top of BaseScreenBuilder, which owns
     * the intent field written to here.
     */
    public static class ScreenBuilder extends BaseScreenBuilder {

        public ScreenBuilder(Activity activity) {
            super(activity, AddOrEditKidActivity.class);
        }

        /**
         * Passing a null kid opens the screen in add mode, with lastName used only to pre-fill the
         * last-name field, e.g. kid(null, "Smith") shows an empty form whose last name reads
         * Smith.
         */
        public ScreenBuilder kid(Kid kid, String lastName) {
            intent.putExtra("KEY_KID", kid);
            intent.putExtra(KEY_USER_LAST_NAME, lastName);
            return this;
        }
    }

    /**
     * Bundle and intent keys read back in onCreate and written in onSaveInstanceState or by
     * ScreenBuilder.
     */
    private static final String KEY_BIRTHDAY = "KEY_BIRTHDAY";
    private static final String KEY_USER_LAST_NAME = "KEY_GENDER";
    private static final String KEY_SELECTED_SCHOOL = "KEY_SELECTED_SCHOOL";
    private static final String KEY_NOT_IN_SCHOOL_FLAG = "KEY_NOT_IN_SCHOOL_FLAG";
    private static final String KEY_GENDER = "KEY_GENDER";

    /**
     * Limits the picker's year range to the current year and the sixteen years before it.
     */
    private static final int MAX_KID_AGE_YEARS = 16;
    /**
     * Delay in milliseconds that a typed school term must stay unchanged before a search is sent.
     */
    private static final int SCHOOL_SEARCH_TIMEOUT = 300;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.fabLayout)
    FabLayout mFabLayout;

    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    @BindView(R.id.background)
    ViewGroup mBackground;

    @BindView(R.id.firstNameTextInputLayout)
    TextInputLayout mFirstNameTextInputLayout;

    @BindView(R.id.firstNameTextInputEditText)
    TextInputEditText mFirstNameTextInputEditText;

    @BindView(R.id.lastNameTextInputLayout)
    TextInputLayout mLastNameTextInputLayout;

    @BindView(R.id.lastNameTextInputEditText)
    TextInputEditText mLastNameTextInputEditText;

    @BindView(R.id.birthdayTextInputLayout)
    TextInputLayout mBirthdayTextInputLayout;

    @BindView(R.id.birthdayTextInputEditText)
    TextInputEditText mBirthdayTextInputEditText;

    @BindView(R.id.schoolViewGroup)
    ViewGroup mSchoolViewGroup;

    @BindView(R.id.schoolTextInputLayout)
    TextInputLayout mSchoolTextInputLayout;

    @BindView(R.id.schoolAutoCompleteTextView)
    AutoCompleteTextView mSchoolAutoCompleteTextView;

    @BindView(R.id.schoolHelpImageButton)
    ImageView mSchoolHelpImageButton;

    @BindView(R.id.schoolSearchProgressBar)
    ProgressBar mSchoolSearchProgressBar;

    @BindView(R.id.girlTextView)
    TextView mGirlTextView;

    @BindView(R.id.boyTextView)
    TextView mBoyTextView;

    @BindView(R.id.genderSwitch)
    SwitchCompat mGenderSwitch;

    @BindView(R.id.allergiesTextInputEditText)
    TextInputEditText mAllergiesTextInputEditText;

    @BindView(R.id.notesTextInputEditText)
    TextInputEditText mNotesTextInputEditText;

    /**
     * Views enabled or disabled together by loading(); the gender switch is handled separately
     * there through its clickable flag.
     */
    @BindViews({
            R.id.firstNameTextInputEditText,
            R.id.lastNameTextInputEditText,
            R.id.birthdayTextInputEditText,
            R.id.schoolAutoCompleteTextView,
            R.id.schoolHelpImageButton,
            R.id.girlTextView,
            R.id.boyTextView,
            R.id.allergiesTextInputEditText,
            R.id.notesTextInputEditText})
    List<View> mInputViews;

    /**
     * Null means add mode and non-null means edit mode, which decides the title, whether an update
     * or create request is sent, and what hasInputBeenMade compares against.
     */
    Kid mKid;
    String mUserLastName;

    /**
     * Stays null until a date is picked or loaded from the kid, and submit refuses to proceed
     * while it is null.
     */
    Calendar mBirthday;
    /**
     * With mNotInSchool, encodes three school states: a school picked from the list, explicitly
     * not in school, or neither, in which case the typed text becomes a new school name in
     * createKid.
     */
    School mSelectedSchool;
    boolean mNotInSchool;

    /**
     * Holds the create or update request in flight and is cleared once its reply arrives; it is
     * saved in the bundle so a recreated screen still recognises the reply and shows the loading
     * state.
     */
    ApiRequest mRequest;
    /**
     * Set only when a pending request is restored, so the loading state is re-applied on the next
     * resume.
     */
    Runnable mOnResumeRunnable;
    /**
     * The most recent school search, and replies or errors for any earlier search are ignored by
     * comparing against it.
     */
    LoadSchoolsRequest mCurrentSchoolSearchRequest;

    /**
     * Any edit to the school field starts a delayed search and drops the current selection, so
     * code that sets this text itself detaches the watcher first to keep a chosen school or the
     * not-in-school flag.
     */
    private final TextWatcher mSchoolTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            // Each change re-runs the search with the full current text; searchSchools itself
            // ignores empty and one-character terms.
            if(charSequence != null) {

                String text = charSequence.toString();

                searchSchools(text);

                mSchoolTextInputLayout.setError(null);
                mSchoolTextInputLayout.setErrorEnabled(false);

                // After any typing the value counts as free text until the user picks a list entry
                // or taps the not-in-school button again.
                mSelectedSchool = null;
                mNotInSchool = false;
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_kid);
        // Views must be bound before any of the field reads below.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Uses the same literal key that ScreenBuilder.kid writes.
        mKid = (Kid)getIntent().getSerializableExtra("KEY_KID");
        mUserLastName = getIntent().getStringExtra(KEY_USER_LAST_NAME);

        if(mKid != null) {
            setTitle(R.string.edit_kid_info);
        } else {
            setTitle(R.string.add_a_kid);
        }

        // Female stays the default unless saved state or the edited kid supplies a gender.
        int gender = BaseConstants.API_GENDER_VALUE_FEMALE; // default gender is girl

        // Saved state wins over the kid extra, because the text fields restore their own contents
        // later in onRestoreInstanceState.
        if(savedInstanceState != null) {

            mBirthday = (Calendar)savedInstanceState.getSerializable(KEY_BIRTHDAY);
            displayBirthday();

            gender = savedInstanceState.getInt(KEY_GENDER, gender);

            if(shouldAskForSchoolInfo()) {

                mSelectedSchool = (School)savedInstanceState.getSerializable(KEY_SELECTED_SCHOOL);
                mNotInSchool = savedInstanceState.getBoolean(KEY_NOT_IN_SCHOOL_FLAG, false);
            }

            // A restored request means a create or update was still running, so the loading state
            // is re-shown from onResume instead of being set here.
            mRequest = (ApiRequest)savedInstanceState.getSerializable("KEY_REQUEST");

            if(mRequest != null) {

                mOnResumeRunnable = new Runnable() {
                    @Override
                    public void run() {
                        loading(true);
                        // Clears itself so later resumes, such as returning from another app, do
                        // not re-run it.
                        mOnResumeRunnable = null;
                    }
                };
            }
        } else if(mKid != null) {

            mFirstNameTextInputEditText.setText(mKid.getFirstName());
            mLastNameTextInputEditText.setText(mKid.getLastName());

            if(mKid.getBirthdateDate() != null) {

                // Copies the exact stored timestamp, which is what hasInputBeenMade later compares
                // with equals.
                mBirthday = Calendar.getInstance();
                mBirthday.setTimeInMillis(mKid.getBirthdateDate().getTime());
                displayBirthday();
            }

            if(mKid.getGender() != null) {
                gender = mKid.getGender();
            }

            if(shouldAskForSchoolInfo()) {

                // Only the first school of the kid is shown and edited; an empty or missing list
                // is treated as not in school.
                if(BaseUtils.notEmpty(mKid.getSchools())) {

                    School school = mKid.getSchools().get(0);
                    mSelectedSchool = school;
                    mSchoolAutoCompleteTextView.setText(school.getName());

                } else {
                    mNotInSchool = true;
                    mSchoolAutoCompleteTextView.setText(R.string.not_in_school);
                }
            }

            mAllergiesTextInputEditText.setText(mKid.getAllergies());
            mNotesTextInputEditText.setText(mKid.getNotes());
        } else {
            // Add mode pre-fills the signed-in user's last name, which the last-name focus handler
            // also uses as a default.
            mLastNameTextInputEditText.setText(mUserLastName);
        }

        // Attached only after all pre-filling above, for the reason given on the watcher.
        if(shouldAskForSchoolInfo()) {
            mSchoolAutoCompleteTextView.addTextChangedListener(mSchoolTextWatcher);
        }

        // The switch encodes gender as checked for male and unchecked for female.
        mGenderSwitch.setChecked(gender == BaseConstants.API_GENDER_VALUE_MALE);

        // When the school section is hidden, the not-in-school flag is set so it stays consistent
        // with createKid, which then sends an empty school list.
        if(!shouldAskForSchoolInfo()) {

            mSchoolViewGroup.setVisibility(View.GONE);
            mNotInSchool = true;
        }
    }

    /**
     * Defaults to false, which hides the school section; subclasses that return true get the
     * search, validation and school fields in the request.
     */
    protected boolean shouldAskForSchoolInfo() { return false; }

    /**
     * A null result makes the search send 0 for both latitude and longitude.
     */
    protected Location getLocationForSchoolSearch() { return null; };

    /**
     * Called with the create or update request just before it is executed.
     */
    protected void modifyRequest(ApiRequest apiRequest) { }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        // Keep the school text watcher from firing while the view state is restored

        if(shouldAskForSchoolInfo() && (mSelectedSchool != null || mNotInSchool)) {

            // Without this, restoring the saved text would run the watcher, wiping mSelectedSchool
            // or mNotInSchool and starting a search; when neither is set, the watcher stays
            // attached and restored free text does trigger a search.
            mSchoolAutoCompleteTextView.removeTextChangedListener(mSchoolTextWatcher);
        }

        super.onRestoreInstanceState(savedInstanceState);

        if(shouldAskForSchoolInfo() && (mSelectedSchool != null || mNotInSchool)) {

            mSchoolAutoCompleteTextView.addTextChangedListener(mSchoolTextWatcher);
        }

        // Moves focus to the background container so no restored input field holds focus.
        mBackground.requestFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(mOnResumeRunnable != null) {
            // Posted to the view's queue, so the loading state is applied after onResume has
            // returned.
            mBackground.post(mOnResumeRunnable);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it goes through the pending-request and unsaved-changes
        // checks.
        checkForOngoingRequestOrUnsavedChanges();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable(KEY_BIRTHDAY, mBirthday);

        if(shouldAskForSchoolInfo()) {

            outState.putSerializable(KEY_SELECTED_SCHOOL, mSelectedSchool);
            outState.putBoolean(KEY_NOT_IN_SCHOOL_FLAG, mNotInSchool);
        }

        // Gender is saved as its API value, and the birthday and school choice are saved because
        // they live in fields rather than view state.
        outState.putInt(KEY_GENDER, mGenderSwitch.isChecked() ? BaseConstants.API_GENDER_VALUE_MALE : BaseConstants.API_GENDER_VALUE_FEMALE);
        outState.putSerializable("KEY_REQUEST", mRequest);
    }

    @OnEditorAction(R.id.lastNameTextInputEditText)
    public boolean lastNameEditText_onEditorAction(int actionId) {

        // Pressing Next on the last name opens the date picker instead of focusing the birthday
        // field; returning false leaves the action unconsumed.
        if(actionId == EditorInfo.IME_ACTION_NEXT) {

            mBackground.requestFocus();
            showBirthdayPicker();
        }

        return false;
    }
    
    @OnTouch(R.id.birthdayTextInputEditText)
    public boolean birthdayEditText_onTouch(MotionEvent event) {

        // Only the finger-up event opens the picker, so one tap opens it once; returning true
        // consumes every touch, so the birthday field never receives focus or a cursor.
        if(event.getAction() == MotionEvent.ACTION_UP) {

            mBackground.requestFocus();
            showBirthdayPicker();
        }

        return true;
    }
    
    @OnClick(R.id.schoolHelpImageButton)
    public void schoolHelpImageButton_OnClick() {
        
        showSchoolHelpAlert();
    }

    @OnFocusChange(R.id.schoolAutoCompleteTextView)
    public void schoolAutoCompleteTextView_OnFocusChange(boolean hasFocus) {

        if(hasFocus) {

            String enteredText = mSchoolAutoCompleteTextView.getText().toString();
            String notInSchoolText = getString(R.string.not_in_school);

            // Clearing the not-in-school text lets the user type a real school; the attached
            // watcher also fires on this setText, and searchSchools ignores the empty term.
            if(notInSchoolText.equals(enteredText)) {

                mSchoolAutoCompleteTextView.setText(null);
                mNotInSchool = false;
            }
        }
    }

    @OnFocusChange(R.id.lastNameTextInputEditText)
    public void lastNameTextInputEditText_OnFocusChange(boolean hasFocus) {

        // Without a known user last name there is no default to clear or restore.
        if(StringUtils.empty(mUserLastName)) {
            return;
        }

        String enteredLastName = mLastNameTextInputEditText.getText().toString();

        if(hasFocus) {
            // Entering the field clears the pre-filled default so typing starts empty, and leaving
            // it empty restores the default, e.g. default Smith: focus clears it, blur with
            // nothing typed puts Smith back.
            if(mUserLastName.equals(enteredLastName)) {

                mLastNameTextInputEditText.setText(null);
            }
        } else {
            if(StringUtils.empty(enteredLastName)) {

                mLastNameTextInputEditText.setText(mUserLastName);
            }
        }
    }

    @OnClick(R.id.girlTextView)
    public void girlTextView_OnClick() {
        
        // The two labels drive the switch, whose change handler recolours them.
        mGenderSwitch.setChecked(false);
    }
    
    @OnClick(R.id.boyTextView)
    public void boyTextView_OnClick() {
        
        mGenderSwitch.setChecked(true);
    }

    @OnCheckedChanged(R.id.genderSwitch)
    public void genderSwitch_OnCheckedChanged(boolean isChecked) {

        // Highlights the selected label and greys the other using the theme's hint colour.
        if(isChecked) {

            mBoyTextView.setTextColor(ResUtils.getColor(R.color.styleguide_blue, this));
            mGirlTextView.setTextColor(ResUtils.resolveColor(android.R.attr.textColorHint, this));

        } else {

            mGirlTextView.setTextColor(ResUtils.getColor(R.color.care_pink_red_primary_cta, this));
            mBoyTextView.setTextColor(ResUtils.resolveColor(android.R.attr.textColorHint, this));
        }
    }
    
    @OnClick(R.id.floatingActionButton)
    public void floatingActionButton_OnClick() {

        // In edit mode with nothing changed, the screen closes as cancelled without sending a
        // request.
        if(mKid != null && !hasInputBeenMade() && !hasInputBeenMade()) {

            setResult(RESULT_CANCELED);
            finish();

            return;
        }

        boolean valid = true;

        // first name validation
        String firstName = mFirstNameTextInputEditText.getText().toString();

        // Each failing field gets its own error, and first-name or birthday errors scroll to the
        // top where those fields sit.
        if(StringUtils.empty(firstName)) {

            mFirstNameTextInputLayout.setError(getString(R.string.required));

            mScrollView.smoothScrollTo(0, 0);

            valid = false;

        } else {
            mFirstNameTextInputLayout.setError(null);
            mFirstNameTextInputLayout.setErrorEnabled(false);
        }

        // last name does not need validation

        String lastName = mLastNameTextInputEditText.getText().toString();

        // birthday validation
        if(mBirthday == null) {

            mBirthdayTextInputLayout.setError(getString(R.string.required));

            mScrollView.smoothScrollTo(0, 0);

            valid = false;

        } else {
            mBirthdayTextInputLayout.setError(null);
            mBirthdayTextInputLayout.setErrorEnabled(false);

        }

        // school validation
        if(shouldAskForSchoolInfo()) {
            if(StringUtils.empty(mSchoolAutoCompleteTextView.getText().toString())) {

                mSchoolTextInputLayout.setError(getString(R.string.required));

                // The school help dialog appears only when every earlier field was valid, so one
                // submit shows at most one dialog; e.g. empty first name and empty school marks
                // both fields but shows no dialog.
                if(valid) {

                    showSchoolHelpAlert();

                    valid = false;
                }
            } else {
                mSchoolTextInputLayout.setError(null);
                mSchoolTextInputLayout.setErrorEnabled(false);
            }
        }
        
        if(!valid) {
            return;
        }

        // Inputs are disabled before the request is built, so nothing can change while it is in
        // flight.
        loading(true);

        // Raw school text is only needed for the free-text case in createKid.
        String schoolName = shouldAskForSchoolInfo() ? mSchoolAutoCompleteTextView.getText().toString() : null;
        int gender = mGenderSwitch.isChecked() ? BaseConstants.API_GENDER_VALUE_MALE : BaseConstants.API_GENDER_VALUE_FEMALE;
        String allergies = mAllergiesTextInputEditText.getText().toString();
        String notes = mNotesTextInputEditText.getText().toString();

        Kid kid = createKid(firstName, lastName, mBirthday, mSelectedSchool, mNotInSchool, schoolName, gender, allergies, notes);

        if(mKid != null) {

            // The update request carries the edited kid's id on a freshly built Kid.
            kid.setId(mKid.getId());

            mRequest = new UpdateKidRequest(kid, getCustomerId());
        } else {

            mRequest = new CreateKidRequest(kid, getCustomerId());
        }

        // Subclass changes must happen before execute sends the request.
        modifyRequest(mRequest);
        GaloreAPI.execute(mRequest);
    }

    @OnTextChanged(R.id.firstNameTextInputEditText)
    public void firstNameTextInputEditText_OnTextChanged() {

        // Only clears the error once text is present; an empty field keeps any error until the
        // next submit.
        if(StringUtils.notEmpty(mFirstNameTextInputEditText.getText().toString())) {

            mFirstNameTextInputLayout.setError(null);
            mFirstNameTextInputLayout.setErrorEnabled(false);
        }
    }

    // Event bus subscribers

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiResponse(SchoolsResponse response) {

        // Replies to superseded searches are dropped, so only the latest term fills the list.
        if(!response.getRequest().equals(mCurrentSchoolSearchRequest)) {
            return;
        }

        schoolsLoading(false);

        // A null or empty result leaves the previous suggestions in place.
        if(response.getSchools() != null && response.getSchools().size() != 0) {

            BaseAddOrEditKidActivity.SchoolsArrayAdapter schoolsArrayAdapter = new BaseAddOrEditKidActivity.SchoolsArrayAdapter(this, response.getSchools());

            mSchoolAutoCompleteTextView.setAdapter(schoolsArrayAdapter);
            mSchoolAutoCompleteTextView.showDropDown();
        }
    }

    /**
     * Sticky delivery lets a reply posted while the screen was being recreated still arrive, and
     * it is matched against the mRequest restored from the bundle.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onApiResponse(CreateKidResponse response) {

        if(!response.getRequest().equals(mRequest)) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("KEY_KID", response.getKid());

        setResult(RESULT_OK, intent);

        finish();

        // Cleared after finish so the back-press check no longer sees a pending request.
        mRequest = null;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onApiResponse(UpdateKidResponse response) {

        if(!response.getRequest().equals(mRequest)) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("KEY_KID", response.getKid());

        setResult(RESULT_OK, intent);

        finish();

        mRequest = null;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onApiError(ApiError error) {

        // A failed school search only hides the spinner, leaving the user to keep typing.
        if(error.getRequest().equals(mCurrentSchoolSearchRequest)) {

            schoolsLoading(false);

        } else if(error.getRequest().equals(mRequest)) {

            loading(false);
            mRequest = null;

            // On an authentication error the screen closes as cancelled and returns the error
            // under KEY_ERROR for the caller to handle.
            if(ErrorUtils.isAuthenticationError(error)) {

                Intent intent = new Intent();
                intent.putExtra("KEY_ERROR", error);

                setResult(RESULT_CANCELED, intent);
                finish();

                return;
            }

            // Any other failure keeps the form filled and offers a retry.
            showErrorAlert();
        }
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {

        Calendar today = Calendar.getInstance();

        // True only when no birthday was set yet and the picked date is today, i.e. the picker was
        // confirmed on its starting date; the birthday is still stored so the reopened picker has
        // it.
        boolean needToShowPickerAgain = today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) == monthOfYear &&
                today.get(Calendar.DAY_OF_MONTH) == dayOfMonth && mBirthday == null;

        // Starts from the current time and overwrites only year, month and day, so the time of day
        // stays at the moment of picking.
        mBirthday = Calendar.getInstance();
        mBirthday.set(Calendar.YEAR, year);
        mBirthday.set(Calendar.MONTH, monthOfYear);
        mBirthday.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        // The reopened picker no longer shows the year view first, and since mBirthday is now set,
        // choosing today again is accepted.
        if(needToShowPickerAgain) {

            showBirthdayPicker();
            return;
        }

        displayBirthday();

        mBackground.requestFocus();
    }

    // Private methods

    private void displayBirthday() {

        // A null birthday leaves the field as it is.
        if(mBirthday != null) {

            String birthday = BaseFormattingUtils.formatKidsBirthday(new Date(mBirthday.getTimeInMillis()));

            mBirthdayTextInputEditText.setText(birthday);
            mBirthdayTextInputLayout.setError(null);
            mBirthdayTextInputLayout.setErrorEnabled(false);
        }
    }

    /**
     * Builds a fresh Kid from the form values; the caller adds the id for updates.
     */
    private Kid createKid(String firstName, String lastName, Calendar birthday, School school, boolean notInSchool, String schoolName, int gender, String allergies, String notes) {

        Kid kid = new Kid();
        kid.setFirstName(firstName);
        kid.setLastName(lastName);
        kid.setBirthdate(birthday);

        if(shouldAskForSchoolInfo()) {

            // A picked school is sent by id, not-in-school as an empty school list, and free text
            // as one new School carrying only the typed name, e.g. typing Oak Hill without picking
            // sends a single School named Oak Hill.
            if(school != null) {

                List<Long> schoolIds = new ArrayList<>();
                schoolIds.add(school.getId());

                kid.setSchoolIds(schoolIds);

            } else if(notInSchool) {

                kid.setSchools(new ArrayList<School>());

            } else {

                List<School> schools = new ArrayList<>();

                School newSchool = new School();
                newSchool.setName(schoolName);

                schools.add(newSchool);

                kid.setSchools(schools);
            }
        } else {

            // With the school section hidden, an empty school list is always sent.
            kid.setSchools(new ArrayList<School>());
        }

        kid.setGender(gender);
        kid.setAllergies(allergies);
        kid.setNotes(notes);

        return kid;
    }

    private void checkForOngoingRequestOrUnsavedChanges() {

        // With a request still running, back closes as success and hands the request back under
        // KEY_REQUEST instead of waiting for its reply.
        if(mRequest != null) {

            Intent data = new Intent();
            data.putExtra("KEY_REQUEST", mRequest);

            setResult(RESULT_OK, data);
            finish();

            return;
        }

        // Unsaved edits trigger a confirmation; only the Yes button closes the screen as
        // cancelled.
        if(hasInputBeenMade()) {

            AlertDialog.Builder dialog = new AlertDialog.Builder(BaseAddOrEditKidActivity.this, R.style.AlertDialogStyle);

            dialog.setMessage(R.string.are_you_sure_changes_made_will_be_lost);

            dialog.setPositiveButton(R.string.yes_i_am_sure, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            });

            dialog.setNegativeButton(R.string.cancel, null);

            dialog.show();

        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Returns true at the first field that differs; in edit mode values are compared with mKid,
     * and in add mode any non-empty value counts.
     */
    private boolean hasInputBeenMade() {

        String firstName = mFirstNameTextInputEditText.getText().toString();

        if(mKid != null) {

            // An originally empty first or last name is not compared, so text typed into it does
            // not count as a change.
            if(StringUtils.notEmpty(mKid.getFirstName()) && !mKid.getFirstName().equals(firstName)) {

                return true;
            }
        } else {

            if(StringUtils.notEmpty(firstName)) {
                return true;
            }
        }

        String lastName = mLastNameTextInputEditText.getText().toString();

        if(mKid != null) {

            if(StringUtils.notEmpty(mKid.getLastName()) && !mKid.getLastName().equals(lastName)) {

                return true;
            }

        } else {

            // A pre-filled user last name is non-empty, so in add mode it counts as input here.
            if(StringUtils.notEmpty(lastName)) {

                return true;
            }
        }

        if(mKid != null) {

            Date birthdateDate = null;
            if(mBirthday != null) {
                birthdateDate = new Date(mBirthday.getTimeInMillis());
            }

            // Only compared when both dates exist, and the comparison is to the millisecond.
            if(birthdateDate != null && mKid.getBirthdateDate() != null && !mKid.getBirthdateDate().equals(birthdateDate)) {

                return true;
            }

        } else {

            if(mBirthday != null) {

                return true;
            }
        }

        if(shouldAskForSchoolInfo()) {

            if(mKid != null) {

                // When the kid had a school, anything but the same school picked again counts as a
                // change, including free text and not-in-school.
                if(BaseUtils.notEmpty(mKid.getSchools())) {

                    School school = mKid.getSchools().get(0);
                    School selectedSchool = mSelectedSchool;

                    if(selectedSchool == null) {
                        return true;
                    }

                    if(!school.equals(selectedSchool)) {
                        return true;
                    }

                } else {

                    // When the kid had no school, a picked school or typed text other than the
                    // not-in-school label counts as a change.
                    if(mSelectedSchool != null || (StringUtils.notEmpty(mSchoolAutoCompleteTextView.getText().toString()) && !mNotInSchool)) {
                        return true;
                    }
                }

            } else {

                if(mSelectedSchool != null || StringUtils.notEmpty(mSchoolAutoCompleteTextView.getText().toString())) {
                    return true;
                }
            }
        }

        if(mKid != null) {

            int newGender = mGenderSwitch.isChecked() ? BaseConstants.API_GENDER_VALUE_MALE : BaseConstants.API_GENDER_VALUE_FEMALE;

            // Gender counts only when the kid had one stored.
            if(mKid.getGender() != null && mKid.getGender() != newGender) {

                return true;
            }
        }

        if(mKid != null) {

            // An originally empty value counts only once text is entered; otherwise any
            // difference, including clearing it, counts.
            if(StringUtils.empty(mKid.getAllergies())) {

                if(StringUtils.notEmpty(mAllergiesTextInputEditText.getText().toString())) {

                    return true;
                }

            } else if(!mKid.getAllergies().equals(mAllergiesTextInputEditText.getText().toString())) {

                return true;
            }

        } else {

            if(StringUtils.notEmpty(mAllergiesTextInputEditText.getText().toString())) {

                return true;
            }
        }

        if(mKid != null) {

            if(StringUtils.empty(mKid.getNotes())) {

                if(StringUtils.notEmpty(mNotesTextInputEditText.getText().toString())) {

                    return true;
                }

            } else if(!mKid.getNotes().equals(mNotesTextInputEditText.getText().toString())) {

                return true;
            }

        } else {

            if(StringUtils.notEmpty(mNotesTextInputEditText.getText().toString())) {

                return true;
            }
        }

        return false;
    }

    private void loading(boolean show) {

        // Disables every input and stops the switch from toggling while show is true, and
        // re-enables them when false.
        ViewCollections.set(mInputViews, BaseUtils.ENABLED, !show);
        mGenderSwitch.setClickable(!show);

        mFabLayout.setLoading(show);
    }

    private void showErrorAlert() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.AlertDialogStyle);

        if(mKid != null) {
            dialog.setMessage(getString(R.string.sorry_something_went_wrong_when_trying_to_update_kid, EmojiUtils.get(" ", EmojiUtils.Emoji.CRYING_FACE)));
        } else {
            dialog.setMessage(getString(R.string.sorry_something_went_wrong_when_trying_to_add_a_kid, EmojiUtils.get(" ", EmojiUtils.Emoji.CRYING_FACE)));
        }

        // Retry re-runs the full submit handler, so validation and request building happen again.
        dialog.setNegativeButton(R.string.retry, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                floatingActionButton_OnClick();
            }
        });

        dialog.setPositiveButton(R.string.ok, null);

        dialog.show();
    }

    private void showSchoolHelpAlert() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(BaseAddOrEditKidActivity.this, R.style.AlertDialogStyle);
        dialog.setMessage(R.string.add_kid_school_explanation);

        dialog.setNegativeButton(R.string.not_in_school, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // The watcher is detached around setText so writing the not-in-school label does
                // not clear the flag just set.
                mNotInSchool = true;
                mSelectedSchool = null;

                mSchoolAutoCompleteTextView.removeTextChangedListener(mSchoolTextWatcher);
                mSchoolAutoCompleteTextView.setText(R.string.not_in_school);
                mSchoolAutoCompleteTextView.addTextChangedListener(mSchoolTextWatcher);

                mSchoolTextInputLayout.setError(null);
                mSchoolTextInputLayout.setErrorEnabled(false);
            }
        });
        dialog.setPositiveButton(R.string.ok, null);

        dialog.show();
    }

    /**
     * Called from a list row's click listener in SchoolsArrayAdapter.
     */
    private void schoolSelected(School school) {

        mSelectedSchool = school;

        // Detaching the watcher keeps the selection from being wiped by writing the school's name.
        mSchoolAutoCompleteTextView.removeTextChangedListener(mSchoolTextWatcher);
        mSchoolAutoCompleteTextView.setText(mSelectedSchool.getName());
        mSchoolAutoCompleteTextView.addTextChangedListener(mSchoolTextWatcher);

        mSchoolAutoCompleteTextView.dismissDropDown();

        // Moves focus off the field and hides the keyboard once a choice is made.
        mBackground.requestFocus();

        BaseUtils.hideKeyboard(this, mSchoolAutoCompleteTextView);
    }

    /**
     * Holds the server's list in its own field; getCount and getItem read it, so rows follow the
     * search result rather than any filtering done by the superclass.
     */
    public class SchoolsArrayAdapter extends ArrayAdapter<School> {

        final List<School> schools;

        public SchoolsArrayAdapter(Context context, List<School> schools) {
            super(context, R.layout.item_school, schools);

            this.schools = schools;
        }

        @Override
        public int getCount() {
            return schools.size();
        }

        @Override
        public School getItem(int position) {
            return schools.get(position);
        }

        @Override
        public long getItemId(int position) {
            return schools.get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Reuses recycled rows and inflates only when none is offered.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_school, parent, false);
            }

            final School school = schools.get(position);

            TextView nameTextView = convertView.findViewById(R.id.schoolNameTextView);
            TextView addressTextView = convertView.findViewById(R.id.schoolAddressTextView);

            nameTextView.setText(school.getName());
            addressTextView.setText(school.getAddressAndAgeRangeLine());

            // Rebound on every call so a recycled row always selects the school at its current
            // position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    schoolSelected(school);
                }
            });

            return convertView;
        }
    }

    private void schoolsLoading(boolean show) {

        // On older platforms only the spinner is toggled, and the help button stays visible beside
        // it.
        if(BaseUtils.osAtLeast(Build.VERSION_CODES.LOLLIPOP)) {

            mSchoolHelpImageButton.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        }

        mSchoolSearchProgressBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    private void searchSchools(String searchTerm) {

        // Terms shorter than two characters never reach the server.
        if(StringUtils.empty(searchTerm) || searchTerm.length() == 1) {
            return;
        }

        // Each keystroke posts one delayed check that searches only if the text is unchanged after
        // 300 ms; typing oa then oak quickly sends just oak, because the first check sees
        // different text and returns.
        mSchoolAutoCompleteTextView.postDelayed(new Runnable() {
            @Override
            public void run() {

                if(!searchTerm.equals(mSchoolAutoCompleteTextView.getText().toString())) {
                    return;
                }

                Location location = getLocationForSchoolSearch();
                float latitude = 0;
                float longitude = 0;

                if(location != null) {

                    latitude = (float)location.getLatitude();
                    longitude = (float)location.getLongitude();
                }

                // Replacing this field makes replies to any earlier search stale.
                mCurrentSchoolSearchRequest = new LoadSchoolsRequest(searchTerm, latitude, longitude);
                GaloreAPI.execute(mCurrentSchoolSearchRequest);

                schoolsLoading(true);
            }
        }, SCHOOL_SEARCH_TIMEOUT);
    }

    private void showBirthdayPicker() {

        // The picker opens on the current birthday, or on today when none is set.
        final Calendar birthdayToShow = mBirthday != null ? mBirthday : Calendar.getInstance();

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                this,
                birthdayToShow.get(Calendar.YEAR),
                birthdayToShow.get(Calendar.MONTH),
                birthdayToShow.get(Calendar.DAY_OF_MONTH)
        );

        if(mBirthday == null) {
            // With no birthday yet, the year view is shown first.
            datePickerDialog.showYearPickerFirst(true);
        }

        int todayYear = Calendar.getInstance().get(Calendar.YEAR);
        datePickerDialog .setYearRange(todayYear - MAX_KID_AGE_YEARS, todayYear);

        // Dates after today cannot be picked.
        datePickerDialog.setMaxDate(Calendar.getInstance());

        datePickerDialog.dismissOnPause(true);
        datePickerDialog.show(getSupportFragmentManager(), "DatePickerDialog");
    }
}
