/*
 * Declares the Retrofit endpoints for this product's positions, symbols, order conditions and
 * order placement, each returning an RxJava Observable, and inherits the kline endpoints from
 * KlineApi. Every fixed-path call carries the target host as a query parameter. The two methods
 * without a path instead take a full address from the caller and return the order-result shape.
 */
package calrerex.api;

import com.zentatix.android.derivatives.calrerex.data.CalreRexOrderConditionData;
import com.zentatix.android.derivatives.calrerex.data.CalreRexOrderResult;
import com.zentatix.android.derivatives.calrerex.data.CalreRexSymbolData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import market.kline.api.KlineApi;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface CalreRexApi extends KlineApi {

    @GET("/api/v1/calrerex/position/pending")
    Observable<CalreRexOrderResult> getPendingPositions(@Query("host") String host, @Query("symbol") String symbol, @Query("num") int num);


    @GET("/api/v1/calrerex/position/filled")
    Observable<CalreRexOrderResult> getFilledPositions(@Query("host") String host, @Query("symbol") String symbol, @Query("num") int num);

    /**
     * The only path here under /pub and the only call that returns a list; SymbolManager requests
     * it and SymbolListConsumer caches the result.
     */
    @GET("/pub/api/v1/calrerex/symbol/all")
    Observable<List<CalreRexSymbolData>> getAllSymbols(@Query("host") String host);


    /**
     * Returns the CalreRexOrderConditionData type from which OrderConditionObserver reads the
     * balances and the asset name.
     */
    @GET("/api/v1/calrerex/order/condition")
    Observable<CalreRexOrderConditionData> getOrderCondition(@Query("host") String host, @Query("symbol") String symbol);

    /**
     * 下单
     */
    @FormUrlEncoded
    @POST("/api/v1/calrerex/order/place")
    Observable<String> placeOrder(@Query("host") String host, @FieldMap Map<String, String> form);


    /**
     * 向服务器发起获取数据的请求
     *
     * @param url 服务器地址
     */
    @GET
    Observable<CalreRexOrderResult> fetchUrl(@Url String url);


    /**
     * Same result type and same annotation as fetchUrl; the caller supplies the whole address.
     */
    @GET
    Observable<CalreRexOrderResult> fetchRawUrl(@Url String url);
}
