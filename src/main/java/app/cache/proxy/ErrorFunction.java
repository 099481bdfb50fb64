/*
 * Turns a received Throwable into an Observable that emits only that error; the constructor
 * argument is not kept.
 */
package app.cache.proxy;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class ErrorFunction implements Function {

    public ErrorFunction(ProxyTarget source) {

    }

    @Override
    public Object apply(Object o) throws Exception {
        return Observable.error((Throwable) o);
    }
}
