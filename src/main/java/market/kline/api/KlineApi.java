/*
 * Declares the Retrofit endpoints for market data as RxJava Observables: candlestick lists, one
 * symbol's info, and category groupings. Every call names its target host as a query parameter,
 * and the candle and category calls also send a retry count.
 */
package market.kline.api;

import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.data.MarketGroupMaps;
import com.zentatix.android.market.data.KlineResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface KlineApi {

    /**
     * The three timeout values travel as request headers rather than query parameters; every
     * argument comes from the caller, so the interface fixes no defaults.
     */
    @GET("/pub/api/v1/hq/kline")
    Observable<List<KlineResult>> getKline(
            @Header("custom_connect_timeout") int custom_connect_timeout,
            @Header("custom_read_timeout") int custom_read_timeout,
            @Header("custom_write_timeout") int custom_write_timeout,
            @Query("host") String host,
            @Query("symbol") String symbol,
            @Query("type") int type,
            @Query("num") int num,
            @Query("retryTimes") int retryTimes);

    @GET("/pub/api/v1/symbol/info_new")
    Observable<MarketData> getMarketInfo(@Query("host") String host, @Query("market") String market, @Query("symbol") String symbol);

    @GET("/pub/api/v1/symbol/all_category_new")
    Observable<MarketGroupMaps> getCategories(
            @Query("host") String host,
            @Query("market") String market,
            @Query("big_category") String big_category,
            @Query("category") String category,
            @Query("group") String group,
            @Query("retryTimes") int retryTimes);
}
