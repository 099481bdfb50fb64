/*
 * Switches the trading fragment to a newly selected market. This happens only when the market's
 * code differs from the symbol held by the fragment's presenter. It routes with type 2, carrying
 * the current buy/sell direction, then shows the cheap coin dialog with the presenter's market
 * info.
 */
package app.trade.fragment;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.zentatix.android.market.api2.data.MainRouteParams;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.spot.fragment.SpotTradingFragment;

/**
 * 交易对变化观察者
 * 监听交易对切换事件
 */
public class TradingPairChangeObserver implements Observer {

    public final SpotTradingFragment fragment;

    public TradingPairChangeObserver(SpotTradingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        MarketData data = (MarketData) value;
        // Re-emitting the current pair is a no-op, so it does not re-route; fragment.presenter
        // must be non-null here.
        if (data != null  && !TextUtils.equals(data.getCode(), fragment.presenter.getSymbol())){
            // Direction is null when the buy/sell layout is absent.
            fragment.onRoute(new MainRouteParams(2, data,
                    fragment.mTradingBuySellLayout != null ? fragment.mTradingBuySellLayout.getDirection() : null));
            // Reads presenter.marketInfo only after onRoute has returned.
            fragment.showCheapCoinDialog(fragment.presenter.marketInfo);
        }
    }
}
