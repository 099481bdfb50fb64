/*
 * Declares the account HTTP endpoints as a Retrofit interface, where each call returns an RxJava
 * Observable of the parsed response. Every method sends a host string as the "host" query
 * parameter, and the callers shown here pass ApiPaths.host. Most POSTs are form-encoded and map
 * each argument to a named form field. The trade-password and login-password change or recovery
 * calls and setUserProfile instead take a whole FieldMap whose keys the caller chooses.
 * uploadAvatar is the one multipart request and carries a single MultipartBody.Part. Paths fall
 * into two groups, those under /pub/api/v1 and those under /api/v1, and the code endpoint exists
 * in both.
 */
package app.account.api;

import com.zentatix.android.account.api.data.AccountData;
import com.zentatix.android.account.data.BindAuthResult;
import com.zentatix.android.account.data.CertificationData;
import com.zentatix.android.account.data.CountryData;
import com.zentatix.android.account.data.LoginData;
import com.zentatix.android.account.data.ModifyLoginPwdResult;
import com.zentatix.android.account.data.PasswordResult;
import com.zentatix.android.account.data.RetrievePwdStep1Data;
import com.zentatix.android.account.data.RetrievePwdStep2Data;
import com.zentatix.android.account.data.UploadImgData;

import io.reactivex.Observable;

import java.util.HashMap;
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

// 用户接口API
public interface AccountApi {

    /**
     * 用户注册接口
     *
     * @param hostUrl    Host URL
     * @param mobile     手机号
     * @param regionCode 手机区号
     * @param email      邮箱账号
     * @param code       验证码
     * @param password   注册用户密码
     * @param ref        邀请码
     */
    @FormUrlEncoded
    @POST("/pub/api/v1/user/register")
    Observable<AccountData> register(@Query("host") String hostUrl,
                                     @Field("mobile") String mobile,
                                     @Field("region_code") String regionCode,
                                     @Field("email") String email,
                                     @Field("node") int i_code,
                                     @Field("code") String code,
                                     @Field("password") String password,
                                     @Field("referral_id") String ref);

    /**
     * 用户登录接口
     *
     * @param hostUrl        Host URL
     * @param account        登录账户
     * @param password       密码
     * @param rand_str       滑块验证参数
     * @param ticket         滑块验证参数
     * @param Solo_recaptcha 滑块验证参数
     */
    @FormUrlEncoded
    @POST("/pub/api/v1/user/login")
    Observable<LoginData> login(@Query("host") String hostUrl,
                                @Field("account") String account,
                                @Field("password") String password,
                                @Field("rand_str") String rand_str,
                                @Field("ticket") String ticket,
                                @Field("recaptcha") String Solo_recaptcha);

    /**
     * handle微信首页
     */
    @GET("/pub/api/v1/common/index/weixin")
    Observable<HashMap<String, String>> getWeixinIndex(@Query("host") String hostUrl);

    /**
     * 用户登出接口
     *
     * @param hostUrl Host URL
     */
    @FormUrlEncoded
    @POST("/api/v1/user/logout")
    Observable<String> logout(@Query("host") String hostUrl,
                              @Field("logout") String logout);

    /**
     * 设置交易密码
     *
     * @param hostUrl Host URL
     */
    @FormUrlEncoded
    @POST("/api/v1/user/set_trade_pwd")
    Observable<PasswordResult> setTradePassword(@Query("host") String hostUrl,
                                                @FieldMap Map<String, Object> params);

    /**
     * 修改交易密码
     *
     * @param hostUrl Host URL
     */
    @FormUrlEncoded
    @POST("/api/v1/user/chg_trade_pwd")
    Observable<PasswordResult> changeTradePassword(@Query("host") String hostUrl,
                                                   @FieldMap Map<String, Object> params);

    /**
     * 忘记交易密码
     *
     * @param hostUrl Host URL
     */
    @FormUrlEncoded
    @POST("/api/v1/user/forget_trade_pwd")
    Observable<PasswordResult> forgetTradePassword(@Query("host") String hostUrl,
                                                   @FieldMap Map<String, Object> params);

    /**
     * 忘记登录密码
     *
     * @param hostUrl Host URL
     */
    @FormUrlEncoded
    @POST("/pub/api/v1/user/seekpwd")
    Observable<RetrievePwdStep2Data> seekPassword(@Query("host") String hostUrl,
                                                  @FieldMap Map<String, Object> params);

    /**
     * 修改登录密码
     *
     * @param hostUrl Host URL
     */
    @FormUrlEncoded
    @POST("/api/v1/user/chang_login_pwd")
    Observable<ModifyLoginPwdResult> changeLoginPassword(@Query("host") String hostUrl,
                                                         @FieldMap() Map<String, Object> params);


    /**
     * 获取用户信息
     *
     * @param hostUrl Host URL
     */
    @POST("/api/v1/user/info")
    @FormUrlEncoded
    Observable<AccountData> getAccountInfo(@Query("host") String hostUrl, @Field("auth_page") String auth_page);

