/*
 * Connects a SwapTradingPresenter to live market data for its symbol. Quotes come through
 * MarketManager, and order book and swap info come through the socket manager picked at
 * construction. Listeners filter incoming data by symbol or by rate before it reaches the
 * presenter's view. unsubscribeAll sends an unsub for each stream subscribeAll opened and then
 * removes the callbacks registered under this instance's tag.
 */
package app.swap.order.ui;

import android.text.TextUtils;

import com.zentatix.android.contracts.api.swap.data.SwapInfoData;
import com.zentatix.android.derivatives.swap.presenter.SwapTradingPresenter;
import com.zentatix.android.market.api2.data.CoinData;
import com.zentatix.android.market.api2.data.OrderbookResult;

import app.util3.FragmentUtils;
import swap.settings.util.SwapUiUtils;
import app.market.data.rx.MarketManager;
import app.ws.client.IMManager;
import app.ws.client.OptionSocketFactory;
import app.ws.client.OrderbookTypes;
import app.ws.client.WsRequest;
import app.market.orderbook.NoopListener;
import app.market.orderbook.SuccessCallback;
import app.market.view.CoinListenerAdapter;
import app.market.view.MarketView;
import app.websocket.SocketResult;
import app.websocket.callback.ReceiveCallback;

public class SwapTradingSubscriber {
    public SwapTradingPresenter presenter;
    public MarketView socketManager;

    public SwapTradingSubscriber(SwapTradingPresenter presenter) {
        this.presenter = presenter;
        // presenter.fromTestnet is read only once, here. A later change to that flag does not
        // switch the socket manager.
        socketManager = isTestnet() ? OptionSocketFactory.getInstance() : IMManager.getInstance();
    }

    public CoinListenerAdapter coinListener = new CoinListenerAdapter() {
        @Override
        public void onCoinData(CoinData coinData) {
            // Updates whose map id differs from the presenter's symbol are dropped before anything
            // is touched.
            if (coinData == null || !TextUtils.equals(coinData.getMapId(), getSymbol()))
                return;
            String trade = coinData.getTrade();
            String prev24 = coinData.getPrev_24();
            CoinData marketInfo = presenter.marketInfo;
            // Only update the cached quote when the trade price actually changed
            if (marketInfo != null && !TextUtils.equals(trade, marketInfo.getTrade())) {
                // The old trade is kept as preTrade before it is overwritten. A repeated trade
                // price leaves preTrade as it was.
                marketInfo.setPreTrade(presenter.marketInfo.getTrade());
                marketInfo.setTrade(trade);
                marketInfo.setPrev_24(prev24);
            }
            // The view is notified for every update for the symbol, whether or not the cached
            // quote changed.
            presenter.view.onData(0, coinData);
        }
    };

    public SuccessCallback<OrderbookResult> orderbookListener = new SuccessCallback(){
        // Time of the last order book passed to the view, in milliseconds. The starting value of 0
        // lets the first update through.
        public long lastTime = 0L;
        @Override
        public void onSuccess(Object returnObj) {
            OrderbookResult orderbookData = (OrderbookResult) returnObj;
            long time = System.currentTimeMillis();
            // This allows at most one order book per 600 ms. With lastTime 0 and updates at 1000,
            // 1300 and 1700 ms, the first is shown, the second is dropped (300 ms gap) and the
            // third is shown (700 ms gap). Dropped books are not replayed.
            if (100 * 6L < time - lastTime) {
                lastTime = time;
                presenter.view.showOrderbook(orderbookData);
            }
        }
    };

    public ReceiveCallback swapInfoListener = new ReceiveCallback<SwapInfoData>() {
        @Override
        public void onReceive(String tag, SwapInfoData infoData) {
            // Info is shown only for the presenter's current symbol and only while a view is
            // attached.
            if (presenter == null || infoData == null)
                return;
            if (!TextUtils.equals(getSymbol(), infoData.getSymbol()))
                return;
            if (presenter.view != null) {
                presenter.view.showSwapInfo(infoData);
            }
        }
    };

