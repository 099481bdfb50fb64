package app.rx.dispose;

import com.uber.autodispose.ObservableSubscribeProxy;

/**
 * An observable bound for automatic disposal; subscribe to it like any observable.
 */
public interface AutoDisposeObservable<T> extends ObservableSubscribeProxy<T> {
}
