/*
 * Retrofit endpoint posting a log batch body to /pub/report/log, with host as a query parameter
 * and the response as raw text.
 */
package app.log.report;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ReportApi {

    @POST("/pub/report/log")
    Observable<String> reportLog(@Query("host") String host, @Body() RequestBody body);
}
