/*
 * Forwards a Boolean from a lifecycle observable to the trading fragment's refresh layout as its
 * no-more-data flag, ignoring null values.
 */
package app.trade.fragment;

import androidx.lifecycle.Observer;

import com.zentatix.android.spot.fragment.SpotTradingFragment;

/**
 * 加载更多启用状态观察者
 * 控制是否允许上拉加载更多
 */
public class LoadMoreEnableObserver implements Observer {

    public final SpotTradingFragment fragment;

    public LoadMoreEnableObserver(SpotTradingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        Boolean enabled = (Boolean) value;
        if (enabled != null) {
            // The value goes straight to setNoMoreData, so true marks the list as exhausted;
            // mSmartRefreshLayout must already exist.
            fragment.mSmartRefreshLayout.setNoMoreData(enabled);
        }
    }
}
