/*
 * Puts each posted list of withdraw addresses into the address dialog's adapter, then refreshes
 * the action buttons.
 */
package app.asset.addressdialog;

import androidx.lifecycle.Observer;

import com.zentatix.android.asset.dialog.SelectAddressDialog;

import java.util.List;

public class SelectAddressListObserver implements Observer {
    public final SelectAddressDialog dialog;

    public SelectAddressListObserver(SelectAddressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Object o) {
        List withdrawAddresses = (List) o;
        if (null != dialog.adapter) {
            dialog.adapter.setNewData(withdrawAddresses);
        }
        // This runs even when there is no adapter, so the buttons still follow every post.
        SelectAddressDialog.refreshActionButtons(dialog);
    }
}
