/*
 * Shows a swap index details screen: a price header, a K-line chart with period and index options,
 * and a landscape mode handled by LandscapeKLineController. onContentViewCreated wires everything
 * in a fixed order (presenter, views, controller, LiveData observers, chart adapter) and only then
 * asks the presenter to load data. Results come back through the LiveData observers and the
 * presenter's DetailsView and KLineIndexListener callbacks, which fill the title, header and
 * chart. Period changes reload the K-line through the presenter. Back press first leaves
 * landscape, and only then cancels the presenter helper's subscriptions before finishing.
 */
package com.zentatix.android.market.swap.ac;

import support.kit.base.tools.chart.ChartDrawOptions;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.base.component.activity.basic.BaseActivity;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.base.component.view.ProgressImageView;
import com.zentatix.android.klinechart.KLineChartView;
import com.zentatix.android.klinechart.draw.Status;
import com.zentatix.android.market.R;
import com.zentatix.android.market.api2.data.CoinData;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.data.KLineData;
import com.zentatix.android.market.data.KLineIndexData;
import com.zentatix.android.market.swap.presenter.SwapIndexDetailsPresenter;
import com.zentatix.android.market.swap.view.SwapIndexFixedTitleLayout;
import com.zentatix.android.market.swap.view.SwapIndexInfoHeadView;
import com.zentatix.android.market.swap.vm.SwapIndexSwitchViewModel;
import com.zentatix.android.market.view.LandscapeTitleLayout;
import com.zentatix.android.market.view.LandscapeView;
import com.zentatix.android.market.view.TimeSharingOptionsLayout;
import com.zentatix.android.market.vm.MarketDetailsViewModel;
import com.zentatix.android.router.annotation.Router;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import app.market.kline.view.KLineView;
import app.market.details2.KLineIndexSettings;
import app.swap.details.presenter.KLineSubscriber;
import app.market.landscape.LandscapeKLineController;
import app.market.data.rx.MarketManager;
import app.market.kline.index.IndexConfig;
import app.market.view.MarketView;
import app.home.chart.ChartDataSet;
import app.home.chart.CandleData;
import app.launch.AppBootstrap;
import app.common.util.AppUtils;
import app.swap.details.observer.ChartDataObserver;
import app.swap.details.observer.KLineObserver;
import app.swap.details.observer.MarketDataObserver;
import app.swap.details.observer.StateObserver;

/**
 * 永续指数详情页面
 */
@Router(path = "/market/swap_index_details")
public class SwapIndexDetailsActivity  extends BaseActivity implements KLineView, SwapIndexDetailsPresenter.DetailsView, View.OnClickListener, KLineIndexSettings.KLineIndexListener {

    /**
     * Created in onContentViewCreated; several callbacks below use it without a null check, so
     * they must not run before that.
     */
    public LandscapeKLineController klineController;
    public SwapIndexInfoHeadView headView;
    public KLineChartView klineChart;
    public LandscapeView landscapeView;
    public SwapIndexFixedTitleLayout titleLayout;
    public TimeSharingOptionsLayout timeSharingOptions;
    /**
     * Set in onContentViewCreated, and also created lazily by getPresenter if requested earlier.
     */
    public SwapIndexDetailsPresenter presenter;
    /**
     * Assigned near the end of onContentViewCreated; setIndexConfig skips its work while it is
     * still null.
     */
    public ChartDataSet klineAdapter;
    public ProgressImageView progressBar;



    @Override
    public void setMarketData(MarketData data) {
        if (null != titleLayout) {
            if (data != null) {
                // Only the name is shown; String.format turns a null name into the text "null".
                String name = String.format("%1$s", data.getName());
                titleLayout.coinNameView.setText(name);
                titleLayout.updatePriceTypeText();
            }
        }
    }

    @Override
    public void setCoin(CoinData data) {
        if (headView != null) {
            // The header gets the coin data together with the presenter's getSize() result.
            headView.bindData(data, getPresenter().getSize());
        }
    }


    @Override
    public ChartDataSet getChartConfig() {
        return klineAdapter;
    }

    @Override
    public CandleData getKLineData() {
        // Last entry of the controller's adapter, or null before the controller exists.
        return klineController != null ? klineController.getKLineAdapter().getLast() : null;
    }

    @Override
    public void showKLine(KLineData series, int valuePrecision, int volumePrecision, boolean showLine) {
        // Precisions, line mode and data are all applied between beginUpdate and endUpdate; a null
        // series clears the adapter instead of jumping to the latest candle.
        klineChart.beginUpdate();
        klineChart.setValuePrecision(valuePrecision);
        klineChart.setVolumePrecision(volumePrecision);
        klineChart.setMainDrawLine(showLine);
        if (series != null) {
            klineAdapter.setData(series.getEntitys());
            klineAdapter.notifyDataChanged();
            klineChart.showLatest();
        } else {
            klineAdapter.clear();
        }
        klineChart.endUpdate();
    }

