/*
 * Runs the details screen for one trading market: a title bar, a header whose content depends on
 * the market type, a kline chart with index settings, tabbed pages and buy, sell and alvedor
 * actions. onContentViewCreated creates the presenter, finds the views, wires the pager and the
 * chart controller, registers LiveData observers that are handed this activity, fills the header,
 * and only then calls presenter.loadDetails. The presenter and the observers push data back
 * through the view-interface methods, and getIndexMode creates the presenter on demand if it does
 * not exist yet. The chart controller holds the landscape state, which drives the status bar, and
 * a back press first leaves landscape and otherwise releases the pages and cancels the market
 * subscriptions.
 */
package com.zentatix.android.market.ac;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Constraints;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.zentatix.android.base.component.activity.basic.BaseActivity;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.base.component.tabs.BWTabLayout;
import com.zentatix.android.base.component.view.ProgressImageView;
import com.zentatix.android.contracts.api.options.data.OptionsName;
import com.zentatix.android.contracts.api.options.data.WSOptionsInfo;
import com.zentatix.android.contracts.api.swap.data.SwapInfoData;
import com.zentatix.android.klinechart.KLineChartView;
import com.zentatix.android.klinechart.draw.Status;
import com.zentatix.android.market.R;
import com.zentatix.android.market.adapter.MarketDetailsPageAdapter;
import com.zentatix.android.market.api2.data.CoinData;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.vm.TradingPairSwitchViewModel;
import com.zentatix.android.market.data.KLineData;
import com.zentatix.android.market.data.KLineIndexData;
import com.zentatix.android.market.presenter.MarketDetailsPresenter;
import com.zentatix.android.market.view.DetailsFixedTitleLayout;
import com.zentatix.android.market.view.LandscapeView;
import com.zentatix.android.market.view.MarketInfoHeadView;
import com.zentatix.android.market.view.OptionsInfoHeadView;
import com.zentatix.android.market.view.SpotInfoHeadView;
import com.zentatix.android.market.view.SwapInfoHeadView;
import com.zentatix.android.market.view.TimeSharingOptionsLayout;
import com.zentatix.android.market.vm.MarketDetailsViewModel;
import com.zentatix.android.router.annotation.Router;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import app.common.util.AppUtils;
import app.launch.AppBootstrap;
import app.home.chart.ChartDataSet;
import app.home.chart.CandleData;
import app.market.ui.CoinViewHelper;
import app.market.details2.KLineIndexSettings;
import app.market.details2.MarketSubscriptionManager;
import app.market.data.rx.MarketManager;
import app.market.kline.index.IndexConfig;
import app.market.kline.view.KLineView;
import app.market.landscape.LandscapeKLineController;
import app.market.observer.MarketChangeObserver;
import app.market.observer.MarketDataObserver;
import app.market.observer.MarketKLineObserver;
import app.market.observer.MarketStateObserver;
import app.util2.NumberUtil;
import app.util3.FragmentUtils;

/**
 * The activity is reached through this router path and serves as the kline view, the presenter's
 * view, the click listener for the three action buttons and the listener for kline index settings.
 */
@Router(path = "/market/details")
public class MarketDetailsActivity extends BaseActivity implements KLineView, MarketDetailsPresenter.MarketDetailsView, View.OnClickListener, KLineIndexSettings.KLineIndexListener {
    /**
     * Assigned in onContentViewCreated, but getIndexMode builds one from the intent if it is still
     * null, so callers that go through getIndexMode always get an instance.
     */
    public MarketDetailsPresenter presenter;
    /**
     * Several chart methods below use this without a null check, so they depend on
     * onContentViewCreated having already run.
     */
    public KLineChartView klineChart;
    public ProgressImageView klineProgressBar;
    public TextView buyButton;
    public TextView sellButton;
    /**
     * refreshHeader shows this entry only for markets whose tag equals 1, and a click on it opens
     * a route that carries the market code.
     */
    public TextView alvedorEntranceView;

