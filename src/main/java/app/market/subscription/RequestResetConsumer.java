/*
 * Rx subscribe hook that clears both state flags of a RequestWrapper, marking its request as in
 * progress and not subscribed.
 */
package app.market.subscription;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final /* synthetic */ class RequestResetConsumer implements Consumer {
    public final /* synthetic */ RequestWrapper f$0;

    public /* synthetic */ RequestResetConsumer(RequestWrapper requestWrapper) {
        this.f$0 = requestWrapper;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object subscription) {
        RequestWrapper requestWrapper = this.f$0;
        Disposable disposable = (Disposable) subscription;
        // completed stays false until a finally-hook sets it back.
        requestWrapper.completed = false;
        requestWrapper.subscribed = false;
    }
}
