/*
 * One-method callback through which a MarketData value is delivered.
 */
package app.swap.listener;

import com.zentatix.android.market.api2.data.MarketData;

public interface MarketDataCallback {
    void onMarketData(MarketData data);
}
