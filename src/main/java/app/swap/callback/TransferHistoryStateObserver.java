/*
 * Reacts to the loading states of the transfer history list. Ordinals 0 and 4 end load-more and
 * pull-to-refresh. Ordinal 2 clears the adapter and switches on its empty view. Other states and a
 * null state are ignored.
 */
package app.swap.callback;

import com.zentatix.android.base.component.mvp.viewmodel.StateDataObserver;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.derivatives.swap.ac.TransferHistoryActivity;

/**
 * 划转历史界面数据状态监听
 */
public class TransferHistoryStateObserver extends StateDataObserver {

    public final TransferHistoryActivity activity;

    public TransferHistoryStateObserver(TransferHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateResult(StateData.State state, Object data) {
        if (state == null) {
            return;
        }
        // The mapping depends on constant order, because it switches on the ordinal and not on the
        // named constants.
        switch (state.ordinal()) {
            case 0:
            case 4: {
                // Load-more is finished unconditionally. The refresh view is checked for null
                // before it is finished.
                activity.finishLoadMore();
                if (activity.listHelper.refreshView != null) {
                    activity.listHelper.refreshView.finishRefresh();
                }
            }
            break;
            case 2: {
                if (activity.adapter != null) {
                    // Setting null data and enabling the empty view replaces any stale rows with
                    // the empty placeholder.
                    activity.adapter.setNewData(null);
                    activity.adapter.isUseEmpty(true);
                }
            }
            break;
        }
    }
}
