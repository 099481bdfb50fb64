/*
 * A mutable pair. fromCache lets a caller tell a cached answer from a fresh one for the same call.
 */
package app.cache;

/**
 * An answer of a Cacheable call and whether it came from the cache.
 */
public class CacheResult<T> {

    public boolean fromCache;
    public T data;

    public CacheResult(boolean fromCache, T data) {
        this.fromCache = fromCache;
        this.data = data;
    }
}
