/*
 * Declares the Retrofit endpoints for the offering feature: the user's quotas, winning numbers and
 * draw results, the offering buy config, and buying quota, draws or offering amounts. Every call
 * takes the host as a query parameter.
 */
package f.d.a.q.api;

import com.zentatix.android.mining.data.IeoAvailableData;
import com.zentatix.android.mining.data.IeoOfferingAvailableData;
import com.zentatix.android.mining.data.IeoOfferingConfigData;
import com.zentatix.android.mining.data.IeoUserWinningResult;
import com.zentatix.android.mining.data.IeoWinningNumberData;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IeoApi {

    /**
     * Both this endpoint and draw/user_quota return IeoAvailableData.
     */
    @GET("/api/v1/ieo/user_quota")
    Observable<IeoAvailableData> getAvailableQuota(@Query("host") String host);

    @GET("/api/v1/ieo/draw/user_quota_list")
    Observable<List<IeoWinningNumberData>> getWinningNumberList(@Query("host") String host);

    @GET("/api/v1/ieo/draw/user_quota")
    Observable<IeoAvailableData> getDrawQuota(@Query("host") String host);

    @GET("/api/v1/pool/offering/user_dynamic_quota")
    Observable<IeoOfferingAvailableData> getOfferingQuota(@Query("host") String host);

    /**
     * The three buy calls are form posts. The host stays in the query string, and the amount,
     * quota or draw count goes in the form body.
     */
    @FormUrlEncoded
    @POST("/api/v1/pool/offering/user_buy")
    Observable<String> buyOffering(@Query("host") String host, @Field("amount") String amount);

    @FormUrlEncoded
    @POST("/api/v1/ieo/user_buy")
    Observable<String> buyQuota(@Query("host") String host, @Field("quota") String quota);

    @FormUrlEncoded
    @POST("/api/v1/ieo/draw/user_buy")
    Observable<String> buyDraws(@Query("host") String host, @Field("draws") int draws);

    @GET("/api/v1/ieo/draw/user_hit_category")
    Observable<IeoUserWinningResult> getUserWinningResult(@Query("host") String host);

    /**
     * Unlike the other calls here, the buy config is read from a path under /pub.
     */
    @GET("/pub/api/v1/pool/offering/buy_config")
    Observable<IeoOfferingConfigData> getOfferingBuyConfig(@Query("host") String host);
}
