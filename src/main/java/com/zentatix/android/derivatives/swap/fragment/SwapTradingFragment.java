/*
 * Builds the swap trading page and acts as the presenter's TradingView, pushing prices, order book
 * rows, precision and panel state into the title, buy/sell and depth layouts, each guarded against
 * views not yet bound. onAttach registers with EventBus, creates the SwapTradingPresenter from the
 * fragment arguments and observes LiveData fields of several view models, creating any that are
 * still null. The content is inflated lazily through a ViewStub: onContentViewCreated shows the
 * loading view and hands the stub to viewStubHelper, then initViews looks up the child views,
 * wires them to the presenter and activates it. onSupportVisible re-applies the market, refreshes
 * and subscribes; onSupportInvisible and an off BinaryState event unsubscribe again. stateFlags
 * carries loading and refreshing from route changes and observers into the next visibility pass.
 */
package com.zentatix.android.derivatives.swap.fragment;

import f.d.a.lifecycle.AppState;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.market.PanKouListAdapter;
import com.zentatix.android.base.component.tabs.BWTabLayout;
import com.zentatix.android.base.component.view.ProgressImageView;
import com.zentatix.android.contracts.api.swap.data.SwapInfoData;
import com.zentatix.android.derivatives.R;
import com.zentatix.android.derivatives.swap.adapter.SwapOrderFragmentPagerAdapter;
import com.zentatix.android.derivatives.swap.data.ClosePositionPriority;
import com.zentatix.android.derivatives.swap.presenter.SwapTradingPresenter;
import com.zentatix.android.derivatives.swap.view.SwapBuyLayout;
import com.zentatix.android.derivatives.swap.view.SwapBuySellLayout;
import com.zentatix.android.derivatives.swap.view.SwapDepthLayout;
import com.zentatix.android.derivatives.swap.view.SwapSellLayout;
import com.zentatix.android.derivatives.swap.view.SwapTitleLayout;
import com.zentatix.android.derivatives.swap.view.SwapTradeCloseLayout;
import com.zentatix.android.derivatives.swap.view.SwapTradeInfoHeadView;
import com.zentatix.android.derivatives.swap.vm.MixedMarginSwitchViewModel;
import com.zentatix.android.derivatives.swap.vm.SwapClosePositionViewModel;
import com.zentatix.android.derivatives.swap.vm.SwapPendingOrderCancelViewModel;
import com.zentatix.android.derivatives.swap.vm.SwapSwitchSymbolViewModel;
import com.zentatix.android.derivatives.swap.vm.SwapViewModel;
import com.zentatix.android.derivatives.swap.vm.SwapVolumeUnitViewModel;
import com.zentatix.android.market.api2.data.CoinData;
import com.zentatix.android.market.api2.data.MainRouteParams;
import com.zentatix.android.market.api2.data.OrderbookResult;
import com.zentatix.android.market.api2.export.MarketCacheManageApi;
import com.zentatix.android.market.api2.vm.OrderPositionsViewModel;
import com.zentatix.android.market.api2.vm.WsReconnectionStateViewModel;
import com.zentatix.android.spot.data.QuoteTypeParams;
import com.google.android.material.appbar.AppBarLayout;

