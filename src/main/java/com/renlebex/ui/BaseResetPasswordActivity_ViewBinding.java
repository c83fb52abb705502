/*
 * Attaches the reset-password screen's fields and callbacks to views under a root view, after the
 * superclass has bound its own. It finds both password edit texts and their layouts, sends button
 * clicks to button_OnClick, and sends editor actions on the repeat field and text changes on both
 * fields to the activity's handler methods. It also collects views into mActionViews and
 * mSecondaryViews. The listeners and views are kept in fields so that unbind can detach exactly
 * those listeners, null the activity's fields and then hand off to the superclass.
 */
package com.renlebex.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlebex.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class BaseResetPasswordActivity_ViewBinding extends BaseAuthenticationActivity_ViewBinding {
  private BaseResetPasswordActivity target;

  private View buttonView;

  private View repeatPasswordView;

  private TextWatcher repeatPasswordTextWatcher;

  private View passwordView;

  private TextWatcher passwordTextWatcher;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * window content.
   */
  public BaseResetPasswordActivity_ViewBinding(BaseResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseResetPasswordActivity_ViewBinding(final BaseResetPasswordActivity target, View source) {
    // The superclass binds its fields first; unbind reverses this by clearing this class's
    // bindings before calling super.unbind.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // description names the field in that error.
    target.mPasswordTextInputEditText = Utils.findRequiredViewAsType(source, R.id.passwordTextInputEditText, "field 'mPasswordTextInputEditText'", TextInputEditText.class);
    target.mPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.passwordTextInputLayout, "field 'mPasswordTextInputLayout'", TextInputLayout.class);
    target.mRepeatPasswordTextInputEditText = Utils.findRequiredViewAsType(source, R.id.repeatPasswordTextInputEditText, "field 'mRepeatPasswordTextInputEditText'", TextInputEditText.class);
    target.mRepeatPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.repeatPasswordTextInputLayout, "field 'mRepeatPasswordTextInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.button, "method 'button_OnClick'");
    buttonView = view;
    // The debouncing listener collapses rapid repeated taps into a single button_OnClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.repeatPasswordTextInputEditText, "method 'repeatPasswordTextInputEditText_OnEditorAction' and method 'repeatPasswordTextInputEditText_OnTextChanged'");
    repeatPasswordView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is forwarded, and the activity's boolean result tells the TextView
        // whether the action was consumed.
        return target.repeatPasswordTextInputEditText_OnEditorAction(p1);
      }
    });
    // Only onTextChanged forwards anything; the before and after callbacks are deliberately empty.
    repeatPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // castParam casts the CharSequence to Editable to match the handler's parameter and fails
        // with a descriptive error if it is some other type.
        target.repeatPasswordTextInputEditText_OnTextChanged(Utils.castParam(p0, "onTextChanged", 0, "repeatPasswordTextInputEditText_OnTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(repeatPasswordTextWatcher);
    // The password field is fetched again under its own description so that a missing view names
    // the text-change handler in the error.
    view = Utils.findRequiredView(source, R.id.passwordTextInputEditText, "method 'passwordTextInputEditText_OnTextChanged'");
    passwordView = view;
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.passwordTextInputEditText_OnTextChanged(Utils.castParam(p0, "onTextChanged", 0, "passwordTextInputEditText_OnTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);

    // findRequiredView throws on a missing view, so all three views reach the list: both edit
    // texts and the button.
    target.mActionViews = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.passwordTextInputEditText, "field 'mActionViews'"), Utils.findRequiredView(source, R.id.repeatPasswordTextInputEditText, "field 'mActionViews'"), Utils.findRequiredView(source, R.id.button, "field 'mActionViews'"));
    target.mSecondaryViews = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.shieldImageView, "field 'mSecondaryViews'"));
  }

  @Override
  public void unbind() {
    BaseResetPasswordActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPasswordTextInputEditText = null;
    target.mPasswordTextInputLayout = null;
    target.mRepeatPasswordTextInputEditText = null;
    target.mRepeatPasswordTextInputLayout = null;
    target.mActionViews = null;
    target.mSecondaryViews = null;

    // Detaches through the stored views; removeTextChangedListener needs the same watcher object
    // that was added, which is why both watchers are kept in fields.
    buttonView.setOnClickListener(null);
    buttonView = null;
    ((TextView) repeatPasswordView).setOnEditorActionListener(null);
    ((TextView) repeatPasswordView).removeTextChangedListener(repeatPasswordTextWatcher);
    repeatPasswordTextWatcher = null;
    repeatPasswordView = null;
    ((TextView) passwordView).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordView = null;

    // The superclass unbinds last, mirroring the constructor, which calls super first.
    super.unbind();
  }
}
