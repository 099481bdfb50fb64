/*
 * Reacts to a filter change. It stores the new params on the activity's presenter before
 * restarting the refresh, so the reload already runs with the new filter.
 */
package app.otc.order.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.otc.ac.OTCOrderListActivity;
import com.zentatix.android.otc.data.OTCOrderFilterParams;

public final class OrderFilterObserver implements Observer {
    public final OTCOrderListActivity activity;

    public OrderFilterObserver(OTCOrderListActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onChanged(Object filterParams) {
        OTCOrderListActivity activity = this.activity;
        OTCOrderFilterParams params = (OTCOrderFilterParams) filterParams;
        activity.presenter.filterParams = params;
        activity.startRefresh();
    }
}
