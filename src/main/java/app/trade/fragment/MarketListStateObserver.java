/*
 * Reacts to state changes of the market list screen by switching on the state's enum ordinal.
 * Ordinals 0 and 4 end the pull-to-refresh, ordinal 2 sets the adapter's mIsUseEmpty flag, and
 * every other ordinal is ignored.
 */
package app.trade.fragment;

import com.zentatix.android.base.component.mvp.viewmodel.StateDataObserver;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.spot.fragment.SpotMarketListFragment;

/**
 * 行情列表状态观察者
 */
public class MarketListStateObserver extends StateDataObserver {

    public final SpotMarketListFragment fragment;

    public MarketListStateObserver(SpotMarketListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateResult(StateData.State state, Object extra) {
        // A null state would throw on ordinal(), so it is dropped here.
        if (state == null) return;

        // 按状态枚举的序号分发
        switch (state.ordinal()) {
            case 0:
                if (fragment.mRefreshRecyclerView != null) {
                    fragment.mRefreshRecyclerView.finishRefresh();
                }
                break;

            case 2:
                if (fragment.adapter != null) {
                    // Only the flag is set; list data is left alone and the refresh is not
                    // finished for this state.
                    fragment.adapter.mIsUseEmpty = true;
                }
                break;

            case 4:
                // Same action as ordinal 0, so either state stops the refresh spinner.
                if (fragment.mRefreshRecyclerView != null) {
                    fragment.mRefreshRecyclerView.finishRefresh();
                }
                break;
        }
    }
}
