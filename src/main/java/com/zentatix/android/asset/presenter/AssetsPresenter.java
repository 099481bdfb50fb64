/*
 * Runs the assets tab. loadAssets starts three independent requests: spot balances, the options
 * total and the swap account. Each result goes to a consumer that holds this presenter, and only
 * the spot request runs LoadCompleteAction when it ends. The trackers built at field init keep the
 * per-account state between loads. filterAssets is the single path to the screen: it drops small
 * balances when the switch is on, narrows the list by keyword and posts the result to
 * assetsViewModel.
 */
package com.zentatix.android.asset.presenter;

import android.text.TextUtils;

import asset.api.AssetApiHelper;
import com.zentatix.android.asset.api.data.AssetBalanceData;
import com.zentatix.android.asset.vm.AssetsViewModel;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;

import app.asset.balance.AssetHolder;
import app.asset.balance.AssetTotalTracker;
import app.asset.balance.AssetTradeTracker;
import app.asset.callback.AssetBalanceListConsumer;
import app.asset.callback.AssetsTotalConsumer;
import app.asset.callback.LoadCompleteAction;
import app.asset.callback.SwapAssetsConsumer;
import app.launch.AppBootstrap;
import app.network.ApiPaths;
import app.swap.api.SwapApiClient;
import app.ui.mvp.LoadingView;
import app.util2.NumberUtil;
import f.d.a.context.LifecycleContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the assets tab: loads the spot balances (valued in USDT as tickers arrive), the
 * options total and the swap equity; the list can hide small balances and be searched by code.
 */
public class AssetsPresenter extends RxLifecyclePresenter {
    /** Balances worth less than this (in USDT) are small. */
    public static final String SMALL_BALANCE_USDT = "1";

    public AssetApiHelper apiHelper = new AssetApiHelper();
    /** The tab: redrawList redraws the list, onData(position, null) one row. */
    public LoadingView view;
    public AssetsViewModel assetsViewModel;
    /**
     * Read on each filter pass, so toggling it shows no change until the list is filtered again.
     */
    public boolean hideSmallBalances;
    public List<AssetBalanceData> searchResults = new ArrayList<>();

    /** Spot balances and their USDT total. */
    public AssetTotalTracker totalTracker = new AssetTotalTracker(this);
    /** Options balances and their USDT total. */
    public AssetTradeTracker tradeTracker = new AssetTradeTracker(this);
    /** Swap equity. */
    public AssetHolder assetHolder = new AssetHolder(this);
    // The page reads the same three under these names.
    public AssetTotalTracker balanceCallback = totalTracker;
    /**
     * Field initializers run in order after super(host) and before the constructor body. These
     * aliases therefore see trackers that are already built, but the trackers themselves were
     * built before view and assetsViewModel were set.
     */
    public AssetTradeTracker priceCallback = tradeTracker;
    public AssetHolder fiatCallback = assetHolder;

    public AssetsPresenter(LifecycleContext host) {
        super(host);
        // The host must implement LoadingView, or construction throws ClassCastException.
        view = (LoadingView) host;
        assetsViewModel = AppBootstrap.viewModelProviderForOwner(host).get(AssetsViewModel.class);
    }

    public AssetsViewModel getAssetsViewModel() {
        return assetsViewModel;
    }

    public AssetsViewModel getViewModel() {
        return assetsViewModel;
    }

    public void loadAssets() {
        // LoadCompleteAction runs once the spot request succeeds, fails or is disposed. The other
        // two requests have no such action and may finish in any order.
        apiHelper.api.getAllBalances(ApiPaths.host, "spot")
                .doFinally(new LoadCompleteAction(this))
                .as(bindToLifecycle())
                .subscribe(new AssetBalanceListConsumer(this));
        apiHelper.api.getOptionsTotal(ApiPaths.host)
                .as(bindToLifecycle())
                .subscribe(new AssetsTotalConsumer(this));
        new SwapApiClient(false).getAccount()
                .as(bindToLifecycle())
                .subscribe(new SwapAssetsConsumer(this));
    }

    public void refreshAssets() {
        loadAssets();
    }

    /** Shows a freshly loaded list through the current filter. */
    public void setAssetList(List<AssetBalanceData> balances, String keyword) {
        filterAssets(balances, keyword);
    }

    /** Shows the balances that pass the small-balance switch and the keyword. */
    public void filterAssets(List<AssetBalanceData> balances, String keyword) {
        // A new list is built each pass, so the caller's list is never modified.
        List<AssetBalanceData> shown = new ArrayList<>();
        // A null balance list posts an empty list rather than skipping the post.
        if (balances != null) {
            for (AssetBalanceData balance : balances) {
                if (hideSmallBalances && isSmall(balance)) continue;
                shown.add(balance);
            }
        }
        // A null or empty keyword keeps every balance that survived the small-balance pass.
        if (!TextUtils.isEmpty(keyword)) {
            List<AssetBalanceData> found = new ArrayList<>();
            searchAssets(shown, found, keyword);
            shown = found;
        }
        assetsViewModel.postListResult(shown, false);
    }

    /** Adds to {@code results} the balances whose code contains the keyword, in any case. */
    public void searchAssets(List<AssetBalanceData> balances, List<AssetBalanceData> results, String keyword) {
        if (balances == null) return;
        // The keyword and each code are upper-cased, so "bt" matches both "BTC" and "wbtc". A null
        // keyword becomes "", which every code contains.
        String word = keyword == null ? "" : keyword.toUpperCase();
        for (AssetBalanceData balance : balances) {
            // Balances with a null asset code never match. The small-balance check repeats the one
            // in filterAssets, so results stay correct when this is called on an unfiltered list.
            if (balance.getAsset() != null && balance.getAsset().toUpperCase().contains(word)
                    && !(hideSmallBalances && isSmall(balance))) {
                results.add(balance);
            }
        }
    }

    /** Small: no USDT value yet above the threshold (USDT itself counts by its total). */
    public boolean isSmall(AssetBalanceData balance) {
        // For USDT the total itself is its value. Every other coin is valued from its total and
        // its trade price.
        String usdt = TextUtils.equals("USDT", balance.getAsset()) ? balance.getTotal()
                : NumberUtil.multiply2(balance.getTotal(), balance.getTrade());
        // An empty value counts as small, so with the switch on, a coin that cannot be valued yet
        // is hidden. Otherwise a value comparing below "1", such as a USDT total of 0.5, is small.
        return TextUtils.isEmpty(usdt) || NumberUtil.compare(usdt, SMALL_BALANCE_USDT) < 0;
    }
}
