/*
 * An AppCompatEditText subclass that only passes the three standard view constructors through, so
 * it inflates from layouts and behaves like its parent.
 */
package com.zentatix.android.otc.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The input field of the OTC payment forms; a plain edit text as far as the screens use it.
 */
public class OTCEditText extends AppCompatEditText {

    public OTCEditText(Context context) {
        super(context);
    }

    public OTCEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OTCEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
