/*
 * Turns StateData state changes into list and pull-to-refresh actions on the pending-order list
 * fragment, null-checking both the adapter and the refresh view.
 */
package app.swap.listener;

import com.zentatix.android.base.component.mvp.viewmodel.StateDataObserver;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.derivatives.swap.fragment.SwapPendingOrderListFragment;

public class PendingOrderListStateObserver extends StateDataObserver {

    public final SwapPendingOrderListFragment fragment;

    public PendingOrderListStateObserver(SwapPendingOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateResult(StateData.State state, Object error) {
        if (state == null) {
            return;
        }

        // The state is dispatched by its enum ordinal. Ordinal 2 clears the adapter's data and
        // shows its empty view, ordinals 0 and 4 reach the animation step, and any other ordinal
        // returns early.
        int ordinal = state.ordinal();
        if (ordinal != 0) {
            if (ordinal == 2) {
                if (fragment.adapter != null) {
                    fragment.adapter.setNewData(null);
                    fragment.adapter.isUseEmpty(true);
                }
                return;
            }
            if (ordinal != 4) {
                return;
            }
        }
        // Without a refresh view nothing ends. Otherwise an Integer 101 ends load-more, 102 ends
        // refresh, and any other Integer ends neither, while a non-Integer value, null included,
        // ends both.
        if (fragment.mRefreshRecyclerView != null) {
            if (error instanceof Integer) {
                Integer type = (Integer) error;
                if (type.intValue() == 101) {
                    fragment.mRefreshRecyclerView.finishLoadMore();
                } else if (type.intValue() == 102) {
                    fragment.mRefreshRecyclerView.finishRefresh();
                }
            } else {
                fragment.mRefreshRecyclerView.finishLoadMore();
                fragment.mRefreshRecyclerView.finishRefresh();
            }
        }
    }
}
