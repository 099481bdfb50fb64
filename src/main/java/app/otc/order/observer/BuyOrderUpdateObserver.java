/*
 * Builds an observer that ignores the delivered order value and makes the buy-orders screen reload
 * its order info.
 */
package app.otc.order.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.otc.ac.OTCBuyOrdersActivity;
import com.zentatix.android.otc.data.OTCOrderInfoData;

public class BuyOrderUpdateObserver {
    public static Observer<OTCOrderInfoData> of(final OTCBuyOrdersActivity activity) {
        return order -> activity.loadOrderInfo();
    }
}
