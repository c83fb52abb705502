/*
 * A Material text input field that reports it takes no autofill value, so the Android autofill
 * framework does not offer to fill it. Each constructor passes its arguments straight to
 * TextInputEditText.
 */
package com.renlebex.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public class TextInputEditTextNoAutofill
        extends TextInputEditText
{
    public TextInputEditTextNoAutofill(Context context) {
        super(context);
    }

    public TextInputEditTextNoAutofill(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextInputEditTextNoAutofill(Context context,
                                       AttributeSet attrs,
                                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getAutofillType() {
        return View.AUTOFILL_TYPE_NONE;
    }
}
