/*
 * Clearable edit text that limits typed decimals with one DecimalDigitsKeyListener installed as
 * its only input filter. setMaxLength and setDynamicDigitsListener adjust that same filter object,
 * and setText moves the cursor to the end after each change.
 */
package com.zentatix.android.asset.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zentatix.android.base.component.view.CleanableEditText;

import app.ui.filter.DecimalDigitsKeyListener;
import app.ui.filter.MaxLengthReceiver;

public class CleanableDecimalCEditTextView extends CleanableEditText implements MaxLengthReceiver {
    public DecimalDigitsKeyListener digitsFilter;

    public CleanableDecimalCEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.digitsFilter = new DecimalDigitsKeyListener();
        // setFilters replaces the whole filter array, so any filters set from XML attributes are
        // dropped in favour of this one.
        setFilters(new InputFilter[]{digitsFilter});
    }

    public void setDynamicDigitsListener(DecimalDigitsKeyListener.LengthProvider lp) {
        if (digitsFilter != null) {
            // The provider is ignored if the filter is null.
            digitsFilter.lengthProvider = lp;
        }
    }

    @Override
    public void setMaxLength(int maxLength) {
        if (this.digitsFilter == null) {
            this.digitsFilter = new DecimalDigitsKeyListener();
        }
        // The limit applies to input typed after this call; text already present is not re-checked
        // here.
        this.digitsFilter.totalLength = maxLength;
    }


    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // Putting the cursor after the last character lets the user keep typing onto a value set
        // in code. A null Editable is skipped.
        Editable ed = this.getText();
        if (ed != null) {
            this.setSelection(ed.length());
        }
    }

    public CleanableDecimalCEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.digitsFilter = new DecimalDigitsKeyListener();
        setFilters(new InputFilter[]{digitsFilter});
    }
}
