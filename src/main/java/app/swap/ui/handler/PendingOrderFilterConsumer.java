/*
 * Dialog callback that ignores its argument. It hands the filter view's presenter, when that
 * presenter is not null, to the shared PendingOrderCodesConsumer.
 */
package app.swap.ui.handler;

import com.zentatix.android.derivatives.swap.view.SwapFilterPendingOrderView;

import java.util.Optional;
import java.util.function.Consumer;

public final class PendingOrderFilterConsumer implements Consumer {
    public final SwapFilterPendingOrderView filterView;

    @Override
    public final void accept(Object value) {
        SwapFilterPendingOrderView swapFilterPendingOrderView = this.filterView;
        // The presenter is read when accept runs, not when this consumer is built.
        Optional.ofNullable(swapFilterPendingOrderView.presenter).ifPresent(PendingOrderCodesConsumer.INSTANCE);
    }

    public PendingOrderFilterConsumer(SwapFilterPendingOrderView swapFilterPendingOrderView) {
        this.filterView = swapFilterPendingOrderView;
    }
}
