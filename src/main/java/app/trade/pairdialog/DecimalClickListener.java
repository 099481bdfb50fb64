/*
 * Dismisses the decimal-places dialog on a click, but ViewUtil treats taps that follow too closely
 * on an earlier one as repeats, so a quick burst of taps leads to a single dismissal.
 */
package app.trade.pairdialog;

import android.view.View;

import com.zentatix.android.spot.dialog.ChooseDecimalPlacesDialog;

import app.util2.ViewUtil;

/**
 * Click listener for the decimal selection dialog.
 */
public final class DecimalClickListener implements View.OnClickListener {

    public final ChooseDecimalPlacesDialog dialog;

    public DecimalClickListener(ChooseDecimalPlacesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Ignore rapid repeated clicks
        if (!ViewUtil.isRapidClick()) {
            dialog.dismissDialog();
        }
    }
}
