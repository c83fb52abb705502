/*
 * Connects the add or edit kid activity to its layout. The constructor looks up each required view
 * by id, stores it in the activity's fields, and attaches listeners that forward text edits,
 * editor actions, focus changes, touches, clicks and switch toggles to the activity's handler
 * methods. Each view that receives a listener is also kept in a field of this object, because
 * unbind() still needs it after the activity's fields are cleared. unbind() works once: it nulls
 * the activity's fields, detaches every listener and drops its own references, and a second call
 * throws.
 */
package com.renlebex.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlebex.R;
import com.renlebex.ui.views.FabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the add/edit kid screen's views and handlers onto the activity, and releases them again in
 * unbind().
 */
public class BaseAddOrEditKidActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null once unbind() has run, which is how a repeated
   * unbind is detected.
   */
  private BaseAddOrEditKidActivity target;

  /**
   * This field and the ones below each keep a view that got a listener, so unbind() can detach it.
   * Views that are only stored in the activity get no copy here.
   */
  private View lastNameTextInputEditTextView;

  private View birthdayTextInputEditTextView;

  private View schoolHelpImageButtonView;

  private View schoolAutoCompleteTextViewView;

  private View girlTextViewView;

  private View boyTextViewView;

  private View genderSwitchView;

  private View floatingActionButtonView;

  private View firstNameTextInputEditTextView;
  /**
   * Kept because a TextWatcher can only be removed by passing the same instance, unlike the other
   * listeners, which are cleared by setting null.
   */
  private TextWatcher firstNameTextInputEditTextViewTextWatcher;

  public BaseAddOrEditKidActivity_ViewBinding(BaseAddOrEditKidActivity target) {
    // Binds against the window's decor view, so ids are searched in the whole activity layout; the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws when the id is missing from source, and each cast throws when
   * the view has the wrong type. The quoted text names the field or method that needed the view,
   * so a layout change that drops or retypes a view fails here rather than later.
   */
  public BaseAddOrEditKidActivity_ViewBinding(final BaseAddOrEditKidActivity target, View source) {
    // Set first so that unbind() has the activity to clear.
    this.target = target;

    // Reused for every view that needs both a field and a listener.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mFabLayout = Utils.findRequiredViewAsType(source, R.id.fabLayout, "field 'mFabLayout'", FabLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'mBackground'", ViewGroup.class);
    target.mFirstNameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.firstNameTextInputLayout, "field 'mFirstNameTextInputLayout'", TextInputLayout.class);
    // Looked up as a plain View so the same reference can be cast for the field and also used to
    // register the watcher.
    view = Utils.findRequiredView(source, R.id.firstNameTextInputEditText, "field 'mFirstNameTextInputEditText' and method 'firstNameTextInputEditText_OnTextChanged'");
    target.mFirstNameTextInputEditText = Utils.castView(view, R.id.firstNameTextInputEditText, "field 'mFirstNameTextInputEditText'", TextInputEditText.class);
    firstNameTextInputEditTextView = view;
    // Only onTextChanged forwards, and the handler takes no arguments, so the activity must read
    // the text from its field.
    firstNameTextInputEditTextViewTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.firstNameTextInputEditText_OnTextChanged();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(firstNameTextInputEditTextViewTextWatcher);
    target.mLastNameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.lastNameTextInputLayout, "field 'mLastNameTextInputLayout'", TextInputLayout.class);
    // The last name field carries an editor-action and a focus-change listener; unbind() detaches
    // both.
    view = Utils.findRequiredView(source, R.id.lastNameTextInputEditText, "field 'mLastNameTextInputEditText', method 'lastNameEditText_onEditorAction', and method 'lastNameTextInputEditText_OnFocusChange'");
    target.mLastNameTextInputEditText = Utils.castView(view, R.id.lastNameTextInputEditText, "field 'mLastNameTextInputEditText'", TextInputEditText.class);
    lastNameTextInputEditTextView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is passed on. The handler's return value tells the text view whether
        // the action was consumed.
        return target.lastNameEditText_onEditorAction(p1);
      }
    });
    // The same view also gets a focus listener; the handler receives only whether focus was gained
    // or lost.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.lastNameTextInputEditText_OnFocusChange(p1);
      }
    });
    target.mBirthdayTextInputLayout = Utils.findRequiredViewAsType(source, R.id.birthdayTextInputLayout, "field 'mBirthdayTextInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.birthdayTextInputEditText, "field 'mBirthdayTextInputEditText' and method 'birthdayEditText_onTouch'");
    target.mBirthdayTextInputEditText = Utils.castView(view, R.id.birthdayTextInputEditText, "field 'mBirthdayTextInputEditText'", TextInputEditText.class);
    birthdayTextInputEditTextView = view;
    // When the handler returns true, the touch is consumed and the view's own touch handling does
    // not run, which can stop the field from taking focus by touch.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.birthdayEditText_onTouch(p1);
      }
    });
    target.mSchoolViewGroup = Utils.findRequiredViewAsType(source, R.id.schoolViewGroup, "field 'mSchoolViewGroup'", ViewGroup.class);
    target.mSchoolTextInputLayout = Utils.findRequiredViewAsType(source, R.id.schoolTextInputLayout, "field 'mSchoolTextInputLayout'", TextInputLayout.class);
    // The school field has a focus listener only; its suggestions are not wired here.
    view = Utils.findRequiredView(source, R.id.schoolAutoCompleteTextView, "field 'mSchoolAutoCompleteTextView' and method 'schoolAutoCompleteTextView_OnFocusChange'");
    target.mSchoolAutoCompleteTextView = Utils.castView(view, R.id.schoolAutoCompleteTextView, "field 'mSchoolAutoCompleteTextView'", AutoCompleteTextView.class);
    schoolAutoCompleteTextViewView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.schoolAutoCompleteTextView_OnFocusChange(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.schoolHelpImageButton, "field 'mSchoolHelpImageButton' and method 'schoolHelpImageButton_OnClick'");
    target.mSchoolHelpImageButton = Utils.castView(view, R.id.schoolHelpImageButton, "field 'mSchoolHelpImageButton'", ImageView.class);
    schoolHelpImageButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread runs the re-enable
    // step it posts, so rapid repeated taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.schoolHelpImageButton_OnClick();
      }
    });
    target.mSchoolSearchProgressBar = Utils.findRequiredViewAsType(source, R.id.schoolSearchProgressBar, "field 'mSchoolSearchProgressBar'", ProgressBar.class);
    // The girl and boy labels each forward their own click, separately from the gender switch
    // below.
    view = Utils.findRequiredView(source, R.id.girlTextView, "field 'mGirlTextView' and method 'girlTextView_OnClick'");
    target.mGirlTextView = Utils.castView(view, R.id.girlTextView, "field 'mGirlTextView'", TextView.class);
    girlTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.girlTextView_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.boyTextView, "field 'mBoyTextView' and method 'boyTextView_OnClick'");
    target.mBoyTextView = Utils.castView(view, R.id.boyTextView, "field 'mBoyTextView'", TextView.class);
    boyTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.boyTextView_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.genderSwitch, "field 'mGenderSwitch' and method 'genderSwitch_OnCheckedChanged'");
    target.mGenderSwitch = Utils.castView(view, R.id.genderSwitch, "field 'mGenderSwitch'", SwitchCompat.class);
    genderSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.genderSwitch_OnCheckedChanged(p1);
      }
    });
    // Allergies and notes are stored in the activity without listeners, so no copy is kept here
    // and unbind() only nulls them.
    target.mAllergiesTextInputEditText = Utils.findRequiredViewAsType(source, R.id.allergiesTextInputEditText, "field 'mAllergiesTextInputEditText'", TextInputEditText.class);
    target.mNotesTextInputEditText = Utils.findRequiredViewAsType(source, R.id.notesTextInputEditText, "field 'mNotesTextInputEditText'", TextInputEditText.class);
    // This button is not stored in the activity. The reference kept here exists only so its click
    // listener can be detached.
    view = Utils.findRequiredView(source, R.id.floatingActionButton, "method 'floatingActionButton_OnClick'");
    floatingActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.floatingActionButton_OnClick();
      }
    });

    // Listed in the order of the @BindViews annotation.
    target.mInputViews = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.firstNameTextInputEditText, "field 'mInputViews'"),
        Utils.findRequiredView(source, R.id.lastNameTextInputEditText, "field 'mInputViews'"),
        Utils.findRequiredView(source, R.id.birthdayTextInputEditText, "field 'mInputViews'"),
        Utils.findRequiredView(source, R.id.schoolAutoCompleteTextView, "field 'mInputViews'"),
        Utils.findRequiredView(source, R.id.schoolHelpImageButton, "field 'mInputViews'"),
        Utils.findRequiredView(source, R.id.girlTextView, "field 'mInputViews'"),
        Utils.findRequiredView(source, R.id.boyTextView, "field 'mInputViews'"),
        Utils.findRequiredView(source, R.id.allergiesTextInputEditText, "field 'mInputViews'"),
        Utils.findRequiredView(source, R.id.notesTextInputEditText, "field 'mInputViews'"));
  }

  @Override
  public void unbind() {
    // Read into a local variable so the activity's fields can still be cleared after this.target
    // is nulled.
    BaseAddOrEditKidActivity target = this.target;
    // A second unbind() finds target already null and fails instead of dereferencing released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields keeps the activity from holding the views once they are released, so
    // any later use of them meets a null.
    target.mToolbar = null;
    target.mFabLayout = null;
    target.mScrollView = null;
    target.mBackground = null;
    target.mFirstNameTextInputLayout = null;
    target.mFirstNameTextInputEditText = null;
    target.mLastNameTextInputLayout = null;
    target.mLastNameTextInputEditText = null;
    target.mBirthdayTextInputLayout = null;
    target.mBirthdayTextInputEditText = null;
    target.mSchoolViewGroup = null;
    target.mSchoolTextInputLayout = null;
    target.mSchoolAutoCompleteTextView = null;
    target.mSchoolHelpImageButton = null;
    target.mSchoolSearchProgressBar = null;
    target.mGirlTextView = null;
    target.mBoyTextView = null;
    target.mGenderSwitch = null;
    target.mAllergiesTextInputEditText = null;
    target.mNotesTextInputEditText = null;
    target.mInputViews = null;

    ((TextView) firstNameTextInputEditTextView).removeTextChangedListener(firstNameTextInputEditTextViewTextWatcher);
    // Removed by the same instance that was added; only after that is the reference dropped.
    firstNameTextInputEditTextViewTextWatcher = null;
    firstNameTextInputEditTextView = null;
    ((TextView) lastNameTextInputEditTextView).setOnEditorActionListener(null);
    // The last name field had two listeners, and both must be cleared before its reference goes.
    lastNameTextInputEditTextView.setOnFocusChangeListener(null);
    lastNameTextInputEditTextView = null;
    // Removes the touch handler from the birthday field.
    birthdayTextInputEditTextView.setOnTouchListener(null);
    birthdayTextInputEditTextView = null;
    schoolAutoCompleteTextViewView.setOnFocusChangeListener(null);
    schoolAutoCompleteTextViewView = null;
    schoolHelpImageButtonView.setOnClickListener(null);
    schoolHelpImageButtonView = null;
    girlTextViewView.setOnClickListener(null);
    girlTextViewView = null;
    boyTextViewView.setOnClickListener(null);
    boyTextViewView = null;
    ((CompoundButton) genderSwitchView).setOnCheckedChangeListener(null);
    genderSwitchView = null;
    // The last listener detached; after this, no bound view refers back to the activity through
    // this binding.
    floatingActionButtonView.setOnClickListener(null);
    floatingActionButtonView = null;
  }
}
