/*
 * Drives one coin's asset page. loadAsset fetches the coin's spot balance, maps it through
 * AssetBalanceFunction into a stream of markets and keeps those that pass QuoteAssetPredicate. It
 * then hands the collected list to AssetListConsumer and runs CompletedAction when the request
 * ends. updateTotalMoney values balanceData with a price from the market cache and does nothing
 * until balanceData is set.
 */
package com.zentatix.android.asset.presenter;

import android.text.TextUtils;

import asset.api.AssetApiHelper;
import com.zentatix.android.asset.api.data.AssetBalanceData;
import com.zentatix.android.asset.vm.AssetsViewModel;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.export.MarketCacheManageApi;

import app.asset.callback.AssetBalanceFunction;
import app.asset.callback.AssetListConsumer;
import app.asset.callback.CompletedAction;
import app.asset.callback.QuoteAssetPredicate;
import app.launch.AppBootstrap;
import app.util2.NumberUtil;
import app.util3.FragmentUtils;
import f.d.a.context.LifecycleContext;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Presenter of one coin's asset page: its spot balance with the fiat value, and the markets
 * quoted in it (the "go trade" list).
 */
public class AssetDetailsPresenter extends RxLifecyclePresenter {
    public AssetApiHelper apiHelper = new AssetApiHelper();
    public String assetCode;
    public AssetBalanceData balanceData;
    public List<MarketData> quoteMarkets;
    public AssetsViewModel assetsViewModel;

    public AssetDetailsPresenter(LifecycleContext host, String assetCode) {
        super(host);
        this.assetCode = assetCode;
        assetsViewModel = AppBootstrap.viewModelProviderForOwner(host).get(AssetsViewModel.class);
    }

    @SuppressWarnings("unchecked")
    public void loadAsset() {
        // The flatMap result is recast to MarketData through a wildcard; no type check happens
        // here, hence the suppressed warning.
        Observable<MarketData> markets = (Observable<MarketData>) (Observable<?>) apiHelper
                .getBalance("spot", assetCode)
                .flatMap(new AssetBalanceFunction(this));
        // toList emits exactly one list when the stream completes, and the list is empty if no
        // market passes the filter.
        Single<List<MarketData>> quoted = markets.filter(new QuoteAssetPredicate(this)).toList();
        // doFinally runs CompletedAction once, whether the list arrives, an error ends the stream
        // or the host's lifecycle disposes it.
        quoted.doFinally(new CompletedAction(this))
                .as(this.<List<MarketData>>bindToLifecycle())
                .subscribe(new AssetListConsumer(this));
    }

    /** Values the balance at the coin's last USDT price from the market cache. */
    public void updateTotalMoney() {
        if (balanceData == null) return;
        // The first cached board that matches wins, because of the return below. If no board
        // matches, the price and fiat value stay as they were.
        for (Object item : MarketCacheManageApi.getInstance().getMinlineCache().getBoards()) {
            MarketData market = (MarketData) item;
            // the app's markets name the price coin base_asset and the traded coin quote_asset
            if (TextUtils.equals(market.getQuote_asset(), assetCode)
                    && TextUtils.equals(market.getBase_asset(), "USDT") && market.getQuote() != null) {
                // the details page values the coin at this price
                balanceData.setTrade(market.getQuote().getTrade());
                // The USDT value is derived from the total and the price just stored, then
                // converted to fiat with 2 passed as the scale.
                String usdt = NumberUtil.multiply2(balanceData.getTotal(), balanceData.getTrade());
                balanceData.setTotalMoneyForExRate(FragmentUtils.convertToFiat(usdt, 2, false));
                return;
            }
        }
    }
}
