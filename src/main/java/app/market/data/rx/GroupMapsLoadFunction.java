/*
 * Passes the group maps to the options manager first and only then reads manager.groups to build
 * columns, so the build sees whatever the update wrote. The result is returned as a single-item
 * Observable.
 */
package app.market.data.rx;

import com.zentatix.android.market.api2.data.MarketGroupMaps;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class GroupMapsLoadFunction implements Function {

    public final OptionsGroupManager owner;

    public GroupMapsLoadFunction(OptionsGroupManager owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object o) {
        OptionsGroupManager manager = this.owner;
        manager.updateOptions((MarketGroupMaps) o);
        return Observable.just(manager.buildColumns(manager.groups));
    }
}
