/*
 * Retrofit endpoint definitions for the options market, each returning an RxJava Observable of a
 * parsed result type. Every method except the URL-based one sends the API host as a "host" query
 * parameter. The list endpoints take their filters and paging as a free-form query map built by
 * the caller.
 */
package app.options.data;

import com.zentatix.android.derivatives.options.data.OptionsCPTResult;
import com.zentatix.android.derivatives.options.data.OptionsConditionData;
import com.zentatix.android.derivatives.options.data.OptionsHistoryDealRecordsResult;
import com.zentatix.android.derivatives.options.data.OptionsIntervalDescription;
import com.zentatix.android.derivatives.options.data.OptionsOPTResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface OptionsApi {

    /**
     * Public endpoint, fetched per host and market.
     */
    @GET("/pub/api/v1/options/easy_choose")
    Observable<OptionsIntervalDescription> getIntervalDescription(@Query("host") String host,
                                                                  @Query("market") String market);

    /**
     * The condition lookup needs market and symbol. The repository always passes "options" as the
     * market.
     */
    @GET("/api/v1/order/condition")
    Observable<OptionsConditionData> getCondition(@Query("host") String host,
                                                  @Query("market") String market,
                                                  @Query("symbol") String symbol);


    /**
     * Open options. The map carries optional date_type and open_mode plus the paging keys.
     */
    @GET("/api/v1/options/get_opt")
    Observable<OptionsOPTResult> getOptions(@Query("host") String host,
                                            @QueryMap Map<String, String> params);


    /**
     * Closed options take the same query map shape as the open options call.
     */
    @GET("/api/v1/options/get_opt_close")
    Observable<OptionsCPTResult> getClosedOptions(@Query("host") String host,
                                                  @QueryMap Map<String, String> params);


    // 历史成交记录
    @GET("/api/v1/order/matches")
    Observable<OptionsHistoryDealRecordsResult> getMatches(@Query("host") String host,
                                                           @QueryMap Map<String, String> params);

    // 历史成交记录
    @GET
    Observable<OptionsHistoryDealRecordsResult> getMatchesByUrl(@Url String url);

}
