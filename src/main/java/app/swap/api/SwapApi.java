/*
 * Declares the Retrofit endpoints for the swap (perpetual contract) trading backend as RxJava
 * Observables: account and margin queries, position and order lists, order placement and
 * cancellation, margin and leverage settings, and the agreement questionnaire. Every method except
 * the @Url ones takes a host string, which Retrofit appends as a "host" query parameter;
 * SwapApiClient supplies it from its testNet flag. The @Url methods take a complete address
 * instead, so paged lists can be fetched again from a ready-made URL. Write calls use form-encoded
 * bodies and read calls use query strings.
 */
package app.swap.api;

import com.zentatix.android.contracts.api.swap.data.SwapPersonalAssetsData;
import com.zentatix.android.derivatives.swap.data.SwapAgreementResult;
import com.zentatix.android.derivatives.swap.data.SwapClosedPositionsResult;
import com.zentatix.android.derivatives.swap.data.SwapConditionData;
import com.zentatix.android.derivatives.swap.data.SwapHistoryDealRecordResult;
import com.zentatix.android.derivatives.swap.data.SwapLiquidateData;
import com.zentatix.android.derivatives.swap.data.SwapMarginResult;
import com.zentatix.android.derivatives.swap.data.SwapOPCount;
import com.zentatix.android.derivatives.swap.data.SwapOPTData;
import com.zentatix.android.derivatives.swap.data.SwapOPTResult;
import com.zentatix.android.derivatives.swap.data.SwapOpenConditionData;
import com.zentatix.android.derivatives.swap.data.SwapOpenState;
import com.zentatix.android.derivatives.swap.data.TransferHistoryData;
import com.zentatix.android.derivatives.swap.data.WithdrawalMarginResult;
import com.zentatix.android.spot.data.TradingOrderResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit generates the implementation, so each method's annotations alone decide the HTTP
 * method, path, parameter placement and body encoding.
 */
public interface SwapApi {

    /**
     * num goes out as a decimal query value next to host.
     */
    @GET("/api/v1/swap/margin")
    Observable<SwapMarginResult> getMargin(@Query("host") String host, @Query("num") int num);

    /**
     * Each map entry becomes one query parameter. The "host" query is added as well, so a "host"
     * key in the map would send that parameter twice.
     */
    @GET("/api/v1/order/matches")
    Observable<SwapHistoryDealRecordResult> getMatches(@Query("host") String host, @QueryMap Map<String, String> params);

    @GET
    Observable<SwapHistoryDealRecordResult> getDealRecordsByUrl(@Url String url);

    @GET("/api/v1/swap/get_ops_close")
    Observable<SwapClosedPositionsResult> getClosedPositions(@Query("host") String host, @QueryMap Map<String, String> params);

    @GET
    Observable<SwapClosedPositionsResult> getClosedPositionsByUrl(@Url String url);

    @GET("/api/v1/common/question/list")
    Observable<SwapAgreementResult> getQuestionList(@Query("host") String host);

    /**
     * user_choices is sent as one form field, so the caller must encode all answers into a single
     * string.
     */
    @FormUrlEncoded
    @POST("/api/v1/common/question/add_records")
    Observable<String> addQuestionRecords(@Query("host") String host, @Field("user_choices") String user_choices);

    @GET("/api/v1/order/condition")
    Observable<SwapConditionData> getConditionOrder(@Query("host") String host, @Query("market") String market, @Query("symbol") String symbol);

    @GET("/api/v1/asset/market_transfer")
    Observable<TransferHistoryData> getMarketTransfers(@Query("host") String host, @Query("page_index") int page_index, @Query("page_size") int page_size, @Query("type") String type);

