/*
 * Closes a BddAccessDialog once an operation result is emitted: any loading indicator is dismissed
 * and cleared, and then the dialog itself is dismissed.
 */
package app.financial.dialog;

import androidx.lifecycle.Observer;

import com.zentatix.android.financial.dialog.BddAccessDialog;

public final class BddDismissObserver implements Observer<Boolean> {
    public final BddAccessDialog dialog;

    public BddDismissObserver(BddAccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Boolean operationSuccess) {
        // Any non-null value closes the dialog, false as well as true; null is ignored.
        if (operationSuccess != null) {
            if (dialog.loadingHelper != null) {
                dialog.loadingHelper.dismiss();
            }
            dialog.loadingHelper = null;
            dialog.dismissDialog2();
        }
    }
}
