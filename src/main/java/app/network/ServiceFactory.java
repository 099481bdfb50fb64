/*
 * Creates Retrofit API objects on one lazily built Retrofit instance and wraps each in a dynamic
 * proxy, so its CachingInvocationHandler sees every call first. getService keeps one proxy per
 * interface in a concurrent map, while create always builds a new one. Call adapters come from
 * MainThreadCallAdapterFactory, which lets the RxJava 2 factory subscribe on io and adds
 * observeOn(mainThread) for Observable return types only.
 */
package app.network;

import app.cache.proxy.CachingInvocationHandler;
import app.cache.proxy.ProxyTarget;
import app.convert.JsonConverterFactory;
import app.core.net.http.HttpClientHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Annotation;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the Retrofit APIs, all on the one client of HttpClientHolder with the app's fastjson
 * converter. The base URL is a placeholder: each call carries the real one as its "host" query
 * parameter (ApiPaths.host), which RetryInterceptor puts in its place. Calls run on the io
 * scheduler and deliver on the main thread; Cacheable methods go through the caching proxy.
 */
public class ServiceFactory {

    /**
     * Retrofit needs an absolute base URL ending in "/"; relative paths in the API interfaces
     * resolve against this one.
     */
    public static final String PLACEHOLDER_BASE_URL = "https://tmd/";

    public static Retrofit retrofit;

    public static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    /**
     * Synchronized so that concurrent first callers build the instance once; the client is taken
     * from HttpClientHolder at that moment and never read again.
     */
    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(PLACEHOLDER_BASE_URL)
                    .client(HttpClientHolder.instance.getClient())
                    .addConverterFactory(new JsonConverterFactory())
                    .addCallAdapterFactory(new MainThreadCallAdapterFactory())
                    .build();
        }
        return retrofit;
    }

    /** A new instance of the API. */
    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> service) {
        // The real Retrofit implementation sits behind a JDK proxy of the same interface, so
        // callers only ever see the proxy.
        T api = getRetrofit().create(service);
        // The interface's own class loader is used so the proxy type is visible wherever the
        // interface is.
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new CachingInvocationHandler(new ProxyTarget<T>(api)));
    }

    /** The shared instance of the API. */
    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> service) {
        // Keyed by interface class, so each API interface maps to one proxy that all callers
        // reuse.
        Object api = services.get(service);
        if (api == null) {
            api = create(service);
            services.put(service, api);
        }
        return (T) api;
    }

    /**
     * RxJava 2 adapter whose Observables subscribe on io and observe on the main thread.
     */
    public static class MainThreadCallAdapterFactory extends CallAdapter.Factory {

        /**
         * createWithScheduler makes every adapted call subscribe on Schedulers.io.
         */
        public final RxJava2CallAdapterFactory delegate = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            CallAdapter<?, ?> adapter = delegate.get(returnType, annotations, retrofit);
            // A null (a return type the RxJava factory does not handle) and non-Observable types
            // such as Single or Flowable keep the delegate's adapter unchanged, so only
            // Observables are moved to the main thread.
            if (adapter == null || getRawType(returnType) != Observable.class) {
                return adapter;
            }
            return new MainThreadCallAdapter<>((CallAdapter<Object, Object>) adapter);
        }
    }

    /**
     * Wraps the RxJava adapter and changes nothing but the thread that results arrive on.
     */
    public static class MainThreadCallAdapter<R> implements CallAdapter<R, Object> {

        public final CallAdapter<R, Object> delegate;

        public MainThreadCallAdapter(CallAdapter<R, Object> delegate) {
            this.delegate = delegate;
        }

        @Override
        public Type responseType() {
            // Delegating keeps the body type the RxJava adapter chose, such as the T inside
            // Observable<T>, so conversion is unchanged.
            return delegate.responseType();
        }

        @Override
        public Object adapt(Call<R> call) {
            // The cast holds because the factory wraps only adapters for Observable return types;
            // with observeOn after the io subscription, the call runs on io and results reach the
            // main thread.
            return ((Observable<?>) delegate.adapt(call)).observeOn(AndroidSchedulers.mainThread());
        }
    }
}
