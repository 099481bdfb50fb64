/*
 * Updates a BddAccessDialog when an amount value arrives. The spot-available label shows the
 * amount with the presenter's asset, and the quantity input takes the presenter's precision.
 */
package app.financial.dialog;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zentatix.android.financial.dialog.BddAccessDialog;

import app.util2.TextUtil;

public final class BddAmountObserver implements Observer<String> {
    public final BddAccessDialog dialog;

    public BddAmountObserver(BddAccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(String amount) {
        // A null emission, or a dialog whose label is not bound, leaves both views untouched.
        if (amount != null) {
            TextView amountText = dialog.spotAvailableValue;
            if (amountText != null) {
                amountText.setText(TextUtil.formatSpaced(amount, dialog.presenter.asset));
                dialog.quantityInput.setPrecision(dialog.presenter.precision);
            }
        }
    }
}
