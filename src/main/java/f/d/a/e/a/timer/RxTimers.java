/*
 * Schedules main-thread callbacks keyed by an integer id: startInterval repeats a Consumer, and
 * startDelayed fires one once. Each start first cancels the same id, and the Disposable received
 * in onSubscribe is stored in pendingDisposables, so a later cancel(id) or restart disposes it.
 * Both chains also pass through LifecycleScopes.bindTo with the caller's Lifecycle, and their
 * errors are ignored.
 */
package f.d.a.e.a.timer;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;

import f.d.a.context.LifecycleContext;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import rx.auto.scope.lifecycle.LifecycleScopes;

import java.util.concurrent.TimeUnit;

public class RxTimers {
    /**
     * Holds at most one entry per id, since each start cancels first and put replaces any existing
     * value.
     */
    public static SimpleArrayMap<Integer, Disposable> pendingDisposables = new SimpleArrayMap<>();

    /**
     * Removes the entry before disposing, so an unknown or already disposed id costs nothing
     * beyond the removal.
     */
    public static void cancel(@NonNull int id) {
        Disposable disposable = pendingDisposables.remove(id);
        if (disposable == null || disposable.isDisposed()) return;

        disposable.dispose();
    }

    public static void startInterval(long initialDelay, long delaySecond, @NonNull int id, @NonNull LifecycleContext lifecycleContext, @NonNull Consumer<Long> runnable) {
        cancel(id);

        // With initialDelay 2 and delaySecond 5, the Consumer gets 0 at 2 s, 1 at 7 s and 2 at 12
        // s; the interval never completes, so only cancel or disposal ends it.
        Observable.interval(initialDelay, delaySecond, TimeUnit.SECONDS)
                .onTerminateDetach()
                .observeOn(AndroidSchedulers.mainThread())
                .as(LifecycleScopes.bindTo(lifecycleContext.getLifecycle()))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        pendingDisposables.put(id, d);
                    }

                    @Override
                    public void onNext(Long tick) {
                        if (runnable == null) return;

                        try {
                            // Exceptions from the Consumer are printed and swallowed, so one
                            // failing tick does not terminate the interval.
                            runnable.accept(tick);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public static void startDelayed(long delaySecond, @NonNull int id, @NonNull LifecycleContext lifecycleContext, @NonNull Consumer<Long> runnable) {
        cancel(id);

        // Emits a single value after delaySecond seconds and then completes; onNext ignores that
        // value.
        Observable.timer(delaySecond, TimeUnit.SECONDS)
                .onTerminateDetach()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(LifecycleScopes.bindTo(lifecycleContext.getLifecycle()))
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        pendingDisposables.put(id, d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Removes this id's entry once the timer has finished, so
                        // pendingDisposables does not keep completed timers.
                        cancel(id);

                        try {
                            // The Consumer receives the constant 200L, not the value the timer
                            // emitted.
                            runnable.accept(200L);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
