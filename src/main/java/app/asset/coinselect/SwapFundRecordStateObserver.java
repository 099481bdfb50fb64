/*
 * Updates the swap fund record screen for each posted state by its ordinal. 0 and 4 call
 * finishLoadAndRefresh, and 2 clears the adapter's rows and sets its mIsUseEmpty flag. Null or any
 * other ordinal is ignored.
 */
package app.asset.coinselect;

import com.zentatix.android.asset.ac.SwapFundRecordActivity;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.mvp.viewmodel.StateDataObserver;
import com.zentatix.android.cxt.data.StateData;

public class SwapFundRecordStateObserver extends StateDataObserver {
    public final SwapFundRecordActivity activity;

    public SwapFundRecordStateObserver(SwapFundRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateResult(StateData.State state, Object data) {
        if (state == null) {
            return;
        }
        // These cases depend on the declaration order of the StateData.State constants, not on
        // their names.
        switch (state.ordinal()) {
            case 0:
            case 4: {
                activity.finishLoadAndRefresh();
                break;
            }
            case 2: {
                BaseQuickAdapter adapter = activity.adapter;
                if (null != adapter) {
                    adapter.setNewData(null);
                    activity.adapter.mIsUseEmpty = true;
                }
                break;
            }
            default:
                break;
        }
    }
}
