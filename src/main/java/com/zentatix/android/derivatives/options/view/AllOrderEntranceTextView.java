/*
 * A plain text view with one extra public field, count; the XML constructor is its only
 * constructor.
 */
package com.zentatix.android.derivatives.options.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * "All orders" link under the options trade form; count is the order pager's page, so the link
 * opens positions (page 1) or the orders screen.
 */
public class AllOrderEntranceTextView extends AppCompatTextView {

    public int count;

    public AllOrderEntranceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
