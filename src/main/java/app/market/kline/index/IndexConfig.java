/*
 * Pairs a chart data handler with an enabled flag. Only the handler is kept from the constructor,
 * and enabled starts false.
 */
package app.market.kline.index;

import app.home.chart.CandleData;

public class IndexConfig {
    public boolean enabled;
    public CandleData handler;

    public IndexConfig(int timeType, CandleData handler) {
        this.handler = handler;
    }
}
