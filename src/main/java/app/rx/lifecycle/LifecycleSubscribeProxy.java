/*
 * A pure forwarding wrapper: every subscribe, subscribeWith and test call goes straight to the
 * AutoDispose ObservableSubscribeProxy it was built with, and the class adds nothing but its extra
 * interface types. Disposal comes entirely from that proxy, which ends the subscription when
 * LifecycleBinder's scope ends.
 */
package app.rx.lifecycle;

import com.uber.autodispose.ObservableSubscribeProxy;

import app.rx.dispose.AutoDisposeObservable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.TestObserver;

/**
 * What {@link LifecycleBinder} makes of an Observable: every subscribe goes through AutoDispose,
 * so it ends with the bound lifecycle.
 */
public class LifecycleSubscribeProxy<T> implements ScopedSubscribeProxy<T>, AutoDisposeObservable<T> {
    public final ObservableSubscribeProxy<T> proxy;

    public LifecycleSubscribeProxy(ObservableSubscribeProxy<T> proxy) {
        this.proxy = proxy;
    }

    @Override
    public Disposable subscribe() {
        // Subscribing with no callbacks still binds the stream to the scope; the returned
        // Disposable lets a caller end it sooner.
        return proxy.subscribe();
    }

    @Override
    public Disposable subscribe(Consumer<? super T> onNext) {
        return proxy.subscribe(onNext);
    }

    @Override
    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return proxy.subscribe(onNext, onError);
    }

    @Override
    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        return proxy.subscribe(onNext, onError, onComplete);
    }

    @Override
    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete,
            Consumer<? super Disposable> onSubscribe) {
        return proxy.subscribe(onNext, onError, onComplete, onSubscribe);
    }

    @Override
    public void subscribe(Observer<? super T> observer) {
        // Returns nothing, so here the observer's onSubscribe is the only way to get the
        // Disposable.
        proxy.subscribe(observer);
    }

    @Override
    public <E extends Observer<? super T>> E subscribeWith(E observer) {
        // Returns the observer that was passed in, following RxJava's subscribeWith, so the call
        // can be chained.
        return proxy.subscribeWith(observer);
    }

    @Override
    public TestObserver<T> test() {
        return proxy.test();
    }

    @Override
    public TestObserver<T> test(boolean dispose) {
        // With true, the TestObserver is disposed right after subscribing, as RxJava's
        // test(boolean) does.
        return proxy.test(dispose);
    }
}
