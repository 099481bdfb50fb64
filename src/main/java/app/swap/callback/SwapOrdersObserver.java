/*
 * Hands each new OrderFilterParams to the current fragment of the orders tab adapter, following
 * the same pattern as SwapOrderRecordObserver.
 */
package app.swap.callback;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.swap.ac.SwapOrdersActivity;
import com.zentatix.android.derivatives.swap.adapter.SwapOrderTabsAdapter;
import com.zentatix.android.spot.data.OrderFilterParams;

import spot.contract.OrderFilterCallback;

public final class SwapOrdersObserver implements Observer<OrderFilterParams> {
    public final SwapOrdersActivity activity;

    @Override
    public void onChanged(OrderFilterParams params) {
        SwapOrdersActivity activity = this.activity;
        SwapOrderTabsAdapter adapter = activity.pagerAdapter;
        // A null adapter or a null current fragment drops the update, and no other tab is told
        // about it.
        if (adapter != null) {
            OrderFilterCallback callback = adapter.currentFragment;
            if (callback != null) {
                callback.setFilterParams(params);
            }
        }
    }

    public SwapOrdersObserver(SwapOrdersActivity activity) {
        this.activity = activity;
    }
}