    @FormUrlEncoded
    @POST("/api/v1/order/place")
    Observable<SwapLiquidateData> placeOrder(@Query("host") String host, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api/v1/order/swap_place")
    Observable<String> placeSwapOrder(@Query("host") String host, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api/v1/order/cancel")
    Observable<String> cancelOrder(@Query("host") String host, @Field("market") String market, @Field("oid") String oid);

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path rather
     * than the host root. The batch_close path below behaves the same way.
     */
    @FormUrlEncoded
    @POST("api/v1/order/symbol_batch_cancel")
    Observable<String> cancelSymbolOrders(@Query("host") String host, @Field("market") String market, @Field("symbol") String symbol);

    /**
     * symbols is a single form field, so several symbols must already be joined into one string by
     * the caller.
     */
    @FormUrlEncoded
    @POST("api/v1/order/batch_close")
    Observable<String> batchCloseOrders(@Query("host") String host, @Field("market") String market, @Field("symbols") String symbols);

    /**
     * SwapApiClient.withdrawMargin fills draw_margins with a JSON array string serialized by
     * fastjson, not with separate form fields.
     */
    @FormUrlEncoded
    @POST("/api/v1/swap/draw_margin")
    Observable<WithdrawalMarginResult> drawMargin(@Query("host") String host, @Field("draw_margins") String draw_margins);

    /**
     * The body is parsed directly as a JSON list, with no wrapping result object like the other
     * list endpoints use.
     */
    @GET("/api/v1/swap/get_ops")
    Observable<List<SwapOPTData>> getPositionOperations(@Query("host") String host, @QueryMap Map<String, String> params);

    @GET("/api/v1/swap/get_ops_num")
    Observable<SwapOPCount> getOpsCount(@Query("host") String host);

    @GET("/api/v1/order/filled")
    Observable<TradingOrderResult> getFilledOrders(@Query("host") String host, @QueryMap Map<String, String> params);

    @GET
    Observable<TradingOrderResult> getTradingOrdersByUrl(@Url String url);

    @GET("/api/v1/swap/get_pos")
    Observable<SwapOPTResult> getPositions(@Query("host") String host, @QueryMap Map<String, String> params);

    @GET
    Observable<SwapOPTResult> getPositionsByUrl(@Url String url);

    @GET("/api/v1/order/open_data")
    Observable<SwapOpenConditionData> getOpenConditions(@Query("host") String host, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api/v1/swap/transfer")
    Observable<String> transferAsset(@Query("host") String host, @Field("operate_type") String operate_type, @Field("asset_code") String asset_code, @Field("amount") String amount);

    /**
     * The int is sent as its decimal text in the form body.
     */
    @FormUrlEncoded
    @POST("/api/v1/swap/set_mixed_margin_mode")
    Observable<String> setMixedMarginMode(@Query("host") String host, @Field("mixed_margin_mode") int mixed_margin_mode);

    @GET("/api/v1/swap/account")
    Observable<SwapPersonalAssetsData> getAccount(@Query("host") String host);

    @GET("/api/v1/common/question/Deduplication")
    Observable<SwapOpenState> getDeduplication(@Query("host") String host);

    /**
     * SwapApiClient.getPendingOrderList builds this map, always including page_size and
     * with_match.
     */
    @GET("/api/v1/order/pending")
    Observable<TradingOrderResult> getPendingOrders(@Query("host") String host, @QueryMap Map<String, String> params);

    @GET
    Observable<TradingOrderResult> getOrderHistoryByUrl(@Url String url);

    @GET
    Observable<TradingOrderResult> getOrderListByUrl(@Url String url);

    @GET
    Observable<SwapMarginResult> getMarginByUrl(@Url String url);

    @FormUrlEncoded
    @POST("/api/v1/swap/add_separate_margin")
    Observable<String> addSeparateMargin(@Query("host") String host, @Field("pos_id") String pos_id, @Field("volume") String volume);

    @FormUrlEncoded
    @POST("/api/v1/swap/add_all_margin")
    Observable<String> addAllMargin(@Query("host") String host, @Field("volume") String volume);

    @FormUrlEncoded
    @POST("/api/v1/swap/set_margin_mode_leverage")
    Observable<String> setMarginModeLeverage(@Query("host") String host, @Field("symbol") String symbol, @Field("margin_mode") String margin_mode, @Field("leverage") String leverage);

    /**
     * This is a GET with query parameters, so it reads the force-close records and does not
     * trigger a close.
     */
    @GET("/api/v1/order/force_close")
    Observable<TradingOrderResult> forceCloseOrders(@Query("host") String host, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api/v1/swap/set_profit_mode")
    Observable<String> setProfitMode(@Query("host") String host, @Field("profit_mode") int profit_mode);

    /**
     * The reply is the raw String body. pos_id, flag and amount all travel as query parameters,
     * with flag sent as decimal text.
     */
    @GET("/api/v1/swap/liquidate_price")
    Observable<String> getLiquidatePrice(@Query("host") String host, @Query("pos_id") String pos_id, @Query("flag") int flag, @Query("amount") String amount);
}
