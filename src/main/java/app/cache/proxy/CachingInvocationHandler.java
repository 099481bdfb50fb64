/*
 * Dynamic-proxy handler that forwards calls to the object held in a ProxyTarget. For Cacheable
 * methods it calls the target twice, with the policy string argument rewritten to type 3 and then
 * to type 4. The results are tagged through NetworkOnlyMapper and CacheOnlyMapper respectively.
 * The original policy type then picks what the caller receives: the network stream, the cache
 * stream, network with cache fallback, or cache followed by network. Methods without the
 * annotation are invoked directly with unchanged arguments.
 */
package app.cache.proxy;

import app.cache.CachePolicy;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class CachingInvocationHandler implements InvocationHandler {

    public final ProxyTarget target;

    public CachingInvocationHandler(ProxyTarget target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        ProxyTarget proxyTarget = target;
        Method invokedMethod = method;
        Object[] arguments = args;
        CachePolicy cachePolicy;
        Object[] transformParams;

        Annotation annotation = invokedMethod.getAnnotation(Cacheable.class);

        boolean cacheable = annotation != null;

        if (cacheable) {
            int policyIndex = -1;

            // Scans from the last argument backwards, so the last matching string wins: for args
            // ("id", "u?_cache_policy=…") the index is 1. With no arguments, index is -1, the loop
            // is skipped and the call fails below.
            int index = arguments.length - 1;

            // find the last string argument that carries the cache policy
            if (index >= 0) {
                while (true) {
                    if (arguments[index] instanceof String && ((String) arguments[index]).contains("_cache_policy")) {
                        policyIndex = index;
                        break;
                    }

                    if (index == 0) {
                        break;
                    }

                    index--;
                }
            }

            if (policyIndex < 0) {
                throw new IllegalArgumentException("cache policy argument not found");
            }

            // The parsed original is never modified; only its copies get a new type.
            CachePolicy originalPolicy = CachePolicy.parse((String) arguments[policyIndex]);

            // Each call gets its own shallow copy, so the caller's array and the other call's
            // policy string stay unchanged.
            Object[] networkArgs = arguments.clone();

            transformParams = (Object[]) networkArgs;

            cachePolicy = new CachePolicy();
            cachePolicy.type = originalPolicy.type;
            cachePolicy.cacheKey = originalPolicy.cacheKey;
            cachePolicy.cacheTime = originalPolicy.cacheTime;
            // The copied type is overwritten here, so only cacheKey and cacheTime carry over from
            // the original.
            cachePolicy.type = 3;

            transformParams[policyIndex] = cachePolicy.toString();

            // Both target calls happen now, at invoke time, whichever branch is chosen later; a
            // failure inside the target surfaces wrapped in InvocationTargetException.
            Object networkResult = invokedMethod.invoke(proxyTarget.value, networkArgs);

            // The cast requires every Cacheable method to return an Observable; any other return
            // type fails here with ClassCastException.
            Observable networkObservable = ((Observable) networkResult).map(NetworkOnlyMapper.INSTANCE);

            Object[] cacheArgs = arguments.clone();

            transformParams = (Object[]) cacheArgs;

            cachePolicy = new CachePolicy();
            cachePolicy.type = originalPolicy.type;
            cachePolicy.cacheKey = originalPolicy.cacheKey;
            cachePolicy.cacheTime = originalPolicy.cacheTime;
            cachePolicy.type = 4;
            transformParams[policyIndex] = cachePolicy.toString();
            Object cacheResult = invokedMethod.invoke(proxyTarget.value, cacheArgs);
            Observable cacheObservable = (Observable) cacheResult;
            Function cacheOnlyMapper = CacheOnlyMapper.INSTANCE;
            Function mapper = cacheOnlyMapper;
            cacheObservable = cacheObservable.map(mapper);

            // Type 3 is checked before isCacheOnly, so it always takes the network stream.
            boolean networkOnly = originalPolicy.type == 3;

            Object result;

            if (networkOnly) {

                result = networkObservable;
            } else {

                boolean cacheOnly = originalPolicy.isCacheOnly();

                if (cacheOnly) {

                    result = cacheObservable;
                } else {

                    int policyType = originalPolicy.type;

                    Object combined;

                    switch (policyType) {
                        case 1:
                            ProxyTarget source = proxyTarget;
                            Observable fallback = cacheObservable;

                            // If the network stream errors, FallbackOnError switches to the cache
                            // stream. If that also errors, ErrorFunction re-emits the cache's
                            // error, and the network error is dropped.
                            combined = networkObservable.onErrorResumeNext(new FallbackOnError(source, fallback));


                            break;
                        case 2:

                            Observable first = cacheObservable;
                            Observable second = networkObservable;

                            // Cache results are emitted first, then network results. An error from
                            // the cache stream is held until the network stream finishes, so a
                            // cache miss does not stop the network call.
                            combined = Observable.concatArrayDelayError(first, second);

                            break;
                        default:
                            // Any other type fails synchronously from invoke rather than as a
                            // stream error.
                            throw new IllegalArgumentException("illegal cachePolicy type");
                    }

                    result = combined;
                }
            }

            return result;
        } else {
            Object directResult = invokedMethod.invoke(proxyTarget.value, arguments);

            return directResult;
        }
    }
}
