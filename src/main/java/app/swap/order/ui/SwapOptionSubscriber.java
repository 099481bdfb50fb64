/*
 * Keeps the swap position rows of a SwapOptDataView current from market feeds. subscribe sends a
 * socket subscription for cross liquidation prices and starts a repeating timer under id 102;
 * unsubscribe undoes both. Row prices come from one of two sources chosen by user level: level 1
 * gets CoinData through MarketManager quote subscribers into onCoinData, other levels get
 * SwapInfoData from a "swap" socket subscription into swapInfoListener. Matching rows are updated
 * in place and the view is told each row index through onData. This object's hashCode serves as
 * the socket request id and as the MarketManager subscriber id.
 */
package app.swap.order.ui;

import android.text.TextUtils;

import app.common.util.AppUtils;
import app.market.chart.MapEntryHandler;
import app.market.data.rx.MarketManager;
import app.market.view.CoinListener;
import app.market.view.MarketView;
import f.d.a.e.a.timer.RxTimers;
import app.websocket.callback.ReceiveCallback;
import app.ws.client.IMManager;
import app.ws.client.OptionSocketFactory;
import app.ws.client.WsRequest;
import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.contracts.api.swap.data.SwapInfoData;
import com.zentatix.android.derivatives.swap.data.SwapOPTData;
import com.zentatix.android.market.api2.data.CoinData;
import swap.trading.view.SwapOptDataView;

import java.util.ArrayList;
import java.util.List;

public class SwapOptionSubscriber implements CoinListener {
    /**
     * Static, so a change affects the delay and period for every instance at its next subscribe
     * call.
     */
    public static int refreshInterval = 5;
    /**
     * Chooses the socket client in the constructor and which MarketManager quote subscriber
     * subscribeSymbols uses.
     */
    public boolean testnet;
    public MarketView client;
    /**
     * Matches each received entry to rows by pos_id against the row id, copies cross type and
     * liquidation price, and redraws the row index. The work is received size times row count, and
     * an entry matching several rows updates each of them. Unlike the price paths, this does not
     * check the user level.
     */
    public ReceiveCallback<List<SwapOPTData>> crossLiqPriceListener = new ReceiveCallback<List<SwapOPTData>>() {
        @Override
        public void onReceive(String type, List<SwapOPTData> dataList) {
            if (presenter != null && AppUtils.isListNotEmpty(dataList)) {
                List<SwapOPTData> optDataList = presenter.getData();
                if (AppUtils.isListNotEmpty(optDataList)) {
                    for (int i = 0; i < dataList.size(); i++) {
                        SwapOPTData data = dataList.get(i);
                        for (int j = 0; j < optDataList.size(); j++) {
                            SwapOPTData optData = optDataList.get(j);
                            if (TextUtils.equals(data.getPos_id(), optData.getId())) {
                                optData.setCross_type(data.getCross_type());
                                optData.setLiquidate_price(data.getLiquidate_price());
                                //更新爆仓价格
                                presenter.onData(j, null);
                            }
                        }
                    }
                }
            }
        }
    };
    public SwapOptDataView presenter;
    public ReceiveCallback<SwapInfoData> swapInfoListener = new ReceiveCallback<SwapInfoData>() {
        @Override
        public void onReceive(String type, SwapInfoData swapInfoData) {
            // Only non-level-1 users take this path; level 1 rows are fed by onCoinData instead.
            if (presenter != null && !isUserActive()) {
                List<SwapOPTData> dataList = presenter.getData();
                if (dataList != null && swapInfoData != null) {
                    int size = dataList.size();
                    long now = System.currentTimeMillis();
                    for (int i = 0; i < size; i++) {
                        SwapOPTData optData = dataList.get(i);
                        if (TextUtils.equals(optData.getMapId(), swapInfoData.getSymbol())) {
                            // refresh type 1: socket price, refreshed at most once a second
                            if (optData.getRefreshType() != 1 || 1000 < now - optData.getLastRefreshTime()) {
                                // Example: a row last refreshed by socket at t=10000 ms ignores
                                // updates up to t=11000 and takes one at t=11001, while a row last
                                // set by quotes (type 0) takes the update at once, whatever its
                                // time.
                                optData.setTrade(swapInfoData.getTheory_price());
                                // Called with null because this path has no CoinData; the theory
                                // price was set just above.
                                optData.apply(null);
                                optData.setLastRefreshTime(now);
                                optData.setRefreshType(1);
                                if (presenter != null)
                                    presenter.onData(i, null);
                            }
                        }
                    }
                }
            }
        }
    };

    public SwapOptionSubscriber(boolean testnet, SwapOptDataView presenter) {
        this.testnet = testnet;
        this.presenter = presenter;
        // Testnet uses OptionSocketFactory's client and otherwise IMManager's; client is checked
        // for null before each socket request.
        client = testnet ? OptionSocketFactory.getInstance() : IMManager.getInstance();
    }

