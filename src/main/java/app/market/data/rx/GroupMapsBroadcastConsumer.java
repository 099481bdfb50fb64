/*
 * Hands one MarketGroupMaps value to the owner's spot, options and swap managers in that order, so
 * all three receive the same instance. A null value is skipped entirely.
 */
package app.market.data.rx;

import com.zentatix.android.market.api2.data.MarketGroupMaps;

import io.reactivex.functions.Consumer;

public final class GroupMapsBroadcastConsumer implements Consumer {

    public final MarketManager owner;

    public GroupMapsBroadcastConsumer(MarketManager owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object o) {
        MarketManager manager = this.owner;
        MarketGroupMaps maps = (MarketGroupMaps) o;
        if (maps != null) {
            manager.spotManager.updateSpot(maps);
            manager.optionsManager.updateOptions(maps);
            manager.swapManager.updateSwap(maps);
        }
    }
}
