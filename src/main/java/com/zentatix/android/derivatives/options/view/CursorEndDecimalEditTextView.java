/*
 * Keeps a flag that onSelectionChanged uses to move a stray cursor to the end of the text once
 * each time it is armed. Both constructors install CursorEndFocusOnlyListener through super so the
 * override does not wrap it; any listener set later is wrapped in CursorEndFocusListener together
 * with this view.
 */
package com.zentatix.android.derivatives.options.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zentatix.android.base.component.view.DecimalEditTextView;

import app.options.listener.CursorEndFocusListener;
import app.options.listener.CursorEndFocusOnlyListener;

/**
 * Decimal input whose cursor is put back at the end of the text after it has lost focus once, so
 * a stepped or pasted value is edited from its last digit.
 */
public class CursorEndDecimalEditTextView extends DecimalEditTextView {

    /** Set by the focus listeners when focus leaves; the next selection goes to the end. */
    public boolean cursorAtEndOnly = true;

    public CursorEndDecimalEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnFocusChangeListener(new CursorEndFocusOnlyListener(this));
    }

    public CursorEndDecimalEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnFocusChangeListener(new CursorEndFocusOnlyListener(this));
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        // The caller's listener is kept inside the wrapper, so the cursor handling stays in place
        // whatever listener is set.
        super.setOnFocusChangeListener(new CursorEndFocusListener(this, listener));
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // Acts when the flag is set and the selection is anything but a cursor at the end; with
        // text "12.5" and the cursor at 2 it moves to 4. The flag is cleared first, so the
        // setSelection call that comes back here passes through to super.
        if (cursorAtEndOnly && getText() != null && (selStart != getText().length() || selEnd != selStart)) {
            cursorAtEndOnly = false;
            setSelection(getText().length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }
}
