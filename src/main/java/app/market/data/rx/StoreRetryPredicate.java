/*
 * Returns true while the spot or swap manager reports no data, and false once both have data. The
 * Throwable is cast but never inspected, so the answer depends only on the managers' state.
 */
package app.market.data.rx;

import io.reactivex.functions.Predicate;

public final class StoreRetryPredicate implements Predicate {

    public final MarketManager owner;

    public StoreRetryPredicate(MarketManager owner) {
        this.owner = owner;
    }

    @Override
    public final boolean test(Object o) {
        MarketManager manager = this.owner;
        Throwable throwable = (Throwable) o;
        return !manager.spotManager.hasData() || !manager.spotManager.hasData() || !manager.swapManager.hasData();
    }
}