import app.account.state.BinaryState;
import app.launch.AppBootstrap;
import app.lib.module.dispatch.DispatcherTask;
import app.lib.module.dispatch.TaskDispatcher;
import f.d.a.context.LifecycleContext;
import app.lib.module.market.model.store.MarketSymbolStore;
import app.market.subscription.SubscriptionManager;
import app.market.subscription.SubscriptionTopics;
import app.lib.module.market.view.color.PriceColorUtils;
import app.lib.module.resource.base.helper.ResourceUtils;
import app.options.animation.AppBarOffsetListener;
import app.options.state.PendingFlags;
import app.derivatives.main.ui.MainPageCallback;
import app.derivatives.main.ui.MainPageView;
import app.swap.api.SwapApiClient;
import app.swap.ui.handler.DepthNotifyRunnable;
import app.swap.listener.ClosePriorityObserver;
import app.swap.listener.LeverageObserver;
import app.swap.listener.LiquidationEventObserver;
import app.swap.listener.LoadingStateObserver;
import app.swap.listener.MixedMarginObserver;
import app.swap.listener.OpenOrderRecordClickListener;
import app.swap.listener.OpenPositionModeObserver;
import app.swap.listener.SwapTradingRefreshObserver;
import app.swap.listener.TradingBuyLayoutObserver;
import app.swap.listener.TradingMarginModeObserver;
import app.swap.listener.TradingMarketRouteObserver;
import app.swap.listener.TradingModeObserver;
import app.swap.listener.TradingPageObserver;
import app.swap.listener.TradingRefreshTask;
import app.swap.listener.TradingTabObserver;
import app.swap.order.ui.PositionRefreshHelper;
import swap.settings.util.SwapUiUtils;
import app.base.textwatch.ViewStubHolder;
import app.ui.tab.DefaultTabSelectListener;
import app.util2.AppContext;
import app.util2.NumberUtil;
import app.util2.TextUtil;
import app.util3.FragmentUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SwapTradingFragment extends MultipleFragment implements LifecycleContext, MainPageCallback, SwapTradingPresenter.TradingView {
    public AppBarLayout appBarLayout;
    public AppBarOffsetListener offsetListener;
    public SwapTitleLayout titleLayout;
    public SwapBuySellLayout buySellLayout;
    public SwapDepthLayout depthLayout;
    public ViewPager viewPager;
    public BWTabLayout tabLayout;
    public ProgressImageView loadingView;
    public ViewStub contentStub;
    /**
     * Holds the content ViewStub set in onContentViewCreated; initViews takes the content root
     * from its getView.
     */
    public ViewStubHolder viewStubHelper = new ViewStubHolder();
    public TextView actionTV;
    public SwapTradingPresenter presenter;
    public SwapOrderFragmentPagerAdapter pagerAdapter;
    /**
     * Loading and refreshing flags; onSupportVisible only re-applies the market and refreshes
     * while isIdle holds, then clears both flags at its end.
     */
    public PendingFlags stateFlags = new PendingFlags();

    /**
     * Installed on tabLayout in initViews; the agreement check receives isCrossMode, which is the
     * presenter's fromTestnet flag, and showLeverageSelector targets the same tab index 2.
     */
    public DefaultTabSelectListener tabSelectListener = new DefaultTabSelectListener() {
        @Override
        public void onTabSelected(int previousTab, int selectedTab) {
            // 未同意协议时回到之前的tab
            if (selectedTab == 2 && !SwapUiUtils.checkUserAgreement(getContext(), isCrossMode())) {
                tabLayout.setCurrentTab(previousTab);
            }
        }
    };

    @Override
    public void showSymbolSelector() {
        if (buySellLayout != null) {
            // The open (buy) tab's layout takes the chosen price type, the close tab's otherwise,
            // so the visible side shows and sends it.
            final boolean isBuyOrSell = buySellLayout.isBuyOrSellTab();
            if (isBuyOrSell) {
                buySellLayout.buyLayout.updatePriceType();
            } else {
                buySellLayout.sellLayout.updatePriceType();
            }
        }
    }

    /**
     * Forwards the flag to the pager page now on screen; when fewer pages exist than the index
     * (for example position 2 with two pages) nothing is told.
     */
    @Override
    public void setPriceEnabled(boolean loadingEnabled) {
        if (pagerAdapter != null && viewPager != null) {
            int position = viewPager.getCurrentItem();
            List<MainPageView> pages = pagerAdapter.fragments;
            if (pages != null && pages.size() > position) {
                MainPageView page = pagerAdapter.fragments.get(position);
                if (page != null) page.onProgressChanged(loadingEnabled);
            }
        }
    }

    @Override
    public void setVolumeText(String volume) {
        // Only the open side takes the volume, and currentLayout is cast to SwapBuyLayout there,
        // so on that tab it must be the buy panel.
        if (buySellLayout == null) return;
        final boolean isBuyOrSell = buySellLayout.isBuyOrSellTab();
        if (isBuyOrSell) {
            SwapBuyLayout buyLayout = (SwapBuyLayout) buySellLayout.currentLayout;
            buyLayout.updateOpenVolume(volume);
            // With a percentage chosen, the volume is filled again from that percentage after the
            // new open volume is set, so both stay consistent.
            if (buyLayout.selectPercentageLayout.getPercentText() != null) {
                buyLayout.fillVolumeByPercentage(buyLayout.selectPercentageLayout.getPercentText());
            }
        }
    }

    /**
     * Jumps to tab index 2 and collapses the app bar with animation so the tab content moves into
     * view.
     */
    @Override
    public void showLeverageSelector() {
        if (tabLayout != null) tabLayout.setCurrentTab(2);
        if (appBarLayout != null) appBarLayout.setExpanded(false, true);
    }

    @Override
    public void onRouteChanged(MainRouteParams params) {
        if (presenter != null) {
            if (buySellLayout != null) {
                // An empty direction, "buy" or "sell" all check the buy radio and "close_position"
                // checks the sell radio; any other value leaves the radios as they are.
                final String tab = params.getDirection();
                if (TextUtils.isEmpty(tab)
                        || TextUtils.equals(tab, "buy")
                        || TextUtils.equals(tab, "sell")) {
                    buySellLayout.rbBuy.setChecked(true);
                } else if (TextUtils.equals(tab, "close_position")) {
                    buySellLayout.rbSell.setChecked(true);
                }
            }


            // Market data carried by the route wins; only without it is the symbol looked up in
            // MarketSymbolStore.
            if (params.getMarketData() != null) {
                presenter.switchSymbol(params.getMarketData());
            } else {
                presenter.switchSymbol(MarketSymbolStore.instance.find(params.getSymbol()));
            }
            presenter.activate();
        }
        // These flags are set even when no presenter exists yet; refreshing is true only when the
        // app is not active, which keeps the next onSupportVisible from re-applying the market.
        stateFlags.loading = false;
        stateFlags.refreshing = !AppState.isActive;
    }

    /**
     * After the app bar and pager are reset, the offset listener is fed offset 0 directly so its
     * views match the reset bar without waiting for a layout pass.
     */
    @Override
    public void onReset() {
        FragmentUtils.resetAppBarPager(appBarLayout, pagerAdapter);
        if (offsetListener != null) offsetListener.onOffsetChanged(appBarLayout, 0);
    }

    /**
     * Reads tabLayout without a null check, so this needs initViews to have run; onSupportVisible
     * uses the result to pick subscriptions.
     */
    @Override
    public int getSelectedVolumeType() {
        return tabLayout.getCurrentTab();
    }

    @Override
    public void setPricePrecision(int pricePrecision) {
        // The decimal step label is written only when the depth layout has that TextView, but
        // presenter precision and unit labels are updated either way.
        if (depthLayout != null) {
            if (depthLayout.depthSelectDecimalDigitsTV != null) {
                depthLayout.depthSelectDecimalDigitsTV.setText(NumberUtil.getStepString(pricePrecision));
            }
            // The precision value is also passed to the presenter's price precision before unit labels
            // are redrawn.
            depthLayout.tradePresenter.setPricePrecision(pricePrecision);
            depthLayout.updateUnitLabels();
        }
    }

    @Override
    public void resetInputs() {
        if (titleLayout != null) {
            titleLayout.updateContractName();
        }
        if (depthLayout != null) {
            PanKouListAdapter bidAdapter = depthLayout.buyAdapter;
            if (bidAdapter != null) {
                // Both sides get the placeholder list with -1 as digits, so no rows of the
                // previous data remain in the book.
                bidAdapter.updateData(PanKouListAdapter.placeholders, -1);
            }
            PanKouListAdapter askAdapter = depthLayout.sellAdapter;
            if (askAdapter != null) {
                askAdapter.updateData(PanKouListAdapter.placeholders, -1);
            }
            // The price change text is emptied until the next onData fills it.
            TextView priceChgTV = depthLayout.priceChgTV;
            if (priceChgTV != null) {
                priceChgTV.setText("");
            }
            depthLayout.updateUnitLabels();
        }
        // Both panels are reset, not just the visible one, so switching tabs later shows no stale
        // loading or price type.
        if (buySellLayout != null) {
            buySellLayout.refreshTab();
            buySellLayout.buyLayout.hideLoading();
            buySellLayout.sellLayout.hideLoading();
            buySellLayout.buyLayout.updatePriceType();
            buySellLayout.sellLayout.updatePriceType();
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        stateFlags.loading = isLoading;
    }

    @Override
    public void onData(int dataType, Object object) {
        // Only CoinData payloads count, and only while attached and the app is active; the values
        // shown come from presenter.marketInfo, not from the passed object.
        if (!isDetached() && AppState.isActive && object instanceof CoinData) {
            final CoinData marketInfo = presenter.marketInfo;
            if (titleLayout != null && marketInfo != null && titleLayout.presenter != null) {
                if (titleLayout.latestPriceTV != null) {
                    // An invalid trade value shows a fixed string resource; otherwise the trade is
                    // formatted to the title presenter's price precision and coloured by comparing
                    // it with the previous trade.
                    String price = NumberUtil.isInvalid(marketInfo.getTrade())
                            ? ResourceUtils.getString(2131821753)
                            : NumberUtil.format(marketInfo.getTrade(), titleLayout.presenter.getPricePrecision());
                    titleLayout.latestPriceTV.setText(price);
                    PriceColorUtils.applyColor(titleLayout.latestPriceTV,
                            PriceColorUtils.getChangeColor(marketInfo.getTrade(), marketInfo.getPreTrade()));
                }
                // The contract name is filled only while its text is empty, so an existing name is
                // not redrawn on every tick.
                if (TextUtils.isEmpty(TextUtil.getText(titleLayout.contractName))) {
                    titleLayout.updateContractName();
                }
            }
            // The depth layout receives marketInfo even when it is null.
            if (depthLayout != null) {
                depthLayout.updatePriceInfo(marketInfo);
            }
        }
    }

    @Override
    public void refreshMarginMode() {
        if (titleLayout != null)
            titleLayout.updateContractName();
    }

    @Override
    public void updateLeverageView() {
        if (buySellLayout != null) {
            buySellLayout.buyLayout.refreshOrderInfo();
        }
    }

    /**
     * Reads the close priority from the sell panel's presenter twice: once for the label text,
     * shown only when non-null, and once for the order parameters, which take the value even when
     * null.
     */
    @Override
    public void updateClosePriority() {
        if (buySellLayout != null) {
            SwapSellLayout sellLayout = buySellLayout.sellLayout;
            if (sellLayout.presenter != null) {
                SwapTradeCloseLayout closeLayout = sellLayout.closeLayout;
                if (closeLayout != null) {
                    ClosePositionPriority priority = sellLayout.presenter.getClosePriority();
                    if (priority != null) {
                        closeLayout.firstCloseTV.setText(ResourceUtils.getString(priority.getText()));
                    }
                }
                sellLayout.placeOrderParams.setClosePositionPriority(sellLayout.presenter.getClosePriority());
            }
        }
    }

    @Override
    public void updateOptionsView() {
        if (buySellLayout != null) buySellLayout.currentLayout.refreshAvailableQuantity();
    }

    @Override
    public void updateAccountInfo() {
        if (buySellLayout != null) {
            buySellLayout.buyLayout.updatePriceType();
            buySellLayout.sellLayout.updatePriceType();
        }
    }

    @Override
    public void onOrderError(String message) {
        if (buySellLayout != null) {
            buySellLayout.refreshTab();
        }
        ResourceUtils.showErrorTip(getContext());
    }

    /**
     * Skipped while the depth layout's trade flag is set or its header view is missing; a null
     * data object leaves the current texts untouched.
     */
    @Override
    public void showSwapInfo(SwapInfoData data) {
        if (depthLayout != null && depthLayout.swapTradeInfoHeadView != null && !depthLayout.isTradeFlagSet()) {
            SwapTradeInfoHeadView headView = depthLayout.swapTradeInfoHeadView;
            if (data != null) {
                if (headView.indexPriceTV != null) {
                    headView.indexPriceTV.setText(data.getTheory_price());
                }
                if (headView.fundingRateTV != null) {
                    // The next funding rate is shown as a percentage with 4 decimal digits.
                    headView.fundingRateTV.setText(NumberUtil.formatPercent(data.getNext_funding_rate(), 4));
                }
            }
        }
    }

    @Override
    public void onStopOrderChanged() {
        // The open condition is asked again, since it depends on the stop order of the position.
        if (buySellLayout != null) buySellLayout.currentLayout.refreshOrderInfo();
    }

    @Override
    public void showPriceLoading() {
        // Fills the visible panel's price from the last trade unless the user holds one.
        if (buySellLayout != null) buySellLayout.currentLayout.showLoading();
    }

    @Override
    public void showOrderType(String title) {
        // An order went through: the panel's quantity and percentage start over.
        if (buySellLayout != null) {
            buySellLayout.currentLayout.resetQuantityInput();
            buySellLayout.currentLayout.selectPercentageLayout.clearSelection();
        }
    }

    @Override
    public void showConditionError() {
        if (buySellLayout != null) buySellLayout.currentLayout.showError();
    }

    /**
     * True only when a presenter exists and its fromTestnet flag is set.
     */
    public boolean isCrossMode() {
        return presenter != null ? presenter.fromTestnet : false;
    }

    /**
     * Book rows are written only when both adapters exist; each side's volume digits come from the
     * trade presenter's market volume precision.
     */
    @Override
    public void showOrderbook(OrderbookResult result) {
        if (depthLayout != null && result != null) {
            PanKouListAdapter bidAdapter = depthLayout.buyAdapter;
            if (bidAdapter != null && depthLayout.sellAdapter != null) {
                bidAdapter.updateData(result.getBid(),
                        SwapUiUtils.getVolDecimalDigits(depthLayout.tradePresenter.marketInfo.getVolume_precision()));
                depthLayout.sellAdapter.updateData(result.getAsk(),
                        SwapUiUtils.getVolDecimalDigits(depthLayout.tradePresenter.marketInfo.getVolume_precision()));
            }
        }
        // The visible panel's showLoading runs even when result is null.
        if (buySellLayout != null) {
            buySellLayout.currentLayout.showLoading();
        }
    }

    @Override
    public void refreshBalance() {
        if (depthLayout != null) {
            // The refresh is posted to the depth layout's message queue, so it runs on the main
            // thread after the current work finishes.
            depthLayout.post(new DepthNotifyRunnable(depthLayout));
        }
    }

    @Override
    public void showLoading() {
        if (buySellLayout != null) {
            buySellLayout.currentLayout.refreshMergePosition();
        }
    }

    /**
     * The buy panel is refreshed whenever buySellLayout exists; the sell panel follows only when
     * the selected quote type is not "trigger_order".
     */
    @Override
    public void hideLoading() {
        if (buySellLayout != null) {
            buySellLayout.buyLayout.refreshOrderInfo();
            // A null quote type falls through and refreshes the sell panel too.
            QuoteTypeParams params = buySellLayout.presenter.getSelectedQuoteType();
            // 计划委托不刷新卖出布局
            if (params != null && TextUtils.equals(params.getType(), "trigger_order")) {
                return;
            }
            buySellLayout.sellLayout.refreshOrderInfo();
        }
    }

    /**
     * Loading is hidden on both panels regardless of which tab is visible.
     */
    @Override
    public void showEmptyState() {
        if (buySellLayout != null) {
            buySellLayout.buyLayout.hideLoading();
            buySellLayout.sellLayout.hideLoading();
        }
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // When initViews runs before the content callback has set the stub, the callback is run
        // here with the fragment view so viewStubHelper has a stub to inflate.
        if (contentStub == null) onContentViewCreated(getView());
        final View contentView = viewStubHelper.getView();

        // contentView comes from the stub helper, so these lookups search only the inflated
        // content and not the loading frame.
        appBarLayout = contentView.findViewById(R.id.appbar);
        titleLayout = contentView.findViewById(R.id.page_title);
        buySellLayout = contentView.findViewById(R.id.page_buysell);
        depthLayout = contentView.findViewById(R.id.page_depth);
        tabLayout = contentView.findViewById(R.id.tab_layout);
        viewPager = contentView.findViewById(R.id.view_pager);
        actionTV = contentView.findViewById(R.id.tv_action);
        // On testnet the action view is hidden with no click handler; otherwise it is shown and
        // opens order records on click.
        if (presenter.fromTestnet) {
            SwapUiUtils.setVisibleOrGone(actionTV, true);
            actionTV.setOnClickListener(null);
        } else {
            SwapUiUtils.setVisibleOrGone(actionTV, false);
            actionTV.setOnClickListener(new OpenOrderRecordClickListener(this));
        }

        // The offscreen limit equals the page count, so every order page stays alive while the
        // user swipes between them.
        pagerAdapter = new SwapOrderFragmentPagerAdapter(getContext(), getChildFragmentManager());
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);

        final Typeface typeface;
        // API 26 and later read the bold font from resources; older versions load the same face
        // from the bundled asset file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            typeface = AppContext.application.getResources().getFont(com.zentatix.android.base.component.R.font.dlnpron_bold);
        } else {
            typeface = Typeface.createFromAsset(AppContext.application.getAssets(), "dlnpron_bold.otf");
        }
        tabLayout.setTypeface(typeface);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(tabSelectListener);

        // The offset listener is also driven by hand in onReset.
        offsetListener = new AppBarOffsetListener(this);
        appBarLayout.addOnOffsetChangedListener(offsetListener);

        // Presenters are set on the three layouts before their panels are reset and redrawn.
        titleLayout.setPresenter(presenter);
        buySellLayout.setPresenter(presenter);
        depthLayout.setTradePresenter(presenter);
        buySellLayout.buyLayout.hideLoading();
        buySellLayout.sellLayout.hideLoading();
        buySellLayout.buyLayout.updatePriceType();
        buySellLayout.sellLayout.updatePriceType();
        if (titleLayout != null) {
            titleLayout.updateContractName();
        }
        // The loading view shown in onContentViewCreated is hidden only once everything is wired,
        // and the presenter is activated last.
        loadingView.hide();
        presenter.activate();
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        // Inflated without a parent; the content is attached by the caller.
        return inflater.inflate(R.layout.swap_fragment_trading_v2, null);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        loadingView = contentView.findViewById(R.id.loading_view);
        contentStub = contentView.findViewById(R.id.content_stub);
        // The loading view stays visible until initViews hides it.
        loadingView.show();
        viewStubHelper.setStub(contentStub);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registered before the presenter exists, so a main-thread BinaryState event can arrive
        // while presenter is still null; the handler checks for that.
        EventBus.getDefault().register(this);
        // The presenter is built here, before any view exists, so initViews can rely on it.
        presenter = new SwapTradingPresenter(this, getArguments());

        // Most of these view models come from a context-scoped provider and are shared with other
        // screens, so a LiveData created here may already carry values from elsewhere.
        SwapPendingOrderCancelViewModel viewModel = AppBootstrap.viewModelProviderForContext(getContext()).get(SwapPendingOrderCancelViewModel.class);
        viewModel.getCancelReason().observe(this, new SwapTradingRefreshObserver(this));

        SwapClosePositionViewModel viewModelClosePosition = AppBootstrap.viewModelProviderForContext(getContext()).get(SwapClosePositionViewModel.class);
        // Each null LiveData is created on first use; whichever observer arrives first creates it
        // and later ones share the same instance.
        if (viewModelClosePosition.closePosition == null) {
            viewModelClosePosition.closePosition = new MutableLiveData<>();
        }
        viewModelClosePosition.closePosition.observe(this, new LiquidationEventObserver(this));

        // SwapViewModel is scoped to this fragment, unlike the context-scoped models around it.
        SwapViewModel swapViewModel = AppBootstrap.viewModelProviderForFragment(this).get(SwapViewModel.class);
        if (swapViewModel.symbol == null) {
            swapViewModel.symbol = new MutableLiveData<>();
        }
        swapViewModel.symbol.observe(this, new LeverageObserver(this));
        if (swapViewModel.marginMode == null) {
            swapViewModel.marginMode = new MutableLiveData<>();
        }
        swapViewModel.marginMode.observe(this, new TradingMarginModeObserver(this));
        if (swapViewModel.orderPrice == null) {
            swapViewModel.orderPrice = new MutableLiveData<>();
        }
        swapViewModel.orderPrice.observe(this, new TradingBuyLayoutObserver(this));
        if (swapViewModel.orderType == null) {
            swapViewModel.orderType = new MutableLiveData<>();
        }
        swapViewModel.orderType.observe(this, new OpenPositionModeObserver(this));
        if (swapViewModel.closePriority == null) {
            swapViewModel.closePriority = new MutableLiveData<>();
        }
        swapViewModel.closePriority.observe(this, new ClosePriorityObserver(this));

        OrderPositionsViewModel orderPositionsViewModel = AppBootstrap.viewModelProviderForContext(getContext()).get(OrderPositionsViewModel.class);
        if (orderPositionsViewModel.pageIndex == null) {
            orderPositionsViewModel.pageIndex = new MutableLiveData<>();
        }
        orderPositionsViewModel.pageIndex.observe(this, new TradingTabObserver(this));
        if (orderPositionsViewModel.sortColumn == null) {
            orderPositionsViewModel.sortColumn = new MutableLiveData<>();
        }
        orderPositionsViewModel.sortColumn.observe(this, new TradingPageObserver(this));

        MixedMarginSwitchViewModel mixedMarginSwitchViewModel = AppBootstrap.viewModelProviderForContext(getContext()).get(MixedMarginSwitchViewModel.class);
        if (mixedMarginSwitchViewModel.marginMode == null) {
            mixedMarginSwitchViewModel.marginMode = new MutableLiveData<>();
        }
        mixedMarginSwitchViewModel.marginMode.observe(this, new MixedMarginObserver(this));

        SwapSwitchSymbolViewModel swapSwitchSymbolViewModel = AppBootstrap.viewModelProviderForContext(getContext()).get(SwapSwitchSymbolViewModel.class);
        if (swapSwitchSymbolViewModel.marketData == null) {
            swapSwitchSymbolViewModel.marketData = new MutableLiveData<>();
        }
        swapSwitchSymbolViewModel.marketData.observe(this, new TradingMarketRouteObserver(this));

        SwapVolumeUnitViewModel swapVolumeUnitViewModel = AppBootstrap.viewModelProviderForContext(getContext()).get(SwapVolumeUnitViewModel.class);
        if (swapVolumeUnitViewModel.volumeUnit == null) {
            swapVolumeUnitViewModel.volumeUnit = new MutableLiveData<>();
        }
        swapVolumeUnitViewModel.volumeUnit.observe(this, new TradingModeObserver(this));

        // The reconnect state model comes from an owner-scoped provider; its observer feeds the
        // loading state.
        WsReconnectionStateViewModel stateViewModel = AppBootstrap.viewModelProviderForOwner(this).get(WsReconnectionStateViewModel.class);
        if (stateViewModel.reconnecting == null) {
            stateViewModel.reconnecting = new MutableLiveData<>();
        }
        stateViewModel.reconnecting.observe(this, new LoadingStateObserver(this));
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Re-applying the market happens only while no route change or observer has left loading
        // or refreshing set.
        if (presenter != null && stateFlags.isIdle()) {
            // With no symbol chosen the cached "BTCUSDT_SWAP" data is applied; with a symbol but
            // an empty multiple, that symbol's cached data is applied again.
            if (TextUtils.isEmpty(presenter.getSymbol())) {
                // 未选择合约时使用默认合约
                presenter.applyMarket(MarketCacheManageApi.getInstance().getMarketData("BTCUSDT_SWAP"));
            } else if (TextUtils.isEmpty(presenter.getSymbol())
                    || TextUtils.isEmpty(presenter.marketInfo.getMultiple())) {
                presenter.applyMarket(MarketCacheManageApi.getInstance().getMarketData(presenter.getSymbol()));
            }
        }
        if (titleLayout != null) {
            titleLayout.updateContractName();
        }
        if (buySellLayout != null) {
            buySellLayout.refreshTab();
        }
        // Everything below needs a presenter, and refreshIfReady(false) additionally needs idle
        // flags.
        if (presenter != null) {
            if (stateFlags.isIdle()) {
                presenter.refreshIfReady(false);
            }
            SwapApiClient repository = presenter.repository;
            // Positions are refreshed here only while the helper's refreshState is -1.
            if (PositionRefreshHelper.refreshState == -1) {
                PositionRefreshHelper.refresh(repository);
            }
            // Limits are computed from the market's default price precision before subscriptions
            // start.
            presenter.settings.computeLimit(presenter.marketInfo.getDefault_price_precision());
            presenter.refreshController.subscribeAll();
            // The order state helper is started with whether the selected quote type has no price;
            // onSupportInvisible disposes it again.
            presenter.orderStateHelper.start(presenter.getSelectedQuoteType().isNoPrice());
            // The volume type from app config replaces the presenter's; for example 0 before and 1
            // now stores 1 and calls showSymbolSelector to update the panel's price type, while an
            // equal value does nothing.
            int volumeType = UserService.getInstance().getAppConfig().getSwap_vol_type();
            int previousVolumeType = presenter.volumeType;
            presenter.volumeType = volumeType;
            if (previousVolumeType != volumeType) {
                presenter.view.showSymbolSelector();
            }
            int tab = presenter.view.getSelectedVolumeType();
            // Tab 1 debounces the order topic, tab 0 the position topic and tab 2 both; testnet
            // uses the live subscriptions, other cases the default ones.
            if (tab == 1) {
                SubscriptionManager manager = SubscriptionManager.getInstance();
                (presenter.fromTestnet ? manager.getLiveOrderSubscription() : manager.orderSubscription).debounceSymbol(SubscriptionTopics.orderTopic);
            } else if (tab == 0) {
                SubscriptionManager manager = SubscriptionManager.getInstance();
                if (presenter.fromTestnet) {
                    manager.getLivePositionSubscription().debounceSymbol(SubscriptionTopics.positionTopic);
                } else {
                    manager.positionSubscription.debounceSymbol(SubscriptionTopics.positionTopic);
                }
            } else if (tab == 2) {
                SubscriptionManager manager = SubscriptionManager.getInstance();
                (presenter.fromTestnet ? manager.getLiveOrderSubscription() : manager.orderSubscription).debounceSymbol(SubscriptionTopics.orderTopic);
                if (presenter.fromTestnet) {
                    manager.getLivePositionSubscription().debounceSymbol(SubscriptionTopics.positionTopic);
                } else {
                    manager.positionSubscription.debounceSymbol(SubscriptionTopics.positionTopic);
                }
            }
        }
        if (depthLayout != null) {
            depthLayout.updateUnitLabels();
        }
        // Both flags are cleared so they affect only this one visibility pass.
        stateFlags.loading = false;
        stateFlags.refreshing = false;
    }

    @Override
    public void onSupportInvisible() {
        if (presenter != null) {
            // Undoes subscribeAll and orderStateHelper.start from onSupportVisible.
            presenter.refreshController.unsubscribeAll();
            presenter.orderStateHelper.dispose();
        }
    }

    @Override
    public void onDetach() {
        // Unregistered before the base detach, matching the register in onAttach.
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainAccountChangedEvent(BinaryState state) {
        // On: the presenter is reactivated only when the fragment is added and the presenter
        // ready, while positions are refreshed whenever a presenter exists.
        if (state != null && state.isOn()) {
            if (presenter != null) {
                if (isAdded() && presenter.ready) {
                    presenter.activate();
                }
                // 更新持仓信息
                PositionRefreshHelper.refresh(presenter.repository);
            }
        } else if (state != null && state.isOff() && FragmentUtils.isFragmentReady(this)) {
            // Off is handled only when FragmentUtils reports the fragment ready: subscriptions and
            // the order state helper are stopped first.
            if (presenter != null) {
                presenter.refreshController.unsubscribeAll();
                presenter.orderStateHelper.dispose();
            }
            if (presenter != null) {
                // The pending condition is dropped so it is not kept after the account switches
                // off.
                presenter.pendingCondition = null;
                // 恢复默认的全仓模式和杠杆
                presenter.orderParams.setMarginMode("cross").setLeverage("20");
            }
            // The refresh task is wrapped in a DispatcherTask and run on the app dispatcher's
            // executor.
            TradingRefreshTask task = new TradingRefreshTask(this);
            TaskDispatcher dispatcher = AppState.dispatcher;
            dispatcher.executor.execute(new DispatcherTask(dispatcher, task));
        }
    }

    /**
     * True only when attached, visible, the app active, and a presenter exists that reports ready.
     */
    public final boolean isPageReady() {
        return !isDetached() && isVisible() && AppState.isActive && presenter != null && presenter.ready;
    }
}
