/*
 * Holds one MarketData value in a public field that callers can read and replace.
 */
package app.market.holder;

import com.zentatix.android.market.api2.data.MarketData;

public class MarketDataHolder {

    public MarketData data;

    public MarketDataHolder(MarketData data) {
        this.data = data;
    }

}
