/*
 * Drives the liquidation-record list from state events. A null state is ignored. Ordinals 0 and 4
 * stop the loading indicators of mRefreshRecyclerView, which must be set, and ordinal 2 clears the
 * adapter and sets mIsUseEmpty.
 */
package app.swap.listener;

import com.zentatix.android.base.component.mvp.viewmodel.StateDataObserver;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.derivatives.swap.fragment.SwapLiquidationRecordListFragment;

public class LiquidationRecordStateObserver extends StateDataObserver {
    public final SwapLiquidationRecordListFragment fragment;

    public LiquidationRecordStateObserver(SwapLiquidationRecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateResult(StateData.State state, Object result) {
        if (state == null) {
            return;
        }
        // dispatch on the position of the state in StateData.State
        switch (state.ordinal()) {
            // Changing the constant order in StateData.State would remap these ordinal cases.
            case 0:
            case 4:
                // Which indicator stops depends on the result: 101 stops load-more, 102 stops
                // refresh, other Integers stop neither, and anything else, null included, stops
                // both.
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
                // An unset adapter makes this case a no-op.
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
