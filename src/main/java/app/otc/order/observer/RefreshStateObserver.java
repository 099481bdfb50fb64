/*
 * Passes each non-null no-more-data flag to the activity. Null values are skipped and leave the
 * current state unchanged.
 */
package app.otc.order.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.otc.ac.OTCOrderListActivity;

public final class RefreshStateObserver implements Observer {
    public final OTCOrderListActivity activity;

    public RefreshStateObserver(OTCOrderListActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onChanged(Object value) {
        Boolean noMoreData = (Boolean) value;
        if (noMoreData != null) {
            this.activity.setNoMoreData(noMoreData);
        }
    }
}
