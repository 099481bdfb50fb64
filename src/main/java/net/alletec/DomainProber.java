/*
 * Turns one Domain into an Observable that emits a NetTestInfo, choosing the probe from the scheme
 * of the domain's api URL. http and https URLs go through HttpProbeCall on the shared client from
 * ProbeConfig. ws and wss URLs open a WebSocket on a separate client, wait five seconds, then read
 * the handshake Response that ProbeSocketListener kept. Either Response is mapped by
 * ResponseToInfoMapper, and an error anywhere in the chain becomes a failed NetTestInfo through
 * ErrorToInfoMapper instead of an error signal.
 */
package net.alletec;

import com.zentatix.android.account.api.data.Domain;
import com.zentatix.android.account.data.NetTestInfo;


import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;

/**
 * 一个域名的测试
 */
public final class DomainProber implements Function<Domain, Observable<NetTestInfo>> {

    public final ProbeConfig config;

    public DomainProber(ProbeConfig config) {
        this.config = config;
    }

    @Override
    public Observable<NetTestInfo> apply(final Domain domain) throws Exception {
        ProbeContext context = new ProbeContext();
        OkHttpClient client = config.client;

        Observable<Response> call = null;
        if (domain.getApi() != null && (domain.getApi().regionMatches(true, 0, "http:", 0, 5) || domain.getApi().regionMatches(true, 0, "https:", 0, 6))) {
            Observable<Domain> domainObservable = Observable.just(domain);
            call = domainObservable.flatMap(new HttpProbeCall(context, client));
        } else if (domain.getApi() != null && (domain.getApi().regionMatches(true, 0, "ws:", 0, 3) || domain.getApi().regionMatches(true, 0, "wss:", 0, 4))) {
            final ProbeSocketListener listener = new ProbeSocketListener();
            final Request request = domain.getApi() != null ? new Request.Builder().url(domain.getApi()).build() : null;
            WebSocket socket = null;
            if (request != null) {
                // The socket gets its own client, not config.client, so the seven-second pings and
                // the one-request dispatcher limits apply only to this probe and can be torn down
                // in doFinally.
                OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                        .pingInterval(7, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(true);
                client = builder.build();
                client.dispatcher().setMaxRequests(1);
                client.dispatcher().setMaxRequestsPerHost(1);
                socket = client.newWebSocket(request, listener);
            }
            final WebSocket probeSocket = socket;
            final OkHttpClient probeClient = client;
            Observable<ProbeSocketListener> observable = Observable.just(listener);
            // The five-second delay gives the handshake time to finish; if onOpen has not run by
            // then, the listener's response is still null.
            observable = observable.delay(5000, TimeUnit.MILLISECONDS);
            call = observable.flatMap(SocketResponseUnwrapper.INSTANCE)
                    .doFinally(new Action() {
                        @Override
                        public void run() {
                            if (probeSocket != null) {
                                probeSocket.cancel();
                                probeClient.dispatcher().executorService().shutdown();
                                probeClient.connectionPool().evictAll();
                            }
                        }
                    });
        }

        if (null == call) {
            // Fallback so the chain always emits when no probe ran; a build failure reaches onErrorReturn.
            call = Observable.fromCallable(new Callable<Response>() {
                @Override
                public Response call() {
                    return new Response.Builder().build();
                }
            });
        }

        // subscribeOn moves the blocking execute in HttpProbeCall and the socket wait onto an io
        // thread; onErrorReturn comes last so errors from the probe or the mapper both end as a
        // NetTestInfo.
        return call.map(new ResponseToInfoMapper(context))
              .subscribeOn(Schedulers.io())
              .onErrorReturn(new ErrorToInfoMapper(domain));
    }
}
