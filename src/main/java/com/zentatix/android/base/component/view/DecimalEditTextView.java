package com.zentatix.android.base.component.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.filter.DecimalDigitsKeyListener;
import app.ui.filter.MaxLengthReceiver;

/**
 * Decimal input limited to integer, fraction and total lengths by one DecimalDigitsKeyListener,
 * which the setters change in place.
 */
public class DecimalEditTextView extends AppCompatEditText implements MaxLengthReceiver, TextWatcher
{
    public DecimalDigitsKeyListener filter;

    /** Set by setMaxValue; an entry above it is replaced by it. */
    public String maxValue;

    public DecimalEditTextView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);

        filter = new DecimalDigitsKeyListener();
        // Replaces any filters from the layout, including maxLength.
        setFilters(new InputFilter[] {filter});

        addTextChangedListener(this);
    }

    public DecimalEditTextView(final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        filter = new DecimalDigitsKeyListener();
        setFilters(new InputFilter[] {filter});

        addTextChangedListener(this);
    }

    /**
     * Returns this so setIntegerDigits and setDecimalDigits can be chained.
     */
    public DecimalEditTextView setIntegerDigits(final int digits)
    {
        if (filter != null)
        {
            filter.integerLength = digits;
        }
        return this;
    }

    /**
     * The number of digits after the point, the form the dialogs call once an asset's precision
     * is known. The filter keeps that count in decimalLength (see getDecimalLength).
     */
    public void setPrecision(final int precision)
    {
        setDecimalDigits(precision);
    }

    /**
     * The largest amount the input takes (an available balance or a quota); null takes any.
     */
    public void setMaxValue(final String maxValue)
    {
        this.maxValue = maxValue;
    }

    public DecimalEditTextView setDecimalDigits(final int digits)
    {
        if (filter != null)
        {
            filter.decimalLength = digits;
        }
        return this;
    }

    public void setDynamicDigitsListener(final DecimalDigitsKeyListener.LengthProvider dynamicDigitsListener)
    {
        if (filter != null)
        {
            filter.lengthProvider = dynamicDigitsListener;
        }
    }

    @Override
    public void setMaxLength(final int maxLength)
    {
        // Creates the filter if needed so the total length is never lost, unlike the other
        // setters.
        if (filter == null)
        {
            filter = new DecimalDigitsKeyListener();
        }
        filter.totalLength = maxLength;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after)
    {

    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count)
    {

    }

    @Override
    public void afterTextChanged(final Editable s)
    {
        // without a decimal point, cut the text down to the integer length
        if (s != null && filter != null)
        {
            String text = s.toString();
            // For example, with 3 integer digits, typing "12345" becomes "123"; text with a point
            // is left to the filter.
            if (text.contains(".") == false && filter.integerLength < text.length())
            {
                // The setText calls here trigger this watcher again, which then stops because the
                // text now fits.
                setText(text.substring(0, filter.integerLength));
            }
        }
        if (s != null && maxValue != null && isAbove(s.toString(), maxValue))
        {
            setText(maxValue);
        }
    }

    private static boolean isAbove(final String value, final String max)
    {
        try
        {
            return new java.math.BigDecimal(value).compareTo(new java.math.BigDecimal(max)) > 0;
        }
        catch (NumberFormatException e)
        {
            // A partial entry such as "." or a max such as "--" is not compared.
            return false;
        }
    }

    @Override
    public void setText(final CharSequence text, final TextView.BufferType type)
    {
        super.setText(text, type);

        Editable etext = getText();
        if (etext != null)
        {
            // Puts the cursor at the end, including after the cut above.
            setSelection(etext.length());
        }
    }
}
