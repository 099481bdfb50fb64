/*
 * Observer for the upload interval that forwards each tick to the start consumer and records its
 * subscription in DisposableHolder.
 */
package app.log.report;

import androidx.collection.SimpleArrayMap;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class TimerObserver implements Observer {
    public final DisposableHolder disposables;
    public final Consumer consumer;

    public TimerObserver(DisposableHolder disposables, Consumer consumer){
        this.disposables = disposables;
        this.consumer = consumer;
    }

    public void onComplete(){
        //DO NOTHING
    }

    /**
     * An error ends the interval, so its slot is removed and the next scheduleReport() can start a
     * fresh timer.
     */
    public void onError(Throwable e){
        this.disposables.disposeReport();
    }

    public void onNext(Object t) {
        Long it = (Long) t;
        Consumer consumer = this.consumer;
        if (consumer != null) {
            try {
                // Exceptions from the consumer are printed and swallowed, so one failed tick does
                // not end the interval.
                consumer.accept(it);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void onSubscribe(Disposable d) {
        DisposableHolder it = this.disposables;
        SimpleArrayMap<Integer, Disposable> tmp = it.disposables;
        // Stored under the same key that scheduleReport() checks and disposeReport() removes.
        tmp.put(1537, d);
    }
}
