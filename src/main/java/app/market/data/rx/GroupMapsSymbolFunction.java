/*
 * Passes the group maps to the spot manager, then builds sub-columns for the captured symbol from
 * manager.groups and returns them in a single-item Observable. The update runs first, so the build
 * reads the groups as updateSpot leaves them.
 */
package app.market.data.rx;

import com.zentatix.android.market.api2.data.MarketGroupMaps;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class GroupMapsSymbolFunction implements Function {

    public final SpotGroupManager owner;
    public final String symbol;

    public GroupMapsSymbolFunction(SpotGroupManager owner, String symbol) {
        this.owner = owner;
        this.symbol = symbol;
    }

    @Override
    public final Object apply(Object o) {
        SpotGroupManager manager = this.owner;
        String sym = this.symbol;
        manager.updateSpot((MarketGroupMaps) o);
        return Observable.just(manager.buildSubColumns(manager.groups, sym));
    }
}
