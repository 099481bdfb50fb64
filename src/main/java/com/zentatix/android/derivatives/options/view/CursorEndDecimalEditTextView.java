package com.zentatix.android.derivatives.options.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zentatix.android.base.component.view.DecimalEditTextView;

/**
 * A decimal input that keeps the cursor at the end of the text: while cursorAtEndOnly is set (the
 * focus listeners set it when the field loses focus), a tap or selection puts the cursor back at
 * the end rather than in the middle of the number.
 */
public class CursorEndDecimalEditTextView extends DecimalEditTextView {
    public boolean cursorAtEndOnly = true;

    public CursorEndDecimalEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CursorEndDecimalEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (cursorAtEndOnly && getText() != null) {
            int end = getText().length();
            if (selStart != end || selEnd != end) {
                // The first placement after focus returns goes to the end; later moves are free.
                cursorAtEndOnly = false;
                setSelection(end);
            }
        }
    }
}
