/*
 * Runs the options trading screen. On attach it builds the presenter, joins the event bus and
 * hooks observers onto shared view-model LiveData. The main layout sits behind a view stub: it is
 * wired in initViews, where the same presenter is handed to every sub-layout. Visibility callbacks
 * stop and restart the presenter's options-info stream, and route changes choose the buy or sell
 * tab and the symbol. The presenter calls back through the OptionsView methods to refresh the
 * title, order book, inputs and tip text; most of these first check that the views they touch are
 * bound. The pageState flags decide whether a visible page reloads, and the warning methods decide
 * when the high-leverage warning shows.
 */
package com.zentatix.android.derivatives.options.fragment;

import f.d.a.lifecycle.AppState;
import android.content.Context;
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

import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.market.PanKouListAdapter;
import com.zentatix.android.base.component.tabs.BWTabLayout;
import com.zentatix.android.base.component.view.ProgressImageView;
import com.zentatix.android.contracts.api.options.data.WSOptionsInfo;
import com.zentatix.android.derivatives.options.ac.OptionsOrdersActivity;
import com.zentatix.android.derivatives.options.ac.OptionsPositionActivity;
import com.zentatix.android.derivatives.options.adapter.OptionsOrderFragmentPagerAdapter;
import com.zentatix.android.derivatives.options.presenter.OptionsPresenter;
import com.zentatix.android.derivatives.options.view.AllOrderEntranceTextView;
import com.zentatix.android.derivatives.options.view.OptionsBuyLayout;
import com.zentatix.android.derivatives.options.view.OptionsBuySellLayout;
import com.zentatix.android.derivatives.options.view.OptionsDepthLayout;
import com.zentatix.android.derivatives.options.view.OptionsFixedTitleLayout;
import com.zentatix.android.derivatives.options.view.OptionsHighLeverageWarningLayout;
import com.zentatix.android.derivatives.options.view.OptionsTradeInfoHeadView;
import com.zentatix.android.derivatives.options.vm.OptionsOrderOptViewModel;
import com.zentatix.android.derivatives.options.vm.OptionsSwitchViewModel;
import com.zentatix.android.derivatives.options.vm.OptionsViewModel;
import com.zentatix.android.market.api2.data.CoinData;
import com.zentatix.android.market.api2.data.MainRouteParams;
import com.zentatix.android.market.api2.data.OrderbookResult;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.util3.FragmentUtils;

