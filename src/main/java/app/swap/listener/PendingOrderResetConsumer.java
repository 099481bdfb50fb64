/*
 * Shared stateless consumer that empties a pending-order adapter and turns on its empty view. The
 * single instance serves every caller.
 */
package app.swap.listener;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.derivatives.swap.adapter.SwapPendingOrderAdapter;

import java.util.function.Consumer;

public final class PendingOrderResetConsumer implements Consumer {
    public static final PendingOrderResetConsumer instance = new PendingOrderResetConsumer();

    @Override
    public final void accept(Object p) {
        // The argument must be a SwapPendingOrderAdapter, or the cast throws.
        BaseQuickAdapter adapter = (SwapPendingOrderAdapter) p;
        adapter.setNewData(null);
        adapter.mIsUseEmpty = true;
    }
}
