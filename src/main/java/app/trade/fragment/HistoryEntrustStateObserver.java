package app.trade.fragment;

import com.zentatix.android.base.component.mvp.viewmodel.StateDataObserver;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.spot.fragment.HistoryEntrustFragment;

/**
 * State observer for the history entrust fragment.
 * Clears the list for the state with ordinal 2 and finishes loading for ordinals 0 and 4.
 */
public class HistoryEntrustStateObserver extends StateDataObserver {

    public final HistoryEntrustFragment fragment;

    public HistoryEntrustStateObserver(HistoryEntrustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateResult(StateData.State state, Object v) {
        if (state == null) {
            return;
        }
        switch (state.ordinal()) {
            case 0:
                // Stop refresh and load-more indicators
                this.fragment.finishLoadMore();
                this.fragment.stopRefresh();
                break;
            case 2:
                // Clear list adapter to empty
                if (HistoryEntrustStateObserver.this.fragment.adapter != null) {
                    HistoryEntrustStateObserver.this.fragment.adapter.setNewData(null);
                    HistoryEntrustStateObserver.this.fragment.adapter.mIsUseEmpty = true;
                }
                break;
            case 4:
                // Stop refresh and load-more without clearing
                this.fragment.finishLoadMore();
                this.fragment.stopRefresh();
                break;
        }
    }
}
