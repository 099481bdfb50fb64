/*
 * Retrofit declaration of two push endpoints, both returning the raw body as a String. uploadToken
 * posts the token as a form field to a path rooted at the server root. reportAnalysis sends every
 * value as a query parameter, on a path resolved relative to the base URL.
 */
package app.push;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PushApi {

    @FormUrlEncoded
    @POST("/pub/api/v1/push/upload")
    Observable<String> uploadToken(@Query("host") String host, @Field("token") String token);

    @GET("push/analysis")
    Observable<String> reportAnalysis(@Query("host") String host, @Query("event_type") String event_type,
                                      @Query("event_time") long time, @Query("url") String url, @Query(
                                              "push_time") String pushTime, @Query("task_id") String taskId);
}