    public NoopListener connectionListener = new NoopListener() {
        @Override
        public void onFailure(SocketResult result) {
            // The follow-up work is posted to the main thread through the presenter's view, not
            // run inside the socket callback.
            FragmentUtils.runOnMainThread(presenter.view, new DeferredRefreshRunnable(SwapTradingSubscriber.this));
        }

        @Override
        public void onClose(SocketResult result) {
            FragmentUtils.runOnMainThread(presenter.view, ResetTransferStateRunnable.INSTANCE);
        }
    };

    public final String getTag() {
        // This class does not override hashCode, so the tag is Object's identity hash. It is the
        // request id of every subscribe and unsubscribe and the key for removeClientCallbacks,
        // which keeps each subscriber's callbacks apart.
        return String.valueOf(hashCode());
    }

    public final String getSymbol() {
        return presenter.getSymbol();
    }

    public boolean isTestnet() {
        return presenter != null && presenter.fromTestnet;
    }

    public void subscribeMarket() {
        if (socketManager != null) {
            WsRequest sourceData1 = socketManager.getSourceB();
            sourceData1.listener = connectionListener;
            sourceData1.data.setAction("sub");
            sourceData1.data.setType(OrderbookTypes.formatDepth(presenter.settings.value, presenter.getPricePrecision()));
            sourceData1.requestId = getTag();
            sourceData1.data.setSymbol(getSymbol());
            // The tag carries the market multiple and is cleared when volumes are shown in
            // contracts.
            sourceData1.tag = presenter.marketInfo.getMultiple();
            if (SwapUiUtils.isVolInContracts()) {
                sourceData1.tag = null;
            }
            sourceData1.isAuth = true;

            sourceData1.sendWithMeta(orderbookListener);
        }

        // refreshInterval is a static field, so this value applies to every SwapOptionSubscriber,
        // not only one.
        SwapOptionSubscriber.refreshInterval = 5;

    }

    public void subscribeAll() {
        SwapTradingPresenter.TradingView view = presenter.view;
        // Subscriptions run in order: quotes, then the order book, then swap info. Swap info goes
        // out with deliver, not sendWithMeta.
        MarketManager.instance.subscribeQuotes(getSymbol(), isTestnet(), coinListener);

        subscribeMarket();
        if (socketManager != null) {
            WsRequest sourceData2 = socketManager.getSourceB();
            sourceData2.data.setAction("sub");
            sourceData2.data.setType("swap");
            sourceData2.requestId = getTag();
            sourceData2.data.setSymbol(getSymbol());
            sourceData2.deliver(swapInfoListener);
        }

    }

    public void unsubscribeMarket() {
        if (socketManager != null) {
            WsRequest sourceData1 = socketManager.getSourceB();
            sourceData1.listener = connectionListener;
            sourceData1.data.setAction("unsub");
            // The unsub type is recomputed from the current settings. It matches the earlier sub
            // only if the depth setting and price precision have not changed.
            sourceData1.data.setType(OrderbookTypes.formatDepth(presenter.settings.value, presenter.getPricePrecision()));
            sourceData1.requestId = getTag();
            sourceData1.data.setSymbol(getSymbol());
            sourceData1.sendWithMeta(orderbookListener);
        }

    }

    public void unsubscribeAll() {
        MarketManager.instance.cancelSubscriptions(isTestnet(), coinListener);
        unsubscribeMarket();
        if (socketManager != null) {
            WsRequest sourceData2 = socketManager.getSourceB();
            sourceData2.data.setAction("unsub");
            sourceData2.data.setType("swap");
            sourceData2.requestId = getTag();
            sourceData2.data.setSymbol(getSymbol());
            sourceData2.deliver(swapInfoListener);
        }
        // Removes the callbacks registered under this instance's tag after the unsub requests have
        // been sent.
        this.socketManager.removeClientCallbacks(getTag());
    }
}
