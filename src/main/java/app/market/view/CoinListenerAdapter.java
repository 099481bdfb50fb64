/*
 * Lets implementors handle only onCoinData, since onIndexes here ignores its input.
 */
package app.market.view;

import app.market.chart.MapEntryHandler;

import java.util.List;

public abstract class CoinListenerAdapter implements CoinListener {
    @Override
    public void onIndexes(List<? extends MapEntryHandler> data, int type) {

    }
}
