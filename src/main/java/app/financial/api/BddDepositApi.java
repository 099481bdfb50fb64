/*
 * Declares the Retrofit endpoints for pool deposits: one GET that lists the user's saved coins,
 * and three form-encoded POSTs that launch a deposit, withdraw, or deposit a coin for an event.
 * Every call takes a host query parameter and returns an RxJava Observable, so no request is sent
 * until it is subscribed.
 */
package app.financial.api;

import com.zentatix.android.financial.data.BddSavedCoin;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BddDepositApi {
    @GET("/api/v1/pool/deposit/user_info")
    Observable<List<BddSavedCoin>> getUserInfo(@Query("host") String host);

    /**
     * The amount is sent as a String form field, so its decimal text reaches the server exactly as
     * given.
     */
    @FormUrlEncoded
    @POST("/api/v1/pool/deposit/launch_deposit")
    Observable<String> launchDeposit(@Query("host") String host, @Field("amount") String amount, @Field("type") int type);

    @FormUrlEncoded
    @POST("/api/v1/pool/deposit/withdraw")
    Observable<String> withdrawCoin(@Query("host") String host, @Field("amount") String amount, @Field("type") int type);

    @FormUrlEncoded
    @POST("/api/v1/pool/deposit_coin")
    Observable<String> depositCoin(@Query("host") String host, @Field("amount") String amount, @Field("event_id") int event_id);
}
