/*
 * Turns each polling tick from SearchController's interval into a fresh search built with a null
 * keyword.
 */
package app.swap.order.ui;

import io.reactivex.functions.Function;

public final class PollingSearchFunction implements Function {
    public final SearchController searchController;

    public PollingSearchFunction(SearchController searchController) {
        this.searchController = searchController;
    }

    @Override
    public final Object apply(Object value) {
        Long tick = (Long) value;
        return this.searchController.listener.createSearch((String) null);
    }
}
