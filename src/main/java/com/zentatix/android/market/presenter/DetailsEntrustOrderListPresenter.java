/*
 * Maintains a throttled order book for one market over a websocket client. The constructor picks
 * the client from the host activity's testnet flag, fetches the fragment's PanKouViewModel, and
 * creates an EntrustOrderListModel that holds the rows, placeholders and the MapLimitCalculator
 * with the chosen depth. subscribe and unsubscribe send a request whose type encodes the current
 * depth and row count. Because of that, callers must unsubscribe before changing either value.
 * Each accepted push trims or pads both sides to the row count, pairs bids with asks, and posts
 * the rows to panKouData.
 */
package com.zentatix.android.market.presenter;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.market.ac.MarketDetailsActivity;
import com.zentatix.android.market.api2.data.OrderbookData;
import com.zentatix.android.market.api2.data.OrderbookResult;
import com.zentatix.android.market.vm.PanKouViewModel;

import app.launch.AppBootstrap;
import f.d.a.context.LifecycleContext;
import app.market.orderbook.SuccessCallback;
import app.market.orderbook.NoopListener;
import app.market.view.MarketView;
import app.market.kline.index.OrderbookPair;
import app.market.details2.EntrustOrderListModel;
import app.common.util.AppUtils;
import app.market.ui.CoinViewHelper;
import app.ws.client.IMManager;
import app.ws.client.OptionSocketFactory;
import app.ws.client.WsRequest;
import app.ws.client.OrderbookTypes;
import app.websocket.SocketResult;

import java.util.List;

/**
 * 盘口
 */
public class DetailsEntrustOrderListPresenter extends RxLifecyclePresenter {

    public String symbol;

    public String precision;

    public MarketView client;

    // 盘口数据
    public EntrustOrderListModel orderbook;

    public PanKouViewModel panKouViewModel;

    /**
     * 处理服务器返回的盘口数据
     */
    public SuccessCallback<OrderbookResult> orderbookCallback = new SuccessCallback<OrderbookResult>() {

        // Starts at 0, so the first push is always applied.
        private long lastUpdateMillis = 0;

        @Override
        public void onSuccess(OrderbookResult data) {
            if (orderbook != null) {
                // Pushes that arrive within 400 ms of the last applied one are dropped, not
                // queued. For example, with one applied at 1000, a push at 1300 is skipped and one
                // at 1450 is applied.
                long currentTimeMillis = System.currentTimeMillis();
                // 限制刷新频率
                if (400 < (currentTimeMillis - lastUpdateMillis)) {
                    lastUpdateMillis = currentTimeMillis;
                    EntrustOrderListModel model = orderbook;
                    // The row list is rebuilt from scratch on each accepted push.
                    model.items.clear();
                    List<OrderbookData> bid = data.getBid();
                    List<OrderbookData> ask = data.getAsk();
                    // Both sides are brought to this length. For example, with 5 rows, 8 bids are
                    // cut to 5 and 3 asks get 2 OrderbookData(true) entries appended.
                    int levelCount = model.computeRowCount();
                    if (AppUtils.isListNotEmpty(bid)) {
                        if (levelCount < bid.size()) {
                            bid = bid.subList(0, levelCount);
                        } else {
                            int missing = levelCount - bid.size();
                            if (missing > 0) {
                                for (int i = 0; i < missing; i++) {
                                    bid.add(new OrderbookData(true));
                                }
                            }
                        }
                        // Percentages are computed after trimming or padding, so they cover only
                        // the rows that will be shown.
                        CoinViewHelper.calculatePercentages(bid);
                    } else {
                        // An empty or missing side falls back to the model's orderbooks list.
                        bid = model.orderbooks;
                    }
                    if (AppUtils.isListNotEmpty(ask)) {
                        if (levelCount < ask.size()) {
                            ask = ask.subList(0, levelCount);
                        } else {
                            int missing = levelCount - ask.size();
                            if (missing > 0) {
                                for (int i = 0; i < missing; i++) {
                                    ask.add(new OrderbookData(true));
                                }
                            }
                        }
                        CoinViewHelper.calculatePercentages(ask);
                    } else {
                        ask = model.orderbooks;
                    }
                    int bidSize = bid.size();
                    int askSize = ask.size();
                    // At most 100 rows are built, one per index present on either side.
                    for (int index = 0; index < 100 && (index < bidSize || index < askSize); index++) {
                        OrderbookPair pair = new OrderbookPair();
                        model.items.add(pair);
                        if (index < bidSize) {
                            pair.bid = bid.get(index);
                        } else {
                            // When one side is shorter, its cell in that row uses the model's
                            // shared placeholder.
                            pair.bid = model.placeholder;
                        }
                        if (index < askSize) {
                            pair.ask = ask.get(index);
                        } else {
                            pair.ask = model.placeholder;
                        }
                    }
                    List<OrderbookPair> rows = model.items;
                    // Reaches this presenter's own view model through the model's back reference,
                    // which the constructor sets.
                    PanKouViewModel viewModel = model.presenter.panKouViewModel;
                    if (viewModel.panKouData == null) {
                        viewModel.panKouData = new MutableLiveData<>();
                    }
                    viewModel.panKouData.setValue(rows);
                }
            }
        }
    };

