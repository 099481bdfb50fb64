/*
 * Declares the Retrofit endpoints for the mining pool. Public reads cover auction bids, sell
 * sessions, session detail and mining config, and there is the user's gains total. Form posts
 * handle bidding, selling an auction session, and locking or unlocking coins, and each call
 * returns an RxJava Observable.
 */
package f.d.a.q.api;

import com.zentatix.android.mining.data.BidRankResult;
import com.zentatix.android.mining.data.IncomeTableResult;
import com.zentatix.android.mining.data.MiningIncomeData;
import com.zentatix.android.mining.data.SessionItemData;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MiningApi {

    /**
     * Bids are paged by page_index and page_size, which the rank refresher takes from its
     * presenter.
     */
    @GET("/pub/api/v1/pool/auction/session_latest_bids")
    Observable<BidRankResult> getLatestBids(@Query("host") String host,
                                            @Query("session_id") String id,
                                            @Query("page_index") int page,
                                            @Query("page_size") int pageSize);

    @GET("/pub/api/v1/pool/auction/sell_cur_sessions")
    Observable<List<SessionItemData>> getSellSessions(@Query("host") String host);

    @GET("/pub/api/v1/pool/auction/session_detail")
    Observable<SessionItemData> getSessionDetail(@Query("host") String host, @Query("id") String id);

    @GET("/pub/api/v1/pool/mining_config")
    Observable<IncomeTableResult> getMiningConfig(@Query("host") String host);

    @GET("/api/v1/pool/gains_total")
    Observable<MiningIncomeData> getMiningGains(@Query("host") String host);

    /**
     * The price is sent as a string form field, so the server receives whatever decimal formatting
     * the caller applied.
     */
    @FormUrlEncoded
    @POST("/api/v1/pool/auction/bid")
    Observable<String> bid(@Query("host") String host, @Field("session_id") String sessionId, @Field("price") String price);

    @FormUrlEncoded
    @POST("/api/v1/pool/auction/sell")
    Observable<String> sellAuction(@Query("host") String host, @Field("session_id") String sessionId);

    /**
     * Lock and unlock use the same asset and volume fields, and volume is sent as a string.
     */
    @FormUrlEncoded
    @POST("/api/v1/acnt/pool/lock_coin")
    Observable<String> lockCoin(@Query("host") String host, @Field("asset") String asset, @Field("volume") String volume);

    @FormUrlEncoded
    @POST("/api/v1/acnt/pool/unlock_coin")
    Observable<String> unlockCoin(@Query("host") String host, @Field("asset") String asset, @Field("volume") String volume);
}
