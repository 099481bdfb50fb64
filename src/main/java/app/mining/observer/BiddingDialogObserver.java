/*
 * Closes the bidding dialog whenever a non-null Boolean is posted; the value itself, true or
 * false, is not inspected.
 */
package app.mining.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.mining.dialog.BiddingDialog;

public final class BiddingDialogObserver implements Observer {
    public final BiddingDialog dialog;

    public BiddingDialogObserver(BiddingDialog biddingDialog) {
        this.dialog = biddingDialog;
    }

    @Override
    public final void onChanged(Object t) {
        Boolean result = (Boolean) t;
        if (result != null) {
            this.dialog.dismissDialog();
        }
    }
}
