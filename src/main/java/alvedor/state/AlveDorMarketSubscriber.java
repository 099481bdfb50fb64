/*
 * Feeds live market data for one trading symbol into the presenter's AlveDorViewModel over the
 * websocket client. Construction starts with a fixed default symbol and asks SymbolRepository for
 * the symbol list, and SymbolMatcher may then replace symbol and refresh the view. The subscribe
 * methods send requests tagged with this instance's id. Replies arrive in tickerListener,
 * volumeCallback and klineCallback, which turn them into display strings or chart candles and set
 * them on LiveData fields that are created on first use. eventListener re-sends the kline
 * subscription when a request reporting to it fails.
 */
package alvedor.state;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.derivatives.alvedor.data.MP24hVolumeData;
import com.zentatix.android.derivatives.alvedor.data.MPPriceLimitData;
import com.zentatix.android.derivatives.alvedor.data.AlveDorConditionData;
import com.zentatix.android.derivatives.alvedor.data.AlveDorSymbolData;
import com.zentatix.android.derivatives.alvedor.presenter.AlveDorPresenter;
import com.zentatix.android.derivatives.alvedor.vm.AlveDorViewModel;
import com.zentatix.android.market.api2.data.CoinData;
import com.zentatix.android.market.data.KlineResult;

import app.home.chart.CandleData;
import f.d.a.l.datetime.DateFormats;
import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import alvedor.symbol.SymbolRepository;
import app.market.kline.index.IndexConfig;
import app.market.kline.index.KlineConstants;
import app.market.kline.index.TimeLabel;
import app.ws.client.IMManager;
import app.ws.client.WsRequest;
import app.market.orderbook.NoopListener;
import app.market.orderbook.ValueReceiver;
import app.websocket.SocketResult;
import app.websocket.callback.ReceiveCallback;
import app.util2.NumberUtil;

public class AlveDorMarketSubscriber {

    public AlveDorPresenter presenter;
    public AlveDorSymbolData symbol;
    public AlveDorConditionData condition = new AlveDorConditionData();
    public boolean subscribed = false;
    public AlveDorConditionData pendingCondition;

    public TimeLabel klineConfig = new TimeLabel(
            3,
            "kline-1min",
            60 * 1000L,
            DateFormats.timeOnly
    );

    /**
     * Handles quote pushes by cutting the trade price to the symbol's price_precision and showing
     * it in klineTipbar. If the symbol has price limit rates, it also rebuilds the allowed buy and
     * sell ranges from that price. symbol is read on every push, so precision and limits follow
     * whatever symbol holds at that moment.
     */
    public ValueReceiver tickerListener = new ValueReceiver<CoinData>() {
        @Override
        public void onValue(CoinData o) {
            CoinData coinData = (CoinData) o;
            if (coinData == null) {
                return;
            }
            int scale = symbol.getPrice_precision();
            AlveDorViewModel viewModel = presenter.alveDorViewModel;
            String lastPrice = NumberUtil.truncate(coinData.getTrade(), scale);
            if (viewModel.klineTipbar == null) {
                viewModel.klineTipbar = new MutableLiveData<>();
            }
            viewModel.klineTipbar.setValue(lastPrice);
            MPPriceLimitData priceLimit = symbol.getPrice_limit_rate();
            if (priceLimit == null) {
                return;
            }
            String buyDown = priceLimit.getBuy_down();
            String buyUp = priceLimit.getBuy_up();
            String sellDown = priceLimit.getSell_down();
            String sellUp = priceLimit.getSell_up();
            String price = coinData.getTrade();
            // Each range runs from price*(1-down) to price*(1+up), scaled to the price precision
            // and joined with a hyphen. For price 100, buy_down 0.05 and buy_up 0.1, the buy range
            // spans 95 to 110 before scaling.
            priceLimit.setMinBuyPrice(String.format("%1$s-%2$s",
                    NumberUtil.multiplyScaled(NumberUtil.subtract2("1", buyDown), price, scale),
                    NumberUtil.multiplyScaled(NumberUtil.add2("1", buyUp), price, scale))
            );
            priceLimit.setMaxSellPrice(String.format("%1$s-%2$s",
                    NumberUtil.multiplyScaled(NumberUtil.subtract2("1", sellDown), price, scale),
                    NumberUtil.multiplyScaled(NumberUtil.add2("1", sellUp), price, scale))
            );
            // The rates object is changed in place on the symbol and then set again, so observers
            // receive the same instance on each push, carrying new range strings.
            AlveDorViewModel limitViewModel = presenter.alveDorViewModel;
            if (limitViewModel.priceLimit == null) {
                limitViewModel.priceLimit = new MutableLiveData<>();
            }
            limitViewModel.priceLimit.setValue(priceLimit);
        }
    };

    /**
     * Shows the volume_24 string exactly as received, without rounding. A push with no data, or
     * one arriving while the presenter has no view model, is dropped.
     */
    public ReceiveCallback<MP24hVolumeData> volumeCallback = new ReceiveCallback<MP24hVolumeData>() {
        @Override
        public void onReceive(String origin, MP24hVolumeData data) {
            if (data == null) {
                return;
            }
            AlveDorViewModel viewModel = presenter.alveDorViewModel;
            if (viewModel != null) {
                String volume = data.getVolume_24();
                if (viewModel.volumeText == null) {
                    viewModel.volumeText = new MutableLiveData<>();
                }
                viewModel.volumeText.setValue(volume);
            }
        }
    };

