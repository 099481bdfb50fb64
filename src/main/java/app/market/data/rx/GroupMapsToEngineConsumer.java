/*
 * Passes each MarketGroupMaps value to the owner's options manager only. Unlike the broadcast
 * consumer it has no null check, so a null value reaches updateOptions as it is.
 */
package app.market.data.rx;

import com.zentatix.android.market.api2.data.MarketGroupMaps;

import io.reactivex.functions.Consumer;

public final class GroupMapsToEngineConsumer implements Consumer {

    public final MarketManager owner;

    public GroupMapsToEngineConsumer(MarketManager owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object o) {
        MarketManager manager = this.owner;
        MarketGroupMaps maps = (MarketGroupMaps) o;
        manager.optionsManager.updateOptions(maps);
    }
}
