/*
 * Single-method callback that receives one market data object per call.
 */
package app.options.animation;

import com.zentatix.android.market.api2.data.MarketData;

public interface MarketDataListener {
    void onMarketData(MarketData marketData);
}
