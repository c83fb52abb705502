/*
 * Binds the sign-in screen's views to SignInActivity fields and forwards their events to its
 * handler methods, using ButterKnife's helpers. The constructor looks each view up under a root
 * view, attaches click, editor-action and text-change listeners that call into target, and gathers
 * two view lists. unbind undoes this in reverse: it clears target's fields, detaches every
 * listener from the same view instances it was attached to, then lets the base class unbind. The
 * constructor must run first, and unbind works only once.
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

public class SignInActivity_ViewBinding extends BaseAuthenticationActivity_ViewBinding {
  /**
   * Non-null only while bindings are active; unbind reads and clears it, so a second unbind finds
   * null and throws.
   */
  private SignInActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View view7f070058;

  private View view7f070049;

  private View view7f070041;

  /**
   * The watcher instance is kept because removeTextChangedListener only removes the exact object
   * that was added.
   */
  private TextWatcher view7f07005eTextWatcher;

  private View view7f07005e;

  private TextWatcher view7f07004aTextWatcher;

  private View view7f07004a;

  public SignInActivity_ViewBinding(SignInActivity target) {
    // Using the window's decor view as the root means every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    // The base class binds its own fields first; unbind mirrors this by calling super last.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type; the string names
    // the field in that error.
    target.mFacebookTextView = Utils.findRequiredViewAsType(source, R.id.facebookTextView, "field 'mFacebookTextView'", TextView.class);
    target.mEmailTextInputEditText = Utils.findRequiredViewAsType(source, R.id.emailTextInputEditText, "field 'mEmailTextInputEditText'", TextInputEditText.class);
    target.mEmailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.emailTextInputLayout, "field 'mEmailTextInputLayout'", TextInputLayout.class);
    target.mPasswordTextInputEditText = Utils.findRequiredViewAsType(source, R.id.passwordTextInputEditText, "field 'mPasswordTextInputEditText'", TextInputEditText.class);
    target.mPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.passwordTextInputLayout, "field 'mPasswordTextInputLayout'", TextInputLayout.class);
    target.mForgotPasswordTextView = Utils.findRequiredViewAsType(source, R.id.forgotPasswordTextView, "field 'mForgotPasswordTextView'", TextView.class);
    target.mSafetyValveTextView = Utils.findRequiredViewAsType(source, R.id.safetyValveTextView, "field 'mSafetyValveTextView'", TextView.class);
    View view;
    // The same view that was just bound to a field is looked up again, so it gets both a field and
    // a listener.
    view = Utils.findRequiredView(source, R.id.forgotPasswordTextView, "method 'forgotPasswordTextView_OnClick'");
    view7f070058 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPasswordTextView_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.facebookTextView, "method 'facebookTextView_OnClick'");
    view7f070049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facebookTextView_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button, "method 'button_OnClick'");
    view7f070041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.passwordTextInputEditText, "method 'passwordTextInputEditText_OnEditorAction' and method 'passwordTextInputEditText_OnTextChanged'");
    view7f07005e = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is forwarded; the returned boolean tells the TextView whether the
        // action was consumed.
        return target.passwordTextInputEditText_OnEditorAction(p1);
      }
    });
    view7f07005eTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // castParam casts the CharSequence to Editable, throwing with the listener and handler
        // method names and parameter indexes if it is not one.
        target.passwordTextInputEditText_OnTextChanged(Utils.castParam(p0, "onTextChanged", 0, "passwordTextInputEditText_OnTextChanged", 0, Editable.class));
      }

      // Only onTextChanged is forwarded; the other two callbacks are left empty.
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f07005eTextWatcher);
    view = Utils.findRequiredView(source, R.id.emailTextInputEditText, "method 'emailTextInputEditText_OnTextChanged'");
    view7f07004a = view;
    view7f07004aTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.emailTextInputEditText_OnTextChanged(Utils.castParam(p0, "onTextChanged", 0, "emailTextInputEditText_OnTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f07004aTextWatcher);
    // findRequiredView throws on a missing view, so the filtered list always holds all six views
    // in this order.
    target.mActionViews = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.facebookTextView, "field 'mActionViews'"), 
        Utils.findRequiredView(source, R.id.emailTextInputEditText, "field 'mActionViews'"), 
        Utils.findRequiredView(source, R.id.passwordTextInputEditText, "field 'mActionViews'"), 
        Utils.findRequiredView(source, R.id.button, "field 'mActionViews'"), 
        Utils.findRequiredView(source, R.id.forgotPasswordTextView, "field 'mActionViews'"), 
        Utils.findRequiredView(source, R.id.safetyValveTextView, "field 'mActionViews'"));
    // Three views here (facebook, safety valve, forgot password) also appear in mActionViews, so
    // the lists overlap.
    target.mSecondaryViews = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.shieldImageView, "field 'mSecondaryViews'"), 
        Utils.findRequiredView(source, R.id.facebookTextView, "field 'mSecondaryViews'"), 
        Utils.findRequiredView(source, R.id.emailAndFacebookDivider, "field 'mSecondaryViews'"), 
        Utils.findRequiredView(source, R.id.facebookReassuranceTextView, "field 'mSecondaryViews'"), 
        Utils.findRequiredView(source, R.id.safetyValveTextView, "field 'mSecondaryViews'"), 
        Utils.findRequiredView(source, R.id.forgotPasswordTextView, "field 'mSecondaryViews'"));
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast.
    this.target = null;

    target.mFacebookTextView = null;
    target.mEmailTextInputEditText = null;
    target.mEmailTextInputLayout = null;
    target.mPasswordTextInputEditText = null;
    target.mPasswordTextInputLayout = null;
    target.mForgotPasswordTextView = null;
    target.mSafetyValveTextView = null;
    target.mActionViews = null;
    target.mSecondaryViews = null;

    // The anonymous listeners capture target, so detaching them keeps the views from holding the
    // activity after unbind.
    view7f070058.setOnClickListener(null);
    view7f070058 = null;
    view7f070049.setOnClickListener(null);
    view7f070049 = null;
    view7f070041.setOnClickListener(null);
    view7f070041 = null;
    ((TextView) view7f07005e).setOnEditorActionListener(null);
    ((TextView) view7f07005e).removeTextChangedListener(view7f07005eTextWatcher);
    // Nulled only after the line above used it for removal.
    view7f07005eTextWatcher = null;
    view7f07005e = null;
    ((TextView) view7f07004a).removeTextChangedListener(view7f07004aTextWatcher);
    view7f07004aTextWatcher = null;
    view7f07004a = null;

    // Called last, reversing the constructor's order.
    super.unbind();
  }
}