    /**
     * Derived from hashCode, so every request from this instance carries the same id, matching the
     * id that onIndexes checks.
     */
    public final String requestId() {
        return String.valueOf(hashCode());
    }

    /**
     * A null list gives an empty list; codes keep row order, duplicates included.
     */
    public final List<String> getCodes(List<SwapOPTData> dataList) {
        List<String> codes = new ArrayList<>();
        if (dataList != null) {
            for (SwapOPTData data : dataList) {
                codes.add(data.getCode());
            }
        }
        return codes;
    }

    /**
     * Level 1 selects the MarketManager quote path; any other level selects the swap socket path.
     */
    public final boolean isUserActive() {
        return UserService.getInstance().getUserLevel() == 1;
    }

    /**
     * Cancels timer 102 before anything else, so calling this twice leaves a single timer, and
     * leaves none when not logged in.
     */
    public void subscribe() {
        RxTimers.cancel(102);
        if (UserService.getInstance().isLoggedIn()) {
            //subscribe cross liquidation prices
            if (client != null) {
                WsRequest request = client.newRequest();
                request.params.setAction("sub");
                request.params.setType("cross_liq_price");
                request.requestId = requestId();
                request.params.setSymbol("CLPP");
                request.send(crossLiqPriceListener);
            }
            // Started for any logged-in user, even when client is null and no request was sent; id
            // 102 lets the cancel calls here and in unsubscribe stop it.
            RxTimers.startInterval(refreshInterval, refreshInterval, 102, presenter, new RefreshTimerConsumer(this));
        }
    }

    @Override
    public void onIndexes(List<? extends MapEntryHandler> list, int id) {
        // Ignores callbacks meant for other subscribers: id must equal the hashCode this object
        // passed to updateMarketItems.
        if (AppUtils.isListNotEmpty(list) && id == this.hashCode()) {
            if (this.presenter != null) {
                this.presenter.redrawList();
            }
        }
    }

    public void subscribeSymbols(List<SwapOPTData> dataList) {
        if (client != null) {
            // The level is read at this moment; unsubscribeSymbols must later receive the same
            // level as its flag, or it cancels the other kind of subscription and leaves this one
            // active.
            if (isUserActive()) {
                //subscribe coin info
                if (testnet) {
                    MarketManager.getInstance().testnetQuotesSubscriber.updateMarketItems(dataList, this.hashCode(), this);
                } else {
                    MarketManager.getInstance().quotesSubscriber.updateMarketItems(dataList, this.hashCode(), this);
                }
            } else {
                WsRequest request = client.newRequest();
                request.params.setAction("sub");
                request.params.setType("swap");
                request.requestId = requestId();
                List<String> codes = getCodes(dataList);
                request.params.setSymbol(codes);
                request.send(swapInfoListener);
            }
        }
    }

    public void unsubscribe() {
        if (client != null) {
            WsRequest request = client.newRequest();
            request.params.setAction("unsub");
            request.params.setType("cross_liq_price");
            request.requestId = requestId();
            request.params.setSymbol("CLPP");
            request.send(crossLiqPriceListener);
        }
        RxTimers.cancel(102);
    }

    /**
     * userVerifyFlag comes from the caller rather than a fresh isUserActive call: 1 cancels this
     * object's MarketManager subscriptions, and any other value sends a swap unsub for the codes
     * of the given rows.
     */
    public void unsubscribeSymbols(List<SwapOPTData> dataList, int userVerifyFlag) {
        if (client != null) {
            if (userVerifyFlag == 1) {
                MarketManager.getInstance().cancelSubscriptions(testnet, this);
            } else {
                WsRequest request = client.newRequest();
                request.params.setAction("unsub");
                request.params.setType("swap");
                request.requestId = requestId();
                List<String> codes = getCodes(dataList);
                request.params.setSymbol(codes);
                request.send(swapInfoListener);
            }
        }
    }

    @Override
    public void onCoinData(CoinData coinData) {
        // Applied only for swap coin data while the user is level 1, mirroring the level check in
        // swapInfoListener.
        if (AppUtils.isCoinType(coinData, "swap") && isUserActive() && presenter != null) {
            List<SwapOPTData> dataList = presenter.getData();
            if (dataList != null && coinData != null) {
                int size = dataList.size();
                long now = System.currentTimeMillis();
                for (int i = 0; i < size; i++) {
                    SwapOPTData optData = dataList.get(i);
                    if (TextUtils.equals(optData.getMapId(), coinData.getMapId())) {
                        // refresh type 0: market quotes, refreshed at most once a second
                        if (optData.getRefreshType() != 0 || 1000 < now - optData.getLastRefreshTime()) {
                            optData.apply(coinData);
                            optData.setLastRefreshTime(now);
                            optData.setRefreshType(0);
                            // Every matching row is reported, so a mapId shared by two rows
                            // triggers two onData calls.
                            if (presenter != null)
                                presenter.onData(i, null);
                        }
                    }
                }
            }
        }
    }
}
