/*
 * Manages one K-line websocket subscription for the swap index details presenter. klineCallback
 * turns each KlineResult into a candle, decides whether it starts a new bar, and posts it to the
 * view model. coinListener copies matching coin ticks into the presenter's market data and view.
 * dataListener schedules a presenter refresh when a socket request fails. close cancels the coin
 * subscription, sends an unsub request and drops the client's callbacks.
 */
package app.swap.details.presenter;

import android.text.TextUtils;

import app.home.chart.CandleData;
import app.common.util.AppUtils;
import app.market.data.rx.MarketManager;
import app.market.kline.index.IndexConfig;
import app.ws.client.IMManager;
import app.ws.client.OptionSocketFactory;
import app.ws.client.WsRequest;
import app.market.orderbook.NoopListener;
import app.market.view.CoinListenerAdapter;
import app.market.view.MarketView;
import app.ui.mvp.WeakHostRef;
import app.websocket.SocketResult;
import app.websocket.callback.ReceiveCallback;
import app.websocket.handler.ResponseHandler;
import com.zentatix.android.market.api2.data.CoinData;
import com.zentatix.android.market.api2.data.MarketParams;
import com.zentatix.android.market.data.KlineResult;
import com.zentatix.android.market.swap.presenter.SwapIndexDetailsPresenter;
import app.util3.FragmentUtils;

public class KLineSubscriber {

    public SwapIndexDetailsPresenter presenter;
    public MarketView client;

    /**
     * unsubscribe sends nothing while this is null or empty.
     */
    public String klineType;

    public KLineSubscriber(SwapIndexDetailsPresenter presenter) {
        this.presenter = presenter;
        // Testnet is read from presenter.params only here, so the client choice is fixed for this
        // instance's lifetime.
        this.client = isTestnet() ? OptionSocketFactory.getInstance() : IMManager.getInstance();
    }

    /**
     * The identity hash serves as both the request id and the client id passed to removeClientCallbacks on close,
     * so each instance is tracked separately.
     */
    public final String subscriberId() {
        return String.valueOf(this.hashCode());
    }

    public final String symbol() {
        return presenter.getKlineKey();
    }

    public final boolean isTestnet() {
        MarketParams params = presenter.params;
        return params != null && params.isTestnet();
    }

    public ReceiveCallback<KlineResult> klineCallback = new ReceiveCallback<KlineResult>() {
        @Override
        public void onReceive(String s, KlineResult t) {
            if (t != null) {
                CandleData entry = AppUtils.buildKlineEntrySecondsFromSeries(t, presenter.getMultipleText(), presenter.kline);
                IndexConfig indexConfig = new IndexConfig(presenter.kline.timeType, entry);
                CandleData curData = presenter.view.getKLineData();
                if (curData != null) {
                    long curTimestamp = curData.timestamp;
                    CandleData handler = indexConfig.handler;
                    // A newer candle starts a new entry; otherwise merge into the current one
                    if (curTimestamp < handler.timestamp) {
                        indexConfig.enabled = true;
                    } else {
                        handler.timestamp = curTimestamp;
                        handler.date = curData.date;
                        indexConfig.enabled = false;
                    }
                } else {
                    // With no candle on screen yet, the entry is always treated as new.
                    indexConfig.enabled = true;
                }
                presenter.viewModel.setQuoteData(indexConfig);
            }
        }

        @Override
        public void onError(ResponseHandler handler, Exception e) {

        }
    };

    public CoinListenerAdapter coinListener = new CoinListenerAdapter() {
        @Override
        public void onCoinData(CoinData data) {
            if (data != null && TextUtils.equals(data.getMapId(), symbol())) {
                if (presenter != null) {
                    // The old trade is stored on the tick before the presenter's trade is
                    // overwritten, so the tick carries both the prior and the latest trade.
                    data.setPreTrade(presenter.marketData.getTrade());
                    presenter.marketData.setTrade(data.getTrade());
                }
                presenter.view.onData(1, data);
            }
        }
    };

    public NoopListener dataListener = new NoopListener() {
        @Override
        public void onFailure(SocketResult e) {
            WeakHostRef host = presenter;
            // The refresh runs only if runIfAlive accepts the presenter's host. A null presenter
            // passes null as the host.
            FragmentUtils.runIfAlive(host != null ? host.getHost() : null, new RefreshTask(KLineSubscriber.this));
        }
    };

    public void close() {
        // The coin listener is cancelled first, then the unsub is sent. Callbacks are removed
        // last, under the same id the unsub used as its requestId.
        MarketManager.instance.cancelSubscriptions(isTestnet(), coinListener);
        unsubscribe();
        if (client != null) {
            client.removeClientCallbacks(subscriberId());
        }
    }

    public void unsubscribe() {
        if (client != null && !TextUtils.isEmpty(klineType) && !TextUtils.isEmpty(symbol())) {
            WsRequest request = client.getSourceB();

            // dataListener is attached as the failure listener, so a failed unsub still triggers a
            // presenter refresh.
            request.listener = dataListener;
            request.data.setAction("unsub");
            request.data.setType(klineType);
            request.requestId = subscriberId();
            request.data.setSymbol(symbol());
            request.deliver(klineCallback);
        }
    }
}
