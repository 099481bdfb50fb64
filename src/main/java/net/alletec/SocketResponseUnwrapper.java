/*
 * Stateless singleton that reads the Response a ProbeSocketListener captured and emits it as a
 * one-item Observable once DomainProber's delay has passed.
 */
package net.alletec;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import okhttp3.Response;

public final class SocketResponseUnwrapper implements Function<ProbeSocketListener, Observable<Response>> {

    public static final SocketResponseUnwrapper INSTANCE = new SocketResponseUnwrapper();

    @Override
    public Observable<Response> apply(ProbeSocketListener socketListener) throws Exception {
        return Observable.just(socketListener.response);
    }
}
