/*
 * Runs a blocking GET against a domain's api URL on the given client and wraps the Response in an
 * Observable for DomainProber's chain.
 */
package net.alletec;

import com.zentatix.android.account.api.data.Domain;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * HTTP 的探测
 */
public final class HttpProbeCall implements Function<Domain, Observable<Response>> {

    public final ProbeContext context;
    public final OkHttpClient client;

    public HttpProbeCall(ProbeContext context, OkHttpClient client) {
        this.context = context;
        this.client = client;
    }

    @Override
    public Observable<Response> apply(Domain domain) throws IOException {
        // Both custom timeout headers carry the same string "2".
        String timeout = String.valueOf(2);
        Request request = new Request.Builder()
                .url(domain.getApi())
                .header("custom_connect_timeout", timeout)
                .header("custom_read_timeout", timeout)
                .get()
                .build();
        // execute() runs while apply is called, inside DomainProber's flatMap on the io thread, so
        // an IOException or the call timeout becomes an error of that flatMap; doOnSubscribe fires
        // only after the request has finished.
        return Observable.just(client.newCall(request).execute()).doOnSubscribe(new ProbeStartConsumer(context));
    }
}
