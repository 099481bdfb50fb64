/*
 * Casts the incoming value to MarketGroupMaps, passes it to the owner's spot manager, and then
 * asks the owner's quotes subscriber to subscribe one hard-coded symbol. Any non-MarketGroupMaps
 * value fails at the cast before anything is updated.
 */
package app.market.data.rx;

import com.zentatix.android.market.api2.data.MarketGroupMaps;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class DefaultSymbolSubscriber implements Consumer {

    public final MarketManager owner;

    public DefaultSymbolSubscriber(MarketManager owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object o) {
        MarketManager manager = this.owner;
        MarketGroupMaps maps = (MarketGroupMaps) o;
        manager.spotManager.updateSpot(maps);
        ArrayList<String> symbols = new ArrayList<>(1);
        symbols.add("WELL_USDT");
        manager.quotesSubscriber.subscribeSymbols(symbols);
    }
}
