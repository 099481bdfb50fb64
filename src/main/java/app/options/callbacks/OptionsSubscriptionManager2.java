/*
 * Keeps live data flowing for the option symbol the presenter currently shows: quote ticks through
 * MarketManager, and the order book and option info over the IMManager socket. subscribe and
 * unsubscribe mirror each other, sending "sub" or "unsub" with the same symbol, type and request
 * id. Because the symbol and depth type are read from the presenter at call time, the presenter
 * should hold the same symbol and precision between the two calls, or the unsubscribe names a
 * different stream. Incoming quote and option-info data is filtered by symbol and written into
 * presenter state before the view is notified.
 */
package app.options.callbacks;

import android.text.TextUtils;

import com.zentatix.android.contracts.api.options.data.WSOptionsInfo;
import com.zentatix.android.derivatives.options.presenter.OptionsPresenter;
import com.zentatix.android.market.api2.data.CoinData;
import com.zentatix.android.market.api2.data.OrderbookResult;

import app.market.data.rx.MarketManager;
import app.ws.client.IMManager;
import app.ws.client.OrderbookTypes;
import app.ws.client.WsRequest;
import app.market.view.CoinListenerAdapter;
import app.market.orderbook.NoopListener;
import app.market.orderbook.SuccessCallback;
import app.websocket.SocketResult;
import app.websocket.callback.ReceiveCallback;
import app.websocket.handler.ResponseHandler;

public class OptionsSubscriptionManager2 {

    public OptionsPresenter presenter;

    /**
     * subscribe and subscribeOrderbook skip their socket requests when this is null.
     */
    public IMManager dataManager;

    public OptionsSubscriptionManager2(OptionsPresenter presenter) {
        this.presenter = presenter;
        dataManager = IMManager.getInstance();
    }

    /**
     * The identity hash of this instance, as a string. It is the requestId of every socket request
     * and the key passed to removeClientCallbacks, so all requests from one manager share one id.
     */
    public final String clientId() {
        return String.valueOf(OptionsSubscriptionManager2.this.hashCode());
    }

    /**
     * Read from the presenter on each call, so every filter and request uses whatever symbol the
     * presenter holds at that moment.
     */
    public final String getSymbol() {
        return presenter.getSymbolCode();
    }

    public CoinListenerAdapter coinListener = new CoinListenerAdapter() {
        @Override
        public void onCoinData(CoinData data) {
            // The quote feed can deliver other symbols; only ticks whose map id equals the current
            // symbol pass.
            if (data == null || !TextUtils.equals(data.getMapId(), getSymbol())) {
                return;
            }

            String price = data.getTrade();
            CoinData info = presenter.marketInfo;
            // The trade is shifted into preTrade only when the price differs, so preTrade holds
            // the last different price. Starting from trade 10, ticks of 10 and then 11 leave
            // trade 11 and preTrade 10.
            if (info != null && !TextUtils.equals(price, info.getTrade())) {
                presenter.marketInfo.setPreTrade(presenter.marketInfo.getTrade());
                presenter.marketInfo.setTrade(price);
            }
            OptionsPresenter.OptionsView view = presenter.view;
            if (view != null) {
                // The view is notified even when marketInfo is null or the price is unchanged.
                view.onData(0, data);
            }
        }
    };

    // ******************************************************************************
    // 深度订阅方法区
    // ******************************************************************************

    public SuccessCallback<OrderbookResult> orderbookListener = new OrderbookSuccessCallback(this);

    /**
     * Any failure on an orderbook request re-sends the orderbook subscription, using this same
     * listener; nothing here limits or delays the retries.
     */
    public NoopListener connectionListener = new NoopListener() {

        @Override
        public void onFailure(SocketResult e) {
            subscribeOrderbook();
        }
    };

    public ReceiveCallback optionsInfoListener = new ReceiveCallback<WSOptionsInfo>() {
        @Override
        public void onReceive(String symbol, WSOptionsInfo data) {
            // Option info for other symbols, or info arriving when no presenter is set, is
            // dropped.
            if (presenter == null || data == null
                    || !TextUtils.equals(getSymbol(), data.getSymbol())) {
                return;
            }
            // The info is stored before onLoadStart, so the view can read presenter.optionsInfo
            // when it reacts.
            presenter.optionsInfo = data;
            OptionsPresenter.OptionsView view = presenter.view;
            if (view != null) {
                view.onLoadStart();
            }
        }

        @Override
        public void onError(ResponseHandler handler, Exception exception) {

        }
    };

    public void subscribe() {
        MarketManager.instance.subscribeQuotes(getSymbol(), false,
                coinListener);
        // The orderbook is subscribed separately, so connectionListener can redo this step alone.
        subscribeOrderbook();
        if (dataManager != null) {
            WsRequest request = dataManager.newRequest();
            request.data.setAction("sub");
            request.data.setType("option");
            request.requestId = clientId();
            request.data.setSymbol(getSymbol());
            // Option info uses deliver without the auth flag, while the orderbook uses
            // sendWithMeta.
            request.deliver(optionsInfoListener);
        }
    }

    public void subscribeOrderbook() {
        if (dataManager != null) {
            WsRequest request = dataManager.newRequest();
            request.listener = connectionListener;
            request.data.setAction("sub");
            // The depth type comes from both the pricePrecision field and getPricePrecision().
            // unsubscribeOrderbook builds it the same way, so both precisions must match at
            // unsubscribe time to name the same channel.
            request.data.setType(OrderbookTypes.formatDepth(presenter.pricePrecision, presenter.getPricePrecision()));
            request.requestId = clientId();
            request.data.setSymbol(getSymbol());
            // Only the orderbook subscribe sets isAuth; the matching unsubscribe does not.
            request.isAuth = true;
            request.sendWithMeta(orderbookListener);
        }
    }

    public void unsubscribe() {
        // Cancels only the quote subscriptions that were registered with coinListener.
        MarketManager.instance.cancelSubscriptions(false,
                coinListener);
        unsubscribeOrderbook();
        if (dataManager != null) {
            WsRequest request = dataManager.newRequest();
            request.data.setAction("unsub");
            request.data.setType("option");
            request.requestId = clientId();
            request.data.setSymbol(getSymbol());
            request.deliver(optionsInfoListener);
        }

        // Drops every callback registered under this client id, after the unsub requests have been
        // sent.
        dataManager.removeClientCallbacks(clientId());
    }

    public void unsubscribeOrderbook() {
        if (dataManager != null) {
            WsRequest request = dataManager.newRequest();
            // Because connectionListener is reused here, a failed unsubscribe also ends up calling
            // subscribeOrderbook.
            request.listener = connectionListener;
            request.data.setAction("unsub");
            request.data.setType(OrderbookTypes.formatDepth(presenter.pricePrecision, presenter.getPricePrecision()));
            request.requestId = clientId();
            request.data.setSymbol(getSymbol());
            request.sendWithMeta(orderbookListener);
        }
    }
}
