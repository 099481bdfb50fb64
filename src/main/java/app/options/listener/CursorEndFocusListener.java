/*
 * Focus listener that sets cursorAtEndOnly to true on its edit text whenever the text loses focus.
 * It then passes every focus event, gained or lost, on to an optional second listener.
 */
package app.options.listener;

import android.view.View;

import com.zentatix.android.derivatives.options.view.CursorEndDecimalEditTextView;

public final class CursorEndFocusListener implements View.OnFocusChangeListener {
    public final CursorEndDecimalEditTextView editText;
    /**
     * May be null, in which case only the flag is updated and nothing else hears the event.
     */
    public final View.OnFocusChangeListener delegate;

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        CursorEndDecimalEditTextView editText = this.editText;
        View.OnFocusChangeListener delegate = this.delegate;
        // Gaining focus leaves the flag as it is, and the flag is set before the delegate runs.
        if (!hasFocus) {
            editText.cursorAtEndOnly = true;
        }

        if (delegate != null) {
            delegate.onFocusChange(view, hasFocus);
        }

    }

    public CursorEndFocusListener(CursorEndDecimalEditTextView editText, View.OnFocusChangeListener delegate) {
        this.editText = editText;
        this.delegate = delegate;
    }
}