    /**
     * 验证码发送接口
     *
     * @param hostUrl   Host URL
     * @param mobile    手机号
     * @param mCodeType mobile_channel_type	voice 为语音验证码
     */
    @POST("/pub/api/v1/user/code")
    @FormUrlEncoded
    Observable<String> sendVerifyCodeWithCaptcha(@Query("host") String hostUrl,
                                                 @Field("mobile") String mobile,
                                                 @Field("region_code") String area,
                                                 @Field("email") String email,
                                                 @Field("node") int tag,
                                                 @Field("auth_type") String authType,
                                                 @Field("rand_str") String rand_str,
                                                 @Field("ticket") String ticket,
                                                 @Field("recaptcha") String Solo_recaptcha,
                                                 @Field("bw_vhash") String Solo_vhash,
                                                 @Field("mobile_channel_type")String mCodeType);

    @POST("/api/v1/user/code")
    @FormUrlEncoded
    Observable<String> sendVerifyCode(@Query("host") String hostUrl,
                                      @Field("mobile") String mobile,
                                      @Field("region_code") String area,
                                      @Field("email") String email,
                                      @Field("node") int tag,
                                      @Field("auth_type") String authType,
                                      @Field("mobile_channel_type")String mCodeType);


    /**
     * 获取国家区号列表
     *
     * @param hostUrl Host URL
     */
    @GET("/pub/api/v1/user/get_country_list")
    Observable<List<CountryData>> getCountryList(@Query("host") String hostUrl,
                                                 @Query("FT-Language") String FTlanguage);

    /**
     * 查询认证绑定状态接口
     *
     * @param hostUrl  Host URL
     * @param codeTags 绑定的Tag
     */
    @POST("/api/v1/user/check_auth_bind")
    @FormUrlEncoded
    Observable<BindAuthResult> checkAuthBind(@Query("host") String hostUrl,
                                             @Field("node") int codeTag,
                                             @Field("codes") String codeTags);

    /**
     * 图片上传接口
     *
     * @param hostUrl Host URL
     * @param body    body
     */
    @Multipart
    @POST("/api/v1/user/upload")
    Observable<UploadImgData> uploadAvatar(@Query("host") String hostUrl, @Part MultipartBody.Part body);

    /**
     * 验证用户登录密码接口
     *
     * @param hostUrl Host URL
     */
    @POST("/api/v1/user/verifypass")
    @FormUrlEncoded
    Observable<String> verifyPassword(@Query("host") String hostUrl, @Field("password") String password);

    /**
     * 获取国家信息接口
     */
    @GET("/pub/api/v1/user/get_country")
    Observable<CountryData> getCountry(@Query("host") String hostUrl);

    /**
     * 保存实名认证接口
     */
    @FormUrlEncoded
    @POST("/api/v1/user/set_user_profile")
    Observable<String> setUserProfile(@Query("host") String hostUrl, @FieldMap Map<String, String> params);

    /**
     * 取实名认证信息
     */
    @GET("/api/v1/user/get_user_profile")
    Observable<CertificationData> getUserProfile(@Query("host") String hostUrl);


    /**
     * 查询邀请码状态
     */
    @POST("/pub/api/v1/common/rebate/code_state")
    @FormUrlEncoded
    Observable<String> getRebateCodeState(@Query("host") String host, @Field("referral_id") String refId);

    /**
     * 校验登录接口
     */
    @POST("/api/v1/user/is_login")
    @FormUrlEncoded
    Observable<AccountData> checkLogin(@Query("host") String hostUrl, @Field("os")String type);

    /**
     * 校验用户注册信息是否合法
     *
     * @param account        手机号或邮箱
     * @param rand_str       滑块验证参数
     * @param ticket         滑块验证参数
     * @param Solo_recaptcha 滑块验证参数
     */
    @POST("/pub/api/v1/user/check_reg")
    @FormUrlEncoded
    Observable<String> checkRegister(@Query("host") String host, @Field("account") String account, @Field("rand_str") String rand_str, @Field("ticket") String ticket, @Field("recaptcha") String Solo_recaptcha);

    /**
     * 校验用户登录信息是否合法
     *
     * @param account 手机号或邮箱
     */
    @POST("/pub/api/v1/user/check_account")
    @FormUrlEncoded
    Observable<RetrievePwdStep1Data> checkAccount(@Query("host") String host, @Field("account") String account, @Field("rand_str") String rand_str, @Field("ticket") String ticket, @Field("recaptcha") String Solo_recaptcha);

    /**
     * 验证两步验证
     */
    @POST("/pub/api/v1/user/check2fa")
    @FormUrlEncoded
    Observable<AccountData> verifyTwoFactor(@Query("host") String host,
                                            @Field("node") int code,
                                            @Field("code") String codeU2f,
                                            @Field("mobile_code") String codeMobile,
                                            @Field("email_code") String codeEmail,
                                            @Field("bw_vhash") String Solo_vhash,
                                            @Field("auth_type") String authType);

}
