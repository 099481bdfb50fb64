/*
 * Applies AutoDispose's converter for the scope given at construction to all five RxJava types,
 * one apply overload per type. Flowable, Single, Maybe and Completable get AutoDispose's own
 * proxies back unchanged. Observable's proxy is wrapped in LifecycleSubscribeProxy so the result
 * also carries the app's ScopedSubscribeProxy and AutoDisposeObservable types.
 */
package app.rx.lifecycle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.CompletableSubscribeProxy;
import com.uber.autodispose.FlowableSubscribeProxy;
import com.uber.autodispose.MaybeSubscribeProxy;
import com.uber.autodispose.ScopeProvider;
import com.uber.autodispose.SingleSubscribeProxy;

import io.reactivex.Completable;
import io.reactivex.CompletableConverter;
import io.reactivex.Flowable;
import io.reactivex.FlowableConverter;
import io.reactivex.Maybe;
import io.reactivex.MaybeConverter;
import io.reactivex.Observable;
import io.reactivex.ObservableConverter;
import io.reactivex.Single;
import io.reactivex.SingleConverter;

/**
 * The converter that {@code .as(...)} takes to tie a stream to a scope (a lifecycle): the stream is
 * disposed when the scope ends. Observables come back as a {@link LifecycleSubscribeProxy}.
 */
public class LifecycleBinder<T> implements ObservableConverter<T, LifecycleSubscribeProxy<T>>,
        FlowableConverter<T, FlowableSubscribeProxy<T>>, SingleConverter<T, SingleSubscribeProxy<T>>,
        MaybeConverter<T, MaybeSubscribeProxy<T>>, CompletableConverter<CompletableSubscribeProxy> {
    public final AutoDisposeConverter<T> converter;

    public LifecycleBinder(ScopeProvider scope) {
        // The converter is built once per binder and every apply reuses it, so each stream a
        // binder converts is tied to the same scope.
        this.converter = AutoDispose.autoDisposable(scope);
    }

    @Override
    public LifecycleSubscribeProxy<T> apply(Observable<T> upstream) {
        // Only this overload wraps; the wrapper forwards each subscribe to AutoDispose's proxy, so
        // disposal works as it would without it.
        return new LifecycleSubscribeProxy<>(converter.apply(upstream));
    }

    @Override
    public FlowableSubscribeProxy<T> apply(Flowable<T> upstream) {
        return converter.apply(upstream);
    }

    @Override
    public SingleSubscribeProxy<T> apply(Single<T> upstream) {
        return converter.apply(upstream);
    }

    @Override
    public MaybeSubscribeProxy<T> apply(Maybe<T> upstream) {
        return converter.apply(upstream);
    }

    @Override
    public CompletableSubscribeProxy apply(Completable upstream) {
        return converter.apply(upstream);
    }
}
