/*
 * Mapper for the cache-only call: re-wraps each CacheResult with the flag true and the same data,
 * passing other values through.
 */
package app.cache.proxy;

import app.cache.CacheResult;

import io.reactivex.functions.Function;

public final class CacheOnlyMapper implements Function{
    public static final CacheOnlyMapper INSTANCE = new CacheOnlyMapper();

    @Override
    public final Object apply(Object value) {
        return value instanceof CacheResult ? new CacheResult<Object>(true, ((CacheResult) value).data) : value;
    }
}
