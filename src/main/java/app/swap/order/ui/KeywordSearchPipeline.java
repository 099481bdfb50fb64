/*
 * Debounces KeywordSource emissions and runs a repository search for the latest one. Results go to
 * PositionConsumer until the repository's lifecycle disposes the chain.
 */
package app.swap.order.ui;

import com.zentatix.android.derivatives.swap.data.KeywordSource;
import com.uber.autodispose.ObservableSubscribeProxy;

import app.util3.FragmentUtils;
import app.swap.position.KeywordSearchView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class KeywordSearchPipeline {
    public PublishSubject<KeywordSource> keywordSubject = PublishSubject.create();
    public KeywordSearchView repository;

    public KeywordSearchPipeline(KeywordSearchView repository) {
        // The chain is subscribed inside the constructor. throttleWithTimeout passes a keyword
        // only after 600 ms with no newer one. switchMap then drops any search still running for
        // an earlier keyword, so only the latest result reaches PositionConsumer.
        this.repository = repository;
        ((ObservableSubscribeProxy) keywordSubject.filter(KeywordNonNullPredicate.INSTANCE)
                .throttleWithTimeout(600, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .switchMap(new KeywordSourceMapper(this))
                .as(FragmentUtils.autoDisposeWith(this.repository.getLifecycle())))
                .subscribe(new PositionConsumer(this));
    }


}
