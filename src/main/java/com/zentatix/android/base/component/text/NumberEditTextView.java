/*
 * An edit text that limits only the length of what is typed, with no restriction on which
 * characters are allowed. Both constructors install a single length filter, and setMaxLength
 * changes the limit on that same filter object later. Every setText call also moves the cursor to
 * the end of the new text.
 */
package com.zentatix.android.base.component.text;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.filter.MaxLengthFilter;
import app.ui.filter.MaxLengthReceiver;

public class NumberEditTextView extends AppCompatEditText implements MaxLengthReceiver
{
    public MaxLengthFilter lengthFilter;

    public NumberEditTextView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);

        initFilters();
    }

    public NumberEditTextView(final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        initFilters();
    }

    public final void initFilters()
    {
        // The filter is created only once, so a second initFilters call keeps the limit already
        // set.
        if (lengthFilter == null)
        {
            lengthFilter = new MaxLengthFilter();
        }
        setFilters(new InputFilter[] {lengthFilter});
    }

    @Override
    public void setMaxLength(final int maxLength)
    {
        if (lengthFilter != null)
        {
            // Changes the limit of the filter already installed, so the new length applies to the
            // next edit without calling setFilters again.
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
            // Puts the cursor after the last character, so typing continues at the end of text set
            // in code.
            setSelection(etext.length());
        }
    }
}
