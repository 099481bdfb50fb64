/*
 * Reacts to state changes of the trading screen by enum ordinal. Ordinal 2 clears the orders list,
 * sets its mIsUseEmpty flag and updates filter visibility. Ordinals 0 and 4 finish the
 * pull-to-refresh, and other states are ignored.
 */
package app.trade.fragment;

import com.zentatix.android.base.component.mvp.viewmodel.StateDataObserver;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.spot.fragment.SpotTradingFragment;

public class TradingStateObserver extends StateDataObserver{

    public final SpotTradingFragment fragment;

    public TradingStateObserver(SpotTradingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateResult(StateData.State state, Object data) {
        // Dropped before ordinal() could throw on null.
        if (state == null) return;
        // 按状态枚举的序号分发
        switch (state.ordinal()) {
            case 2:
                if (fragment.ordersAdapter != null) {
                    // Data is cleared before the empty flag is set.
                    fragment.ordersAdapter.setNewData(null);
                    fragment.ordersAdapter.mIsUseEmpty = true;
                }
                // Runs even when ordersAdapter is null.
                fragment.updateFilterVisibility();
                break;
            case 0:
            case 4:
                if (fragment.mSmartRefreshLayout != null) {
                    fragment.mSmartRefreshLayout.finishRefresh();
                }
                break;
        }
    }
}
