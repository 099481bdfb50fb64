package app.cache.proxy;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * On error of the network request, resumes with the cached observable.
 */
public final class FallbackOnError implements Function {

    public final ProxyTarget source;
    public final Observable fallback;

    public FallbackOnError(ProxyTarget source, Observable fallback) {

        this.source = source;
        this.fallback = fallback;
    }


    /**
     * Ignores the incoming throwable and resumes with the fallback observable, whose own errors
     * are re-emitted through ErrorFunction.
     */
    @Override
    public final Object apply(Object throwable) {
        return fallback.onErrorResumeNext(new ErrorFunction(source));
    }
}
