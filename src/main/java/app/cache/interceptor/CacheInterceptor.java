package app.cache.interceptor;

import android.util.LruCache;

import app.cache.CachePolicy;
import f.a.b.b.log.Logger;

import okhttp3.Response;

public class CacheInterceptor {

    public CacheLock lock = new CacheLock();

    public LruCache<String, CachePolicy> cache = new LruCache<>(100);

    public static CacheInterceptor instance;

    /**
     * Null input gives null; every other path also returns null, and exceptions are logged rather
     * than propagated.
     */
    public CachePolicy readCache(Response response) {
        if (response == null) return null;

        try {
            synchronized (this) {
                lock.getClass();
            }

            return null;
        } catch (Exception e) {
            Logger.debug("CacheInterceptor", e);
        }

        return null;
    }
}
