/*
 * Wraps AccountApi so callers need not build its arguments by hand. Each method fills in
 * ApiPaths.host, and several turn typed inputs into the string fields the API expects. The
 * Retrofit proxy is made once per instance in the constructor and exposed as api, which
 * AccountManager also calls directly.
 */
package app.account.api;

import com.alibaba.fastjson.JSON;
import com.zentatix.android.account.api.data.AccountData;
import com.zentatix.android.account.data.BindAuthResult;
import com.zentatix.android.account.data.CF2;
import com.zentatix.android.account.data.CountryData;
import com.zentatix.android.account.data.SlideParams;

import app.network.ApiPaths;
import app.network.ServiceFactory;

import app.util2.AppContext;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;

public class AccountService {
    public AccountApi api;

    public AccountService() {
        api = ServiceFactory.create(AccountApi.class);
    }

    /**
     * 查询认证绑定状态接口
     */
    public Observable<BindAuthResult> checkAuthBind(int op, List<CF2> slideParams) {
        // fastjson turns the list into a JSON array string that travels as the single "codes" form
        // field.
        String codes = JSON.toJSONString(slideParams);
        return api.checkAuthBind(ApiPaths.host, op, codes);
    }

    /**
     * 发送验证码
     *
     * @param reCap 防伪验证
     */
    public Observable<String> sendCodeWithSlide(String mobile, String area, String email, int tag, String authType, SlideParams reCap, boolean voiceCode) {
        // Delegates with a null hash, so the bw_vhash field is left out of the request.
        return sendCodeWithSlideAndHash(mobile, area, email, tag, authType, null, reCap, voiceCode);
    }

    public Observable<String> sendCodeWithSlideAndHash(String mobile, String area, String email, int tag, String authType, String hash, SlideParams reCap, boolean voiceCode) {
        // A null reCap sends null for rand_str, ticket and recaptcha. A true voiceCode becomes
        // mobile_channel_type "voice", and false becomes null.
        return api.sendVerifyCodeWithCaptcha(ApiPaths.host, mobile, area, email, tag, authType,
                reCap != null ? reCap.getRandstr() : null,
                reCap != null ? reCap.getTicket() : null,
                reCap != null ? reCap.getReCaptcha() : null,
                hash, voiceCode ? "voice" : null);
    }

    public Observable<String> sendCodeByAuthType(String mobile, String area, String email, int tag, String authType, boolean voiceCode) {
        return api.sendVerifyCode(ApiPaths.host, mobile, area, email, tag, authType, voiceCode ? "voice" : null);
    }

    public Observable<List<CountryData>> getCountryList() {
        // Only the language part of the current locale is sent, so en_US passes "en" as
        // FT-Language.
        Locale locale = AppContext.application.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        return api.getCountryList(ApiPaths.host, language);
    }

    public Observable<AccountData> checkTwoFactor(int tag, String codeU2f, String codeMobile, String codeEmail, String hash, String authType) {
        return api.verifyTwoFactor(ApiPaths.host, tag, codeU2f, codeMobile, codeEmail, hash, authType);
    }
}
