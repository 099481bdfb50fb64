/*
 * When the certification LiveData fires, this decides whether the sell dialog moves on to its
 * confirmation or shows the uncertified alert and closes.
 */
package app.mining.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.mining.dialog.SellWellDialog;
import com.zentatix.android.mining.dialog.UncertificatAlertDialog;

import app.account.manager.AccountManager;

public class SellWellCertObserver implements Observer<String> {

    public final SellWellDialog dialog;

    public SellWellCertObserver(SellWellDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(String state) {
        // AccountManager's identity flag alone chooses the branch; the emitted string is not read.
        if (AccountManager.getInstance().isIdentityVerified()) {
            //已认证
            dialog.showConfirmDialog();
        } else {
            //未认证
            new UncertificatAlertDialog().showDialog(dialog.getContext());
            // The alert is created with the sell dialog's context, and that dialog is dismissed
            // only afterwards.
            dialog.dismissDialog2();
        }
    }
}
