/*
 * Forwards each new OrderFilterParams straight to the position activity's filterCallback.
 */
package app.swap.callback;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.swap.ac.SwapPositionActivity;
import com.zentatix.android.spot.data.OrderFilterParams;

import spot.contract.OrderFilterCallback;

public final class SwapPositionObserver implements Observer<OrderFilterParams> {
    public final SwapPositionActivity activity;

    @Override
    public void onChanged(OrderFilterParams params) {
        SwapPositionActivity activity = this.activity;
        OrderFilterCallback callback = activity.filterCallback;
        // When filterCallback is null the parameters are dropped, and nothing replays them once it
        // is set.
        if (callback != null) {
            callback.setFilterParams(params);
        }
    }

    public SwapPositionObserver(SwapPositionActivity activity) {
        this.activity = activity;
    }
}
