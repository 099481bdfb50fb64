/*
 * Applies state changes to the pending-order history fragment. Ordinals 0 and 4 end the refresh
 * and load-more animations, and ordinal 2 empties the adapter. Before touching the animations it
 * checks that mRefreshRecyclerView exists, so those cases do nothing until the view is set. A null
 * state and any other ordinal are ignored.
 */
package app.swap.listener;

import com.zentatix.android.base.component.mvp.viewmodel.StateDataObserver;
import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.derivatives.swap.fragment.SwapHistoryPendingOrderListFragment;

public class HistoryPendingOrderStateObserver extends StateDataObserver {
    public final SwapHistoryPendingOrderListFragment fragment;

    public HistoryPendingOrderStateObserver(SwapHistoryPendingOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateResult(StateData.State state, Object result) {
        if (state == null) {
            return;
        }
        // dispatch on the position of the state in StateData.State
        switch (state.ordinal()) {
            // Branches depend on the declaration order of StateData.State, since ordinals are
            // compared.
            case 0:
            case 4:
                // The list view is read once and checked for null; cases 0 and 4 do nothing while
                // it is absent.
                RefreshRecyclerView refreshRecyclerView = fragment.mRefreshRecyclerView;
                if (refreshRecyclerView != null) {
                    // Integer 101 finishes load-more, 102 finishes refresh, and other Integers do
                    // neither; any non-Integer result finishes both.
                    if (result instanceof Integer) {
                        Integer action = (Integer) result;
                        if (action == 101) {
                            fragment.mRefreshRecyclerView.finishLoadMore();
                        } else if (action == 102) {
                            fragment.mRefreshRecyclerView.finishRefresh();
                        }
                    } else {
                        refreshRecyclerView.finishLoadMore();
                        fragment.mRefreshRecyclerView.finishRefresh();
                    }
                }
                break;
            case 2:
                // Ordinal 2 clears the rows through setNewData(null) and sets mIsUseEmpty; it is
                // skipped while the adapter is null.
                if (fragment.adapter != null) {
                    fragment.adapter.setNewData(null);
                    fragment.adapter.mIsUseEmpty = true;
                }
                break;
            default:
                break;
        }
    }
}
