/*
 * Drives the main trading page. onAttach creates the presenter and subscribes observers: one on
 * the context-level symbol-switch model, several on the fragment-level AlveDorViewModel (kline
 * data, indicator, price limit, tip bar, volume text, order placement, filter toggle), and one for
 * title refresh on the context-level AlveDorViewModel. onContentViewCreated wraps the content in
 * an AlveDorPageBinder. onLazyInitView then fills the binder's views from its stub, wires up the
 * pager, chart and listeners, and loads data. Becoming visible refreshes the title, reloads data,
 * subscribes the ticker and registers the keyboard monitor. Becoming invisible undoes the
 * subscription and the registration. onRoute swaps the symbol when a route names a different code.
 */
package com.zentatix.android.derivatives.alvedor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.derivatives.alvedor.adapter.AlveDorFragmentPagerAdapter;
import com.zentatix.android.derivatives.alvedor.data.AlveDorConditionData;
import com.zentatix.android.derivatives.alvedor.data.AlveDorSymbolData;
import com.zentatix.android.derivatives.alvedor.presenter.AlveDorPresenter;
import com.zentatix.android.derivatives.alvedor.view.AlveDorBuySellLayout;
import com.zentatix.android.derivatives.alvedor.view.AlveDorTitleLayout;
import com.zentatix.android.derivatives.alvedor.vm.MPTradingPairSwitchViewModel;
import com.zentatix.android.derivatives.alvedor.vm.AlveDorViewModel;
import com.zentatix.android.market.api2.data.MainRouteParams;
import com.zentatix.android.R;

import app.common.util.AppUtils;
import app.home.chart.ChartDataSet;
import app.launch.AppBootstrap;
import app.alvedor.guide.AlveDorGuideHelper;
import app.alvedor.share.FilterPendingOrderListener;
import app.alvedor.share.AlveDorPageBinder;
import app.alvedor.share.OrdersClickListener;
import alvedor.symbol.SymbolRepository;
import app.alvedor.ui.observers.FilterToggleObserver;
import app.alvedor.ui.observers.KlineDataObserver;
import app.alvedor.ui.observers.KlineIndicatorToggleObserver;
import app.alvedor.ui.observers.KlineTipbarQuoteObserver;
import app.alvedor.ui.observers.PlaceOrderObserver;
import app.alvedor.ui.observers.PriceLimitObserver;
import app.alvedor.ui.observers.SymbolRouteObserver;
import app.alvedor.ui.observers.TitleRefreshObserver;
import app.alvedor.ui.observers.VolumeTextObserver;
import app.ui.keyboard.SoftKeyboardMonitor;
import spot.action.TradeRouteListener;

public class AlveDorFragment extends MultipleFragment implements AlveDorPresenter.AlveDorView, TradeRouteListener {

    /**
     * Created in onContentViewCreated. Its child views are set only in onLazyInitView, so methods
     * that run earlier check them for null.
     */
    public AlveDorPageBinder viewHolder;
    public AlveDorPresenter presenter;

