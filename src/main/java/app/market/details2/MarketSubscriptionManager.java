/*
 * Manages the websocket subscriptions of a market details screen and routes each feed to its
 * presenter. subscribe registers a quote listener with MarketManager and, depending on whether the
 * market is options or swap, sends sub requests for the option book, the index quote or the swap
 * info. release sends the matching unsub requests and then drops all callbacks for this instance.
 * Every request carries the same subscriber id, derived from this object's hash code, and
 * cancelRequest uses that id to remove them.
 */
package app.market.details2;

import android.text.TextUtils;

import com.zentatix.android.contracts.api.options.data.WSOptionsInfo;
import com.zentatix.android.contracts.api.swap.data.SwapInfoData;
import com.zentatix.android.market.api2.data.CoinData;
import com.zentatix.android.market.data.KlineResult;
import com.zentatix.android.market.presenter.MarketDetailsPresenter;

import app.common.util.AppUtils;
import app.home.chart.CandleData;
import app.market.data.rx.MarketManager;
import app.market.kline.index.IndexConfig;
import app.market.orderbook.NoopListener;
import app.market.orderbook.ValueReceiver;
import app.market.view.CoinListenerAdapter;
import app.market.view.MarketView;
import app.util3.FragmentUtils;
import app.websocket.SocketResult;
import app.websocket.callback.ReceiveCallback;
import app.websocket.handler.ResponseHandler;
import app.ws.client.IMManager;
import app.ws.client.OptionSocketFactory;
import app.ws.client.WsRequest;

public class MarketSubscriptionManager {

    public MarketDetailsPresenter presenter;
    /**
     * Only read by unsubscribeCustom; while it is null or empty, that unsubscribe is skipped.
     */
    public String subscriptionType;
    public MarketView socketClient;
    /**
     * Turns a kline push into a candle and compares it with the candle the view already shows.
     * Example: with the shown candle at 1000, an incoming candle at 1060 gives enabled true; one
     * at 1000 or earlier takes the shown timestamp and date and gives enabled false. With no shown
     * candle, enabled is always true. Null pushes are ignored.
     */
    public ReceiveCallback klineCallback = new ReceiveCallback<KlineResult>() {
        @Override
        public void onReceive(String dataType, KlineResult data) {
            if (data != null) {
                CandleData handler = AppUtils.buildKlineEntrySecondsFromSeries(data, presenter.getMultipleText(), presenter.klineSettings);
                MarketDetailsPresenter detailsPresenter = presenter;
                IndexConfig config = new IndexConfig(detailsPresenter.klineSettings.timeType, handler);
                CandleData lastCandle = detailsPresenter.view.getKlineAdapter();
                if (lastCandle != null) {
                    long lastTime = lastCandle.timestamp;
                    CandleData current = config.handler;
                    // A newer candle replaces the shown one; otherwise keep the shown candle's time and data
                    if (lastTime < current.timestamp) {
                        config.enabled = true;
                    } else {
                        current.timestamp = lastTime;
                        current.date = lastCandle.date;
                        config.enabled = false;
                    }
                } else {
                    config.enabled = true;
                }
                detailsPresenter.viewModel.setQuoteData(config);
            }
        }

        @Override
        public void onError(ResponseHandler handler, Exception err) {

        }
    };
    /**
     * Acts only on coin data whose map id equals the current symbol.
     */
    public CoinListenerAdapter coinListener = new CoinListenerAdapter() {
        @Override
        public void onCoinData(CoinData data) {
            if (data != null && TextUtils.equals(data.getMapId(), getSymbol())) {
                if (presenter != null) {
                    // The presenter's previous trade is copied onto the new data before it is
                    // overwritten, so the view receives both values.
                    data.setPreTrade(presenter.marketData.getTrade());
                    presenter.marketData.setTrade(data.getTrade());
                }
                presenter.view.onData(1, data);
            }
        }
    };
    /**
     * Option book pushes go straight to the view; null ones are dropped.
     */
    public ReceiveCallback optionsCallback = new ReceiveCallback<WSOptionsInfo>() {
        @Override
        public void onReceive(String dataType, WSOptionsInfo data) {
            if (data != null) {
                presenter.view.showOptionsInfo(data);
            }
        }

        @Override
        public void onError(ResponseHandler handler, Exception err) {

        }
    };
    /**
     * Receives the index quote requested for options markets and hands it to the view as a coin.
     */
    public ValueReceiver tradeListener = new ValueReceiver<CoinData>() {
        @Override
        public void onValue(CoinData value) {
            CoinData result = (CoinData) value;
            presenter.view.showCoin(result);
        }
    };

    ///////////////////////////////////////////////////////////////////////////
    // swap
    ///////////////////////////////////////////////////////////////////////////
    public ReceiveCallback swapCallback = new ReceiveCallback<SwapInfoData>() {
        @Override
        public void onReceive(String dataType, SwapInfoData data) {
            presenter.view.showSwapInfo(data);
        }
    };
    /**
     * On socket failure, callbacks are cancelled only when the presenter has no host; the market
     * main screen is then opened with a task that reloads kline data.
     */
    public NoopListener reconnectListener = new NoopListener() {
        @Override
        public void onFailure(SocketResult t) {
            if (presenter.getHost() == null) {
                cancelRequest();
            }

            FragmentUtils.openMarketMain(presenter != null ? presenter.getHost() : null, new DataRefreshTask(MarketSubscriptionManager.this));
        }
    };

