/*
 * Final step of SearchController's debounced search: each result for the latest query is handed to
 * the listener's onResult.
 */
package app.swap.order.ui;

import io.reactivex.functions.Consumer;

public final class SearchResultConsumer implements Consumer {
    public final SearchController searchController;

    public SearchResultConsumer(SearchController searchController) {
        this.searchController = searchController;
    }

    @Override
    public final void accept(Object result) {
        this.searchController.listener.onResult(result);
    }
}
