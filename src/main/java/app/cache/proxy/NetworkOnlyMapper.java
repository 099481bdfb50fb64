/*
 * Mapper for the network call: re-wraps each CacheResult with the flag false and the same data;
 * any other value is returned unchanged.
 */
package app.cache.proxy;

import app.cache.CacheResult;

import io.reactivex.functions.Function;

public final class NetworkOnlyMapper implements Function {
    public static final NetworkOnlyMapper INSTANCE = new NetworkOnlyMapper();

    @Override
    public final Object apply(Object value) {
        return value instanceof CacheResult ? new CacheResult<Object>(false, ((CacheResult) value).data) : value;
    }
}