    /**
     * 推送失败时重新订阅
     */
    public NoopListener pushCallback = new NoopListener() {
        @Override
        public void onFailure(SocketResult error) {
            subscribe();
        }
    };

    public DetailsEntrustOrderListPresenter(LifecycleContext context, String symbol, String precision) {
        super(context);
        this.symbol = symbol;
        this.precision = precision;
        // Uses OptionSocketFactory when the host activity reports testnet, and IMManager
        // otherwise.
        this.client = (isRealtimeEnabled()) ? OptionSocketFactory.getInstance() : IMManager.getInstance();
        // The context must be a Fragment. The fragment observes panKouData on the view model
        // fetched the same way.
        this.panKouViewModel = AppBootstrap.viewModelProviderForFragment((Fragment) context).get(PanKouViewModel.class);
        // Passes this presenter so the model's rows can reach panKouViewModel from the callback.
        this.orderbook = new EntrustOrderListModel(this);
    }

    @Override
    public void onDestroyed() {
        // Ends the stream and removes the push listener from the shared client (setListener
        // removes the listener it is given).
        if (this.client != null) {
            unsubscribe();
            this.client.setListener(this.pushCallback);
            this.client.removeClientCallbacks(getClientId());
        }
    }

    public int getDepth() {
        // Current decimal depth held by the model's MapLimitCalculator; setOptionDecimal writes
        // it.
        return this.orderbook.adapter.value;
    }

    public final String getClientId() {
        return String.valueOf(hashCode());
    }

    public int getRowCount() {
        // Row limit from the model; it sets how many levels each side keeps and the highest digit
        // count the popup offers.
        return this.orderbook.getRowLimit();
    }

    public final boolean isRealtimeEnabled() {
        if (getContext() instanceof MarketDetailsActivity) {
            return ((MarketDetailsActivity) getContext()).getIndexMode().isTestnet();
        } else {
            return false;
        }
    }

    public final void subscribe() {
        if (this.client != null) {
            WsRequest request = this.client.newRequest();
            request.body.setAction("sub");
            // The type string encodes depth and row count, so unsub must be sent with the same
            // values that were used to subscribe.
            request.body.setType(OrderbookTypes.formatDepth(this.getDepth(), this.getRowCount()));
            request.requestId = getClientId();
            request.body.setSymbol(this.symbol);
            request.listener = this.pushCallback;
            // The precision string travels with the request as its tag.
            request.tag = this.precision;
            request.sendWithMeta(this.orderbookCallback);
        }
    }

    public void unsubscribe() {
        if (this.client != null) {
            WsRequest request = this.client.newRequest();
            request.body.setAction("unsub");
            // Built from the current depth and row count, so it must run before either changes.
            request.body.setType(OrderbookTypes.formatDepth(this.getDepth(), this.getRowCount()));
            request.requestId = getClientId();
            request.body.setSymbol(this.symbol);
            request.listener = this.pushCallback;
            request.sendWithMeta(this.orderbookCallback);
        }
    }
}
