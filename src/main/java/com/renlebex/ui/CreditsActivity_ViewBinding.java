/*
 * Connects the credits screen's views to the activity fields. It routes the promo code field's
 * text changes and editor actions to the activity's handlers, and the button's clicks to
 * button_OnClick(). The field view, its text watcher and the button view are kept in fields so
 * that unbind() can detach exactly those listeners. The target reference is dropped first in
 * unbind(), so bindings can be cleared only once.
 */
package com.renlebex.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlebex.R;
import com.renlebex.ui.views.StateLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the credits screen's views, the redeem button click and the promo code field's listeners,
 * and releases them again in unbind().
 */
public class CreditsActivity_ViewBinding implements Unbinder {
  private CreditsActivity target;

  /**
   * Kept with its watcher because a text watcher can only be removed by passing the same instance
   * that was added.
   */
  private View promoCodeTextInputEditTextView;
  private TextWatcher promoCodeTextInputEditTextViewTextWatcher;

  private View buttonView;

  public CreditsActivity_ViewBinding(CreditsActivity target) {
    // Without an explicit root, ids are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CreditsActivity_ViewBinding(final CreditsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the stated type,
    // naming the field in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'mStateLayout'", StateLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Bound as a plain View, with no type check.
    target.mBackground = Utils.findRequiredView(source, R.id.background, "field 'mBackground'");
    target.mPromoCodeTextInputLayout = Utils.findRequiredViewAsType(source, R.id.promoCodeTextInputLayout, "field 'mPromoCodeTextInputLayout'", TextInputLayout.class);
    // The promo code field carries a text watcher and an editor-action listener; unbind() detaches
    // both.
    view = Utils.findRequiredView(source, R.id.promoCodeTextInputEditText, "field 'mPromoCodeTextInputEditText', method 'promoCodeTextInputEditText_OnTextChanged', and method 'promoCodeTextInputEditText_OnEditorAction'");
    // The same view is both stored as a typed field and used for the two listeners, so one lookup
    // serves all three.
    target.mPromoCodeTextInputEditText = Utils.castView(view, R.id.promoCodeTextInputEditText, "field 'mPromoCodeTextInputEditText'", TextInputEditText.class);
    promoCodeTextInputEditTextView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id reaches the activity. Its boolean result decides whether the action
        // counts as consumed.
        return target.promoCodeTextInputEditText_OnEditorAction(p1);
      }
    });
    promoCodeTextInputEditTextViewTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The changed text is cast to Editable before the handler sees it, and a text of any other
        // type makes the cast fail. The before and after callbacks do nothing.
        target.promoCodeTextInputEditText_OnTextChanged(Utils.castParam(p0, "onTextChanged", 0, "promoCodeTextInputEditText_OnTextChanged", 0, Editable.class));
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(promoCodeTextInputEditTextViewTextWatcher);
    view = Utils.findRequiredView(source, R.id.button, "field 'mButton' and method 'button_OnClick'");
    target.mButton = Utils.castView(view, R.id.button, "field 'mButton'", Button.class);
    buttonView = view;
    // Debounced: taps that arrive before the previous click has been handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_OnClick();
      }
    });
    target.mButtonProgressBar = Utils.findRequiredViewAsType(source, R.id.buttonProgressBar, "field 'mButtonProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CreditsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeat call fails at the check above.
    this.target = null;

    target.mToolbar = null;
    target.mStateLayout = null;
    target.mRecyclerView = null;
    target.mBackground = null;
    target.mPromoCodeTextInputLayout = null;
    target.mPromoCodeTextInputEditText = null;
    target.mButton = null;
    target.mButtonProgressBar = null;

    ((TextView) promoCodeTextInputEditTextView).setOnEditorActionListener(null);
    ((TextView) promoCodeTextInputEditTextView).removeTextChangedListener(promoCodeTextInputEditTextViewTextWatcher);
    promoCodeTextInputEditTextViewTextWatcher = null;
    promoCodeTextInputEditTextView = null;
    // The click listener is removed the same way, so the button no longer points at the activity.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
