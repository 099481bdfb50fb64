/*
 * Feeds pages of swap-fund records into the adapter of SwapFundRecordActivity from a KeyValuePair
 * notice. A true first value appends the second value as another page, and a false one replaces
 * the whole list. A notice is dropped when the adapter is missing or the pair is null.
 */
package app.asset.coinselect;

import androidx.lifecycle.Observer;

import app.ui.mvp.list.KeyValuePair;

import com.zentatix.android.asset.ac.SwapFundRecordActivity;

import java.util.Collection;
import java.util.List;

public final class SwapFundRecordObserver implements Observer {
    public final SwapFundRecordActivity activity;

    public SwapFundRecordObserver(SwapFundRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object notice) {
        SwapFundRecordActivity activity = this.activity;
        KeyValuePair pair = (KeyValuePair) notice;
        if (activity.adapter == null) {
            return;
        }
        if (pair != null) {
            if ((Boolean) pair.first) {
                activity.adapter.addData((Collection) pair.second);
            } else {
                activity.adapter.setNewData((List) pair.second);
            }
        }
    }

}
