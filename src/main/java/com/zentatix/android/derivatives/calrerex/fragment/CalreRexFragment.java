/*
 * Acts as the view for a CalreRexPresenter and forwards its order lists, chart data and symbol
 * resets to a CalreRexDetailHolder that owns the widgets. onAttach registers for EventBus, creates
 * the presenter and binds LiveData observers. initViews then hands the presenter to the price and
 * trade layouts and shows the guide dialog once. Becoming visible or hidden starts or stops the
 * quote subscription and the keyboard monitor, onRoute switches symbols, and account on/off events
 * refresh or clear the buy forms.
 */
package com.zentatix.android.derivatives.calrerex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.derivatives.calrerex.data.CalreRexOrderData;
import com.zentatix.android.derivatives.calrerex.dialog.CalreRexGuideDialog;
import com.zentatix.android.derivatives.bullbear.presenter.CalreRexPresenter;
import com.zentatix.android.derivatives.bullbear.view.CalreRexBuyLayout;
import com.zentatix.android.derivatives.bullbear.view.CalreRexPriceLayout;
import com.zentatix.android.derivatives.bullbear.view.CalreRexTradeLayout;
import com.zentatix.android.derivatives.bullbear.vm.CalreRexViewModel;
import com.zentatix.android.market.api2.data.MainRouteParams;
import com.zentatix.android.market.vm.MarketDetailsViewModel;

