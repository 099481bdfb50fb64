/*
 * Shows the available amount in a VaultAccessDialog and, for large amounts, prefills the amount
 * input. The label and the input precision follow the presenter's asset and precision.
 */
package app.financial.dialog;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zentatix.android.financial.dialog.VaultAccessDialog;

import app.util2.NumberUtil;
import app.util2.TextUtil;

public final class VaultAmountObserver implements Observer<String> {
    public final VaultAccessDialog dialog;

    public VaultAmountObserver(VaultAccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(String amount) {
        if (amount != null) {
            TextView amountText = dialog.spotAvailableValue;
            if (amountText != null) {
                amountText.setText(TextUtil.formatSpaced(amount, dialog.presenter.asset));
                dialog.amountInput.setPrecision(dialog.presenter.precision);
                // Only amounts above 100 are copied into the input, and smaller ones leave it
                // unchanged. For example, "250.123456789012" becomes "250.1234567" and is then
                // truncated to the presenter's precision.
                if (NumberUtil.isGreaterThan(amount, "100")) {
                    // The amount is cut to 11 characters before it is copied into the input
                    if (11 < amount.length()) {
                        amount = amount.substring(0, 11);
                    }
                    dialog.amountInput.setText(NumberUtil.truncate(amount, dialog.presenter.precision));
                }
            }
        }
    }
}
