/*
 * Makes a tap focus the percentage widget's inner edit text, place the cursor after the last
 * character, and open the soft keyboard for that field.
 */
package app.swap.ui.handler;

import android.text.Editable;
import android.view.View;

import app.common.util.AppUtils;

import com.zentatix.android.derivatives.swap.view.PercentageEditTextView;

public final class PercentageEditTextFocusClickListener implements View.OnClickListener {
    public final PercentageEditTextView percentageEditTextView;

    public PercentageEditTextFocusClickListener(PercentageEditTextView percentageEditTextView) {
        this.percentageEditTextView = percentageEditTextView;
    }

    @Override
    public final void onClick(View view) {
        percentageEditTextView.editTextView.requestFocus();
        // Move the cursor to the end of the current text
        Editable text = percentageEditTextView.editTextView.getText();
        if (text != null) {
            // A null text is skipped because there is no length to place the cursor at; focus and
            // the keyboard still happen.
            percentageEditTextView.editTextView.setSelection(text.length());
        }
        AppUtils.showSoftInput(percentageEditTextView.editTextView);
    }
}
