/*
 * Reloads the order list from the start on every change of the observed value, whatever that value
 * is.
 */
package app.otc.order.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.otc.ac.OTCOrderListActivity;

public final class OrderInfoRefreshObserver implements Observer {
    public final OTCOrderListActivity activity;

    public OrderInfoRefreshObserver(OTCOrderListActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onChanged(Object value) {
        this.activity.startRefresh();
    }
}
