/*
 * Wraps a warning layout so a boolean can show or hide it. A null layout makes the call do
 * nothing.
 */
package app.options.listener;

import android.view.View;

import com.zentatix.android.derivatives.options.view.OptionsHighLeverageWarningLayout;

public class HighLeverageWarningHolder {

    public OptionsHighLeverageWarningLayout warningLayout;

    public HighLeverageWarningHolder(OptionsHighLeverageWarningLayout warningLayout) {
        this.warningLayout = warningLayout;
    }

    /**
     * Hiding uses GONE, so the layout takes no space; the method returns this so calls can be
     * chained.
     */
    public HighLeverageWarningHolder setVisible(boolean visible) {
        if (warningLayout != null) {
            warningLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }
}
