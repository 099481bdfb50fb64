/*
 * Hands each new filter value to whichever page the activity's order adapter currently holds,
 * through that page's OrderFilterCallback.
 */
package app.trade.orderfilter;

import androidx.lifecycle.Observer;

import com.zentatix.android.spot.ac.AllTradingOrderActivity;
import com.zentatix.android.spot.data.OrderFilterParams;

import spot.contract.OrderFilterCallback;

public class OrderFilterObserver implements Observer<OrderFilterParams> {
    public final AllTradingOrderActivity activity;

    public OrderFilterObserver(AllTradingOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(OrderFilterParams orderFilterParams) {
        OrderFilterCallback callback = activity.orderAdapter.currentFragment;
        // When there is no current page the filter is dropped, and this observer never delivers it
        // to any page later.
        if (callback != null) {
            callback.setFilterParams(orderFilterParams);
        }
    }
}
