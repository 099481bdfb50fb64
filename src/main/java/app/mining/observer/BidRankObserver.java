/*
 * Applies bid-rank list updates, posted as a key/value pair, to the dialog's adapter. A true key
 * appends the page held in the second slot, and any other key replaces the whole list.
 */
package app.mining.observer;

import androidx.lifecycle.Observer;

import app.ui.mvp.list.KeyValuePair;

import com.zentatix.android.mining.dialog.BidRankDialog;

import java.util.Collection;
import java.util.List;

public class BidRankObserver implements Observer {
    public final BidRankDialog dialog;

    public BidRankObserver(BidRankDialog bidRankDialog) {
        this.dialog = bidRankDialog;
    }

    @Override
    public void onChanged(Object t) {
        KeyValuePair pair = (KeyValuePair) t;
        if (pair != null) {
            if ((Boolean) pair.first) {
                this.dialog.adapter.addData((Collection) pair.second);
            } else {
                Object value = pair.second;
                if (value == null) {
                    // A null list on the replace path sets mIsUseEmpty before setNewData receives
                    // that null.
                    this.dialog.adapter.mIsUseEmpty = true;
                }
                this.dialog.adapter.setNewData((List) value);
            }
        }
    }

}
