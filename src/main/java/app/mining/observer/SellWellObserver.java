/*
 * Closes the sell dialog whenever a non-null Boolean is posted, whatever its value; a null leaves
 * the dialog open.
 */
package app.mining.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.mining.dialog.SellWellDialog;

public final class SellWellObserver implements Observer {
    public final SellWellDialog dialog;

    public SellWellObserver(SellWellDialog sellWellDialog) {
        this.dialog = sellWellDialog;
    }

    @Override
    public final void onChanged(Object t) {
        Boolean result = (Boolean) t;
        if (result != null) {
            this.dialog.dismissDialog();
        }
    }
}