    /**
     * Created on the first visible call. It is registered on every onSupportVisible and
     * unregistered on every onSupportInvisible.
     */
    public SoftKeyboardMonitor viewBinder;

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(2131558661, null);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        viewHolder = new AlveDorPageBinder(contentView);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        presenter = new AlveDorPresenter(this);
        MPTradingPairSwitchViewModel switchViewModel = AppBootstrap.viewModelProviderForContext(getContext()).get(MPTradingPairSwitchViewModel.class);
        // Each LiveData starts out null and is created by whoever reaches it first. Observing with
        // this fragment as the owner ties every observer to the fragment's lifecycle.
        if (switchViewModel.switchSymbol == null) {
            switchViewModel.switchSymbol = new MutableLiveData<>();
        }
        switchViewModel.switchSymbol.observe(this, new SymbolRouteObserver(this));
        AlveDorViewModel viewModel = AppBootstrap.viewModelProviderForFragment(this).get(AlveDorViewModel.class);
        if (viewModel.klineData == null) {
            viewModel.klineData = new MutableLiveData<>();
        }
        viewModel.klineData.observe(this, new KlineDataObserver(this)); // k线数据
        if (viewModel.klineIndicator == null) {
            viewModel.klineIndicator = new MutableLiveData<>();
        }
        viewModel.klineIndicator.observe(this, new KlineIndicatorToggleObserver(this)); //k线指标
        if (viewModel.priceLimit == null) {
            viewModel.priceLimit = new MutableLiveData<>();
        }
        viewModel.priceLimit.observe(this, new PriceLimitObserver(this));
        if (viewModel.klineTipbar == null) {
            viewModel.klineTipbar = new MutableLiveData<>();
        }
        viewModel.klineTipbar.observe(this, new KlineTipbarQuoteObserver(this));
        if (viewModel.volumeText == null) {
            viewModel.volumeText = new MutableLiveData<>();
        }
        viewModel.volumeText.observe(this, new VolumeTextObserver(this));
        if (viewModel.placeOrder == null) {
            viewModel.placeOrder = new MutableLiveData<>();
        }
        viewModel.placeOrder.observe(this, new PlaceOrderObserver(this));
        if (viewModel.filterToggle == null) {
            viewModel.filterToggle = new MutableLiveData<>();
        }
        viewModel.filterToggle.observe(this, new FilterToggleObserver(this));
        // Title refresh is observed on the AlveDorViewModel from the context-level provider, not
        // on the fragment-level one above. Posts for it therefore go through the context provider.
        AlveDorViewModel titleModel = AppBootstrap.viewModelProviderForContext(getContext()).get(AlveDorViewModel.class);
        if (titleModel.titleRefresh == null) {
            titleModel.titleRefresh = new MutableLiveData<>();
        }
        titleModel.titleRefresh.observe(this, new TitleRefreshObserver(this));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // onSupportVisible calls refresh only once this flag is set. That leaves the first load to
        // the refresh at the end of this method.
        lazyInitDone = true;
        presenter.helper.getSymbolCode();
        viewHolder.config = this;
        // The page views live inside the stub holder's view, so they can be looked up only here,
        // not in onContentViewCreated.
        View view = viewHolder.stubHolder.getView();
        viewHolder.coordinator = view.findViewById(2131362243);
        viewHolder.appBar = view.findViewById(2131361931);
        viewHolder.titleLayout = view.findViewById(2131362914);
        viewHolder.headerLayout = view.findViewById(2131362913);
        viewHolder.klineTipbar = view.findViewById(2131362981);
        viewHolder.klineChart = view.findViewById(2131362772);
        viewHolder.buySellLayout = view.findViewById(2131362053);
        viewHolder.tabLayout = view.findViewById(2131362072);
        viewHolder.divider = view.findViewById(R.id.divider);
        viewHolder.tipText = view.findViewById(2131363111);
        viewHolder.viewPager = view.findViewById(2131364055);
        viewHolder.filterOrderView = view.findViewById(2131362980);
        // The adapter uses the child fragment manager, so the order list pages are nested under
        // this fragment. The tab layout is bound after the pager has its adapter.
        AlveDorFragmentPagerAdapter adapter = viewHolder.pagerAdapter = new AlveDorFragmentPagerAdapter(getChildFragmentManager());
        viewHolder.viewPager.setAdapter(adapter);
        viewHolder.tabLayout.setViewPager(viewHolder.viewPager);
        // The same ChartDataSet is kept in the binder and given to the chart. getChartDataSet
        // returns it, and onDestroyView clears it.
        ChartDataSet dataHolder = viewHolder.dataHolder = new ChartDataSet();
        viewHolder.klineChart.setAdapter(dataHolder);
        viewHolder.tipText.setOnClickListener(new OrdersClickListener(viewHolder));
        viewHolder.filterOrderView.setFilterPendingOrderLisenter(new FilterPendingOrderListener(viewHolder));
        AlveDorBuySellLayout buySellLayout = viewHolder.buySellLayout;
        // A layout without the buy/sell view simply does not get the presenter.
        if (buySellLayout != null) {
            buySellLayout.setPresenter(presenter);
        }
        presenter.refresh();
        // This runs on every lazy init. AlveDorGuideHelper decides whether AlveDorGuideDialog
        // actually appears.
        AlveDorGuideHelper.showGuideDialog(getContext(), true);
    }

    @Override
    public void onSupportInvisible() {
        if (presenter != null) {
            // Undoes the ticker subscription made in onSupportVisible, so a hidden page receives
            // no ticker updates.
            presenter.helper.unsubscribeAll();
        }
        if (viewBinder != null) {
            viewBinder.unregister();
        }
    }

    @Override
    public void onDestroyView() {
        // The guard covers a view destroyed before onContentViewCreated or onLazyInitView set
        // these fields.
        if (viewHolder != null && viewHolder.dataHolder != null) {
            viewHolder.dataHolder.clear();
        }
        super.onDestroyView();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (presenter != null) {
            if (viewHolder != null) {
                String title = presenter.helper.symbol.getName2();
                AlveDorTitleLayout titleLayout = viewHolder.titleLayout;
                if (titleLayout != null) {
                    titleLayout.setTitle(title);
                }
                viewHolder.showSymbol(presenter.helper.symbol);
            }
            if (lazyInitDone) {
                presenter.refresh();
            }
            // The ticker is subscribed again each time the page becomes visible, matching the
            // unsubscribeAll in onSupportInvisible.
            presenter.helper.subscribeTicker();
        }
        if (viewBinder == null) {
            viewBinder = new SoftKeyboardMonitor(this);
        }
        viewBinder.register(viewHolder);
    }

    @Override
    public AlveDorPageBinder getPageBinder() {
        return viewHolder;
    }

    @Override
    public ChartDataSet getChartDataSet() {
        return viewHolder.dataHolder;
    }

    @Override
    public void refreshView() {
        // The page is redrawn from the helper's current symbol and condition. A null condition is
        // replaced by a fresh AlveDorConditionData, so the binder always receives an object.
        if (viewHolder != null && presenter != null) {
            String title = presenter.helper.symbol.getName2();
            AlveDorTitleLayout titleLayout = viewHolder.titleLayout;
            if (titleLayout != null) {
                titleLayout.setTitle(title);
            }
            viewHolder.showPriceLimit(presenter.helper.symbol.getPrice_limit_rate());
            viewHolder.showSymbol(presenter.helper.symbol);
            AlveDorConditionData condition = presenter.helper.condition;
            viewHolder.setCondition(condition == null ? new AlveDorConditionData() : condition);
        }
    }

    @Override
    public void onRoute(MainRouteParams mainRouteParams) {
        // A route that arrives before onAttach has created the presenter is ignored.
        if (presenter == null) {
            return;
        }
        boolean isSymbolCodeSwitched = false;
        String symbolCode = mainRouteParams.getSymbol();
        // Only a non-empty code that differs from the current one switches the symbol. For
        // example, with symbol A shown, a route for A or a route with an empty symbol does
        // nothing, while a route for B goes through the whole switch.
        if (!TextUtils.isEmpty(symbolCode)) {
            AlveDorSymbolData symbolData = buildSymbolByCode(symbolCode);
            if (!TextUtils.equals(symbolData.getCode(), presenter.helper.getSymbolCode())) {
                // Old subscriptions are dropped before the symbol changes. The condition is
                // cleared, so refreshView shows a default condition for the new symbol.
                presenter.helper.unsubscribeAll();
                presenter.helper.symbol = null;
                presenter.helper.condition = null;
                presenter.helper.symbol = symbolData;
                presenter.view.refreshView();
                isSymbolCodeSwitched = true;
            }
        }
        // Data is reloaded only after the view shows the new symbol, and only when a switch
        // actually happened.
        if (isSymbolCodeSwitched) {
            presenter.refresh();
        }
    }

    // Looks the code up among the loaded symbols, otherwise builds a new entity for it
    private AlveDorSymbolData buildSymbolByCode(String symbolCode) {
        SymbolRepository repository = SymbolRepository.getInstance();
        AlveDorSymbolData symbolData = null;
        // This is a linear scan, and the first entry whose code matches wins.
        if (AppUtils.isListNotEmpty(repository.symbols)) {
            int size = repository.symbols.size();
            for (int index = 0; index < size; index++) {
                AlveDorSymbolData item = repository.symbols.get(index);
                if (TextUtils.equals(item.getCode(), symbolCode)) {
                    symbolData = item;
                    break;
                }
            }
        }
        // When the list is empty or has no match, an entity is built from the bare code, and its
        // index code is derived from its quote asset.
        if (symbolData == null) {
            symbolData = AlveDorSymbolData.buildEntityByCode(symbolCode, null);
            symbolData.setIndex_code(AppUtils.getIndexCode(symbolData.getQuote_asset()));
        }
        return symbolData;
    }

}
