/*
 * Shows a posted available-balance string in the access dialog, formatted with the presenter's
 * accessCode. It caps the amount input at the presenter's amount, not at the posted value.
 */
package app.mining.observer;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.common.util.AppUtils;

import com.zentatix.android.mining.dialog.MiningAccessDialog;

public final class MiningAccessObserver implements Observer {
    public final MiningAccessDialog dialog;

    public MiningAccessObserver(MiningAccessDialog miningAccessDialog) {
        this.dialog = miningAccessDialog;
    }

    @Override
    public final void onChanged(Object t) {
        String available = (String) t;
        if (available != null) {
            TextView availableText = this.dialog.detailText;
            // Updates wait until the detail text view exists; a value posted before then is
            // skipped.
            if (availableText != null) {
                availableText.setText(AppUtils.formatAmount(available, this.dialog.presenter.accessCode));
                this.dialog.amountInput.setMaxValue(this.dialog.presenter.amount);
            }
        }
    }
}
