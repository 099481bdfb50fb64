/*
 * Builds swap columns directly from the given Map, with no updateSwap call first, and returns them
 * as a single-item Observable.
 */
package app.market.data.rx;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Map;

public final class MapToStoreFunction implements Function {

    public final SwapGroupManager owner;

    public MapToStoreFunction(SwapGroupManager owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object o) {
        return Observable.just(this.owner.buildColumns((Map) o));
    }
}
