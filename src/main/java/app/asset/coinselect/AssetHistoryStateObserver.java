/*
 * Stops the load-more indicator of the history screen's smartRefreshLayout when a state result
 * arrives. A null state is ignored.
 */
package app.asset.coinselect;

import com.zentatix.android.asset.ac.AssetHistoryDetailsActivity;
import com.zentatix.android.base.component.mvp.viewmodel.StateDataObserver;
import com.zentatix.android.cxt.data.StateData;

public class AssetHistoryStateObserver extends StateDataObserver {
    public final AssetHistoryDetailsActivity activity;

    public AssetHistoryStateObserver(AssetHistoryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateResult(StateData.State state, Object result) {
        if (state == null) {
            return;
        }
        // the states at ordinal 0 and 4 end the refresh
        switch (state.ordinal()) {
            case 0:
            case 4:
                activity.smartRefreshLayout.finishLoadMore();
                break;
        }
    }
}
