/*
 * Listener for coin data and for index entry lists tagged with an int type.
 */
package app.market.view;

import com.zentatix.android.market.api2.data.CoinData;

import app.market.chart.MapEntryHandler;

import java.util.List;

public interface CoinListener {
    void onCoinData(CoinData coinData);

    void onIndexes(List<? extends MapEntryHandler> data, int type);
}
