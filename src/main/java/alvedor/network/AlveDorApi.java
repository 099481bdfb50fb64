/*
 * Declares the REST endpoints as Retrofit methods that return RxJava Observables, so a request
 * goes out only once the Observable is subscribed. Every method except getOrdersByUrl sends host
 * as a query parameter. placeOrder posts its fields form-encoded and yields the response body as a
 * plain String.
 */
package alvedor.network;

import com.zentatix.android.derivatives.alvedor.data.AlveDorConditionData;
import com.zentatix.android.derivatives.alvedor.data.AlveDorOrderResult;
import com.zentatix.android.derivatives.alvedor.data.AlveDorShareData;
import com.zentatix.android.derivatives.alvedor.data.AlveDorSymbolData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AlveDorApi {

    // order place
    @FormUrlEncoded
    @POST("/api/v1/wellmaker/order/place")
    Observable<String> placeOrder(@Query("host") String host, @FieldMap Map<String, String> params);

    // pending orders
    @GET("/api/v1/wellmaker/order/pending")
    Observable<AlveDorOrderResult> getPendingOrders(@Query("host") String host, @Query("symbol") String symbol, @Query("num") int num);

    @GET("/api/v1/wellmaker/statistics")
    Observable<AlveDorShareData> getStatistics(@Query("host") String host);

    /**
     * SymbolRepository is the caller in this code, and the result becomes its shared cached list.
     * This path lies under /pub instead of /api.
     */
    @GET("/pub/api/v1/wellmaker/symbol/all")
    Observable<List<AlveDorSymbolData>> getSymbols(@Query("host") String host);

    // orders by given url
    @GET
    Observable<AlveDorOrderResult> getOrdersByUrl(@Url String url);

    // filled orders
    @GET("/api/v1/wellmaker/order/filled")
    Observable<AlveDorOrderResult> getFilledOrders(@Query("host") String host, @Query("symbol") String symbol, @Query("num") int num);

    // order condition
    @GET("/api/v1/wellmaker/order/condition")
    Observable<AlveDorConditionData> getCondition(@Query("host") String host, @Query("symbol") String symbol);

}
