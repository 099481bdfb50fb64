/*
 * Loads the coins the picker offers and prices their balances. loadCoins asks the server for the
 * items of this type and hands the result to SelectCoinListObserver, which receives this
 * presenter. As a CoinListener it then gets ticker lists through onIndexes. Each list multiplies
 * every coin's total balance by its trade price and publishes assetCoinTypeResult again through
 * the view model. The selecting flag lets a pick stop any later repricing.
 */
package com.zentatix.android.asset.presenter;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import asset.api.AssetApiHelper;
import com.zentatix.android.asset.data.AssetCoinTypeResult;
import com.zentatix.android.asset.data.CoinType;
import com.zentatix.android.asset.vm.SelectCoinViewModel;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.market.api2.data.CoinData;

import app.asset.callback.SelectCoinListObserver;
import app.gesture.constants.ExpiryConstants;
import app.launch.AppBootstrap;
import app.market.chart.MapEntryHandler;
import app.market.view.CoinListener;
import app.network.ApiPaths;
import app.util2.NumberUtil;
import app.util3.FragmentUtils;
import f.d.a.context.LifecycleContext;

import java.util.List;

/**
 * Presenter of the coin picker: loads the coins (with balances) for a deposit (type 1) or a
 * withdraw/transfer (other types); for the latter each coin's balance is valued in USDT from the
 * tickers the market cache reports.
 */
public class SelectCoinListPresenter extends RxLifecyclePresenter implements CoinListener {
    /**
     * The only type for which isCoinSelectable is false.
     */
    public static final int TYPE_PAY = 1;

    public AssetApiHelper apiHelper = new AssetApiHelper();
    public int type;
    public AssetCoinTypeResult assetCoinTypeResult;
    public List<CoinType> filteredCoins;
    public SelectCoinViewModel selectCoinViewModel;
    /** The picker's own view model (hides the base state model under the name its callers use). */
    public SelectCoinViewModel viewModel;
    /** False once a coin is picked: tickers that arrive later are ignored. */
    public boolean selecting = true;

    public SelectCoinListPresenter(LifecycleContext host, int type) {
        super(host);
        this.type = type;
        selectCoinViewModel = AppBootstrap.viewModelProviderForOwner(host).get(SelectCoinViewModel.class);
        viewModel = selectCoinViewModel;
    }

    /**
     * The type is sent as a request argument, so the server decides which coins come back for 1
     * and for the other types.
     */
    public void loadCoins() {
        apiHelper.api.getTransItems(ApiPaths.host, type, ExpiryConstants.weekExpiryText)
                .as(bindToLifecycle())
                .subscribe(new SelectCoinListObserver(this));
    }

    /** Balances (and their USDT value) matter when coins leave the account. */
    public boolean isCoinSelectable() {
        // True for every type except 1, so type 5 or 0 both count as coins leaving the account.
        return type != TYPE_PAY;
    }

    /**
     * Both this and finishSelection clear the same flag; after either one, onIndexes returns at
     * once.
     */
    public void onCoinSelected() {
        selecting = false;
    }

    public void finishSelection() {
        selecting = false;
    }

    @Override
    public void onCoinData(CoinData coinData) {
    }

    @Override
    public void onIndexes(List<? extends MapEntryHandler> data, int token) {
        // Only the tickers this presenter asked for (token = its hashCode) are used.
        if (!selecting || token != hashCode() || data == null) {
            return;
        }
        for (MapEntryHandler entry : data) {
            if (!(entry instanceof CoinType)) continue;
            CoinType coin = (CoinType) entry;
            // Entries that are not coins, or that have no balance or an empty trade price, are
            // skipped and keep their old value.
            if (coin.getBalance() == null || TextUtils.isEmpty(coin.getTrade())) continue;
            // The value is the total balance times the trade price. It is formatted to two
            // decimals before being stored on the balance.
            String usdt = NumberUtil.multiply2(coin.getBalance().getTotal(), coin.getTrade());
            coin.getBalance().setTotalMoneyForExRate(FragmentUtils.formatMoneyForExRate(usdt, 2, false));
        }
        // The LiveData is created lazily when the view model has none yet, so the setValue below
        // never hits null.
        if (selectCoinViewModel.coinTypeResult == null) {
            selectCoinViewModel.coinTypeResult = new MutableLiveData<>();
        }
        // The whole result is published again, not just the changed coins. LiveData.setValue must
        // run on the main thread, so this callback is expected to arrive there.
        selectCoinViewModel.coinTypeResult.setValue(assetCoinTypeResult);
    }
}
