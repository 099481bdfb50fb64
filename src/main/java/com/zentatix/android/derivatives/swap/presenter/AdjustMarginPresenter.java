/*
 * Holds the state for adjusting a position's margin. The constructor replaces missing option data
 * with an empty SwapOPTData, reads its base asset, builds a SwapApiClient for the given testnet
 * flag and fetches a MarginCallViewModel. It then wraps two anonymous KeywordSearchView fetchers
 * in KeywordSearchPipeline instances, one for adding margin and one for reducing it. Each fetcher
 * turns a MarginEstimateParams source into a getLiquidatePrice request, formats any string result
 * with NumberUtil and passes it to the matching view callback. The constructor also derives
 * allowMarginAdjust from the margin mode and cross type, and the host context must implement
 * AdjustMarginView because it is cast to it.
 */
package com.zentatix.android.derivatives.swap.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.derivatives.swap.data.KeywordSource;
import com.zentatix.android.derivatives.swap.data.SwapOPTData;
import com.zentatix.android.derivatives.swap.vm.MarginCallViewModel;
import com.zentatix.android.market.api2.data.MarketData;

import asset.api.AssetApi;
import app.launch.AppBootstrap;
import f.d.a.context.LifecycleContext;
import app.market.data.rx.MarketManager;
import app.swap.api.SwapApiClient;
import app.swap.order.ui.KeywordSearchPipeline;
import app.swap.position.model.MarginEstimateParams;
import app.swap.position.KeywordSearchView;
import app.network.ServiceFactory;
import app.util2.NumberUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class AdjustMarginPresenter extends RxLifecyclePresenter {
    public AdjustMarginView view;
    public SwapApiClient repository;
    public MarginCallViewModel marginCallViewModel;

    /**
     * The default is replaced in the constructor by the option data's base asset.
     */
    public String baseAsset = "USDT";
    public String amountText = "0";
    public int precision = 6;
    public SwapOPTData optData;
    public boolean testnet;
    public KeywordSearchPipeline addMarginPoller;
    public KeywordSource<MarginEstimateParams> addMarginSource = new KeywordSource<>(null, new MarginEstimateParams());

    public KeywordSearchPipeline reduceMarginPoller;
    public KeywordSource<MarginEstimateParams> reduceMarginSource = new KeywordSource<>(null, new MarginEstimateParams());
    /**
     * The constructor assigns this on every path, so the initial true only holds while
     * construction is running.
     */
    public boolean allowMarginAdjust = true;
    /**
     * Reads view and repository when it runs rather than when it is created, so those fields must
     * already be set by the time the pipeline calls search.
     */
    public KeywordSearchView addMarginFetcher = new KeywordSearchView<MarginEstimateParams>() {

        @Override
        public void onResult(Object result) {
            // Results that are not strings are ignored, and any exception from formatting is
            // swallowed, so the view keeps whatever it last showed.
            if (result instanceof String) {
                if (view != null) {
                    try {
                        String adjust = NumberUtil.toPlainString2((String) result);
                        view.showAddMarginResult(adjust);
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        @Override
        public ObservableSource<?> search(KeywordSource<MarginEstimateParams> newSource) {
            //判断取值，需要设置的地方
            if (newSource.getParams() == null) {
                // Emits an empty string instead of calling the API, so the pipeline still receives
                // a value when no params are set.
                return Observable.just("");
            } else {
                // Both fetchers call the same getLiquidatePrice endpoint; adding and reducing
                // differ only in the params' flag and in which view callback gets the result.
                return repository.service.getLiquidatePrice(repository.getHost(),
                        newSource.getParams().swapOptId,
                        newSource.getParams().flag,
                        newSource.getParams().amount);
            }
        }

        @Override
        public Lifecycle getLifecycle() {
            // Assumes getHost() returns a LifecycleContext; any other host makes this cast throw
            // ClassCastException.
            return ((LifecycleContext) getHost()).getLifecycle();
        }
    };
    /**
     * Mirrors addMarginFetcher, but routes formatted results to showReduceMarginResult.
     */
    public KeywordSearchView reduceMarginFetcher = new KeywordSearchView<MarginEstimateParams>() {

        @Override
        public void onResult(Object result) {
            if (result instanceof String) {
                if (view != null) {
                    try {
                        String adjust = NumberUtil.toPlainString2((String) result);
                        view.showReduceMarginResult(adjust);
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        @Override
        public ObservableSource<?> search(KeywordSource<MarginEstimateParams> newSource) {
            //判断取值，需要设置的地方
            if (newSource.getParams() == null) {
                return Observable.just("");
            } else {
                return repository.service.getLiquidatePrice(repository.getHost(),
                        newSource.getParams().swapOptId,
                        newSource.getParams().flag,
                        newSource.getParams().amount);
            }
        }

        @Override
        public Lifecycle getLifecycle() {
            return ((LifecycleContext) getHost()).getLifecycle();
        }
    };

    public AdjustMarginPresenter(LifecycleContext context, SwapOPTData optData, boolean testnet) {
        super(context);

        this.optData = optData;
        this.testnet = testnet;
        // Substitutes an empty object so the getter calls that follow in the constructor do not
        // dereference null.
        if (optData == null) {
            this.optData = new SwapOPTData();
        }

        baseAsset = this.optData.getBase_asset();
        MarketData marketData = MarketManager.getInstance().findMarketData(this.optData.getMapId());
        if (marketData != null) {
            marketData.getMultiple();
        }
        // Throws ClassCastException unless the context also implements AdjustMarginView.
        view = (AdjustMarginView) context;
        repository = new SwapApiClient(testnet);
        AssetApi assetApi = ServiceFactory.getService(AssetApi.class);
        marginCallViewModel = AppBootstrap.getViewModelProvider(context).get(MarginCallViewModel.class);


        //加保证金，减保证金的情况
        addMarginPoller = new KeywordSearchPipeline(addMarginFetcher);
        reduceMarginPoller = new KeywordSearchPipeline(reduceMarginFetcher);

        SwapOPTData swapOPTData = this.optData;
        // Only margin mode 1 can disable adjustment. For example, mode 1 with cross type 3 gives
        // false, mode 1 with cross type 1 gives true, and mode 0 with cross type 3 gives true.
        if (swapOPTData != null && swapOPTData.getMargin_mode() == 1) {
            // cross_type 为 2、3、4 时不允许调整保证金
            int crossType = swapOPTData.getCross_type();
            if (crossType == 2
                    || crossType == 3
                    || crossType == 4) {
                allowMarginAdjust = false;
            } else {
                allowMarginAdjust = true;
            }
        } else {
            allowMarginAdjust = true;
        }
    }

    public String getSwapOptId() {
        // Returns null instead of throwing when optData has been cleared after construction.
        return optData != null ? optData.getId() : null;
    }

    /**
     * 判断是否全仓
     */
    public boolean isCrossMargin() {
        // Requires optData to be non-null; a null margin model simply compares unequal and yields
        // false.
        return TextUtils.equals(optData.getMarginModel(), "cross");
    }

    /**
     * Contract the host screen must implement; because it extends LifecycleContext, the same
     * object can be passed as the presenter's context.
     */
    public interface AdjustMarginView extends LifecycleContext {
        void showReduceMarginResult(String result);

        void showAddMarginResult(String result);

        //调整成功
        void onAdjustSuccess();
    }

    @Override
    public void onDestroyed() {

    }
}
