/*
 * Retrofit declarations for the OTC endpoints; each returns an RxJava Observable and takes a host
 * string as a query parameter. GET methods send their parameters in the query string, form POSTs
 * send single fields or a FieldMap as a url-encoded body, and the image upload sends one multipart
 * part. OtcRepository builds the maps and supplies ApiPaths.HOST.
 */
package app.otc.api;

import com.zentatix.android.otc.data.OTCBusinessInfoData;
import com.zentatix.android.otc.data.OTCIMConfigData;
import com.zentatix.android.otc.data.OTCOrderInfoData;
import com.zentatix.android.otc.data.OTCOrderListResult;
import com.zentatix.android.otc.data.SetupPaymentMethodData;
import com.zentatix.android.otc.data.SupportCoinResult;
import com.zentatix.android.otc.data.SupportPayTypeResult;
import com.zentatix.android.otc.data.UploadQRImgResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * OTC API
 */
public interface OtcApi {

    //币种列表
    @GET("/pub/api/v1/otc/coin/list")
    Observable<SupportCoinResult> getSupportCoins(@Query("host") String host);

    // ======================= User start =======================
    @GET("/api/v1/otc/user/init")
    Observable<String> initUser(@Query("host") String host);

    /**
     * Reads the saved payment methods for the given id; the response is parsed as a list.
     */
    @GET("/api/v1/otc/user/get_pay")
    Observable<List<SetupPaymentMethodData>> getPaymentMethods(@Query("host") String host, @Query("id") String id);

    /**
     * Map keys are sent as form fields; OtcRepository.insertPayType leaves out empty values.
     */
    @FormUrlEncoded
    @POST("/api/v1/otc/user/insert_pay")
    Observable<String> insertPayType(@Query("host") String host,@FieldMap Map<String, String> params);

    /**
     * Same field set as insert plus an id, built by OtcRepository.updatePayType.
     */
    @FormUrlEncoded
    @POST("/api/v1/otc/user/update_pay")
    Observable<String> updatePayType(@Query("host") String host,@FieldMap Map<String, String> params);

    /**
     * Payment types available for one coin code.
     */
    @GET("/api/v1/otc/user/paytype")
    Observable<SupportPayTypeResult> getPayTypes(@Query("host") String host,@Query("coin") String coin);

    /**
     * The single part is passed through unchanged; the caller builds its name and content.
     */
    @Multipart
    @POST("/api/v1/otc/user/upload_image")
    Observable<UploadQRImgResult> uploadQrImage(@Query("host") String host, @Part MultipartBody.Part params);
    // ======================= User end =======================

    // ======================= Order start =======================
    @GET("/api/v1/otc/order/all")
    Observable<OTCOrderListResult> getAllOrders(@Query("host") String host,@QueryMap Map<String, String> params);

    /**
     * Form fields come from OtcRepository.placeOrder; the reply is parsed into order details.
     */
    @FormUrlEncoded
    @POST("/api/v1/otc/order/place")
    Observable<OTCOrderInfoData> placeOrder(@Query("host") String host,@FieldMap Map<String, String> params);

    /**
     * The query map works as in getAllOrders, against the ongoing-orders path.
     */
    @GET("/api/v1/otc/order/ongoing")
    Observable<OTCOrderListResult> getOngoingOrders(@Query("host") String host,@QueryMap Map<String, String> params);

    /**
     * Looks up one order by its order_sn query value.
     */
    @GET("/api/v1/otc/order/info")
    Observable<OTCOrderInfoData> getOrderInfo(@Query("host") String host, @Query("order_sn") String orderSn);

    /**
     * Cancel, dispute, pay_coin, pay_money and voice all post order_sn as a form field and parse
     * the reply as order details.
     */
    @FormUrlEncoded
    @POST("/api/v1/otc/order/cancel")
    Observable<OTCOrderInfoData> cancelOrder(@Query("host") String host, @Field("order_sn") String orderSn);

    /**
     * Dispute also sends a remark form field.
     */
    @FormUrlEncoded
    @POST("/api/v1/otc/order/dispute")
    Observable<OTCOrderInfoData> dispute(@Query("host") String host,@Field("order_sn") String orderSn, @Field("remark") String remark);

    @FormUrlEncoded
    @POST("/api/v1/otc/order/pay_coin")
    Observable<OTCOrderInfoData> payCoin(@Query("host") String host, @Field("order_sn") String orderSn);

    @FormUrlEncoded
    @POST("/api/v1/otc/order/pay_money")
    Observable<OTCOrderInfoData> payMoney(@Query("host") String host,@Field("order_sn") String orderSn);

    /**
     * Posts only order_sn to the voice path.
     */
    @FormUrlEncoded
    @POST("/api/v1/otc/order/voice")
    Observable<OTCOrderInfoData> sendVoice(@Query("host") String host, @Field("order_sn") String orderSn);

    // ======================= Order end =======================

    //======================= Business start =======================
    @GET("/pub/api/v1/otc/enterprise/info")
    Observable<OTCBusinessInfoData> getBusinessInfo(@Query("host") String host, @Query("coin") String coin, @Query("currency") String currency);

    // ======================= Business end =======================

    //======================= IM config =======================
    @GET("/api/v1/otc/message/im")
    Observable<OTCIMConfigData> getImConfig(@Query("host") String host);
    // ======================= IM config =======================
}
