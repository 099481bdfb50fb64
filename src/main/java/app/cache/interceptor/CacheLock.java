/*
 * Empty class; CacheInterceptor keeps one instance in its lock field.
 */
package app.cache.interceptor;

public class CacheLock {
}
