/*
 * Hides the testnet trading screen's progress view when the observed state has ordinal 0 or 4.
 * Other states and a null state are ignored.
 */
package app.swap.callback;

import com.zentatix.android.base.component.mvp.viewmodel.StateDataObserver;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.derivatives.swap.ac.SwapTestnetTradingActivity;

/**
 * 体验场 - 首页数据状态监听
 */
public class SwapTestnetStateObserver extends StateDataObserver {

    public final SwapTestnetTradingActivity activity;

    public SwapTestnetStateObserver(SwapTestnetTradingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateResult(StateData.State state, Object data) {
        if (state == null) {
            return;
        }
        // This switch uses the enum ordinal, so reordering the StateData.State constants changes
        // which states hide the progress view.
        switch (state.ordinal()) {
            case 0:
            case 4: {
                if (activity.progressView != null) {
                    activity.progressView.hide();
                }
            }
            break;
        }
    }
}
