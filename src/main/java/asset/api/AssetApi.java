package asset.api;

import com.zentatix.android.asset.api.data.AssetBalanceData;
import com.zentatix.android.asset.data.AssetCoinTypeResult;
import com.zentatix.android.asset.data.AssetRecordData;
import com.zentatix.android.asset.data.AssetRecordResult;
import com.zentatix.android.asset.data.AssetTipResult;
import com.zentatix.android.asset.data.ChainAddressData;
import com.zentatix.android.asset.data.CheckData;
import com.zentatix.android.asset.data.DestributionHistoryResult;
import com.zentatix.android.asset.data.FundRecordResult;
import com.zentatix.android.asset.data.OptionsAssetTotal;
import com.zentatix.android.asset.data.PayAddressData;
import com.zentatix.android.asset.data.RechargeAddressManagerData;
import com.zentatix.android.asset.data.WithdrawConditionData;

import app.cache.proxy.Cacheable;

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
 * Retrofit endpoints for asset, address book and withdraw operations. Every call except
 * getRecordsByUrl takes a host query parameter.
 */
public interface AssetApi {
    /**
     * 获取资产
     * @param host 请求域名
     * @param market 钱包市场
     */
    @GET("/api/v1/asset/balance")
    Observable<AssetBalanceData> getAssetBalance(@Query("host") String host, @Query("market") String market, @Query("asset") String coinCode);

    /**
     * Fetches the options asset total for the given host.
     */
    @GET("/api/v1/asset/options_total")
    Observable<OptionsAssetTotal> getOptionsTotal(@Query("host") String host);

    /**
     * 添加地址簿
     * @param host 请求域名
     */
    @FormUrlEncoded
    @POST("/api/v1/address/add_book_with_validation")
    Observable<String> addBookWithValidation(@Query("host") String host, @FieldMap Map<String, String> params);

    /**
     * 获取提现条件
     * @param host 请求域名
     */
    @GET("/api/v1/asset/withdraw_condition")
    Observable<WithdrawConditionData> getWithdrawCondition(@Query("host") String host, @Query("asset") String coinCode);

    /**
     * 账户划转
     * @param host 请求域名
     */
    @FormUrlEncoded
    @POST("/api/v1/asset/account_transfer")
    Observable<String> accountTransfer(@Query("host") String host, @FieldMap Map<String, String> params);

    /**
     * 删除地址簿
     * @param host 请求域名
     */
    @FormUrlEncoded
    @POST("/api/v1/address/remove_book")
    Observable<String> removeAddressBook(@Query("host") String host, @Field("id") String addressId);

    /**
     * 获取钱包地址
     * @param host 请求域名
     */
    @GET("/api/v1/address/get")
    Observable<List<PayAddressData>> getPayAddresses(@Query("host") String host, @Query("asset") String coinCode);

    /**
     * 删除提/转币地址簿
     * @param host 请求域名
     */
    @FormUrlEncoded
    @POST("/api/v1/address/remove_book")
    Observable<String> removeAddressBookEntry(@Query("host") String host, @Field("id") String addressId);

    /**
     * 获取提/转币地址簿
     * @param host 请求域名
     */
    @GET("/api/v1/address/book_list")
    Observable<List<ChainAddressData>> getChainAddressBookList(@Query("host") String host, @Query("asset") String coinCode, @Query("category") int addressCategory);

    /**
     * 获取抵用券账户
     * @param host 请求域名
     */
    @GET("api/v1/asset/voucher/user/history")
    Observable<FundRecordResult> getVoucherHistory(@Query("host") String host);

    /**
     * 提币
     * @param host 请求域名
     */
    @FormUrlEncoded
    @POST("/api/v1/asset/withdraw")
    Observable<String> withdraw(@Query("host") String host, @FieldMap Map<String, String> params);

    /**
     * @param host 请求域名
     */
    @GET("/api/v1/address/book_list_all")
    Observable<RechargeAddressManagerData> getRechargeAddressBookPage(@Query("host") String host, @Query("category") String coinCode, @Query("page_index") int pageIndex, @Query("page_size") int pageSize);

    /**
     * 分布历史列表
     * @param host 请求域名
     */
    @GET("/api/v1/base/get_user_grant")
    Observable<DestributionHistoryResult> getUserGrant(@Query("host") String host, @QueryMap Map<String, String> params);

    /**
     * 检测转币地址合法性
     * @param host 请求域名
     */
    @GET("/api/v1/address/check_addr")
    Observable<CheckData> checkAddress(@Query("host") String host, @QueryMap Map<String, String> params);

    /**
     * 转币检测地址合法性
     * @param host 请求域名
     */
    @GET("/api/v1/address/check_account")
    Observable<CheckData> checkAccount(@Query("host") String host, @QueryMap Map<String, String> params);

