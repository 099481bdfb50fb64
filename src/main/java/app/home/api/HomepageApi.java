/*
 * Declares the Retrofit endpoints for the homepage, each returning an RxJava Observable of the
 * response: two homepage loads that share one parameter set and are marked @Cacheable, and a
 * mining info load.
 */
package app.home.api;

import app.cache.proxy.Cacheable;
import com.zentatix.android.home.data.HomepageMiningInfoData;
import com.zentatix.android.home.data.HomepageResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface HomepageApi {
    /**
     * The three timeout values go out as request headers, while host, retry count and cache policy
     * go out as query parameters.
     */
    @Cacheable
    @GET("/pub/api/v1/base/index_new")
    Observable<HomepageResult> loadHomepage(@Header("custom_connect_timeout") int connectTimeOut, @Header("custom_read_timeout") int readTimeOut, @Header("custom_write_timeout") int writeTimeOut,
                                            @Query("host") String host, @Query("retryTimes") int retryTimes, @Query("_cache_policy") String cachePolicy);

    /**
     * Takes the same parameters as loadHomepage but calls a path outside the /pub prefix.
     */
    @Cacheable
    @GET("/api/v1/base/index_pro")
    Observable<HomepageResult> loadProHomepage(@Header("custom_connect_timeout") int connectTimeOut, @Header("custom_read_timeout") int readTimeOut, @Header("custom_write_timeout") int writeTimeOut,
                                            @Query("host") String host, @Query("retryTimes") int retryTimes, @Query("_cache_policy") String cachePolicy);

    @GET("/pub/api/v1/pool/dynamic")
    Observable<HomepageMiningInfoData> loadMiningInfo(@Query("host") String host);
}
