/*
 * Refreshes the bidding dialog from posted session data. The adapter gets the base asset as its
 * unit and the markup list as its rows, and the title shows the current price formatted with that
 * asset.
 */
package app.mining.observer;

import androidx.lifecycle.Observer;

import app.common.util.AppUtils;

import com.zentatix.android.mining.adapter.BiddingAdapter;
import com.zentatix.android.mining.data.SessionItemData;
import com.zentatix.android.mining.dialog.BiddingDialog;

public final class BiddingInfoObserver implements Observer {
    public final BiddingDialog dialog;

    public BiddingInfoObserver(BiddingDialog biddingDialog) {
        this.dialog = biddingDialog;
    }

    @Override
    public final void onChanged(Object t) {
        SessionItemData data = (SessionItemData) t;
        if (data != null) {
            BiddingAdapter adapter = this.dialog.adapter;
            // Nothing is updated, including the title, while the dialog has no adapter yet.
            if (adapter != null) {
                // The unit is set before the list is replaced, so the new rows are drawn with the
                // new asset.
                adapter.unit = data.getBase_asset();
                this.dialog.adapter.setNewData(data.getMarkupList());
                this.dialog.titleView.setText(AppUtils.formatAmount(data.getCurrent_price(), data.getBase_asset()));
            }
        }
    }
}
