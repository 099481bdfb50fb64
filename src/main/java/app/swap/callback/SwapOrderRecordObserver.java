/*
 * Passes new order filter parameters to whichever fragment the order-record pager adapter reports
 * as current.
 */
package app.swap.callback;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.swap.ac.SwapOrderRecordActivity;
import com.zentatix.android.derivatives.swap.adapter.SwapOrderRecordFragmentAdapter;
import com.zentatix.android.spot.data.OrderFilterParams;

import spot.contract.OrderFilterCallback;

public final class SwapOrderRecordObserver implements Observer<OrderFilterParams> {
    public final SwapOrderRecordActivity activity;

    @Override
    public void onChanged(OrderFilterParams params) {
        SwapOrderRecordActivity activity = this.activity;
        SwapOrderRecordFragmentAdapter adapter = activity.pagerAdapter;
        // If the adapter or its current fragment is null, the parameters are dropped rather than
        // kept for later. Pages other than the current one never receive them here.
        if (adapter != null) {
            OrderFilterCallback callback = adapter.currentFragment;
            if (callback != null) {
                callback.setFilterParams(params);
            }

        }
    }

    public SwapOrderRecordObserver(SwapOrderRecordActivity activity) {
        this.activity = activity;
    }
}
