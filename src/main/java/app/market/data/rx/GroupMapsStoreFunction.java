/*
 * Hands the group maps to the swap manager and, after that call returns, builds columns from
 * manager.groups. The list is wrapped in a single-item Observable for a flattening operator.
 */
package app.market.data.rx;

import com.zentatix.android.market.api2.data.MarketGroupMaps;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class GroupMapsStoreFunction implements Function {

    public final SwapGroupManager owner;

    public GroupMapsStoreFunction(SwapGroupManager owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object o) {
        SwapGroupManager manager = this.owner;
        manager.updateSwap((MarketGroupMaps) o);
        return Observable.just(manager.buildColumns(manager.groups));
    }
}