    public BWTabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Built with the presenter, it receives market updates through showMarketData and is released
     * on the back path before the screen closes.
     */
    public MarketDetailsPageAdapter pageAdapter;
    public LandscapeView landscapeView;
    public TimeSharingOptionsLayout timeSharingOptions;

    /**
     * Created near the end of onContentViewCreated and set as the chart's adapter; showKLine and
     * setIndexConfig read and write it.
     */
    public ChartDataSet klineAdapter;
    /**
     * Owns the orientation state; initStatusBar, onBackPressed and onIndexReset all branch on
     * isLandscape.
     */
    public LandscapeKLineController chartController;
    public DetailsFixedTitleLayout fixedTitleLayout;

    /**
     * Holds the spot, options and swap child heads, which refreshHeader attaches lazily by market
     * type; the show methods write only into a child that already exists.
     */
    public MarketInfoHeadView marketInfoHead;

    @Override
    public void setCoin(CoinData coinData) {
        // The null check covers calls that arrive before the content view has been created.
        if (marketInfoHead != null) {
            marketInfoHead.bind(coinData);
        }
    }

    @Override
    public void refreshView() {
        if (chartController != null && presenter != null) {
            // Does the same title refresh as onResume, using the presenter's current market data.
            chartController.updateSymbolTitle(presenter.marketData);
        }
    }

