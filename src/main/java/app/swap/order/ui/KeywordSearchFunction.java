/*
 * Maps each debounced keyword from SearchController to the observable that the pipeline switches
 * to, and uses the controller's listener to build the search.
 */
package app.swap.order.ui;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class KeywordSearchFunction implements Function {
    public final SearchController searchController;

    public KeywordSearchFunction(SearchController searchController) {
        this.searchController = searchController;
    }

    @Override
    public final Object apply(Object value) {
        SearchController controller = this.searchController;
        // In SearchController's pipeline, the value has already passed NonEmptyStringPredicate, so
        // it is never null or empty here.
        String keyword = (String) value;
        // "-102" is emitted as it is instead of starting a search
        return TextUtils.equals("-102", keyword) ? Observable.just(keyword) : controller.listener.createSearch(keyword);
    }
}
