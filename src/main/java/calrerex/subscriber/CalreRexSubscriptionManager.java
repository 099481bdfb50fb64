/*
 * Opens and closes the websocket subscriptions behind CalreRexPresenter and routes each push into
 * the presenter's view models. subscribe sends info and volume24 subscriptions for the presenter's
 * symbol code, and it loads the symbol list so that QuoteListSubscriber can subscribe a quote
 * stream for each distinct index code. unsubscribe sends the matching unsub requests and reuses
 * the quoteSymbols stored by that step. Every request carries the same requestId from
 * getSubscriberId, so subscribe and unsubscribe must run on the same instance.
 */
package calrerex.subscriber;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import app.home.chart.CandleData;
import app.market.kline.index.IndexConfig;
import app.market.kline.index.KlineConstants;
import app.market.orderbook.NoopListener;
import app.market.orderbook.ValueReceiver;
import app.websocket.SocketResult;
import app.websocket.callback.ReceiveCallback;
import app.websocket.handler.ResponseHandler;
import app.ws.client.IMManager;
import app.ws.client.WsRequest;
import calrerex.symbol.SymbolManager;
import com.zentatix.android.derivatives.calrerex.data.CalreRexPosQtyData;
import com.zentatix.android.derivatives.calrerex.data.CalreRexQuoteData;
import com.zentatix.android.derivatives.calrerex.data.CalreRexVolume24Data;
import com.zentatix.android.derivatives.bullbear.presenter.CalreRexPresenter;
import com.zentatix.android.derivatives.bullbear.vm.CalreRexViewModel;
import com.zentatix.android.market.api2.data.CoinData;
import com.zentatix.android.market.data.KlineResult;

import java.util.ArrayList;
import java.util.List;

/**
 * CalreRexPresenter 的 websocket 订阅与推送回调
 */
public class CalreRexSubscriptionManager {

    /**
     * Supplies the symbol code, index code, host and view models; the callbacks read it when a
     * push arrives and do not cache these values.
     */
    public final CalreRexPresenter presenter;
    /**
     * The process-wide socket from IMManager.getInstance(); subscribe and unsubscribe skip each
     * request when it is null.
     */
    public final IMManager socket;

    /**
     * The message type used for the K-line unsub; when it is empty, unsubscribe sends no K-line
     * request.
     */
    public String infoType;

    public CalreRexSubscriptionManager(CalreRexPresenter presenter) {
        this.presenter = presenter;
        this.socket = IMManager.getInstance();
    }

    /**
     * This class does not override hashCode, so the id is the identity hash as a decimal string,
     * which is stable for this instance's lifetime and links the unsubs to the earlier subs.
     */
    public final String getSubscriberId() {
        return String.valueOf(hashCode());
    }

    public final String getSymbol() {
        return presenter.getSymbolCode();
    }


    public void subscribe() {
        if (socket != null) {
            WsRequest request = socket.newRequest();
            request.data.setAction("sub");
            request.data.setType("info");
            request.requestId = getSubscriberId();
            request.data.setSymbol(getSymbol());
            request.deliver(bullQuoteSubscriber);
        }
        if (socket != null) {
            // QuoteListSubscriber sends the quote subs when loadSymbols delivers the list, and it
            // records the codes in quoteSymbols; presenter.getHost() must be a LifecycleContext,
            // or the cast throws.
            QuoteListSubscriber quoteListSubscriber = new QuoteListSubscriber(CalreRexSubscriptionManager.this);
            // SymbolIndexCollector adds each index code to this list once; an empty symbol list
            // leaves it empty and sends no quote subs.
            ArrayList indexCodes = new ArrayList<>();
            SymbolManager.getInstance().loadSymbols((LifecycleContext) presenter.getHost(), new SymbolIndexCollector(indexCodes, quoteListSubscriber), false);
        }
        if (socket != null) {
            WsRequest request = socket.newRequest();
            request.data.setAction("sub");
            request.data.setType("volume24");
            request.requestId = getSubscriberId();
            request.data.setSymbol(getSymbol());
            request.deliver(volumeSubscriber);
        }
    }

    public void unsubscribe() {
        // 币种行情
        if (socket != null) {
            WsRequest request = socket.newRequest();
            request.data.setAction("unsub");
            request.data.setType("info");
            request.requestId = getSubscriberId();
            request.data.setSymbol(getSymbol());
            request.useSymbols = true;
            request.deliver(bullQuoteSubscriber);
        }
        // quoteSymbols stays null until the symbol load has delivered a non-empty list, so an
        // unsubscribe before that point sends no quote unsubs.
        if (socket != null && AppUtils.isListNotEmpty(quoteSymbols)) {
            for (String symbol : quoteSymbols) {
                WsRequest request = socket.newRequest();
                request.data.setAction("unsub");
                request.data.setType("quote");
                request.requestId = getSubscriberId();
                request.data.setSymbol(symbol);
                request.useSymbols = true;
                request.send(coinObserver);
            }
        }
        // K线
        if (socket != null && !TextUtils.isEmpty(infoType) && !TextUtils.isEmpty(getSymbol())) {
            // Requires both infoType and the symbol code, but the unsub names the index code;
            // reconnectListener reloads the K-line if this send fails.
            WsRequest request = socket.newRequest();
            request.listener = reconnectListener;
            request.data.setAction("unsub");
            request.data.setType(infoType);
            request.requestId = getSubscriberId();
            request.data.setSymbol(presenter.getIndexCode());
            request.deliver(klineSubscriber);
        }
        // 24小时数据
        if (socket != null) {
            WsRequest request = socket.newRequest();
            request.data.setAction("unsub");
            request.data.setType("volume24");
            request.requestId = getSubscriberId();
            request.data.setSymbol(getSymbol());
            request.useSymbols = true;
            request.deliver(volumeSubscriber);
        }
    }