    @Override
    public void setMarketData(MarketData marketData) {
        DetailsFixedTitleLayout titleLayout = fixedTitleLayout;
        // A call with null data, or one made before the layout exists, leaves the title unchanged,
        // and so does a market type that matches none of the three branches.
        if (titleLayout != null && marketData != null) {
            // For spot markets the quote asset becomes the title and the base asset the subtitle:
            // base "BTC" with quote "ETH" gives "ETH" and " /BTC", and an empty asset shows "-".
            if (CoinViewHelper.isType(marketData, "spot")) {
                String quoteAsset = marketData.getQuote_asset();
                titleLayout.titleText.setText(TextUtils.isEmpty(quoteAsset) ? "-" : quoteAsset);
                String baseAsset = marketData.getBase_asset();
                titleLayout.subTitleText.setText(!TextUtils.isEmpty(baseAsset) ? String.format(" /%s", baseAsset) : "-");
                titleLayout.titleText.setVisibility(View.VISIBLE);
                titleLayout.subTitleText.setVisibility(View.VISIBLE);
                titleLayout.titleIcon.setVisibility(View.VISIBLE);
            } else if (CoinViewHelper.isType(marketData, "options")) {
                // Option names are parsed and shown as the short name followed directly by the
                // direction name; the subtitle and the icon are hidden.
                OptionsName optionsName = FragmentUtils.parseOptionsName(marketData.getName());
                titleLayout.titleText.setText(optionsName.getShortName() + optionsName.getDirName());
                titleLayout.subTitleText.setVisibility(View.GONE);
                titleLayout.titleIcon.setVisibility(View.GONE);
            } else if (CoinViewHelper.isType(marketData, "swap")) {
                // For swaps the title is the underlying asset, a space and the localized contract
                // label.
                titleLayout.titleText.setText(String.format("%1$s %2$s", marketData.getUnderlying_asset(),
                        AppUtils.getString(R.string.swrap_contract)));
                titleLayout.subTitleText.setVisibility(View.GONE);
                titleLayout.titleIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setStatus(Status status) {
        // No null check, so this needs the chart to have been found.
        klineChart.setMainStatus(status);
    }

    @Override
    public CandleData getKlineAdapter() {
        // Returns the last candle from the controller's adapter, or null while the controller has
        // not been created.
        return chartController != null ? chartController.getKLineAdapter().getLast() : null;
    }

    @Override
    public void setIndexConfig(IndexConfig config) {
        // A disabled config's handler replaces the last entry in the data set, while an enabled
        // one is appended; a null config or handler does nothing.
        if (klineAdapter != null && config != null && config.handler != null) {
            if (!config.enabled) {
                klineAdapter.replaceLast(config.handler);
            } else {
                klineAdapter.add(config.handler);
            }
        }
    }

    @Override
    public MarketDetailsPresenter getIndexMode() {
        // Lazy creation lets interface callbacks reach the presenter even when they come before
        // onContentViewCreated.
        if (presenter == null) {
            presenter = new MarketDetailsPresenter(this, getIntent());
        }
        return presenter;
    }

    @Override
    public ChartDataSet getChartConfig() {
        return klineAdapter;
    }

    @Override
    public void showKLine(KLineData data, int valuePrecision, int volumePrecision, boolean showMainLine) {
        // beginUpdate and endUpdate bracket the precision, line and data changes, so the chart
        // applies them as one update.
        klineChart.beginUpdate();
        klineChart.setValuePrecision(valuePrecision);
        klineChart.setVolumePrecision(volumePrecision);
        klineChart.setMainDrawLine(showMainLine);
        // Null data clears the data set but still applies the new precisions and the main-line
        // flag.
        if (data != null) {
            klineAdapter.setData(data.getEntitys());
            klineAdapter.notifyDataChanged();
            // Moves the view to the newest candle after the data has been replaced.
            klineChart.showLatest();
        } else {
            klineAdapter.clear();
        }
        klineChart.endUpdate();
    }

    @Override
    public void onData(int type, Object data) {
        // Only CoinData payloads update the landscape title, and the type argument is not
        // consulted; the precision values come from the presenter.
        if (chartController != null && data instanceof CoinData) {
            chartController.updateTitle((CoinData) data, getIndexMode().getSize(), getIndexMode().volumePrecision, getIndexMode().getMultipleText());
        }
    }

    @Override
    public void setTimeType(int timeType) {
        // A negative time type hides the child chart, and any other value is passed on as the
        // child-draw selection.
        if (timeType < 0) {
            klineChart.hideChildDraw();
        } else {
            klineChart.setChildDraw(timeType);
        }
    }

    @Override
    public void onMainIndexChanged(KLineIndexData index) {
        // Uses chartController without a null check, as do the next two index callbacks.
        chartController.updateMainIndex(index);
    }

    @Override
    public void onVolIndexChanged(KLineIndexData index) {
        chartController.updateVolumeIndex(index);
    }

    @Override
    public void onSubIndexChanged(KLineIndexData index) {
        chartController.updateChildIndex(index);
    }

    @Override
    public void onFullScreenClick() {
        if (chartController != null) {
            // The full-screen button switches the controller into landscape.
            chartController.setOrientation(Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onIndexReset() {
        // With Android's orientation constants, landscape maps to 1 (portrait) and portrait maps
        // to 2 (landscape), so the orientation flips.
        chartController.setOrientation(chartController.isLandscape() ? 1 : 2);
    }

    @Override
    public void onTimeTypeChanged(int timeType) {
        // Reloads the kline through the presenter and does nothing before the presenter exists.
        if (presenter != null) {
            presenter.loadKline();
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

    @Override
    public void showCoin(CoinData coinData) {
        if (marketInfoHead != null && presenter != null) {
            // Truncates the latest trade price to the presenter's price precision and writes it
            // only into the options head's spot-index field.
            int mIndex = presenter.pricePrecision;
            OptionsInfoHeadView optionsHead = marketInfoHead.optionsHead;
            if (optionsHead != null && coinData != null) {
                optionsHead.spotIndexText.setText(NumberUtil.truncate(coinData.getTrade(), mIndex));
            }
        }
    }

    @Override
    public void showMarketData(MarketData marketData) {
        if (pageAdapter != null) {
            pageAdapter.onMarketData(marketData);
        }
    }

    @Override
    public void showSwapInfo(SwapInfoData swapInfoData) {
        if (marketInfoHead != null && presenter != null) {
            // The swap mark price uses presenter.getSize as its truncation precision.
            int mIndex = presenter.getSize();
            SwapInfoHeadView swapHead = marketInfoHead.swapHead;
            if (swapHead != null && swapInfoData != null) {
                swapHead.markPriceText.setText(NumberUtil.truncate(swapInfoData.getTheory_price(), mIndex));
            }
        }
    }

    @Override
    public void showOptionsInfo(WSOptionsInfo wsOptionsInfo) {
        if (marketInfoHead != null) {
            // Goes through getIndexMode so that a presenter exists; the theory price uses its size
            // precision, while leverage, delta, theta and vega are cut to 2 decimals and gamma is
            // shown as it arrives.
            int mIndex = getIndexMode().getSize();
            OptionsInfoHeadView optionsHead = marketInfoHead.optionsHead;
            if (optionsHead != null) {
                optionsHead.markPriceText.setText(NumberUtil.truncate(wsOptionsInfo.getTheory_price(), mIndex));
                optionsHead.leverRatioText.setText(NumberUtil.truncate(wsOptionsInfo.getLeverage(), 2));
                optionsHead.deltaText.setText(NumberUtil.truncate(wsOptionsInfo.getDelta(), 2));
                optionsHead.gammaText.setText(wsOptionsInfo.getGamma());
                optionsHead.thetaText.setText(NumberUtil.truncate(wsOptionsInfo.getTheta(), 2));
                optionsHead.vegaText.setText(NumberUtil.truncate(wsOptionsInfo.getVega(), 2));

            }
        }
    }


    @Override
    public void setPeriodListener(LandscapeKLineController.ChartStateHolder periodListener) {
        // Selects the presenter's stored time type again in the options bar and refreshes; the
        // listener argument is not read.
        timeSharingOptions.selectType(getIndexMode().klineSettings.timeType);
        getIndexMode().refresh();
    }

    @Override
    public View createTitleBar() {
        // Returns no separate title bar, because fixedTitleLayout inside the content acts as the
        // title and initStatusBar pads it below the status bar.
        return null;
    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Inflated without a parent, so the base activity is left to attach it.
        return inflater.inflate(R.layout.activity_market_details, null);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        // This is the same color that initStatusBar uses for the portrait status bar, so the root
        // and the bar match.
        int statusBarColor = R.color.color_14161A;
        View rootView = viewDelegate.layout;
        if (rootView != null) {
            rootView.setBackgroundColor(ContextCompat.getColor(this, statusBarColor));
        }

        // The presenter must exist before the options layout and the page adapter, since both are
        // given its settings or the presenter itself.
        presenter = new MarketDetailsPresenter(this, getIntent());
        buyButton = contentView.findViewById(R.id.buyBtn);
        sellButton = contentView.findViewById(R.id.sellBtn);
        alvedorEntranceView = contentView.findViewById(R.id.alvedorEntranceTV);

        fixedTitleLayout = contentView.findViewById(R.id.detailsFixedTitleLayout);
        marketInfoHead = contentView.findViewById(R.id.marketInfoHeadView);


        klineChart = contentView.findViewById(R.id.kline);
        landscapeView = contentView.findViewById(R.id.landscapeView);

        timeSharingOptions = contentView.findViewById(R.id.timeSharingOptionsLayout);
        // The time-sharing bar reads and writes the presenter's kline settings directly.
        timeSharingOptions.setKlineIndexProvider(presenter.klineSettings);

        klineProgressBar = contentView.findViewById(R.id.klineProgressBar);
        tabLayout = contentView.findViewById(R.id.bwTabLayout);
        viewPager = contentView.findViewById(R.id.viewPager);
        pageAdapter = new MarketDetailsPageAdapter(MarketDetailsActivity.this, getSupportFragmentManager(), presenter);
        viewPager.setAdapter(pageAdapter);
        // The tab layout follows the pager, so it has to be attached after the adapter is set.
        tabLayout.setViewPager(viewPager);
        buyButton.setOnClickListener(MarketDetailsActivity.this);
        sellButton.setOnClickListener(MarketDetailsActivity.this);
        alvedorEntranceView.setOnClickListener(MarketDetailsActivity.this);

        // Needs the chart, the progress bar and the landscape view, so it has to come after those
        // are found.
        chartController = new LandscapeKLineController(klineChart, klineProgressBar, landscapeView);
        // Restores the stored time type in the options bar before the indexes are redrawn.
        timeSharingOptions.selectType(getIndexMode().klineSettings.timeType);
        // 刷新指标
        chartController.refreshIndexes();
        refreshHeader(); // 刷新 头部部分（币对信息）
        // The details view model is scoped to this activity, and its kline and quote streams feed
        // observers that are handed this activity.
        MarketDetailsViewModel viewModel = AppBootstrap.viewModelProviderForActivity(this).get(MarketDetailsViewModel.class);
        viewModel.getKLineData().observe(this, new MarketKLineObserver(this));
        viewModel.getQuoteData().observe(this, new MarketChangeObserver(this));

        TradingPairSwitchViewModel tradingPairSwitchViewModel = AppBootstrap.viewModelProviderForContext(this).get(TradingPairSwitchViewModel.class);
        // The pair-switch view model comes from the context provider and may not have its LiveData
        // yet, so one is created before observing.
        if (tradingPairSwitchViewModel.selectedTradingPair == null) {
            tradingPairSwitchViewModel.selectedTradingPair = new MutableLiveData<>();
        }
        tradingPairSwitchViewModel.selectedTradingPair.observe(this, new MarketDataObserver(this));

        AppBootstrap.viewModelProviderForActivity(this).get(IViewModel.class).stateLiveData.observe(this, new MarketStateObserver(this));
        // The adapter is attached to the chart before loadDetails, so loaded kline data has
        // somewhere to go.
        klineAdapter = new ChartDataSet();
        klineChart.setAdapter(klineAdapter);
        // Starts loading last, after every view and observer is in place.
        presenter.loadDetails();
    }

    @Override
    public void initStatusBar() {
        // Landscape hides the system bars for a full-screen chart, while portrait keeps a dark
        // status bar with light icons and offsets the fixed title below it.
        if (chartController.isLandscape()) {
            ImmersionBar.with(this).reset().fullScreen(true).hideBar(BarHide.FLAG_HIDE_BAR).init();
        } else {
            ImmersionBar.with(this).reset().titleBar(fixedTitleLayout).statusBarColor(R.color.color_14161A).statusBarDarkFont(false).init();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The controller updates first because initStatusBar then reads its isLandscape state.
        chartController.onConfigurationChanged(newConfig);
        initStatusBar();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the landscape symbol title each time the screen returns to the foreground.
        if (chartController != null && presenter != null) {
            chartController.updateSymbolTitle(presenter.marketData);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Refreshes the presenter's data when the activity comes back from being stopped.
        getIndexMode().refresh();
    }

    @Override
    public void onBackPressed() {
        if (chartController != null) {
            boolean handled = false;
            // In landscape the back press only returns to orientation 1 (portrait) and is
            // consumed.
            if (chartController.isLandscape()) {
                handled = true;
                chartController.setOrientation(1);
            }
            if (handled) {
                return;
            }
        }
        // The close path releases the pages, then cancels the shared MarketManager subscriptions
        // and each per-stream subscription and request before finishing.
        if (pageAdapter != null) {
            pageAdapter.release();
        }
        if (presenter != null) {
            // The presenter field named chartController holds the subscription manager, not the
            // chart controller.
            MarketSubscriptionManager subscriptionManager = presenter.chartController;
            if (subscriptionManager != null) {
                MarketManager.instance.cancelSubscriptions(subscriptionManager.isOptionEnabled(), subscriptionManager.coinListener);
                subscriptionManager.unsubscribeCustom();
                subscriptionManager.unsubscribeOption();
                subscriptionManager.unsubscribeIndex();
                subscriptionManager.unsubscribeSwap();
                subscriptionManager.cancelRequest();
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view == buyButton) {
            // Testnet markets open the trial trade screen instead of the real one.
            if (presenter.isTestnet()) { // Trial
                FragmentUtils.openTrialTrade(this, getIndexMode().marketData, "buy");
            } else {
                AppUtils.openTrade(this, getIndexMode().marketData, "buy");
            }
            // Each action ends with onBackPressed, which tears down subscriptions and closes the
            // screen, or only leaves landscape if the chart is rotated.
            onBackPressed();
        } else if (view == sellButton) {
            if (presenter.isTestnet()) { // Trial
                FragmentUtils.openTrialTrade(this, getIndexMode().marketData, "buy");
            } else {
                AppUtils.openTrade(this, getIndexMode().marketData, "sell");
            }
            onBackPressed();
        } else if (view == alvedorEntranceView && getIndexMode().marketData != null) {
            MarketData marketData = getIndexMode().marketData;
            AppUtils.openUrl(this, "exchange://navite/alvedor?symbol=" + marketData.getCode());
            onBackPressed();
        }
    }

    /**
     * Rebuilds the header for the current market. It sets the title, attaches the head view that
     * matches the market type, binds the data, relabels the trade buttons and toggles the alvedor
     * entry. It is called once from onContentViewCreated after chartController exists.
     */
    public final void refreshHeader() {
        // Sets the title first, using the same type checks as the header below.
        setMarketData(getIndexMode().marketData);

        MarketInfoHeadView infoHead = marketInfoHead;
        MarketData marketData = getIndexMode().marketData;
        // Attach the head view that matches the market type
        if (marketData != null) {
            if (CoinViewHelper.isType(marketData, "spot")) {
                // Each head is created and added once on first use; later calls re-add it if it
                // has been detached and remove it from any other parent.
                if (infoHead.spotHead == null) {
                    infoHead.spotHead = new SpotInfoHeadView(infoHead.getContext());
                    infoHead.addView(infoHead.spotHead, new Constraints.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                if (infoHead.spotHead.getParent() == null) {
                    infoHead.addView(infoHead.spotHead, new Constraints.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                } else if (infoHead.spotHead.getParent() != infoHead) {
                    ((ViewGroup) infoHead.spotHead.getParent()).removeView(infoHead.spotHead);
                }
            } else if (CoinViewHelper.isType(marketData, "options")) {
                if (infoHead.optionsHead == null) {
                    infoHead.optionsHead = new OptionsInfoHeadView(infoHead.getContext());
                    infoHead.addView(infoHead.optionsHead, new Constraints.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                if (infoHead.optionsHead.getParent() == null) {
                    infoHead.addView(infoHead.optionsHead, new Constraints.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                } else if (infoHead.optionsHead.getParent() != infoHead) {
                    ((ViewGroup) infoHead.optionsHead.getParent()).removeView(infoHead.optionsHead);
                }
            } else if (CoinViewHelper.isType(marketData, "swap")) {
                if (infoHead.swapHead == null) {
                    infoHead.swapHead = new SwapInfoHeadView(infoHead.getContext());
                    infoHead.addView(infoHead.swapHead, new Constraints.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                if (infoHead.swapHead.getParent() == null) {
                    infoHead.addView(infoHead.swapHead, new Constraints.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                } else if (infoHead.swapHead.getParent() != infoHead) {
                    ((ViewGroup) infoHead.swapHead.getParent()).removeView(infoHead.swapHead);
                }
            }
        }
        // Whenever the spot head has its change text, the current price is drawn white.
        SpotInfoHeadView spotHead = infoHead.spotHead;
        if (spotHead != null && spotHead.currentChangeText != null) {
            spotHead.currentPriceText.setTextColor(AppUtils.getColor(R.color.color_ffffff));
        }
        // Binds whichever heads exist to the market data, which may be null.
        infoHead.bind(marketData);

        // Contract markets relabel the buttons as open long and open short, while other markets
        // keep the labels from the layout.
        boolean isLong = AppUtils.isContractMarket(getIndexMode().marketData);
        if (isLong) {
            buyButton.setText(AppUtils.getString(R.string.buy_open_long_bullish));
            sellButton.setText(AppUtils.getString(R.string.sell_short_bearish));
        }
        if (alvedorEntranceView != null) {
            MarketData currentData = getIndexMode().marketData;
            // The alvedor entry is visible only when the market tag equals 1. Null market data
            // hides it.
            boolean isVisible = currentData != null && currentData.getTag() == 1;
            alvedorEntranceView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

}
