/*
 * Runs keyword searches for a SearchListener. Queries pushed into queryRelay are filtered,
 * debounced and switched to the listener's search, and the results reach onResult. start rebuilds
 * the subscriptions and can add a poll every seven seconds. dispose ends both streams, and the two
 * Disposable fields hold the live ones.
 */
package app.swap.order.ui;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class SearchController {
    /**
     * queryRelay is a PublishSubject, so a query pushed before subscribeSearch has run is not
     * replayed.
     */
    public PublishSubject<String> queryRelay = PublishSubject.create();
    public SearchListener listener;

    public Disposable pollDisposable;
    public Disposable searchDisposable;

    public interface SearchListener {
        ObservableSource<?> createSearch(String keyword);

        void onResult(Object result);
    }

    public SearchController(SearchListener listener) {
        this.listener = listener;
    }

    // Debounced search: only the result of the latest query is delivered
    public final void subscribeSearch() {
        searchDisposable =
                queryRelay.filter(NonEmptyStringPredicate.INSTANCE)
                        .throttleWithTimeout(600, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .switchMap(new KeywordSearchFunction(this))
                        .subscribe(new SearchResultConsumer(this));

    }

    public void start(boolean polling) {
        // dispose() ends and nulls both existing subscriptions first, so repeated calls to start
        // never stack duplicate streams.
        dispose();
        if (searchDisposable != null && !searchDisposable.isDisposed())
            searchDisposable.dispose();
        subscribeSearch();
        if (polling) {
            if (pollDisposable != null && !pollDisposable.isDisposed()) {
                pollDisposable.dispose();
            }
            // With an initial delay of 0, the first poll runs at once and the next ones follow
            // every 7 seconds. flatMap keeps every poll's search, so a slow search can overlap the
            // next one.
            pollDisposable = Observable.interval(0, 7L, TimeUnit.SECONDS)
                    .onTerminateDetach()
                    .flatMap(new PollingSearchFunction(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ForwardingConsumer(
                            this
                    ));
        }
    }

    public void dispose() {
        if (searchDisposable != null && !searchDisposable.isDisposed())
            searchDisposable.dispose();
        if (pollDisposable != null && !pollDisposable.isDisposed())
            pollDisposable.dispose();
        searchDisposable = null;
        pollDisposable = null;
    }
}
