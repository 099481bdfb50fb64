/*
 * Tracks one Rx request through two flags and defines the composite keys that subscriptions map to
 * view-model updates. wrapRequest hooks RequestStartConsumer on subscribe and RequestFinallyAction
 * on stream end.
 */
package app.market.subscription;

import app.common.util.AppUtils;

import io.reactivex.Observable;

public class RequestWrapper<T> {
    /**
     * Each key is a request type joined directly to a topic: order_change_symbols plus USER_SPOT
     * gives order_change_symbolsUSER_SPOT.
     */
    public final static String SPOT_ORDER_KEY = String.format("%s%s", "order_change_symbols", "USER_SPOT");
    public final static String OPTIONS_ORDER_KEY = String.format("%s%s", "order_change_symbols", "USER_OPTIONS");
    public final static String SWAP_ORDER_KEY = String.format("%s%s", "order_change_symbols", "USER_SWAP");
    public final static String SWAP_ORDER_ONLY_KEY = String.format("%s%s", "order_change_symbolsONLY", "USER_SWAP");
    public final static String SWAP_POS_KEY = String.format("%s%s", "pos_change_symbols", "USER_SWAP");
    public final static String SWAP_POS_ONLY_KEY = String.format("%s%s", "pos_change_symbolsONLY", "USER_SWAP");
    public final static String OPTIONS_POS_KEY = String.format("%s%s", "pos_change_symbols", "USER_OPTIONS");

    public boolean simulated = false;
    /**
     * Starts true, so an unused wrapper reads as idle.
     */
    public boolean completed = true;
    public boolean subscribed;

    public RequestWrapper() {
    }

    public RequestWrapper(boolean simulated) {
        this.simulated = simulated;
    }

    public void reset() {
        this.completed = true;
        this.subscribed = false;
    }

    public Observable<T> wrapRequest(Observable<T> observable, SymbolProvider provider) {
        // Logged when the stream is wrapped, not when it is subscribed.
        AppUtils.logErrorVerbose("ObservableWrap", "request start>>>>>>");
        return observable
                .doOnSubscribe(new RequestStartConsumer(this))
                .doFinally(new RequestFinallyAction(this, provider));
    }
}
