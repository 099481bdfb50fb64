/*
 * Declares the Retrofit endpoints for invite rebates. Each returns an RxJava Observable and takes
 * the host as a query parameter, so callers such as RebateInviteCodeRepository pass ApiPaths.host
 * on every request.
 */
package f.d.a.rebate.api;

import com.zentatix.android.rebate.data.RebateDetailResult;
import com.zentatix.android.rebate.data.RebateInviteCodeList;
import com.zentatix.android.rebate.data.RebateListData;
import com.zentatix.android.rebate.data.RebateRemainData;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 邀请返佣
 */
public interface RebateApi {

    /**
     * Fetches share background images. Unlike the others, this path sits under /pub, and "active"
     * is sent as an int query value.
     */
    @GET("/pub/api/v1/common/rebate/get_pictures")
    Observable<List<String>> getShareBackground(
            @Query("host") String host,
            @Query("active") int active
    );

    /**
     * 返佣详情
     */
    @GET("/api/v1/common/rebate/list")
    Observable<RebateDetailResult> getRebateList(@Query("host") String host);

    /**
     * 返佣剩余次数
     */
    @GET("/api/v1/common/rebate/remain")
    Observable<RebateRemainData> getRebateRemain(@Query("host") String host);


    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path,
     * while the slash-prefixed paths resolve from the host root.
     */
    @GET("api/v1/common/rebate/inviter_code_list")
    Observable<RebateInviteCodeList> getInviteCodeList(@Query("host") String host);

    /**
     * 生成邀请码
     */
    @FormUrlEncoded
    @POST("/api/v1/common/rebate/add_code")
    Observable<RebateListData> generateInviteCode(
            @Query("host") String host,
            @Field("fee_discount") String fee_discount);
}
