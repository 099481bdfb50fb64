/*
 * Retrofit interface that fetches the domain list from a full URL given per call through @Url.
 */
package domain.config;

import com.zentatix.android.account.domain.DomainResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface DomainApi
{
    @GET
    Observable<DomainResult> fetchDomains(@Url final String url);
}
