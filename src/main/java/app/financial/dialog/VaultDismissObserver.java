/*
 * Closes a VaultAccessDialog when an operation result is emitted, first dismissing and clearing
 * its loading indicator and then dismissing the dialog.
 */
package app.financial.dialog;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.zentatix.android.financial.dialog.VaultAccessDialog;

public class VaultDismissObserver implements Observer<Boolean> {
    public final VaultAccessDialog mVaultAccessDialog;

    public VaultDismissObserver(VaultAccessDialog VaultAccessDialog) {
        this.mVaultAccessDialog = VaultAccessDialog;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(@Nullable Boolean operationSuccess) {
        // Null is skipped; both true and false close the dialog.
        if (operationSuccess == null) {
            return;
        }
        if (mVaultAccessDialog.loadingHelper != null) {
            mVaultAccessDialog.loadingHelper.dismiss();
        }
        // Cleared so that a later emission does not dismiss the indicator twice.
        mVaultAccessDialog.loadingHelper = null;
        mVaultAccessDialog.dismissDialog2();
    }
}
