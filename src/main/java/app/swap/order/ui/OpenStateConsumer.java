/*
 * Stores whether swap trading is open in the static PositionRefreshHelper.refreshState, shared
 * through INSTANCE.
 */
package app.swap.order.ui;

import com.zentatix.android.derivatives.swap.data.SwapOpenState;

import io.reactivex.functions.Consumer;

public final class OpenStateConsumer implements Consumer {
    public static final OpenStateConsumer INSTANCE = new OpenStateConsumer();

    @Override
    public final void accept(Object object) {
        SwapOpenState state = (SwapOpenState) object;
        if (state != null) {
            // The value is 1 when isOpenSwap is true and 2 otherwise. A null state leaves the
            // previous value unchanged.
            PositionRefreshHelper.refreshState = state.isOpenSwap() ? 1 : 2;
        }
    }
}