    /**
     * Turns each kline push into a candle. IndexConfig.enabled is set to true only when the chart
     * has no last candle or the pushed candle is newer than it.
     */
    public ReceiveCallback<KlineResult> klineCallback = new ReceiveCallback<KlineResult>() {
        @Override
        public void onReceive(String channel, KlineResult result) {
            if (result == null) {
                return;
            }
            final CandleData handler = AppUtils.buildKlineEntrySeconds(result, null, klineConfig);
            final IndexConfig indexConfig = new IndexConfig(klineConfig.index, handler);
            final CandleData currentCandle = presenter.view.getChartDataSet() == null ? null : presenter.view.getChartDataSet().getLast();
            final CandleData receiveData = indexConfig.handler;
            if (currentCandle != null) {
                // Example: with the last candle at 60000 and a push at 120000, enabled is true. A
                // push at 60000 or earlier takes the last candle's timestamp and date and gives
                // enabled false, so it lines up with the existing candle.
                if (currentCandle.timestamp < receiveData.timestamp) {
                    indexConfig.enabled = true;
                } else {
                    // a candle that is not older keeps its time and date
                    receiveData.timestamp = currentCandle.timestamp;
                    receiveData.date = currentCandle.date;
                    indexConfig.enabled = false;
                }
            } else {
                indexConfig.enabled = true;
            }
            AlveDorViewModel viewModel = presenter.alveDorViewModel;
            if (viewModel.klineIndicator == null) {
                viewModel.klineIndicator = new MutableLiveData<>();
            }
            viewModel.klineIndicator.setValue(indexConfig);
        }
    };

    /**
     * Attached only to kline requests. A failure reported for any of them re-sends the kline
     * subscription, which uses this same listener.
     */
    public NoopListener eventListener = new NoopListener() {
        @Override
        public void onFailure(SocketResult result) {
            subscribeKline();
        }
    };

    public AlveDorMarketSubscriber(AlveDorPresenter presenter) {
        int interval = KlineConstants.interval;
        this.symbol = AlveDorSymbolData.buildEntityByCode("BTC_USDT", "BTC_INDEX");
        // presenter is assigned before loadSymbols because a cached list is delivered
        // synchronously. SymbolMatcher then reads presenter.view while this constructor is still
        // running.
        this.presenter = presenter;
        // presenter.getHost() must be a LifecycleContext, or the cast throws.
        SymbolRepository.getInstance().loadSymbols((LifecycleContext) presenter.getHost(), new SymbolMatcher(this));
    }

    public void subscribeKline() {
        WsRequest request = IMManager.getInstance().newRequest();
        request.listener = eventListener;
        request.body.setAction("sub");
        request.body.setType(klineConfig.label);
        request.requestId = getSubscriberId();
        request.body.setSymbol(getIndexCode());
        request.deliver(klineCallback);
    }

    /**
     * Builds the same request as subscribeKline with action unsub. It targets whatever symbol is
     * current when called, so it matches the subscription only while symbol is unchanged.
     */
    public void unsubscribeKline() {
        WsRequest request = IMManager.getInstance().newRequest();
        request.listener = eventListener;
        request.body.setAction("unsub");
        request.body.setType(klineConfig.label);
        request.requestId = getSubscriberId();
        request.body.setSymbol(getIndexCode());
        request.deliver(klineCallback);
    }

    /**
     * The quote stream is keyed by the index code and handled by tickerListener. The volume24
     * stream is keyed by the trading symbol code. Both requests carry the same subscriber id.
     */
    public void subscribeTicker() {
        WsRequest request = IMManager.getInstance().newRequest();
        request.body.setAction("sub");
        request.body.setType("quote");
        request.requestId = getSubscriberId();
        request.body.setSymbol(getIndexCode());
        request.send(tickerListener);

        WsRequest request2 = IMManager.getInstance().newRequest();
        request2.body.setAction("sub");
        request2.body.setType("volume24");
        request2.requestId = getSubscriberId();
        request2.body.setSymbol(getSymbolCode());
        request2.deliver(volumeCallback);
    }

    public void unsubscribeAll() {
        unsubscribeKline();

        WsRequest request = IMManager.getInstance().newRequest();
        request.body.setAction("unsub");
        request.body.setType("quote");
        request.requestId = getSubscriberId();
        request.body.setSymbol(getIndexCode());
        request.send(tickerListener);

        WsRequest request2 = IMManager.getInstance().newRequest();
        request2.body.setAction("unsub");
        request2.body.setType("volume24");
        request2.requestId = getSubscriberId();
        request2.body.setSymbol(getSymbolCode());
        request2.deliver(volumeCallback);
    }

    public String getSymbolCode() {
        return symbol.getCode();
    }

    public String getIndexCode() {
        return symbol.getIndex_code();
    }

    /**
     * hashCode is not overridden here, so the id stays fixed for this instance, and every request
     * it sends carries the same id.
     */
    public final String getSubscriberId() {
        return String.valueOf(this.hashCode());
    }
}