    /**
     * isOptionEnabled reports the presenter's testnet flag: true picks the OptionSocketFactory
     * client, false picks the IMManager client.
     */
    public MarketSubscriptionManager(MarketDetailsPresenter marketDetailsPresenter) {
        this.presenter = marketDetailsPresenter;
        if (isOptionEnabled()) {
            socketClient = OptionSocketFactory.getInstance();
        } else {
            socketClient = IMManager.getInstance();
        }
    }

    /**
     * Every request from this instance uses the same id, so one removeClientCallbacks call clears
     * them all.
     */
    public final String getSubscriberId() {
        return String.valueOf(hashCode());
    }

    public final String getSymbol() {
        return presenter.getSymbol();
    }

    public final boolean isOptionEnabled() {
        return presenter.isTestnet();
    }


    /**
     * Cancellation is done by passing the subscriber id to removeClientCallbacks; it is skipped when no client
     * exists.
     */
    public final void cancelRequest() {
        if (socketClient != null) {
            socketClient.removeClientCallbacks(getSubscriberId());
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 开始订阅
    ///////////////////////////////////////////////////////////////////////////
    public void subscribe() {
        // The quote listener is always registered. Options markets also get the option book
        // (source B) and the index quote (source A); swap markets get the swap feed (source B).
        MarketManager.instance.subscribeQuotes(
                getSymbol(), isOptionEnabled(),
                coinListener
        );
        if (AppUtils.isOptionsCoinViaHelper(presenter.marketData)) {
            // 期权盘口信息
            WsRequest transaction = socketClient.getSourceB();
            transaction.body.setAction("sub");
            transaction.body.setType("option");
            transaction.requestId = getSubscriberId();
            transaction.body.setSymbol(getSymbol());
            transaction.deliver(optionsCallback);
        }

        // 订阅指数
        if (AppUtils.isOptionsCoinViaHelper(presenter.marketData)) {
            WsRequest transactionB = socketClient.getSourceA();
            transactionB.body.setAction("sub");
            transactionB.body.setType("quote");
            transactionB.requestId = getSubscriberId();
            // The index quote is keyed by the market's index code, not by the screen symbol.
            transactionB.body.setSymbol(presenter.marketData.getIndex_code());
            transactionB.send(tradeListener);
        }

        if (AppUtils.isSwapCoinViaHelper(presenter.marketData)) {
            // 永续合约订阅
            WsRequest transactionA = socketClient.getSourceB();
            transactionA.body.setAction("sub");
            transactionA.body.setType("swap");
            transactionA.requestId = getSubscriberId();
            transactionA.body.setSymbol(getSymbol());
            transactionA.deliver(swapCallback);
        }
    }

    /**
     * Mirrors the index subscription with the same source, symbol and listener, but with action
     * unsub.
     */
    public final void unsubscribeIndex() {
        if (AppUtils.isOptionsCoinViaHelper(presenter.marketData)) {
            WsRequest transaction = socketClient.getSourceA();
            transaction.body.setAction("unsub");
            transaction.body.setType("quote");
            transaction.requestId = getSubscriberId();
            transaction.body.setSymbol(presenter.marketData.getIndex_code());
            transaction.send(tradeListener);
        }
    }

    /**
     * Each feed is unsubscribed before cancelRequest drops the callbacks registered under the
     * subscriber id.
     */
    public void release() {
        MarketManager.instance.cancelSubscriptions(
                isOptionEnabled(),
                coinListener);

        unsubscribeOption();
        unsubscribeIndex();
        unsubscribeSwap();
        unsubscribeCustom();

        cancelRequest();
    }

    /**
     * Mirrors the option book subscription with action unsub.
     */
    public final void unsubscribeOption() {
        if (AppUtils.isOptionsCoinViaHelper(presenter.marketData)) {
            // 期权盘口信息
            WsRequest transaction = socketClient.getSourceB();
            transaction.body.setAction("unsub");
            transaction.body.setType("option");
            transaction.requestId = getSubscriberId();
            transaction.body.setSymbol(getSymbol());
            transaction.deliver(optionsCallback);
        }
    }

    /**
     * Skipped when there is no client, no subscription type or no symbol. The request carries
     * reconnectListener, so a failure triggers its recovery path.
     */
    public void unsubscribeCustom() {
        if (socketClient != null
                && !TextUtils.isEmpty(subscriptionType)
                && !TextUtils.isEmpty(getSymbol())) {
            WsRequest klineRequest = socketClient.getSourceB();
            klineRequest.listener = reconnectListener;
            klineRequest.body.setAction("unsub");
            klineRequest.body.setType(subscriptionType);
            klineRequest.requestId = getSubscriberId();
            klineRequest.body.setSymbol(getSymbol());
            klineRequest.deliver(klineCallback);
        }
    }

    /**
     * Mirrors the swap subscription with action unsub; only swap markets send it.
     */
    public final void unsubscribeSwap() {
        if (AppUtils.isSwapCoinViaHelper(presenter.marketData)) {
            WsRequest transaction = socketClient.getSourceB();
            transaction.body.setAction("unsub");
            transaction.body.setType("swap");
            transaction.requestId = getSubscriberId();
            transaction.body.setSymbol(getSymbol());
            transaction.deliver(swapCallback);
        }
    }
}
