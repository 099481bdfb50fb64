/*
 * Reloads the buy order through the activity's loadOrderInfo each time the observed value changes,
 * whatever its contents; a value that is not an OTCOrderInfoData or null fails the cast with
 * ClassCastException before the reload.
 */
package app.otc.order.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.otc.ac.OTCBuyOrdersActivity;
import com.zentatix.android.otc.data.OTCOrderInfoData;

public final class BuyOrderReloadObserver2 implements Observer {

    public final OTCBuyOrdersActivity activity;

    public BuyOrderReloadObserver2(OTCBuyOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        OTCBuyOrdersActivity activity = this.activity;
        OTCOrderInfoData it = (OTCOrderInfoData) o;
        activity.loadOrderInfo();
    }
}
