/*
 * Reacts to StateData changes of the pending-order fragment by the state's enum ordinal. Each step
 * is wrapped in Optional, so a null adapter, filter view or refresh view is skipped and does not
 * cause a failure.
 */
package app.swap.listener;

import com.zentatix.android.base.component.mvp.viewmodel.StateDataObserver;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.derivatives.swap.fragment.SwapPendingOrderFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Optional;

public class PendingOrderStateObserver extends StateDataObserver {

    public final SwapPendingOrderFragment fragment;

    public PendingOrderStateObserver(SwapPendingOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateResult(StateData.State state,
                              Object error) {
        if (state == null) {
            return;
        }

        int ordinal = state.ordinal();
        if (ordinal != 0) {
            if (ordinal == 2) {
                // Ordinal 2 hands the adapter to the shared PendingOrderResetConsumer instance and
                // the filter view to a new FilterPendingOrderConsumer bound to this fragment.
                Optional.ofNullable(fragment.adapter).ifPresent(PendingOrderResetConsumer.instance);
                Optional.ofNullable(fragment.swapFilterPendingOrderView).ifPresent(new FilterPendingOrderConsumer(fragment));
                return;
            }
            if (ordinal != 4) {
                return;
            }
        }
        // Ordinals 0 and 4 end only the load-more animation, whatever the second argument holds.
        // The method reference requires the field to be a SmartRefreshLayout.
        Optional.ofNullable(fragment.mLoadMoreRecyclerView).ifPresent(SmartRefreshLayout::finishLoadMore);
    }
}
