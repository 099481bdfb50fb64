/*
 * Sits in the OkHttp chain and keeps successful response bodies in memory so that later cache-only
 * calls can be answered without the network. A request opts in through a "_cache_policy" query
 * parameter, which is parsed into a CachePolicy. intercept then either replays the stored text and
 * content type from bodies or forwards the stripped request and records the answer. Both LruCache
 * maps hold at most 100 entries and evict the least recently used.
 */
package app.cache.interceptor;

import android.util.LruCache;

import app.cache.CachePolicy;
import f.a.b.b.log.Logger;

import com.zentatix.net.http.cache.NoCacheException;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class CacheInterceptor implements Interceptor {

    public CacheLock lock = new CacheLock();

    public LruCache<String, CachePolicy> cache = new LruCache<>(100);

    public static CacheInterceptor instance;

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

    /** Answers stored by network-only calls: key -> {body text, content type, time stored}. */
    public LruCache<String, Object[]> bodies = new LruCache<>(100);

    /**
     * Serves the "_cache_policy" query parameter that CachingInvocationHandler puts on Cacheable
     * calls: a cache-only call answers from the stored body (or fails with NoCacheException), any
     * other goes to the network and stores a successful answer. The parameter is not sent.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String value = request.url().queryParameter("_cache_policy");
        // Without the parameter the request is forwarded untouched and nothing is stored for it.
        if (value == null) {
            return chain.proceed(request);
        }
        CachePolicy policy = CachePolicy.parse(value);
        // Stripping the parameter keeps it off the wire and out of the default key, so calls for
        // one URL that differ only in policy type share an entry.
        HttpUrl url = request.url().newBuilder().removeAllQueryParameters("_cache_policy").build();
        String key = policy.cacheKey != null ? policy.cacheKey : url.toString();
        if (policy.isCacheOnly()) {
            Object[] entry = bodies.get(key);
            // cacheTime is a maximum age in milliseconds and applies only when positive: with
            // cacheTime 60000, an entry stored 90000 ms ago throws, while cacheTime 0 never
            // expires an entry.
            if (entry == null || (policy.cacheTime > 0 && System.currentTimeMillis() - (Long) entry[2] > policy.cacheTime)) {
                throw new NoCacheException("no cache for " + key);
            }
            // The answer is built locally with status 200 and never reaches the network; its
            // request still carries the parameter.
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create((MediaType) entry[1], (String) entry[0])).build();
        }
        Response response = chain.proceed(request.newBuilder().url(url).build());
        ResponseBody body = response.body();
        // Failed or bodyless answers are returned without being stored, so an earlier good entry
        // stays in place.
        if (!response.isSuccessful() || body == null) {
            return response;
        }
        // string() reads the whole body into memory and consumes it, which is why the returned
        // response gets a fresh body built from the same text.
        String text = body.string();
        bodies.put(key, new Object[]{text, body.contentType(), System.currentTimeMillis()});
        return response.newBuilder().body(ResponseBody.create(body.contentType(), text)).build();
    }
}
