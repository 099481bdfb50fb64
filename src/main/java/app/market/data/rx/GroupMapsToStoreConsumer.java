/*
 * Hands each MarketGroupMaps value to the owner's swap manager alone. It does no null check, so a
 * null reaches updateSwap unchanged.
 */
package app.market.data.rx;

import com.zentatix.android.market.api2.data.MarketGroupMaps;

import io.reactivex.functions.Consumer;

public final class GroupMapsToStoreConsumer implements Consumer {

    public final MarketManager owner;

    public GroupMapsToStoreConsumer(MarketManager owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object o) {
        MarketManager manager = this.owner;
        MarketGroupMaps maps = (MarketGroupMaps) o;
        manager.swapManager.updateSwap(maps);
    }
}
