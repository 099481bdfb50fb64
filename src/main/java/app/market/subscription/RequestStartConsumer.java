/*
 * Subscribe hook installed by RequestWrapper.wrapRequest; on subscription it marks the request as
 * not completed and not subscribed.
 */
package app.market.subscription;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final /* synthetic */ class RequestStartConsumer implements Consumer {
    public final /* synthetic */ RequestWrapper f$0;

    public /* synthetic */ RequestStartConsumer(RequestWrapper requestWrapper) {
        this.f$0 = requestWrapper;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object subscription) {
        RequestWrapper requestWrapper = this.f$0;
        Disposable disposable = (Disposable) subscription;
        // Clearing subscribed here means RequestFinallyAction acts only if something sets the flag
        // true while the request runs.
        requestWrapper.completed = false;
        requestWrapper.subscribed = false;
    }
}
