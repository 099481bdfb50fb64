/*
 * Same focus-loss handling as CursorEndFocusListener but with no delegate: losing focus sets the
 * edit text's cursorAtEndOnly flag to true, and gaining focus changes nothing.
 */
package app.options.listener;

import android.view.View;

import com.zentatix.android.derivatives.options.view.CursorEndDecimalEditTextView;

public final class CursorEndFocusOnlyListener implements View.OnFocusChangeListener {
    public final CursorEndDecimalEditTextView editText;

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        CursorEndDecimalEditTextView editText = this.editText;
        if (!hasFocus) {
            editText.cursorAtEndOnly = true;
        }

    }

    public CursorEndFocusOnlyListener(CursorEndDecimalEditTextView editText) {
        this.editText = editText;
    }
}
