/*
 * Builds one timed config request per domain, stamping the start time on subscribe and the end
 * time on response or failure.
 */
package domain.config;

import com.zentatix.android.account.api.data.AppConfigData;
import com.zentatix.android.account.api.data.Domain;

import app.account.api.ExchangeRateApi;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class DomainRequester
{
    public long startTime;
    public long endTime;
    
    public DomainRequester() {
        super();
    }
    public Observable<AppConfigData> requestConfig(final ExchangeRateApi exchangeRateApi, final Domain domain) {
        // With no service, an empty config is emitted at once without a request, and it carries no
        // domain.
        if (exchangeRateApi == null) {
            return Observable.just(new AppConfigData());
        }
        // A response later than three seconds becomes a timeout error, so a slow domain drops out
        // of the race.
        return exchangeRateApi.getAppConfig(domain.getApi()).timeout(3L, TimeUnit.SECONDS).doOnSubscribe(new RequestStartConsumer(this)).doOnNext(new DomainResponseConsumer(this, domain)).doOnError(new RequestErrorConsumer(this));
    }
}
