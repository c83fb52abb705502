/*
 * Wires the filter screen's apply and clear buttons to FilterFragment's handlers on top of the
 * base bindings, and removes them again in unbind.
 */
package com.renlebex.ui.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlebex.R;

public class FilterFragment_ViewBinding
        extends BaseFilterFragment_ViewBinding
{
    private FilterFragment target;

    /**
     * Kept so unbind can detach the apply button's listener.
     */
    private View view7f0a007d;

    /**
     * Kept so unbind can detach the clear button's listener.
     */
    private View view7f0a00e1;

    public FilterFragment_ViewBinding(final FilterFragment target, View source)
    {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails if the view is absent from the layout, naming the handler in its
        // message.
        view = Utils.findRequiredView(source, R.id.applyButton, "method 'applyButtonOnClick'");
        view7f0a007d = view;
        // Debouncing stops rapid repeat taps from running applyButtonOnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.applyButtonOnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.clearButton, "method 'clearButtonOnClick'");
        view7f0a00e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.clearButtonOnClick();
            }
        });
    }

    @Override
    public void unbind()
    {
        FilterFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        view7f0a007d.setOnClickListener(null);

        view7f0a007d = null;
        view7f0a00e1.setOnClickListener(null);

        view7f0a00e1 = null;

        // The base bindings are released after this class's own.
        super.unbind();
    }
}
