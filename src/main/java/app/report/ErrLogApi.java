/*
 * Declares a Retrofit GET endpoint that sends a host parameter plus any extra query pairs and
 * returns the response body as an Observable string.
 */
package app.report;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ErrLogApi {

    @GET("/pub/api/v1/statics/errlogs")
    Observable<String> reportErrLogs(@Query("host") String host, @QueryMap Map<String, String> map);
}
