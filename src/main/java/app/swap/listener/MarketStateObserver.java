/*
 * Maps StateData state changes of the swap market list onto its adapter and refresh layout, using
 * the state's enum ordinal.
 */
package app.swap.listener;

import com.zentatix.android.base.component.mvp.viewmodel.StateDataObserver;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.derivatives.swap.fragment.SwapMarketFragment;

public class MarketStateObserver extends StateDataObserver {

    public final SwapMarketFragment fragment;

    public MarketStateObserver(SwapMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateResult(StateData.State state, Object error) {
        if (state == null) {
            return;
        }

        int ordinal = state.ordinal();
        if (ordinal != 0) {
            // Ordinal 2 only sets the adapter's empty-view flag. It keeps the rows already shown,
            // and a null adapter skips it.
            if (ordinal == 2) {
                if (fragment.adapter != null) {
                    fragment.adapter.mIsUseEmpty = true;
                }
                return;
            }
            if (ordinal != 4) {
                return;
            }
        }
        // Ordinals 0 and 4 end only the load-more animation, whatever the second argument holds,
        // and other ordinals return early.
        if (fragment.mRefreshRecyclerView != null) {
            fragment.mRefreshRecyclerView.finishLoadMore();
        }
    }
}
