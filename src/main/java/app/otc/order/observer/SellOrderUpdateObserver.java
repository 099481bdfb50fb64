/*
 * Builds an observer that ignores the delivered order value and makes the sell-orders screen
 * reload its order info.
 */
package app.otc.order.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.otc.ac.OTCSellOrdersActivity;
import com.zentatix.android.otc.data.OTCOrderInfoData;

public class SellOrderUpdateObserver {
    public static Observer<OTCOrderInfoData> of(final OTCSellOrdersActivity activity) {
        return order -> activity.loadOrderInfo();
    }
}