import app.account.state.BinaryState;
import app.calrerex.detail.ui.CalreRexDetailHolder;
import calrerex.symbol.SymbolManager;
import calrerex.observers.CoinDataObserver;
import calrerex.observers.FilterToggleObserver;
import calrerex.observers.KLineDataObserver;
import calrerex.observers.OrderConditionObserver;
import calrerex.observers.PositionObserver;
import calrerex.observers.QuoteObserver;
import calrerex.observers.RefreshEnabledObserver;
import calrerex.observers.RefreshFinishObserver;
import calrerex.observers.RefreshStateObserver;
import calrerex.observers.SymbolChangeObserver;
import calrerex.observers.VolumeObserver;
import app.home.chart.ChartDataSet;
import app.launch.AppBootstrap;
import spot.action.TradeRouteListener;
import app.ui.callback.Reloadable;
import app.ui.keyboard.SoftKeyboardMonitor;
import app.util2.KeyValueStore;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalreRexFragment extends MultipleFragment
        implements TradeRouteListener, Reloadable, CalreRexPresenter.CalreRexView {

    /**
     * Created in onContentViewCreated, so it is null before that; resetChart and onSupportVisible
     * check for this.
     */
    public CalreRexDetailHolder viewHolder;
    /**
     * Created on the first visible pass and then reused: registered each time the page becomes
     * visible, unregistered when it is hidden.
     */
    public SoftKeyboardMonitor loader;

    /**
     * Created in onAttach, before the views exist, so initViews can hand it to the layouts.
     */
    public CalreRexPresenter presenter;
    
    @Override
    public void reload() {
        presenter.loadMoreOrder();
    }

    @Override
    public CalreRexDetailHolder getOrderPanel() {
        return viewHolder;
    }

    @Override
    public void showOrders(List<CalreRexOrderData> data, boolean append) {
        viewHolder.showOrders(data, append);
    }

    @Override
    public ChartDataSet getKlineSource() {
        // The chart data lives in the holder, and onDestroyView clears it.
        return viewHolder.tradeInfo;
    }

    @Override
    public void resetChart() {
        // Guards against calls before the holder or presenter exist. Past this point
        // presenter.symbol must be non-null.
        if (viewHolder == null || presenter == null) {
            return;
        }
        String dialTitle = presenter.symbol.getName();
        viewHolder.setSymbolName(dialTitle);
        viewHolder.setSymbol(presenter.symbol);
        viewHolder.refreshSymbolViews();
        viewHolder.setQuoteAsset(presenter.symbol.getQuote_asset());
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_bull_bear, null);
    }

    @Override
    public void onContentViewCreated(View view) {
        viewHolder = new CalreRexDetailHolder(view);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Once this is set, each later visible pass that has a symbol also reloads the chart,
        // quotes, orders and order conditions.
        lazyInitDone = true;
        viewHolder.initViews(this);

        CalreRexPriceLayout priceLayout = viewHolder.priceLayout;
        if (priceLayout != null) {
            priceLayout.setPresenter(presenter);
        }
        CalreRexTradeLayout tradeLayout = viewHolder.tradeLayout;
        if (tradeLayout != null) {
            tradeLayout.setPresenter(presenter);
        }

        //引导弹窗只展示一次
        KeyValueStore keyValueStore = KeyValueStore.createDefault();
        boolean isFirstShow;
        // If the store is unavailable, the guide counts as unseen and its flag cannot be saved, so
        // it shows on every initViews.
        if (keyValueStore.isAvailable()) {
            isFirstShow = !keyValueStore.mmkv.getBoolean("guide_bull_bear_isshow", false);
        } else {
            isFirstShow = true;
        }
        if (isFirstShow) {
            new CalreRexGuideDialog().showDialog(getContext());
            // The flag is written right after showing, not on dismiss, so closing the guide early
            // still counts as seen.
            KeyValueStore keyValueStore1 = KeyValueStore.createDefault();
            if (keyValueStore1.isAvailable()) {
                keyValueStore1.mmkv.putBoolean("guide_bull_bear_isshow", true);
            }
        }

        // Load-more events from the order list arrive at reload().
        viewHolder.orderRecyclerView.setOnILoadMoreListener(this);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Symbol name, object and code are pushed to the holder on every visible pass. The full
        // reload runs only after initViews.
        if (presenter != null && presenter.symbol != null) {
            if (viewHolder != null) {
                viewHolder.setSymbolName(presenter.symbol.getName());
                viewHolder.setSymbol(presenter.symbol);
                viewHolder.setSymbolId(presenter.getSymbolCode());
            }
            if (lazyInitDone) {
                //重置相关的UI
                resetChart();
                presenter.quoteSubscriber.subscribe();
                presenter.loadKline();
                presenter.loadOrders(presenter.getSymbolCode());
                presenter.fetchOrderCondition();
            }
            presenter.quoteSubscriber.subscribe();
        }
        // Register here pairs with unregister in onSupportInvisible.
        if (loader == null) {
            loader = new SoftKeyboardMonitor(this);
        }
        loader.register(viewHolder);
    }

    @Override
    public void onSupportInvisible() {
        if (presenter != null) {
            // Quotes stop while the page is hidden, and onSupportVisible subscribes again.
            presenter.quoteSubscriber.unsubscribe();
        }
        if (loader != null) {
            loader.unregister();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Pairs with unregister in onDetach, so account events arrive for as long as the fragment
        // is attached.
        EventBus.getDefault().register(this);
        //创建presenter
        createPresenter();
        //绑定liveData
        bindLiveData();
    }

    private void createPresenter() {
        presenter = new CalreRexPresenter(this);
    }

    @Override
    public void onRoute(MainRouteParams params) {
        // A route with no symbol, or one that arrives before onAttach has created the presenter,
        // is ignored.
        if (presenter != null && params.getSymbol() != null) {
            // Kept until the symbol list has loaded (a first visit): its loader then picks this one.
            presenter.routeSymbol = params.getSymbol();
            //切换symbol
            boolean needRefresh = presenter.switchSymbol(SymbolManager.getInstance().findSymbol(params.getSymbol()));

            // Reloads only when switchSymbol says a refresh is needed, in the same order as
            // onSupportVisible: reset the views, resubscribe quotes, then load kline, orders and
            // order conditions.
            if (needRefresh) {
                //重置相关的UI
                resetChart();

                presenter.quoteSubscriber.subscribe();
                presenter.loadKline();
                presenter.loadOrders(presenter.getSymbolCode());
                presenter.fetchOrderCondition();
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (viewHolder != null) {
            // Clears the holder's chart data before the base class tears down the view.
            ChartDataSet tradeInfo = viewHolder.tradeInfo;
            if (tradeInfo != null) {
                tradeInfo.clear();
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainAccountChangedEvent(BinaryState binaryState) {
        if (binaryState != null && binaryState.isOn()) {
            if (presenter != null && isAdded()) {
                CalreRexTradeLayout tradeLayout = viewHolder.tradeLayout;
                if (tradeLayout != null) {
                    tradeLayout.buyRiseLayout.refreshSubmitState();
                    tradeLayout.buyFallLayout.refreshSubmitState();
                }
            }
        } else if (binaryState != null && binaryState.isOff()) {
            //清空委托单数据
            if (viewHolder.orderListAdapter != null) {
                // Only touched once the adapter exists; the list is cleared in place and the
                // adapter is then told to redraw.
                viewHolder.orderList.clear();
                viewHolder.orderListAdapter.notifyDataSetChanged();
            }
            CalreRexTradeLayout tradeLayout = viewHolder.tradeLayout;
            if (tradeLayout != null) {
                CalreRexBuyLayout buyRiseLayout = tradeLayout.buyRiseLayout;
                buyRiseLayout.clearInput();
                buyRiseLayout.refreshSubmitState();
                // After the inputs are cleared, "-" stands in the balance field of each form until
                // a new balance arrives.
                buyRiseLayout.tvBalance.setText("-");
                CalreRexBuyLayout buyFallLayout = tradeLayout.buyFallLayout;
                buyFallLayout.clearInput();
                buyFallLayout.refreshSubmitState();
                buyFallLayout.tvBalance.setText("-");
            }
        }
    }
    
    
    /**
     * Uses two scopes. symbolData comes from the model provided for the context, so symbol changes
     * shared through that host reach this fragment; the other data comes from this fragment's own
     * models. Every observer uses this fragment as lifecycle owner.
     */
    private void bindLiveData() {
        CalreRexViewModel calreRexViewModel = AppBootstrap.viewModelProviderForFragment(this)
                .get(CalreRexViewModel.class);
        CalreRexViewModel activityCalreRexViewModel = AppBootstrap
                .viewModelProviderForContext(getContext())
                .get(CalreRexViewModel.class);

        // Fields that may be null are created here before observing, so observe never runs on
        // null. getLoading, noMore, refreshing and the MarketDetailsViewModel getters are used as
        // they are.
        if (activityCalreRexViewModel.symbolData == null) {
            activityCalreRexViewModel.symbolData = new MutableLiveData<>();
        }
        activityCalreRexViewModel.symbolData.observe(this, new SymbolChangeObserver(this));

        if (calreRexViewModel.quoteData == null) {
            calreRexViewModel.quoteData = new MutableLiveData<>();
        }
        calreRexViewModel.quoteData.observe(this, new QuoteObserver(this));
        MarketDetailsViewModel viewModel = AppBootstrap.viewModelProviderForFragment(this)
                .get(MarketDetailsViewModel.class);
        // K-line data drives the chart, while market quote data feeds the position observer.
        viewModel.getKLineData().observe(this, new KLineDataObserver(this));
        viewModel.getQuoteData().observe(this, new PositionObserver(this));
        if (calreRexViewModel.orderConditionData == null) {
            calreRexViewModel.orderConditionData = new MutableLiveData<>();
        }
        calreRexViewModel.orderConditionData.observe(this, new OrderConditionObserver(this));
        calreRexViewModel.getLoading().observe(this, new RefreshFinishObserver(this));
        calreRexViewModel.noMore.observe(this, new RefreshEnabledObserver(this));
        calreRexViewModel.refreshing.observe(this, new RefreshStateObserver(this));
        if (calreRexViewModel.coinData == null) {
            calreRexViewModel.coinData = new MutableLiveData<>();
        }
        calreRexViewModel.coinData.observe(this, new CoinDataObserver(this));
        if (calreRexViewModel.volume24Data == null) {
            calreRexViewModel.volume24Data = new MutableLiveData<>();
        }
        calreRexViewModel.volume24Data.observe(this, new VolumeObserver(this));
        if (calreRexViewModel.flag == null) {
            calreRexViewModel.flag = new MutableLiveData<>();
        }
        calreRexViewModel.flag.observe(this, new FilterToggleObserver(this));
    }
}
