package app.rx.lifecycle;

import com.uber.autodispose.ObservableSubscribeProxy;

/**
 * An observable whose subscriptions end with the scope it was bound to.
 */
public interface ScopedSubscribeProxy<T> extends ObservableSubscribeProxy<T> {
}
