/*
 * Holds one bid and one ask orderbook entry together; both start null.
 */
package app.market.kline.index;

import com.zentatix.android.market.api2.data.OrderbookData;

public class OrderbookPair {
    public OrderbookData bid;
    public OrderbookData ask;
}
