/*
 * Replaces the dialog's list with each emitted list. A null emission clears the list and also sets
 * the adapter's mIsUseEmpty flag, which a non-null list leaves untouched.
 */
package app.trade.pairdialog;

import androidx.lifecycle.Observer;

import com.zentatix.android.spot.dialog.TradePairSwitchDialog;

import java.util.List;

public class TradePairNullableListObserver implements Observer<List> {

    public final TradePairSwitchDialog dialog;

    public TradePairNullableListObserver(final TradePairSwitchDialog dialog) {this.dialog = dialog;}

    @Override
    public void onChanged(final List v) {
        if (v != null) {
            this.dialog.listAdapter.setNewData(v);
        } else {
            this.dialog.listAdapter.setNewData(null);
            this.dialog.listAdapter.mIsUseEmpty = true;
        }
    }
}
