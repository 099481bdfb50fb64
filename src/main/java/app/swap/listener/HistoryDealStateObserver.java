/*
 * Applies list-state changes to the deal-history fragment. Ordinals 0 and 4 end loading animations
 * on its RefreshRecyclerView, and ordinal 2 empties the adapter and sets its mIsUseEmpty flag. A
 * null state or any other ordinal is ignored.
 */
package app.swap.listener;

import com.zentatix.android.base.component.mvp.viewmodel.StateDataObserver;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.derivatives.swap.fragment.SwapHistoryDealListFragment;

public class HistoryDealStateObserver extends StateDataObserver {
    public final SwapHistoryDealListFragment fragment;

    public HistoryDealStateObserver(SwapHistoryDealListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateResult(StateData.State state, Object result) {
        if (state == null) {
            return;
        }
        // dispatch on the position of the state in StateData.State
        switch (state.ordinal()) {
            // The case labels are ordinals, so they stay correct only while StateData.State keeps
            // its constant order.
            case 0:
            case 4:
                // Result 101 stops only load-more and 102 stops only refresh. Another Integer
                // stops nothing, and a non-Integer or null result stops both. mRefreshRecyclerView
                // must already be set here.
                if (result instanceof Integer) {
                    Integer action = (Integer) result;
                    if (action == 101) {
                        fragment.mRefreshRecyclerView.finishLoadMore();
                    } else if (action == 102) {
                        fragment.mRefreshRecyclerView.finishRefresh();
                    }
                } else {
                    fragment.mRefreshRecyclerView.finishLoadMore();
                    fragment.mRefreshRecyclerView.finishRefresh();
                }
                break;
            case 2:
                // Passing null to setNewData removes every row; nothing happens while the adapter
                // is unset.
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
