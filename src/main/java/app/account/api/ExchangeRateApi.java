package app.account.api;

import com.zentatix.android.account.api.data.AppConfigData;
import com.zentatix.android.account.data.ExRateData;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

// 汇率与App配置接口
public interface ExchangeRateApi {
    // 获取汇率数据
    @GET("/pub/api/v1/common/get_currency")
    Observable<List<ExRateData>> getCurrencyList(@Query("host") String hostUrl);

    // 获取App全局配置
    @GET("/pub/api/v1/common/config/info")
    Observable<AppConfigData> getAppConfig(@Query("host") String hostUrl);
}