    /**
     * 获取交易记录
     * @param host 请求域名
     */
    @GET("/api/v1/asset/trans_records")
    Observable<AssetRecordResult>getTransRecords(@Query("host") String host, @QueryMap Map<String, String> params);

    /**
     * 验证Memo合法性
     * @param host 请求域名
     */
    @GET("/api/v1/address/check_memo")
    Observable<CheckData> checkMemo(@Query("host") String host, @QueryMap Map<String, String> params);

    /**
     * 划转条件
     * @param host 请求域名
     */
    @GET("/api/v1/asset/transfer_condition")
    Observable<WithdrawConditionData> getTransferCondition(@Query("host") String host, @Query("asset") String coinCode);

    /**
     * 提币Memo提示文字
     * @param host 请求域名
     */
    @GET("/api/v1/common/asset/get_asset_tips")
    Observable<AssetTipResult> getAssetTips(@Query("host") String host, @Query("w_coin_code") String coinCode);


    /**
     * 获取用户的资产列表
     */
    @Cacheable
    @GET("/api/v1/asset/trans_items")
    Observable<AssetCoinTypeResult>getTransItems(@Query("host") String host, @Query("type")int type, @Query("_cache_policy")String policy);


    /**
     * Requests a full URL given by the caller, for example a next-page link. No host parameter is
     * added.
     */
    @GET
    Observable<AssetRecordResult> getRecordsByUrl(@Url String url);

    /**
     * 获取用户的资产列表
     */
    @GET("/api/v1/asset/all_balance")
    Observable<List<AssetBalanceData>>getAllBalances(@Query("host") String host,@Query("market") String marketName);

    /**
     * 获取交易详情
     * @param host 请求域名
     */
    @GET("/api/v1/asset/trans_detail")
    Observable<AssetRecordData> getTransDetail(@Query("host") String host, @Query("id") String logId);

    // The calls below are the forms the pages call; each goes to the endpoint named beside it.

    /** 资产记录 (one page of deposit/withdraw records) */
    @GET("/api/v1/asset/trans_records")
    Observable<AssetRecordResult> assetRecords(@Query("host") String host, @QueryMap Map<String, String> params);

    /** The next page of records, by the link the last page gave. */
    @GET
    Observable<AssetRecordResult> nextPage(@Url String url);

    /** The coins with their chains, as the deposit page's coin switch needs them. */
    @Cacheable
    @GET("/api/v1/asset/trans_items")
    Observable<AssetCoinTypeResult> fetchCoinType(@Query("host") String host, @Query("type") int type, @Query("_cache_policy") String policy);

    /** One coin's balance in one account ("spot", ...). */
    @GET("/api/v1/asset/balance")
    Observable<AssetBalanceData> getAccountBalance(@Query("host") String host, @Query("market") String market, @Query("asset") String coinCode);

    /** Same endpoint as getAccountBalance, the form the balance provider and the mining dialogs call. */
    @GET("/api/v1/asset/balance")
    Observable<AssetBalanceData> getBalance(@Query("host") String host, @Query("market") String market, @Query("asset") String coinCode);

    /** Same endpoint as getAccountBalance, the form the transfer page calls. */
    @GET("/api/v1/asset/balance")
    Observable<AssetBalanceData> balance(@Query("host") String host, @Query("market") String market, @Query("asset") String coinCode);

    /** Deposit/withdraw tips per chain. */
    @GET("/api/v1/common/asset/get_asset_tips")
    Observable<AssetTipResult> getWithdrawTips(@Query("host") String host, @Query("w_coin_code") String coinCode);

    /** Limits and checks of an internal transfer. */
    @GET("/api/v1/asset/transfer_condition")
    Observable<WithdrawConditionData> withdrawCondition(@Query("host") String host, @Query("asset") String coinCode);

    /** 内部转账 */
    @FormUrlEncoded
    @POST("/api/v1/asset/account_transfer")
    Observable<String> transfer(@Query("host") String host, @FieldMap Map<String, String> params);

    /** 删除地址簿 */
    @FormUrlEncoded
    @POST("/api/v1/address/remove_book")
    Observable<String> deleteAddress(@Query("host") String host, @Field("id") String addressId);

    /** The book's addresses of one coin; category 1 withdraw, 2 internal transfer. */
    @GET("/api/v1/address/book_list")
    Observable<List<ChainAddressData>> queryChainAddresses(@Query("host") String host, @Query("asset") String coinCode, @Query("category") int addressCategory);

    /** Saves a checked address (with its codes) to the book. */
    @FormUrlEncoded
    @POST("/api/v1/address/add_book_with_validation")
    Observable<String> post(@Query("host") String host, @FieldMap Map<String, String> params);
}
