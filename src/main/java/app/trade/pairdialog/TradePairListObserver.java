/*
 * Feeds pair list updates into the switch dialog's adapter: a true first value appends the items
 * in second, and a false one replaces the whole list.
 */
package app.trade.pairdialog;

import androidx.lifecycle.Observer;

import app.ui.mvp.list.KeyValuePair;

import com.zentatix.android.spot.dialog.TradePairSwitchDialog;

import java.util.Collection;
import java.util.List;

public class TradePairListObserver implements Observer<KeyValuePair> {

    public final TradePairSwitchDialog dialog;

    public TradePairListObserver(final TradePairSwitchDialog dialog) {this.dialog = dialog;}

    @Override
    public void onChanged(final KeyValuePair v) {
        // Null pairs, and updates that arrive before the adapter exists, are dropped.
        if (this.dialog.listAdapter != null && v != null) {
            if ((Boolean) v.first) {
                this.dialog.listAdapter.addData((Collection) v.second);
            } else {
                this.dialog.listAdapter.setNewData((List) v.second);
            }
        }
    }
}
