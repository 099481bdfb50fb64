/*
 * Applies an order book snapshot from a lifecycle observable to the trading screen's bid and ask
 * lists. A snapshot is used only when its symbol matches the symbol of the depth layout's
 * presenter. The layout, presenter and both adapters are read from the fragment on every change,
 * and each is null-checked before use.
 */
package app.trade.fragment;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.zentatix.android.base.component.market.PanKouListAdapter;
import com.zentatix.android.market.api2.data.OrderbookResult;
import com.zentatix.android.spot.fragment.SpotTradingFragment;
import com.zentatix.android.spot.presenter.SpotTradingPresenter;
import com.zentatix.android.spot.view.TradingDepthLayout;

/**
 * 深度数据更新观察者
 * 处理实时深度更新
 */
public class DepthUpdateObserver implements Observer {

    /**
     * Trading fragment whose depth layout is updated; the fields below are read from it on each
     * change, not cached.
     */
    public final SpotTradingFragment fragment;

    public DepthUpdateObserver(SpotTradingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        // Unchecked cast: a value of any other type throws ClassCastException, while null passes
        // through and is ignored below.
        OrderbookResult result = (OrderbookResult) value;
        TradingDepthLayout depthLayout = fragment.mTradingDepthLayout;
        if (depthLayout != null && result != null) {
            String symbol = result.getSymbol();
            SpotTradingPresenter presenter = depthLayout.presenter;
            // 只处理当前交易对的深度
            if (presenter != null ? TextUtils.equals(presenter.getSymbol(), symbol) : false) {
                PanKouListAdapter bidAdapter = depthLayout.buyAdapter;
                if (bidAdapter != null) {
                    // Bids and asks are pushed separately, so a missing ask adapter does not stop
                    // the bid update; both pass the same -1 second argument.
                    bidAdapter.updateData(result.getBid(), -1);
                }
                PanKouListAdapter askAdapter = depthLayout.sellAdapter;
                if (askAdapter != null) {
                    askAdapter.updateData(result.getAsk(), -1);
                }
            }
        }
    }
}
