/*
 * Ends an AutoDispose scope on destruction: each subscribe builds a DestroyObserver that is both
 * the lifecycle observer and the downstream's Disposable. Completion and disposal share one done
 * flag, so the downstream sees onComplete at most once. The observer is removed from the lifecycle
 * whichever of the two ends first.
 */
package rx.auto.scope.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;

/**
 * Completes once the lifecycle reaches DESTROYED (at once if it already has), which ends the
 * AutoDispose scope.
 */
public final class DestroyCompletable implements CompletableSource {
    public final Lifecycle lifecycle;

    public DestroyCompletable(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public void subscribe(CompletableObserver observer) {
        DestroyObserver destroyObserver = new DestroyObserver(lifecycle, observer);
        // onSubscribe comes before any onComplete, as the CompletableObserver contract requires.
        observer.onSubscribe(destroyObserver);
        // A lifecycle that is already destroyed will not send ON_DESTROY again, so the scope
        // completes at once.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            destroyObserver.finish();
            return;
        }
        lifecycle.addObserver(destroyObserver);
    }

    public static final class DestroyObserver implements LifecycleEventObserver, Disposable {
        public final Lifecycle lifecycle;
        public final CompletableObserver downstream;
        /**
         * compareAndSet on this flag lets only the first of finish and dispose act, even across
         * threads.
         */
        public final AtomicBoolean done = new AtomicBoolean();

        public DestroyObserver(Lifecycle lifecycle, CompletableObserver downstream) {
            this.lifecycle = lifecycle;
            this.downstream = downstream;
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                finish();
            }
        }

        void finish() {
            if (done.compareAndSet(false, true)) {
                lifecycle.removeObserver(this);
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            // Disposal only detaches the observer; it never completes the downstream.
            if (done.compareAndSet(false, true)) {
                lifecycle.removeObserver(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return done.get();
        }
    }
}
