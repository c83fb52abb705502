/*
 * Wires an add-payment-card screen's views and user events to its activity, and later detaches
 * them. The constructor looks up each required view by id in a source view, stores it in the
 * target's fields and attaches click, editor-action and text listeners that forward to the
 * target's handler methods. It keeps the views and watchers it touched so that unbind() can remove
 * those exact listeners and null the target's fields. unbind() must run only once per binding,
 * after the constructor.
 */
package com.renlebex.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlebex.provider.R;
import com.renlebex.ui.views.FabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class BaseAddAPaymentCardActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind(); a null value marks the binding as already cleared.
     */
    private BaseAddAPaymentCardActivity target;

    /**
     * Each view kept here is one that received a listener; unbind() needs it to detach that
     * listener.
     */
    private View view7f0a010e;

    private View view7f0a0194;

    private View view7f0a010f;
    /**
     * The watcher instance is stored because removeTextChangedListener only removes the same
     * object that was added, so a fresh watcher could not undo this one.
     */
    private TextWatcher view7f0a010fTextWatcher;

    private View view7f0a00c1;
    private TextWatcher view7f0a00c1TextWatcher;

    private View view7f0a0176;
    private TextWatcher view7f0a0176TextWatcher;

    /**
     * Uses the window's decor view as the lookup root, so every id is searched across the whole
     * activity window, and the activity must already have its content view set.
     */
    public BaseAddAPaymentCardActivity_ViewBinding(BaseAddAPaymentCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BaseAddAPaymentCardActivity_ViewBinding(final BaseAddAPaymentCardActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different class,
        // and the description string is what appears in that error.
        target.mBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'mBackground'", ViewGroup.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // Ids are read from two R classes, com.renlebex.provider.R and com.renlebex.R; the R
        // class in use for each id must match the layout that declares it.
        target.mFabLayout = Utils.findRequiredViewAsType(source, com.renlebex.R.id.fabLayout, "field 'mFabLayout'", FabLayout.class);
        target.mCardNoTextInputLayout = Utils.findRequiredViewAsType(source, com.renlebex.R.id.cardNoTextInputLayout, "field 'mCardNoTextInputLayout'", TextInputLayout.class);
        target.mCardNoTextInputEditText = Utils.findRequiredViewAsType(source, com.renlebex.R.id.cardNoTextInputEditText, "field 'mCardNoTextInputEditText'", TextInputEditText.class);
        target.mCardTypeImageView = Utils.findRequiredViewAsType(source, com.renlebex.R.id.cardTypeImageView, "field 'mCardTypeImageView'", ImageView.class);
        target.mExpirationDateTextInputLayout = Utils.findRequiredViewAsType(source, com.renlebex.R.id.expirationDateTextInputLayout, "field 'mExpirationDateTextInputLayout'", TextInputLayout.class);
        target.mExpirationDateTextInputEditText = Utils.findRequiredViewAsType(source, com.renlebex.R.id.expirationDateTextInputEditText, "field 'mExpirationDateTextInputEditText'", TextInputEditText.class);
        target.mCvcTextInputLayout = Utils.findRequiredViewAsType(source, com.renlebex.R.id.cvcTextInputLayout, "field 'mCvcTextInputLayout'", TextInputLayout.class);
        target.mCvcTextInputEditText = Utils.findRequiredViewAsType(source, com.renlebex.R.id.cvcTextInputEditText, "field 'mCvcTextInputEditText'", TextInputEditText.class);
        // Ties the CVC help button's clicks to the activity, passing no arguments to the handler.
        view = Utils.findRequiredView(source, com.renlebex.R.id.cvcHelpImageButton, "method 'cvcHelpImageButton_OnClick'");
        view7f0a010e = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap runs the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cvcHelpImageButton_OnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.floatingActionButton, "method 'floatingActionButton_OnClick'");
        view7f0a0194 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.floatingActionButton_OnClick();
            }
        });
        // The CVC edit text was already bound as a field above; it is looked up again here because
        // it also gets an editor-action listener and a text watcher.
        view = Utils.findRequiredView(source, com.renlebex.R.id.cvcTextInputEditText, "method 'cvcTextInputEditText_OnEditorAction' and method 'cvcTextInputEditText_OnTextChanged'");
        view7f0a010f = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // Only the action id reaches the handler, and its boolean result is returned to
                // the TextView to say whether the action was consumed.
                return target.cvcTextInputEditText_OnEditorAction(p1);
            }
        });
        // Of the three watcher callbacks, only onTextChanged forwards to the activity; before and
        // after are left empty.
        view7f0a010fTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // castParam casts the CharSequence to Editable and throws with the named method
                // and parameter if the text is not an Editable.
                target.cvcTextInputEditText_OnTextChanged(Utils.castParam(p0, "onTextChanged", 0, "cvcTextInputEditText_OnTextChanged", 0, Editable.class));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f0a010fTextWatcher);
        // The card number field gets a text watcher only, with no editor-action listener.
        view = Utils.findRequiredView(source, com.renlebex.R.id.cardNoTextInputEditText, "method 'cardNoTextInputEditText_OnTextChanged'");
        view7f0a00c1 = view;
        view7f0a00c1TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.cardNoTextInputEditText_OnTextChanged(Utils.castParam(p0, "onTextChanged", 0, "cardNoTextInputEditText_OnTextChanged", 0, Editable.class));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f0a00c1TextWatcher);
        // The expiration date field is wired the same way as the card number field.
        view = Utils.findRequiredView(source, com.renlebex.R.id.expirationDateTextInputEditText, "method 'expirationDateTextInputEditText_OnTextChanged'");
        view7f0a0176 = view;
        view7f0a0176TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.expirationDateTextInputEditText_OnTextChanged(Utils.castParam(p0, "onTextChanged", 0, "expirationDateTextInputEditText_OnTextChanged", 0, Editable.class));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f0a0176TextWatcher);

        // The list holds card number, expiration date and CVC in that order, and code walking
        // mInputViews sees them in that sequence. Because findRequiredView throws on a missing id,
        // no entry is ever null here.
        target.mInputViews = Utils.listFilteringNull(Utils.findRequiredView(source, com.renlebex.R.id.cardNoTextInputEditText, "field 'mInputViews'"), Utils.findRequiredView(source, com.renlebex.R.id.expirationDateTextInputEditText, "field 'mInputViews'"), Utils.findRequiredView(source, com.renlebex.R.id.cvcTextInputEditText, "field 'mInputViews'"));
    }

    @Override
    public void unbind() {
        BaseAddAPaymentCardActivity target = this.target;
        // A second unbind() call fails here instead of dereferencing the views, which are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else so that the same binding cannot be unbound
        // twice.
        this.target = null;

        target.mBackground = null;
        target.mToolbar = null;
        target.mFabLayout = null;
        target.mCardNoTextInputLayout = null;
        target.mCardNoTextInputEditText = null;
        target.mCardTypeImageView = null;
        target.mExpirationDateTextInputLayout = null;
        target.mExpirationDateTextInputEditText = null;
        target.mCvcTextInputLayout = null;
        target.mCvcTextInputEditText = null;
        target.mInputViews = null;

        // Listeners are removed from the stored views rather than through the target's fields,
        // which were nulled just above.
        view7f0a010e.setOnClickListener(null);
        view7f0a010e = null;
        view7f0a0194.setOnClickListener(null);
        view7f0a0194 = null;
        ((TextView) view7f0a010f).setOnEditorActionListener(null);
        ((TextView) view7f0a010f).removeTextChangedListener(view7f0a010fTextWatcher);
        view7f0a010fTextWatcher = null;
        view7f0a010f = null;
        ((TextView) view7f0a00c1).removeTextChangedListener(view7f0a00c1TextWatcher);
        view7f0a00c1TextWatcher = null;
        view7f0a00c1 = null;
        ((TextView) view7f0a0176).removeTextChangedListener(view7f0a0176TextWatcher);
        view7f0a0176TextWatcher = null;
        view7f0a0176 = null;
    }
}
