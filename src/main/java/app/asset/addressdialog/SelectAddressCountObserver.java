package app.asset.addressdialog;

import androidx.lifecycle.Observer;

import com.zentatix.android.asset.dialog.SelectAddressDialog;

/**
 * Drops the row at the posted index: the address deleted from the book there.
 */
public class SelectAddressCountObserver implements Observer {
    public final SelectAddressDialog dialog;

    public SelectAddressCountObserver(SelectAddressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Object o) {
        Integer index = (Integer) o;
        if (null != index) {
            // The index is applied only when an adapter exists, and the buttons are refreshed only
            // after a row is dropped.
            if (null != dialog.adapter) {
                dialog.adapter.remove(index);
                SelectAddressDialog.refreshActionButtons(dialog);
            }
        }
    }
}
