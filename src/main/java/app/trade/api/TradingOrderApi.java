/*
 * Retrofit endpoints for spot trading orders, each returning an RxJava Observable that sends the
 * request when subscribed. The order lists come in pairs: a fixed-path call takes a host query
 * plus free-form query parameters, and an @Url call takes a complete URL, so callers can follow
 * page links built elsewhere. Write calls post form-encoded bodies, and every KlineApi endpoint is
 * inherited as well.
 */
package app.trade.api;

import com.zentatix.android.spot.data.TradeConditionData;
import com.zentatix.android.spot.data.TradeRecordResult;
import com.zentatix.android.spot.data.TradingOrderResult;

import io.reactivex.Observable;

import java.util.Map;

import market.kline.api.KlineApi;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface TradingOrderApi extends KlineApi {

    @GET("/api/v1/order/pending")
    Observable<TradingOrderResult> fetchPendingOrders(@Query("host") String host, @QueryMap Map<String, String> params);

    @GET
    Observable<TradingOrderResult> fetchPendingOrdersByUrl(@Url String url);

    @GET("/api/v1/order/matches")
    Observable<TradeRecordResult> fetchTradeMatches(@Query("host") String host, @QueryMap Map<String, String> params);

    @GET
    Observable<TradeRecordResult> fetchMatchesByUrl(@Url String url);

    @GET("/api/v1/order/filled")
    Observable<TradingOrderResult> fetchFilledOrders(@Query("host") String host, @QueryMap Map<String, String> params);

    @GET
    Observable<TradingOrderResult> fetchOrdersByUrl(@Url String url);

    @GET("/api/v1/order/condition")
    Observable<TradeConditionData> fetchOrderCondition(@Query("host") String host,
                                                       @Query("market") String market,
                                                       @Query("symbol") String symbol);

    /**
     * The three timeouts travel as request headers rather than client settings, so whatever
     * applies them must read these header names; the order's own fields go in bodyParams as form
     * fields.
     */
    @FormUrlEncoded
    @POST("/api/v1/order/place")
    Observable<String> placeOrder(@Header("custom_connect_timeout") int connectTimeout,
                                  @Header("custom_read_timeout") int readTimeout,
                                  @Header("custom_write_timeout") int writeTimeout,
                                  @Query("host") String host,
                                  @FieldMap Map<String, String> bodyParams);

    /**
     * Cancels a single order, identified by its market and oid form fields.
     */
    @FormUrlEncoded
    @POST("/api/v1/order/cancel")
    Observable<String> cancelOrder(@Query("host") String host, @Field("market") String market, @Field("oid") String oid);

    @FormUrlEncoded
    @POST("api/v1/order/symbol_batch_cancel")
    Observable<String> cancelSymbolOrders(@Query("host") String host,
                                          @Field("market") String market,
                                          @Field("symbol") String symbol);
}
