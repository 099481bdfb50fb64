/*
 * Mirrors focus into the layout's selected state: gaining focus selects the HighlightLayout and
 * losing it clears it, whichever view reported the change.
 */
package app.base.textwatch;

import android.view.View;

import com.zentatix.android.base.component.view.HighlightLayout;

public final class HighlightFocusListener implements View.OnFocusChangeListener {
    public final HighlightLayout layout;

    public HighlightFocusListener(HighlightLayout layout) {
        this.layout = layout;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        this.layout.setSelected(hasFocus);
    }
}
