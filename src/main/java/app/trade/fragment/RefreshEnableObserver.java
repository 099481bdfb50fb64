/*
 * Passes a Boolean from a lifecycle observable to the trading fragment's refresh layout to turn
 * pull-to-refresh on or off.
 */
package app.trade.fragment;

import androidx.lifecycle.Observer;

import com.zentatix.android.spot.fragment.SpotTradingFragment;

/**
 * 刷新启用状态观察者
 */
public class RefreshEnableObserver implements Observer{

    public final SpotTradingFragment fragment;

    public RefreshEnableObserver(SpotTradingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        Boolean enabled = (Boolean) value;
        // Null values are skipped; mSmartRefreshLayout is not checked and must exist by then.
        if (enabled != null) {
            fragment.mSmartRefreshLayout.setEnableRefresh(enabled);
        }
    }
}
