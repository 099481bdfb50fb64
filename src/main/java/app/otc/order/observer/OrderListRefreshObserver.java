/*
 * Builds an observer that ignores the delivered order value and restarts the order list's refresh.
 */
package app.otc.order.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.otc.ac.OTCOrderListActivity;
import com.zentatix.android.otc.data.OTCOrderInfoData;

public class OrderListRefreshObserver {
    public static Observer<OTCOrderInfoData> of(final OTCOrderListActivity activity) {
        return order -> activity.startRefresh();
    }
}