    @Override
    public void onData(int type, Object object) {
        // Only CoinData payloads update the landscape title; the type code and any other payload
        // are ignored.
        if (klineController != null && object instanceof CoinData) {
            klineController.updateTitle((CoinData) object, getPresenter().getSize(), getPresenter().volumePrecision, getPresenter().getMultipleText());
        }
    }

    @Override
    public void showLoading() {
        if (null != titleLayout) {
            titleLayout.updatePriceTypeText();
        }
        refreshHeader();
    }

    @Override
    public void onTimeTypeChanged(int timeType) {
        // Each period change reloads the K-line through the presenter; before the presenter exists
        // the change is dropped.
        if (presenter != null)
            presenter.loadKline();
    }

    @Override
    public void onMainIndexChanged(KLineIndexData source) {
        klineController.updateMainIndex(source);
    }

    @Override
    public void onVolIndexChanged(KLineIndexData source) {
        klineController.updateVolumeIndex(source);
    }

    @Override
    public void onSubIndexChanged(KLineIndexData source) {
        klineController.updateChildIndex(source);
    }

    @Override
    public void onFullScreenClick() {
        if (klineController != null) {
            klineController.setOrientation(Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onIndexReset() {
        // Toggles orientation: landscape goes to portrait and portrait goes to landscape.
        klineController.setOrientation(klineController.isLandscape() ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE);
    }


    @Override
    public void setTimeType(int type) {

        // A negative type hides the child chart; zero or more picks which child drawing is shown.
        if (type < 0) {
            klineChart.hideChildDraw();
        } else {
            klineChart.setChildDraw(type);
        }
    }

    @Override
    public void setVolumeVisible(boolean visible) {

        if (visible) {
            klineChart.showVolume();
        } else {
            klineChart.hideVolume();
        }
    }

    public final void refreshHeader() {
        // Title first, then header; the header's context is cast back to this activity to read
        // getSize, so headView must be non-null and inflated inside a SwapIndexDetailsActivity.
        setMarketData(getPresenter().marketData);

        SwapIndexInfoHeadView headView = this.headView;
        MarketData marketData = getPresenter().marketData;
        if (headView.currentPriceView != null) {
            headView.currentPriceView.setTextColor(AppUtils.getColor(R.color.color_ffffff));
        }
        headView.bindData(marketData, ((SwapIndexDetailsActivity) headView.getContext()).getPresenter().getSize());
    }

    @Override
    public SwapIndexDetailsPresenter getIndexMode() {
        return getPresenter();
    }

    public SwapIndexDetailsPresenter getPresenter() {
        // Builds the presenter from this activity and its intent when it is asked for before
        // onContentViewCreated has set one.
        return presenter == null ? presenter = new SwapIndexDetailsPresenter(this, getIntent()) : presenter;
    }



    @Override
    public View createTitleBar() {
        return null;
    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_swap_index_details, null);
    }

    @Override
    public void setIndexConfig(IndexConfig config) {
        // With config.enabled the handler is appended; otherwise it replaces the last entry. A
        // null adapter, config or handler leaves the chart unchanged.
        if (klineAdapter != null && config != null) {
            CandleData handler = config.handler;
            if (handler != null) {
                if (config.enabled) {
                    klineAdapter.add(handler);
                } else {
                    klineAdapter.replaceLast(handler);
                }
            }
        }
    }

    @Override
    public void setPeriodListener(LandscapeKLineController.ChartStateHolder holder) {
        // Reselects the period kept in the presenter's K-line settings and reloads all data; the
        // holder argument is not read.
        timeSharingOptions.selectType(getPresenter().kline.timeType);
        getPresenter().refresh();
    }

    @Override
    public void onContentViewCreated(View contentView) {
        int color_14161A = R.color.color_14161A;
        View rootView = viewDelegate.layout;
        if (rootView != null) {
            rootView.setBackgroundColor(ContextCompat.getColor(this, color_14161A));
        }

        // Created before any getPresenter call in this method, so those calls reuse this instance
        // rather than building another.
        presenter = new SwapIndexDetailsPresenter(this, getIntent());

        titleLayout = contentView.findViewById(R.id.detailsFixedTitleLayout);
        headView = contentView.findViewById(R.id.marketInfoHeadView);
        klineChart = contentView.findViewById(R.id.kline);
        landscapeView = contentView.findViewById(R.id.landscapeView);

        timeSharingOptions = contentView.findViewById(R.id.timeSharingOptionsLayout);
        // The options layout works on the presenter's own K-line settings object, so a period
        // picked there is the one the presenter loads.
        timeSharingOptions.setKlineIndexProvider(presenter.kline);
        timeSharingOptions.setFullScreenViewVisibility(false);
        timeSharingOptions.setVolIndexVisibility(false);

        progressBar = contentView.findViewById(R.id.klineProgressBar);

        {
            KLineChartView klineChart = this.klineChart;
            ChartDrawOptions options = klineChart.drawOptions;
            if (options != null) {
                // The chart is put into simple mode before the controller takes it over.
                options.simpleMode = true;
            }
            // Built after the chart, progress bar and landscape view are found, since it is
            // constructed from all three.
            klineController = new LandscapeKLineController(klineChart, progressBar, landscapeView);
            LandscapeTitleLayout topBar = landscapeView.titleBar;
            if (topBar != null) {
                TextView textView = topBar.optionText;
                if (textView != null) {
                    // The landscape option text and icon are hidden only when both exist.
                    if (topBar.optionIcon != null) {
                        textView.setVisibility(View.GONE);
                        topBar.optionIcon.setVisibility(View.GONE);
                    }
                }
            }
            // Syncs the visible period selector with the stored time type before the controller
            // redraws its indexes.
            timeSharingOptions.selectType(getPresenter().kline.timeType);
            klineController.refreshIndexes();
        }

        refreshHeader();

        // K-line and quote data from the activity-scoped MarketDetailsViewModel are observed for
        // this activity's lifecycle.
        MarketDetailsViewModel vm = AppBootstrap.activityViewModels(this).get(MarketDetailsViewModel.class);
        vm.getKLineData().observe(this, new KLineObserver(this));
        vm.getQuoteData().observe(this, new ChartDataObserver(this));
        SwapIndexSwitchViewModel swapIndexSwitchViewModel = AppBootstrap.contextViewModels(this).get(SwapIndexSwitchViewModel.class);
        // switchData is created on first use so the observer always has a LiveData to attach to.
        if (swapIndexSwitchViewModel.switchData == null) {
            swapIndexSwitchViewModel.switchData = new MutableLiveData<>();
        }
        swapIndexSwitchViewModel.switchData.observe(this, new MarketDataObserver(this));
        AppBootstrap.activityViewModels(this).get(IViewModel.class).stateLiveData.observe(this, new StateObserver(this));

        // The chart adapter is created and attached just before loading starts.
        klineAdapter = new ChartDataSet();

        klineChart.setAdapter(this.klineAdapter);

        // Loading starts only after views, controller, observers and adapter are all set up.
        presenter.loadData();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (klineController != null && this.presenter != null) {
            // Each return to the foreground refreshes the landscape title from the presenter's
            // current market data.
            klineController.updateSymbolTitle(presenter.marketData);
        }
    }

    @Override
    public void hideLoading() {
        // When loading ends, the landscape title is refreshed the same way as in onResume.
        if (klineController != null && presenter != null)
            klineController.updateSymbolTitle(presenter.marketData);
    }

    @Override
    public void setStatus(Status status) {
        klineChart.setMainStatus(status);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 设置状态栏
     */
    @Override
    public void initStatusBar() {
        // Landscape hides the system bars for a full-screen chart; portrait pads for the title
        // layout and uses light status-bar icons on the page's dark background color.
        if (klineController.isLandscape()) {
            ImmersionBar.with(this).reset().fullScreen(true).hideBar(BarHide.FLAG_HIDE_BAR).init();
        } else {
            ImmersionBar.with(this).reset().titleBar(titleLayout).statusBarColor(R.color.color_14161A).statusBarDarkFont(false).init();
        }
    }


    @Override
    public void onRestart() {
        super.onRestart();
        // Returning from the stopped state reloads all data through the presenter.
        getPresenter().refresh();
    }

    @Override
    public void onBackPressed() {
        if (klineController != null) {
            // In landscape, back only returns to portrait and the activity stays open.
            boolean orientationChanged = klineController.isLandscape();
            if (orientationChanged) {
                klineController.setOrientation(Configuration.ORIENTATION_PORTRAIT);
            }
            if (orientationChanged) {
                return;
            }
        }
        if (presenter != null) {
            // Before finishing, the presenter's helper cancels its coin listener in MarketManager,
            // unsubscribes, and removes its callbacks from the socket client by subscriber id.
            KLineSubscriber helper = presenter.helper;
            if (helper != null) {
                MarketManager.instance.cancelSubscriptions(helper.isTestnet(), helper.coinListener);
                helper.unsubscribe();
                MarketView wsClient = helper.client;
                if (wsClient != null) {
                    wsClient.removeClientCallbacks(helper.subscriberId());
                }
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The controller handles the new configuration before the status bar is set up again from
        // its landscape state.
        klineController.onConfigurationChanged(newConfig);
        initStatusBar();
    }
}