    public final ReceiveCallback<KlineResult> klineSubscriber = new ReceiveCallback<KlineResult>() {
        @Override
        public void onReceive(String topic, KlineResult data) {

            if (data != null) {
                CandleData lastEntry = null;
                // buildKlineEntrySeconds turns the push into a CandleData and IndexConfig wraps
                // it; the candle adjusted below is config.handler.
                CandleData entry = AppUtils.buildKlineEntrySeconds(data, null, presenter.klineFetcher);
                IndexConfig config = new IndexConfig(3, entry);
                if (presenter.view.getKlineSource() != null) {
                    lastEntry = presenter.view.getKlineSource().getLast();
                }
                if (lastEntry != null) {
                    int interval = KlineConstants.interval;
                    long lastTime = lastEntry.timestamp;
                    // Example: a last candle at 120000 gives nextTime 180000. A push stamped
                    // 179999 merges into the last candle, taking its time and open price, with
                    // enabled false. A push stamped 180000 or 250000 opens a new candle stamped
                    // exactly 180000, with enabled true.
                    long nextTime = 60000L + lastTime;
                    CandleData current = config.handler;
                    // 距上一根K线满一分钟则新开一根，否则并入上一根
                    if (0L <= current.timestamp - nextTime) {
                        current.timestamp = nextTime;
                        current.openPrice = current.openPrice;
                        config.enabled = true;
                    } else {
                        current.timestamp = lastTime;
                        current.openPrice = lastEntry.openPrice;
                        config.enabled = false;
                    }
                } else {
                    // When the view's source has no previous candle, the push starts a new candle.
                    config.enabled = true;
                }
                // postValue hands the config to the main thread, so this callback may run on any
                // thread.
                presenter.marketViewModel.getQuoteData().postValue(config);
            }

        }

        @Override
        public void onError(ResponseHandler handler, Exception ex) {
        }
    };


    public final ReceiveCallback<CalreRexQuoteData> bullQuoteSubscriber = new ReceiveCallback<CalreRexQuoteData>() {
        @Override
        public void onReceive(String topic, CalreRexQuoteData data) {

            if (presenter == null || data == null) {
                return;
            }
            // Pushes for other symbols are dropped; if the view model has no LiveData yet, it is
            // created on the first matching push.
            if (TextUtils.equals(getSymbol(), data.getSymbol())) {
                CalreRexViewModel viewModel = presenter.viewModel3;
                if (viewModel.quoteData == null) {
                    viewModel.quoteData = new MutableLiveData<>();
                }
                viewModel.quoteData.postValue(data);
            }

        }

        @Override
        public void onError(ResponseHandler handler, Exception ex) {

        }
    };

    /**
     * The distinct index codes subscribed for quotes, set by QuoteListSubscriber and read by
     * unsubscribe; null until that callback runs with a non-empty list.
     */
    public List<String> quoteSymbols;
    private final ReceiveCallback<CalreRexPosQtyData> posQtySubscriber = new ReceiveCallback<CalreRexPosQtyData>() {
        @Override
        public void onReceive(String topic, CalreRexPosQtyData data) {

            if (presenter == null || data == null) {
                return;
            }
            // Only the current symbol's position quantity reaches viewModel3; setValue needs the
            // main thread, unlike the postValue used for quotes.
            if (TextUtils.equals(getSymbol(), data.getSymbol())) {
                if (TextUtils.equals(data.getSymbol(), presenter.getSymbolCode())) {
                    CalreRexViewModel viewModel = presenter.viewModel3;
                    if (viewModel.posQtyData == null) {
                        viewModel.posQtyData = new MutableLiveData<>();
                    }
                    viewModel.posQtyData.setValue(data);
                }
            }

        }

        @Override
        public void onError(ResponseHandler handler, Exception ex) {

        }
    };
    public final ReceiveCallback<CalreRexVolume24Data> volumeSubscriber = new ReceiveCallback<CalreRexVolume24Data>() {
        @Override
        public void onReceive(String topic, CalreRexVolume24Data data) {

            if (presenter == null || data == null) {
                return;
            }

            // There is no symbol filter here: every volume24 push replaces
            // viewModel3.volume24Data, which is created on first use.
            CalreRexViewModel viewModel = presenter.viewModel3;
            if (viewModel.volume24Data == null) {
                viewModel.volume24Data = new MutableLiveData<>();
            }
            viewModel.volume24Data.setValue(data);

        }

        @Override
        public void onError(ResponseHandler handler, Exception ex) {

        }
    };
    /**
     * Receives the quote pushes for every subscribed index code and stores the latest one in
     * viewModel3.coinData, whichever code it belongs to.
     */
    public final ValueReceiver coinObserver = new ValueReceiver<CoinData>() {
        @Override
        public void onValue(CoinData data) {
            CoinData coinData = (CoinData) data;
            if (presenter != null && coinData != null) {
                CalreRexViewModel viewModel = presenter.viewModel3;
                if (viewModel.coinData == null) {
                    viewModel.coinData = new MutableLiveData<>();
                }
                viewModel.coinData.setValue(coinData);
            }
        }
    };
    /**
     * Attached only to the K-line unsub request; a failed send makes the presenter reload its
     * K-line data.
     */
    public final NoopListener reconnectListener = new NoopListener() {
        @Override public void onFailure(SocketResult result) {
            presenter.loadKline();
        }
    };

}
