/*
 * Feeds the group maps to the options manager, then builds sub-columns for the symbol fixed at
 * construction from manager.groups and emits the list as a single-item Observable. The update
 * comes before groups is read. Each instance serves one symbol only, because the symbol is
 * captured in a final field.
 */
package app.market.data.rx;

import com.zentatix.android.market.api2.data.Column;
import com.zentatix.android.market.api2.data.MarketGroupMaps;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public final class GroupMapsLookupFunction implements Function<MarketGroupMaps, Observable<List<Column>>> {

    public final OptionsGroupManager owner;
    public final String symbol;

    public GroupMapsLookupFunction(OptionsGroupManager owner, String symbol) {
        this.owner = owner;
        this.symbol = symbol;
    }

    @Override
    public final Observable<List<Column>> apply(MarketGroupMaps o) {
        OptionsGroupManager manager = this.owner;
        String sym = this.symbol;
        manager.updateOptions(o);
        return Observable.just(manager.buildSubColumns(manager.groups, sym));
    }
}
