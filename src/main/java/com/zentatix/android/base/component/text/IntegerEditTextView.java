/*
 * An edit text that accepts only digits, up to a length that can be changed at run time. Both
 * constructors install a filter array with the length filter first and a digits-only filter
 * second. setMaxLength later changes the limit on that same length filter object. Every setText
 * call also moves the cursor to the end of the new text.
 */
package com.zentatix.android.base.component.text;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.filter.DigitsOnlyFilter;
import app.ui.filter.MaxLengthFilter;
import app.ui.filter.MaxLengthReceiver;

public class IntegerEditTextView extends AppCompatEditText implements MaxLengthReceiver
{
    public MaxLengthFilter lengthFilter;

    public IntegerEditTextView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);

        initFilters();
    }

    public IntegerEditTextView(final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        initFilters();
    }

    public final void initFilters()
    {
        // getLengthFilter creates the length filter on first use, so it exists once either
        // constructor returns and the later setMaxLength calls reach it.
        setFilters(new InputFilter[] {getLengthFilter(), new DigitsOnlyFilter()});
    }

    public MaxLengthFilter getLengthFilter()
    {
        // Created lazily, so repeated calls to initFilters reuse one filter and keep any limit
        // already set on it.
        if (lengthFilter == null)
        {
            lengthFilter = new MaxLengthFilter();
        }
        return lengthFilter;
    }

    @Override
    public void setMaxLength(final int maxLength)
    {
        if (lengthFilter != null)
        {
            // Writing the field changes the limit of the filter already installed by setFilters,
            // so no new filter array is needed.
            lengthFilter.maxLength = maxLength;
        }
    }

    @Override
    public void setText(final CharSequence text, final TextView.BufferType type)
    {
        super.setText(text, type);

        Editable etext = getText();
        if (etext != null)
        {
            // Puts the cursor after the last character, so typing after text set in code adds to
            // its end.
            setSelection(etext.length());
        }
    }
}
