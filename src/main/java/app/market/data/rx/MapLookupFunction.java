/*
 * Builds options columns straight from the received Map without calling updateOptions, and wraps
 * the result in a single-item Observable.
 */
package app.market.data.rx;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Map;

public final class MapLookupFunction implements Function {

    public final OptionsGroupManager owner;

    public MapLookupFunction(OptionsGroupManager owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object o) {
        return Observable.just(this.owner.buildColumns((Map) o));
    }
}
