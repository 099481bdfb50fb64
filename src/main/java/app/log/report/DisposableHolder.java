/*
 * Holds the running subscriptions shared by ReportLogService and TimerObserver, and cancels the
 * upload timer kept under key 1537.
 */
package app.log.report;

import androidx.collection.SimpleArrayMap;

import io.reactivex.disposables.Disposable;

public class DisposableHolder {
    public SimpleArrayMap<Integer, Disposable> disposables;

    public DisposableHolder() {
        this.disposables = new SimpleArrayMap<>();
    }

    public void disposeReport() {
        Integer key = 1537;
        Disposable disposable = disposables.remove(key);
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }
}
