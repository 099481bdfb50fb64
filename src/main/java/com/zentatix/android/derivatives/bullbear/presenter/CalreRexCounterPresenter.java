/*
 * Subscribes, when the presenter is built, to two websocket streams for one bull/bear symbol. Both
 * go through the socket of a CounterSubscriptionHelper: an "info" subscription keyed by the
 * helper's index code, and a "quote" subscription keyed by its code. Each stream sends its replies
 * to a different subscriber object held by the helper. The host must implement CounterView, whose
 * showQuote and showCoin are the callbacks declared for quote and coin data.
 */
package com.zentatix.android.derivatives.bullbear.presenter;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.derivatives.calrerex.data.CalreRexQuoteData;
import com.zentatix.android.derivatives.calrerex.data.CalreRexSymbolData;
import com.zentatix.android.market.api2.data.CoinData;

import calrerex.subscriber.CounterSubscriptionHelper;
import app.ws.client.IMManager;
import app.ws.client.WsRequest;
import f.d.a.context.LifecycleContext;

public class CalreRexCounterPresenter extends RxLifecyclePresenter {

    public final CounterView view;
    public final CalreRexSymbolData symbol;
    public final CounterSubscriptionHelper subscriber;

    public CalreRexCounterPresenter(LifecycleContext host, final CalreRexSymbolData symbol) {
        super(host);
        // The cast fails at construction with a ClassCastException unless the host implements
        // CounterView.
        this.view = (CounterView) host;
        this.symbol = symbol;

        // The helper must exist before either request, because both read its socket, subscriber id
        // and codes; view and symbol are already assigned when this presenter is handed to it.
        subscriber = new CounterSubscriptionHelper(this);
        // 订阅币种信息
        IMManager infoManager = subscriber.socket;
        // With no socket, the info subscription is skipped silently and nothing here retries it.
        if (infoManager != null) {
            WsRequest request = infoManager.newRequest();
            request.body.setAction("sub");
            request.body.setType("info");
            request.requestId = subscriber.getSubscriberId();
            String infoSymbol = subscriber.getIndexCode();
            request.body.setSymbol(infoSymbol);
            // Info replies go to coinSubscriber, kept apart from the quote stream below.
            request.send(subscriber.coinSubscriber);
        }
        // 订阅行情报价
        IMManager quoteManager = subscriber.socket;
        // The same socket is checked again, so a null socket leaves the presenter with neither
        // subscription.
        if (quoteManager != null) {
            WsRequest request = quoteManager.newRequest();
            request.body.setAction("sub");
            request.body.setType("quote");
            request.requestId = subscriber.getSubscriberId();
            String quoteSymbol = subscriber.getCode();
            request.body.setSymbol(quoteSymbol);
            // Quote replies go to quoteSubscriber; this request is keyed by the symbol code, not
            // the index code.
            request.send(subscriber.quoteSubscriber);
        }
    }

    /**
     * 视图回调接口
     */
    public interface CounterView extends LifecycleContext {
        void showQuote(CalreRexQuoteData quote);

        void showCoin(CoinData coin);
    }
}
