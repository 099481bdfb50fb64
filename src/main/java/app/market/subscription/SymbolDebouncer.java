/*
 * Collapses bursts of keys into one callback on the main thread, delivering the last key after a
 * second with no new one. The subject outlives restarts, and only the downstream subscription is
 * replaced.
 */
package app.market.subscription;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class SymbolDebouncer {
    public PublishSubject<String> symbolSubject;
    public Callback callback;
    public Disposable disposable;

    public SymbolDebouncer(Callback callback) {
        this.symbolSubject = PublishSubject.create();
        this.callback = callback;
        subscribeDebounced();
    }

    public void emit(String symbol) {
        // Null and empty keys are dropped here and again by the filter.
        if (!TextUtils.isEmpty(symbol)) {
            symbolSubject.onNext(symbol);
        }
    }

    public void restart() {
        // Disposing discards a key waiting in the current window: with an emit at 0 ms and a
        // restart at 500 ms, nothing is delivered.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        subscribeDebounced();
    }

    /**
     * For example, keys at 0 ms and 400 ms yield only the second, delivered at about 1400 ms.
     */
    public final void subscribeDebounced() {
        disposable = symbolSubject.filter(NonEmptyPredicate.INSTANCE)
                .throttleWithTimeout(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new SymbolEmitConsumer(this));
    }

    public interface Callback {
        void onSymbol(String symbol);
    }

}
