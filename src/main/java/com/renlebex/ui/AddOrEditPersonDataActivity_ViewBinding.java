/*
 * Binds the person add/edit screen's views to the fields of an AddOrEditPersonDataActivity and
 * routes its UI events to the activity's handler methods. The constructor looks up each view under
 * a root view and assigns it to the activity. It sets a click listener on the floating action
 * button, an editor-action listener plus a text watcher on the email field, and text watchers on
 * the first- and last-name fields. The views that carry listeners and the watcher objects are kept
 * in this object so that unbind can detach exactly those listeners and null the activity's fields.
 * A second unbind call throws.
 */
package com.renlebex.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlebex.provider.R;
import com.renlebex.ui.views.FabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class AddOrEditPersonDataActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses it to detect an earlier call.
     */
    private AddOrEditPersonDataActivity target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View view7f090044;

    private View view7f0902a0;
    /**
     * The watcher instance is stored because removeTextChangedListener needs the same object that
     * was added.
     */
    private TextWatcher view7f0902a0TextWatcher;

    private View view7f0902ac;
    private TextWatcher view7f0902acTextWatcher;

    private View view7f0902ce;
    private TextWatcher view7f0902ceTextWatcher;

    @UiThread
    public AddOrEditPersonDataActivity_ViewBinding(AddOrEditPersonDataActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set on
        // the activity before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddOrEditPersonDataActivity_ViewBinding(final AddOrEditPersonDataActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup searches source by id and casts to the given class; the quoted text
        // names the field in the error raised when the view is missing.
        target.mBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'mBackground'", ViewGroup.class);
        target.mToolbar = Utils
                .findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mFabLayout = Utils.findRequiredViewAsType(source, com.renlebex.R.id.fabLayout, "field 'mFabLayout'", FabLayout.class);
        target.mFirstNameTextInputEditText = Utils.findRequiredViewAsType(source, com.renlebex.R.id.firstNameTextInputEditText, "field 'mFirstNameTextInputEditText'", TextInputEditText.class);
        target.mFirstNameTextInputLayout = Utils.findRequiredViewAsType(source, com.renlebex.R.id.firstNameTextInputLayout, "field 'mFirstNameTextInputLayout'", TextInputLayout.class);
        target.mLastNameTextInputEditText = Utils.findRequiredViewAsType(source, com.renlebex.R.id.lastNameTextInputEditText, "field 'mLastNameTextInputEditText'", TextInputEditText.class);
        target.mLastNameTextInputLayout = Utils.findRequiredViewAsType(source, com.renlebex.R.id.lastNameTextInputLayout, "field 'mLastNameTextInputLayout'", TextInputLayout.class);
        target.mEmailTextInputEditText = Utils.findRequiredViewAsType(source, com.renlebex.R.id.emailTextInputEditText, "field 'mEmailTextInputEditText'", TextInputEditText.class);
        target.mEmailTextInputLayout = Utils.findRequiredViewAsType(source, com.renlebex.R.id.emailTextInputLayout, "field 'mEmailTextInputLayout'", TextInputLayout.class);
        target.mPhoneNoTextInputEditText = Utils.findRequiredViewAsType(source, com.renlebex.R.id.phoneNoTextInputEditText, "field 'mPhoneNoTextInputEditText'", TextInputEditText.class);
        target.mPhoneNoTextInputLayout = Utils.findRequiredViewAsType(source, com.renlebex.R.id.phoneNoTextInputLayout, "field 'mPhoneNoTextInputLayout'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.floatingActionButton, "method 'floatingActionButton_OnClick'");
        view7f090044 = view;
        // The debouncing listener forwards to doClick, which calls the activity handler with no
        // arguments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.floatingActionButton_OnClick();
            }
        });
        // The same email view bound to mEmailTextInputEditText above; it gets both an
        // editor-action listener and a text watcher.
        view = Utils.findRequiredView(source, com.renlebex.R.id.emailTextInputEditText, "method 'emailTextInputEditText_OnEditorAction' and method 'emailTextInputEditText_OnTextChanged'");
        view7f0902a0 = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // Only the action id (p1) is passed on; the boolean the activity returns tells the
                // TextView whether the action was consumed.
                return target.emailTextInputEditText_OnEditorAction(p1);
            }
        });
        view7f0902a0TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // The changed text is cast to Editable before it is passed on; the before and
                // after callbacks below do nothing, so only onTextChanged reaches the activity.
                target.emailTextInputEditText_OnTextChanged(Utils.castParam(p0, "onTextChanged", 0, "emailTextInputEditText_OnTextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f0902a0TextWatcher);
        view = Utils.findRequiredView(source, com.renlebex.R.id.firstNameTextInputEditText, "method 'firstNameTextInputEditText_OnTextChanged'");
        view7f0902ac = view;
        view7f0902acTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.firstNameTextInputEditText_OnTextChanged(Utils.castParam(p0, "onTextChanged", 0, "firstNameTextInputEditText_OnTextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f0902acTextWatcher);
        view = Utils.findRequiredView(source, com.renlebex.R.id.lastNameTextInputEditText, "method 'lastNameTextInputEditText_OnTextChanged'");
        view7f0902ce = view;
        view7f0902ceTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.lastNameTextInputEditText_OnTextChanged(Utils.castParam(p0, "onTextChanged", 0, "lastNameTextInputEditText_OnTextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f0902ceTextWatcher);
        // The list holds the first name, last name, phone number and email inputs in that order;
        // each is also a required lookup.
        target.mInputViews = Utils.listFilteringNull(Utils.findRequiredView(source, com.renlebex.R.id.firstNameTextInputEditText, "field 'mInputViews'"), Utils.findRequiredView(source, com.renlebex.R.id.lastNameTextInputEditText, "field 'mInputViews'"), Utils.findRequiredView(source, com.renlebex.R.id.phoneNoTextInputEditText, "field 'mInputViews'"), Utils.findRequiredView(source, com.renlebex.R.id.emailTextInputEditText, "field 'mInputViews'"));
    }

    @Override
    @CallSuper
    public void unbind() {
        AddOrEditPersonDataActivity target = this.target;
        // Guards against unbinding twice; target is cleared right after so a repeat call hits this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field this binding set on the activity, including the mInputViews list.
        target.mBackground = null;
        target.mToolbar = null;
        target.mFabLayout = null;
        target.mFirstNameTextInputEditText = null;
        target.mFirstNameTextInputLayout = null;
        target.mLastNameTextInputEditText = null;
        target.mLastNameTextInputLayout = null;
        target.mEmailTextInputEditText = null;
        target.mEmailTextInputLayout = null;
        target.mPhoneNoTextInputEditText = null;
        target.mPhoneNoTextInputLayout = null;
        target.mInputViews = null;

        // Each listener is detached from its stored view before the reference is dropped, so the
        // views stop calling into the activity after unbind.
        view7f090044.setOnClickListener(null);
        view7f090044 = null;
        ((TextView) view7f0902a0).setOnEditorActionListener(null);
        ((TextView) view7f0902a0).removeTextChangedListener(view7f0902a0TextWatcher);
        view7f0902a0TextWatcher = null;
        view7f0902a0 = null;
        ((TextView) view7f0902ac).removeTextChangedListener(view7f0902acTextWatcher);
        view7f0902acTextWatcher = null;
        view7f0902ac = null;
        ((TextView) view7f0902ce).removeTextChangedListener(view7f0902ceTextWatcher);
        view7f0902ceTextWatcher = null;
        view7f0902ce = null;
    }
}