import app.account.state.BinaryState;
import app.account.manager.AccountManager;
import app.base.textwatch.ViewStubHolder;
import f.d.a.e.a.timer.RxTimers;
import app.common.util.AppUtils;
import app.derivatives.main.ui.MainPageCallback;
import app.options.animation.AppBarOffsetListener;
import app.options.listener.HighLeverageWarningHolder;
import app.options.listener.OptionsGuideRunnable;
import app.options.listener.OptionsGuideState;
import app.options.observers.OptionsPageChangeListener;
import app.options.observers.OptionsSymbolObserver;
import app.options.observers.TradingRefreshObserver;
import app.options.observers.TradingRouteObserver;
import app.options.observers.TradingStateRefreshObserver;
import app.options.state.PendingFlags;
import app.fragment.core.FragmentTransactionTask;
import app.fragment.core.FragmentTransactionHelper;
import app.ui.guide.OptionsGuideHelper;
import app.launch.AppBootstrap;
import app.market.data.rx.MarketManager;
import app.router.Router2;
import app.util2.KeyValueStore;
import app.util2.NumberUtil;
import app.util2.TextUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OptionsTradingFragment extends MultipleFragment
  implements MainPageCallback, View.OnClickListener, OptionsPresenter.OptionsView {

  public ViewStubHolder viewInflater = new ViewStubHolder();

  public OptionsPresenter presenter;

  public ProgressImageView progressImage;
  public AppBarLayout appBarLayout;
  public CollapsingToolbarLayout collapsingToolbar;
  public ViewStub viewStub;
  public OptionsFixedTitleLayout fixedTitleLayout;

  public OptionsTradeInfoHeadView tradeInfoHead;

  public OptionsBuySellLayout buySellLayout;
  public OptionsDepthLayout depthLayout;
  public BWTabLayout tabLayout;
  public ViewPager viewPager;
  public AllOrderEntranceTextView allOrderEntrance;
  public OptionsOrderFragmentPagerAdapter pagerAdapter;
  public OptionsHighLeverageWarningLayout highLeverageWarning;

  public OptionsGuideState scrollHelper;
  public AppBarOffsetListener offsetListener;
  public HighLeverageWarningHolder warningController;

  public PendingFlags pageState = new PendingFlags();

  /**
   * An empty or "buy" direction checks the buy tab and "sell" checks the sell tab; any other value
   * leaves the tab as it is. Market data carried by the route wins over a lookup by symbol. With
   * no presenter yet, only the flags and the warning are updated.
   */
  @Override public void onRouteChanged(MainRouteParams paramsData) {
    if (presenter != null) {
      if (buySellLayout != null) {
        String direction = paramsData.getDirection();
        if (TextUtils.isEmpty(direction) || TextUtils.equals(direction, "buy")) {
          buySellLayout.rbBuy.setChecked(true);
        } else if (TextUtils.equals(direction, "sell")) {
          buySellLayout.rbSell.setChecked(true);
        }
      }
      if (paramsData.getMarketData() != null) {
        presenter.showSymbol(paramsData.getMarketData());
      } else {
        presenter.showSymbol(MarketManager.instance.findMarketData(paramsData.getSymbol()));
      }
      presenter.onResume();
    }
    pageState.loading = false;
    // Loading is cleared, and refreshing is marked only while the app is not active. The warning
    // is then recomputed for the new symbol and tab.
    pageState.refreshing = !AppState.active;
    refreshWarningState();
  }

  @Override public View createContentView(LayoutInflater inflater) {
    // The layout is inflated with no parent, so the XML root's layout params are not resolved
    // against a container here.
    return inflater.inflate(R.layout.options_trading_fragment, null);
  }

  @Override public void onDetach() {
    // This pairs with the register call in onAttach, so BinaryState events stop reaching a
    // detached fragment.
    EventBus.getDefault().unregister(this);
    super.onDetach();
  }

  @Override public void onReset() {
    FragmentUtils.resetAppBar(appBarLayout, pagerAdapter);
    // The listener is only created in initViews. Feeding it offset 0 makes whatever it drives
    // match the app bar's reset position.
    if (null != offsetListener) {
      offsetListener.onOffsetChanged(appBarLayout, 0);
    }
  }

  @Override public void onSupportInvisible() {
    if (presenter != null) {
      // While the page is hidden, the options-info stream stops and timers keyed by the
      // presenter's hash code are cancelled. onSupportVisible subscribes again.
      presenter.optionsInfoListener.unsubscribe();
      RxTimers.cancel(presenter.hashCode());
    }
  }

  @Override public void onContentViewCreated(View contentView) {
    progressImage = contentView.findViewById(R.id.progress_image);
    viewStub = contentView.findViewById(R.id.stub);
    // The stub is handed to the holder so initViews can reach the main layout through it. The
    // spinner shown next stays up until initViews hides it.
    viewInflater.setStub(viewStub);
    progressImage.show();
  }

  @Override public void onSupportVisible() {
    super.onSupportVisible();
    // Only when no load or refresh is pending and no symbol is chosen does this run. It looks up
    // the symbol stored under OptionsPresenter.KEY_SYMBOL (null if absent), and resumes the
    // presenter only if that lookup produced a symbol code.
    if (presenter != null && pageState.isIdle()) {
      if (TextUtils.isEmpty(presenter.getSymbolCode())) {
        presenter.showSymbol(MarketManager.instance.findMarketData(KeyValueStore.createDefault().getStringWithDefault(OptionsPresenter.KEY_SYMBOL, null)));
        if (!TextUtils.isEmpty(presenter.getSymbolCode())) {
          presenter.onResume();
        }
      }
    }
    if (null != fixedTitleLayout) {
      fixedTitleLayout.refreshTitle();
    }
    if (null != tradeInfoHead) {
      tradeInfoHead.refreshInfo();
    }
    if (null != buySellLayout) {
      buySellLayout.reapplySelectedTab();
    }
    if (presenter != null) {
      // Conditions and the order panel reload only when the page is idle and the presenter has
      // started. The info stream and the symbol info are restarted whenever a presenter exists.
      if (pageState.isIdle() && presenter.started) {
        presenter.loadConditions();
        presenter.view.updateOrderPanel();
      }
      presenter.optionsInfoListener.subscribe();
      presenter.loadSymbolInfo();
    }
    // Both flags are cleared at the end, so the next visibility counts as idle unless a callback
    // sets them again.
    pageState.loading = false;
    pageState.refreshing = false;
    refreshWarningState();
  }

  @Override public void initViews(@Nullable Bundle savedInstanceState) {
    // If onContentViewCreated has not run yet, it runs now with the fragment's root view, so the
    // stub holder has its stub before getView is called.
    if (viewStub == null) {
      onContentViewCreated(getView());
    }

    // Every lookup below goes through the view the stub holder returns, not the fragment root.
    View contentView = viewInflater.getView();
    appBarLayout = contentView.findViewById(R.id.app_bar_layout);
    collapsingToolbar = contentView.findViewById(R.id.collapsing_toolbar_layout);
    fixedTitleLayout = contentView.findViewById(R.id.llFixedTitle);
    tradeInfoHead = contentView.findViewById(R.id.trade_head);
    buySellLayout = contentView.findViewById(R.id.buy_sell_layout);
    depthLayout = contentView.findViewById(R.id.depth_layout);
    tabLayout = contentView.findViewById(R.id.tab_layout);
    viewPager = contentView.findViewById(R.id.view_pager);
    allOrderEntrance = contentView.findViewById(R.id.allOrder);
    highLeverageWarning = contentView.findViewById(R.id.highLeverageWarning);
    allOrderEntrance.setOnClickListener(this);

    pagerAdapter = new OptionsOrderFragmentPagerAdapter(this.getContext(), getChildFragmentManager());
    viewPager.setAdapter(pagerAdapter);
    tabLayout.setViewPager(viewPager);

    // All four layouts share the presenter created in onAttach, so this must run after attach or
    // they receive null.
    fixedTitleLayout.setOptionsPresenter(presenter);
    tradeInfoHead.setPresenter(presenter);
    buySellLayout.setPresenter(presenter);
    depthLayout.setTradePresenter(presenter);

    offsetListener = new AppBarOffsetListener(this);
    appBarLayout.addOnOffsetChangedListener(offsetListener);
    viewPager.addOnPageChangeListener(new OptionsPageChangeListener(this));
    scrollHelper = new OptionsGuideState(buySellLayout, collapsingToolbar);
    warningController = new HighLeverageWarningHolder(highLeverageWarning);

    progressImage.hide();
    presenter.onResume();
    // The guide runnable is not run directly. It is queued as a task on the transaction helper's
    // queue, so it runs in that queue's order after the views above are wired.
    if (scrollHelper != null) {
      OptionsGuideRunnable guideRunnable = new OptionsGuideRunnable(scrollHelper, this);
      FragmentTransactionHelper transactionHelper = helper.transactionHelper;
      transactionHelper.taskQueue.enqueue(new FragmentTransactionTask(transactionHelper, guideRunnable));
    }
  }

  @Override public void onLoadingChanged(boolean loading) {
    // Stores the presenter's loading state; isIdle reads it in onSupportVisible.
    pageState.loading = loading;
  }

  @Override public void updateOrderPanel() {
    if (pagerAdapter != null) {
      pagerAdapter.onDetailDismissed();
    }
  }

  @Override public void onConditionsLoaded() {
    if (buySellLayout != null) {
      buySellLayout.currentLayout.refreshConditions();
    }
  }

  @Override public void onTradeDone() {
    // Each early return leaves the warning as it was. Only when the app is active, leverage is
    // within the limit and the guide was shown does the buy/sell choice show or hide it.
    if (!AppState.active || buySellLayout == null) return;
    if (!presenter.isLeverageWithinLimit()) return;
    if (!OptionsGuideHelper.isGuideShown()) return;
    if (buySellLayout.isBuySelected()) {
      warningController.setVisible(true);
    } else {
      warningController.setVisible(false);
    }
  }

  @Override public void onData(int event, Object data) {
    // Payloads are dropped while the fragment is detached or the app is inactive. Only CoinData
    // payloads are handled, whatever the event code.
    if (isDetached() || !AppState.active) return;

    if (data instanceof CoinData) {
      CoinData coinData = (CoinData) data;
      if (null != fixedTitleLayout) {
        // The title and head are rebuilt only while their text is still empty, so repeated ticks
        // do not redo them. The 24-hour change and the depth price update on every tick.
        if (TextUtils.isEmpty(TextUtil.getText(fixedTitleLayout.coinName))) {
          fixedTitleLayout.refreshTitle();
        }
      }
      if (null != tradeInfoHead) {
        AppUtils.bindChange24h(tradeInfoHead.chg24HTV, coinData);
        if (TextUtils.isEmpty(TextUtil.getText(tradeInfoHead.subjectTV))) {
          tradeInfoHead.refreshInfo();
        }
      }
      if (depthLayout != null) {
        depthLayout.updatePrice(presenter.marketInfo);
      }
    }
  }

  @Override public void showLoading() {
    if (tradeInfoHead != null) {
      // Showing loading only refreshes the expiry date in the head.
      tradeInfoHead.updateExpiryDate();
    }
  }

  @Override public void showOrderbook(OrderbookResult orderbookResult) {
    if (depthLayout != null && orderbookResult != null) {
      PanKouListAdapter buyAdapter = depthLayout.buyAdapter;
      // Both depth adapters must exist before either is fed, so the bid and ask lists are updated
      // together or not at all.
      if (buyAdapter != null && depthLayout.sellAdapter != null) {
        buyAdapter.updateData(orderbookResult.getBid(), -1);
        depthLayout.sellAdapter.updateData(orderbookResult.getAsk(), -1);
      }
    }
    if (buySellLayout != null) {
      buySellLayout.currentLayout.onOrderbookUpdated();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMainAccountChangedEvent(BinaryState state) {
    // A null state is ignored. When the state is on, data reloads only if the fragment is added
    // and the presenter has started. When it is off, condition data is dropped and the tab is
    // reapplied to reflect the cleared state.
    if (state != null && state.isOn()) {
      // load data
      if (presenter != null && isAdded() && presenter.started) {
        presenter.onResume();
      }
    } else if (state != null && state.isOff()) {
      // clear data
      if (presenter != null) {
        presenter.conditionData = null;
      }
      if (buySellLayout != null) {
        buySellLayout.reapplySelectedTab();
      }
    }
  }

  @Override public void showSymbol(String code) {
    if (buySellLayout != null) {
      buySellLayout.reapplySelectedTab();
    }
    // A symbol switch also hides any open keyboard.
    AppUtils.hideKeyboardSafely(getContext());
  }

  @Override public void onLoadStart() {
    if (buySellLayout != null) {
      OptionsBuyLayout buyLayout = buySellLayout.buyLayout;
      if (buyLayout != null) {
        // The direction picks the up or down tip. Leverage comes from the live options info unless
        // that is missing or empty, then from the market info, and is formatted to one decimal
        // place. If formatScale returns "-12.3", absLeverage is "12.3", and the tip is formatted
        // with the quote asset, "%" and "12.3%".
        boolean directionUp = buyLayout.presenter.marketInfo.isDirectionUp();
        int tipRes = directionUp ? R.string.options_buy_tip_up : R.string.options_buy_tip_down;
        String quoteAsset = buyLayout.presenter.marketInfo.getQuote_asset();
        OptionsPresenter buyPresenter = buyLayout.presenter;
        WSOptionsInfo optionsInfo = buyPresenter.optionsInfo;
        String leverage = optionsInfo != null ? optionsInfo.getLeverage() : null;
        String scaled = NumberUtil.formatScale(TextUtils.isEmpty(leverage) ? buyPresenter.marketInfo.getLeverage() : leverage, 1);
        // leverage is shown without its sign
        String absLeverage = !TextUtils.isEmpty(scaled) && scaled.contains("-") ? scaled.replace("-", "") : scaled;
        buyLayout.spliceText1.setText(AppUtils.getString(tipRes, quoteAsset, "%", absLeverage + "%"));
      }
    }
  }

  @Override public void reset() {
    if (fixedTitleLayout != null) {
      fixedTitleLayout.refreshTitle();
    }
    if (tradeInfoHead != null) {
      tradeInfoHead.refreshInfo();
    }

    if (depthLayout != null) {
      // Both depth lists are emptied by setting null data, then the price column title is rebuilt
      // from the base asset.
      PanKouListAdapter buyAdapter = depthLayout.buyAdapter;
      if (buyAdapter != null) {
        buyAdapter.setNewData(null);
      }
      PanKouListAdapter sellAdapter = depthLayout.sellAdapter;
      if (sellAdapter != null) {
        sellAdapter.setNewData(null);
      }
      depthLayout.depthPriceTitle.setText(AppUtils.getString(R.string.options_depth_price_title, depthLayout.presenter.marketInfo.getBase_asset()));
    }

    if (buySellLayout != null) {
      buySellLayout.reapplySelectedTab();
    }
  }

  /** An order went through: the form is emptied for the next one. */
  @Override public void onOrderPlaced(String orderType) {
    clearInputs();
  }

  @Override public void clearInputs() {
    if (buySellLayout != null) {
      buySellLayout.currentLayout.clearInputs();
    }
  }

  @Override public void setPricePrecision(int pricePrecision) {
    if (null != depthLayout) {
      TextView depthSelectDecimalDigitsTV = depthLayout.depthSelectDecimalDigitsTV;
      if (depthSelectDecimalDigitsTV != null) {
        depthSelectDecimalDigitsTV.setText(NumberUtil.precisionText(pricePrecision));
      }
      // Precision is changed between unsubscribing and resubscribing the order book, so the new
      // subscription uses the new precision.
      OptionsPresenter depthPresenter = depthLayout.presenter;
      depthPresenter.optionsInfoListener.unsubscribeOrderbook();
      depthPresenter.pricePrecision = pricePrecision;
      depthPresenter.optionsInfoListener.subscribeOrderbook();
      depthLayout.depthPriceTitle.setText(AppUtils.getString(R.string.options_depth_price_title, depthLayout.presenter.marketInfo.getBase_asset()));
    }
  }

  /**
   * Returns the trade value of row positionY. The sell list is read reversed, so with 5 sell rows,
   * positionY 0 maps to index 4. A null adapter, null data, an out-of-range row or an unknown
   * direction gives "0".
   */
  @Override public String formatNumber(int positionY, String orderDirection) {
    if (depthLayout != null) {
      if (TextUtils.equals(orderDirection, "sell")) {
        // sell rows are listed in reverse order
        BaseQuickAdapter sellAdapter = depthLayout.sellAdapter;
        if (sellAdapter != null) {
          List data = sellAdapter.data;
          if (data != null && positionY >= 0 && positionY < data.size()) {
            int index = data.size() - positionY - 1;
            if (index >= 0) {
              return depthLayout.sellAdapter.data.get(index).getTrade();
            }
          }
        }
      } else if (TextUtils.equals(orderDirection, "buy")) {
        BaseQuickAdapter buyAdapter = depthLayout.buyAdapter;
        if (buyAdapter != null) {
          List data = buyAdapter.data;
          if (data != null && positionY >= 0 && positionY < data.size()) {
            return depthLayout.buyAdapter.data.get(positionY).getTrade();
          }
        }
      }
    }
    return "0";
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.allOrder) {
      if (AccountManager.getInstance().checkLoginOrRedirect(getContext())) {
        // After the login check passes, a count of 1 opens the positions screen and any other
        // count opens the orders list. When the check fails, nothing navigates here.
        if (allOrderEntrance.count == 1) {
          Router2.getInstance().newPostcard(OptionsPositionActivity.class).navigateIn(getContext());
        } else {
          Router2.getInstance().newPostcard(OptionsOrdersActivity.class).navigateIn(getContext());
        }
      }
    }
  }

  @Override public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    EventBus.getDefault().register(this);
    // The presenter is built from the fragment's arguments before any view exists, so initViews
    // can hand it to the layouts.
    presenter = new OptionsPresenter(this, this.getArguments());
    OptionsViewModel optionsViewModel = AppBootstrap.viewModelProviderForFragment(this)
      .get(OptionsViewModel.class);
    // Each LiveData is created only if its view model has none yet, then observed with this
    // fragment as lifecycle owner.
    if (optionsViewModel.optionName == null) {
      optionsViewModel.optionName = new MutableLiveData<>();
    }
    optionsViewModel.optionName.observe(this, new OptionsSymbolObserver(this));
    // Both calls ask the context-scoped provider for OptionsOrderOptViewModel. Its option LiveData
    // is observed once by the state-refresh observer and once by the refresh observer.
    OptionsOrderOptViewModel tradeViewModel = AppBootstrap.viewModelProviderForContext(this.getContext())
      .get(OptionsOrderOptViewModel.class);
    if (tradeViewModel.option == null) {
      tradeViewModel.option = new MutableLiveData<>();
    }
    tradeViewModel.option.observe(this, new TradingStateRefreshObserver(this));
    OptionsOrderOptViewModel optionViewModel = AppBootstrap.viewModelProviderForContext(this.getContext())
      .get(OptionsOrderOptViewModel.class);
    if (optionViewModel.option == null) {
      optionViewModel.option = new MutableLiveData<>();
    }
    optionViewModel.option.observe(this, new TradingRefreshObserver(this));
    OptionsSwitchViewModel switchViewModel = AppBootstrap.viewModelProviderForOwner(this)
      .get(OptionsSwitchViewModel.class);
    // The switch view model comes from the owner-scoped provider; its market data drives route
    // changes through TradingRouteObserver.
    if (switchViewModel.marketData == null) {
      switchViewModel.marketData = new MutableLiveData<>();
    }
    switchViewModel.marketData.observe(this, new TradingRouteObserver(this));
  }

  public final boolean isReadyToTrade() {
    // Trading counts as ready only when the fragment is attached and visible, the app is active,
    // and the presenter exists and has started.
    return !this.isDetached() && this.isVisible() && AppState.active && presenter != null && presenter.started;
  }

  public final void refreshWarningState() {
    // Before initViews creates the controller nothing happens. After that, unlike onTradeDone, any
    // failed condition actively hides the warning, and it shows only on the buy tab. buySellLayout
    // is set in the same initViews pass as the controller.
    if (warningController != null) {
      if (!AppState.active || !presenter.isLeverageWithinLimit() || !OptionsGuideHelper.isGuideShown()) {
        warningController.setVisible(false);
      } else if (buySellLayout.isBuySelected()) {
        warningController.setVisible(true);
      } else {
        warningController.setVisible(false);
      }
    }
  }
}
