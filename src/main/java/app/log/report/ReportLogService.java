/*
 * Keeps one repeating upload timer per service: scheduleReport() starts a 10-second interval whose
 * ticks run ReportStartConsumer, with the subscription tracked in DisposableHolder under key 1537.
 */
package app.log.report;

import androidx.collection.SimpleArrayMap;

import app.log.db.LogDatabaseProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ReportLogService {
    public LogDatabaseProvider store;
    public ReportApiProvider api;
    public DisposableHolder disposables;

    public ReportLogService(LogDatabaseProvider store) {
        this.store = store;
        this.api = new ReportApiProvider();
        this.disposables = new DisposableHolder();
    }

    //定时上报未在运行时，重新开启每 10 秒一次的上报
    public void scheduleReport() {
        // Locking the holder makes check-and-start atomic, so concurrent callers from LogReporter
        // and the finally actions start at most one timer.
        synchronized (disposables) {
            SimpleArrayMap<Integer, Disposable> tmp = disposables.disposables;
            Integer pkg = 1537;
            Disposable disposable = tmp.get(pkg);
            // True when a live timer exists, despite its name; only then does the call do nothing.
            boolean isDisposed = disposable != null && !disposable.isDisposed();
            if (!isDisposed) {
                DisposableHolder holder = disposables;
                Consumer startConsumer = new ReportStartConsumer(this);
                Consumer consumerHandler = startConsumer;
                // Clears a stale, already-disposed entry before TimerObserver.onSubscribe stores
                // the new subscription.
                holder.disposeReport();
                Observable observable = Observable
                                .interval(10L, 10L, TimeUnit.SECONDS)
                                .onTerminateDetach();
                Consumer  consumer = consumerHandler;
                DisposableHolder disposables = holder;
                Observer observer = new TimerObserver(disposables, consumer);
                observable.subscribe(observer);
            }
        }
    }
}
