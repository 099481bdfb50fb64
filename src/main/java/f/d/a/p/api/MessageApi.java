/*
 * Declares the Retrofit endpoints for notifications: paging through all messages, reading unread
 * ones by page, fetching any absolute URL, and marking messages read. Every call returns an RxJava
 * Observable.
 */
package f.d.a.p.api;

import com.zentatix.android.message.api.data.MessageResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MessageApi {

    @GET("/api/v1/common/notify/get_all")
    Observable<MessageResult> listAll(@Query("host") String host, @Query("direction") String direction, @Query("page_size") int pageSize);

    @GET("/api/v1/common/notify/unread")
    Observable<MessageResult> getUnreadPage(@Query("host") String host, @Query("page_index") int index, @Query("pagesize") int pageSize);

    @GET
    Observable<MessageResult> fetchByUrl(@Url String url);

    @GET("/api/v1/common/notify/read_marked")
    Observable<Boolean> markRead(@Query("host") String host, @Query("type") int type, @Query("id") String id);

}
