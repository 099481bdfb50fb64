/*
 * Streams a market's recent trades over a websocket client and keeps at most pageSize of them. The
 * constructor picks the client from the host activity's testnet flag and fetches the fragment's
 * TransactionViewModel. subscribe and unsubscribe send the same "transaction" request with action
 * "sub" or "unsub", tagged with a per-instance client id. Each batch is formatted, sorted, merged
 * in front of the retained list, trimmed, and published to the view model's LiveData. A push
 * failure triggers a new subscribe, and onDestroyed unsubscribes and drops this id's callbacks
 * from the client.
 */
package com.zentatix.android.market.presenter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.market.ac.MarketDetailsActivity;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.data.TransactionData;
import com.zentatix.android.market.vm.TransactionViewModel;

import app.launch.AppBootstrap;
import app.ws.client.IMManager;
import app.ws.client.OptionSocketFactory;
import app.ws.client.WsRequest;
import app.market.view.MarketView;
import app.market.orderbook.NoopListener;
import app.market.details2.TransactionTimeComparator;
import app.websocket.SocketResult;
import app.websocket.callback.ReceiveCallback;
import app.websocket.handler.ResponseHandler;
import f.d.a.context.LifecycleContext;
import app.common.util.AppUtils;
import app.util3.FragmentUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 成交
 */
public class DetailsDealOrderListPresenter extends RxLifecyclePresenter {

    /**
     * Sent with every sub and unsub request, so it must still hold the old market when
     * unsubscribing.
     */
    public String symbol;
    /**
     * When not empty, it is the digit setting passed to FragmentUtils.formatVolume for each
     * incoming trade; the fragment passes its "type" argument here.
     */
    public String precision;
    public MarketView client;
    public TransactionViewModel transactionViewModel;
    /**
     * Filled by the fragment's onMarketData, or lazily from the activity in getVolumePrecision.
     */
    public MarketData marketData;
    /**
     * Trades kept between pushes; every batch is merged with this list and then replaces it.
     */
    public List<TransactionData> transactions;
    /**
     * Maximum number of trades kept and published.
     */
    public int pageSize = 15;

    public ReceiveCallback<List<TransactionData>> dataCallback = new ReceiveCallback<List<TransactionData>>() {
        @Override
        public void onReceive(String dictateId, List<TransactionData> data) {
            if (AppUtils.isListNotEmpty(data)) {
                if (!TextUtils.isEmpty(precision)) {
                    String digits = precision;
                    for (int index = 0; index < data.size(); index++) {
                        TransactionData transactionData = data.get(index);
                        if (transactionData != null) {
                            transactionData.setVolume(FragmentUtils.formatVolume(transactionData.getVolume(), digits));
                        }
                    }
                }
                // Only the new batch is sorted, using TransactionTimeComparator; the retained
                // trades are appended after it unsorted.
                Collections.sort(data, new TransactionTimeComparator(DetailsDealOrderListPresenter.this));
                // For example, a batch of 10 plus 15 retained trades gives 25 entries, and the
                // check below cuts them to the first 15.
                data.addAll(DetailsDealOrderListPresenter.this.transactions);
                if (DetailsDealOrderListPresenter.this.pageSize < data.size()) {
                    data = data.subList(0, pageSize);
                }
                // Safe to clear only after the merge: data already holds its own copies of the
                // retained references, so clearing does not empty it.
                transactions.clear();
                transactions.addAll(data);
                if (transactionViewModel.transactions == null) {
                    transactionViewModel.transactions = new MutableLiveData<>();
                }
                transactionViewModel.transactions.setValue(data);
            }
        }

        @Override
        public void onError(ResponseHandler handler, Exception exception) {
        }
    };

    /**
     * 推送失败时重新订阅
     */
    public NoopListener pushCallback = new NoopListener() {
        @Override
        public void onFailure(SocketResult error) {
            // Re-sends the sub request with the current symbol whenever the push channel reports a
            // failure.
            subscribe();
        }
    };

    public DetailsDealOrderListPresenter(LifecycleContext context, String symbol, String precision) {
        super(context);
        this.symbol = symbol;
        this.precision = precision;
        // Uses OptionSocketFactory when the host is a MarketDetailsActivity whose index mode
        // reports testnet, and IMManager in all other cases.
        this.client = (getContext() instanceof MarketDetailsActivity ? ((MarketDetailsActivity) getContext()).getIndexMode().isTestnet() : false) ? OptionSocketFactory.getInstance() : IMManager.getInstance();
        // Casts the context to Fragment, so the presenter must be created with a fragment. That
        // fragment gets the same view model through the same provider call.
        this.transactionViewModel = AppBootstrap.viewModelProviderForFragment((Fragment) context).get(TransactionViewModel.class);
        this.transactions = new ArrayList<>();
    }

    /**
     * trigger function {@link #unsubscribe()}
     * stop send server message{unsub:transaction}
     */
    @Override
    public void onDestroyed() {
        // Unsubscribes before removing callbacks, so the unsub goes out while this id's callbacks
        // are still registered.
        unsubscribe();
        if (this.client != null) {
            this.client.removeClientCallbacks(getClientId());
        }
    }

    public final String getClientId() {
        // Derived from the identity hash, so it stays stable for this presenter's lifetime and
        // links its sub, unsub and callback removal.
        return String.valueOf(hashCode());
    }

    public int getVolumePrecision() {
        // Falls back to the activity's market data only when the fragment has not supplied any
        // yet.
        if (this.marketData == null && (getContext() instanceof MarketDetailsActivity)) {
            this.marketData = ((MarketDetailsActivity) getContext()).getIndexMode().marketData;
        }
        int digits;
        // Swap coins have their volume precision converted by FragmentUtils.toVolumePrecision;
        // other markets use it unchanged.
        if (AppUtils.isSwapCoinViaHelper(this.marketData)) {
            digits = FragmentUtils.toVolumePrecision(this.marketData.getVolume_precision());
        } else {
            digits = this.marketData.getVolume_precision();
        }
        return digits;
    }

    /**
     * Registers dataCallback for pushed trade batches and pushCallback for failures under this
     * presenter's client id.
     */
    public final void subscribe() {
        if (this.client != null) {
            WsRequest request = this.client.newRequest();
            request.body.setAction("sub");
            request.body.setType("transaction");
            request.requestId = getClientId();
            request.body.setSymbol(this.symbol);
            request.listener = this.pushCallback;
            request.deliver(this.dataCallback);
        }
    }

    public void unsubscribe() {
        if (this.client != null) {
            WsRequest request = this.client.newRequest();
            // Matches subscribe in type, id and symbol; only the action differs.
            request.body.setAction("unsub");
            request.body.setType("transaction");
            request.requestId = getClientId();
            request.body.setSymbol(this.symbol);
            request.listener = this.pushCallback;
            request.deliver(this.dataCallback);
        }
    }
}
