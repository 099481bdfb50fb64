/*
 * Shows the swap order book: buy rows and sell rows in two lists around a price strip, with
 * controls for the price step and the volume unit. initViews inflates the layout, builds both
 * adapters with 7 rows and sends row clicks and depth-mode changes back to this class.
 * setTradePresenter has to be called before the methods that read tradePresenter without a null
 * check, such as updateUnitLabels, onItemClick, clickSelectDecimalDigitsBtn and updatePriceInfo. A
 * tapped row's price is written into SwapViewModel.orderPrice, taken from the presenter's
 * ViewModelStore, so other views using that store can see it. onDepthChanged re-anchors the price
 * strip and lists to show both sides or only one.
 */
package com.zentatix.android.derivatives.swap.view;

import static androidx.constraintlayout.widget.ConstraintSet.BOTTOM;
import static androidx.constraintlayout.widget.ConstraintSet.END;
import static androidx.constraintlayout.widget.ConstraintSet.PARENT_ID;
import static androidx.constraintlayout.widget.ConstraintSet.START;
import static androidx.constraintlayout.widget.ConstraintSet.TOP;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentatix.android.R;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.market.PanKouListAdapter;
import com.zentatix.android.base.component.market.SwapSetOrderbookVolTypeDialog;
import com.zentatix.android.derivatives.swap.presenter.SwapTradingPresenter;
import com.zentatix.android.derivatives.swap.vm.SwapViewModel;
import com.zentatix.android.market.api2.data.CoinData;
import com.zentatix.android.market.api2.data.OrderbookData;
import com.zentatix.android.spot.dialog.ChooseDecimalPlacesDialog;
import com.zentatix.android.spot.view.DepthSelectView;
import com.zentatix.android.spot.vm.DepthPrecisionViewModel;

import app.launch.AppBootstrap;
import f.d.a.context.LifecycleContext;
import swap.settings.util.SwapUiUtils;
import app.swap.ui.handler.DepthRefreshConsumer;
import app.swap.ui.handler.DecimalDigitsObserver;
import app.common.util.AppUtils;
import app.market.ui.CoinViewHelper;
import app.util2.NumberUtil;
import app.util3.FragmentUtils;

public class SwapDepthLayout extends ConstraintLayout
  implements DepthSelectView.OnDepthChangeListener, BaseQuickAdapter.OnItemClickListener {

  @BindView(R.id.depth_layout)
  public ConstraintLayout depthLayout;

  @BindView(R.id.swap_top_divider)
  public View topDivider;

  @BindView(R.id.depth_buy_rv)
  public RecyclerView depthBuyRecyclerView;

  @BindView(R.id.depth_sell_rv)
  public RecyclerView depthSellRecyclerView;

  @BindView(R.id.swap_bottom_divider)
  public View bottomDivider;

  @BindView(R.id.depth_price_layout)
  public ConstraintLayout depthPriceLayout;

  @BindView(R.id.depth_price_tv)
  public TextView depthPriceTV;

  @BindView(R.id.depth_price_unit_tv)
  public TextView depthPriceUnitTV;

  @BindView(R.id.depth_ex_rate_price_tv)
  public TextView depthExRatePriceTV;

  @BindView(R.id.depth_quantity_title)
  public TextView depthQuantityTitle;

  @BindView(R.id.depth_quantity_unit_tv)
  public TextView depthQuantityUnitTV;

  @BindView(R.id.depth_select_tv)
  public TextView depthSelectDecimalDigitsTV;

  @BindView(R.id.price_chg_tv)
  public TextView priceChgTV;

  @BindView(R.id.depth_decimal_digits_select_view)
  public DepthSelectView depthSelectView;

  @BindView(R.id.swap_trade_info_head_view)
  public SwapTradeInfoHeadView swapTradeInfoHeadView;

  /**
   * Filled lazily by getTradeViewModel rather than in the constructor.
   */
  public SwapViewModel tradeViewModel;

  public SwapTradingPresenter tradePresenter;

  /**
   * Created in initViews with a true flag for the buy adapter and false for the sell adapter;
   * their depth field sets how many rows fillRows lays out.
   */
  public PanKouListAdapter buyAdapter, sellAdapter;

  public SwapDepthLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  /**
   * On first use this needs tradePresenter to be set; after that the cached instance is returned.
   */
  private SwapViewModel getTradeViewModel() {
    if (null == tradeViewModel) {
      tradeViewModel = AppBootstrap.viewModelProviderForStore(tradePresenter.obtainViewModelStore()).get(
        SwapViewModel.class);
    }
    return tradeViewModel;
  }

  /**
   * Quantity unit comes from the market's underlying asset, price unit from its base asset, and
   * the step label from the current settings value.
   */
  public void updateUnitLabels() {
    if (null != depthQuantityUnitTV) {
      depthQuantityUnitTV.setText(AppUtils.getStringWithArgs(R.string.swap_trade_input_count_unit,
        SwapUiUtils.getVolUnitLabel(tradePresenter.marketInfo.getUnderlying_asset())));
    }
    if (null != depthPriceUnitTV) {
      depthPriceUnitTV.setText(
        AppUtils.getStringWithArgs(R.string.swap_trade_input_count_unit, tradePresenter.marketInfo.getBase_asset()));
    }
    if (null != depthSelectDecimalDigitsTV) {
      depthSelectDecimalDigitsTV.setText(NumberUtil.getStepString(tradePresenter.settings.value));
    }
    updateQuantityTitle();
  }

  @OnClick(R.id.depth_select_btn)
  public void clickSelectDecimalDigitsBtn() {
    // The dialog opens with the current step, the price precision and a true flag, hosted by the
    // presenter's lifecycle context.
    ChooseDecimalPlacesDialog.newInstance(tradePresenter.settings.value,
      tradePresenter.getPricePrecision(), true)
      .attachHost((LifecycleContext) tradePresenter.getLifecycleContext());
    AppUtils.hideKeyboardSafely(getContext());
  }

  /**
   * Tapping the quantity unit, the quantity title or the colour-mode icon opens the same
   * volume-type dialog.
   */
  @OnClick({R.id.depth_quantity_unit_tv, R.id
    .depth_quantity_title, R.id.trade_info_color_mode_iv})
  public void clickVolumeTypeTransform() {
    if (null != tradePresenter) {
      SwapSetOrderbookVolTypeDialog dialog = SwapSetOrderbookVolTypeDialog
        .newInstance(FragmentUtils.getVolumeMode(tradePresenter.fromTestnet));
      Context context = getContext();
      dialog.selectionListener = new DepthRefreshConsumer(this);
      dialog.showDialog(context);
    }
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    OrderbookData data = (OrderbookData) adapter.getItem(position);
    // Null items and placeholder rows are ignored, so tapping an empty row does not change the
    // order price.
    if (null != data && !data.isPlachHolder()) {
      // The row price is cut to the currently selected step before it is published.
      String price = NumberUtil.truncate(data.getTrade(), tradePresenter.settings.value);
      SwapViewModel viewModel = getTradeViewModel();
      // orderPrice is created on first use, so the view model may start with none.
      if (null == viewModel.orderPrice) {
        viewModel.orderPrice = new MutableLiveData<>();
      }
      viewModel.orderPrice.setValue(price);
    }
  }

  // 0 shows both sides, 1 only the buy side, 2 only the sell side
  @Override
  public void onDepthChanged(int depth) {
    // Depth 0 puts the price strip between the two dividers, the sell list above it and the buy
    // list below it, and lays out 7 rows on each side.
    if (0 == depth) {
      ConstraintSet constraintSet = new ConstraintSet();
      constraintSet.connect(depthPriceLayout.getId(), TOP, topDivider.getId(), BOTTOM);
      constraintSet.connect(depthPriceLayout.getId(), BOTTOM, bottomDivider.getId(), TOP);
      constraintSet.connect(depthPriceLayout.getId(), START, PARENT_ID, START);
      constraintSet.connect(depthPriceLayout.getId(), END, PARENT_ID, END);
      constraintSet.constrainWidth(depthPriceLayout.getId(), 0);
      constraintSet.constrainHeight(depthPriceLayout.getId(), AppUtils.dpToPx(52.0F));

      constraintSet.connect(depthBuyRecyclerView.getId(), TOP, depthPriceLayout.getId(), BOTTOM);
      constraintSet.connect(depthBuyRecyclerView.getId(), BOTTOM, bottomDivider.getId(), TOP);
      constraintSet.connect(depthBuyRecyclerView.getId(), START, PARENT_ID, START);
      constraintSet.connect(depthBuyRecyclerView.getId(), END, PARENT_ID, END);

      constraintSet.connect(depthSellRecyclerView.getId(), TOP, topDivider.getId(), BOTTOM);
      constraintSet.connect(depthSellRecyclerView.getId(), BOTTOM, depthPriceLayout.getId(), TOP);
      constraintSet.connect(depthSellRecyclerView.getId(), START, PARENT_ID, START);
      constraintSet.connect(depthSellRecyclerView.getId(), END, PARENT_ID, END);

      constraintSet.applyTo(depthLayout);

      buyAdapter.depth = 7;
      buyAdapter.fillRows();
      sellAdapter.depth = 7;
      sellAdapter.fillRows();
    } else if (2 == depth) {
      ConstraintSet constraintSet = new ConstraintSet();

      constraintSet.connect(depthPriceLayout.getId(), BOTTOM, bottomDivider.getId(), TOP);
      constraintSet.connect(depthPriceLayout.getId(), START, PARENT_ID, START);
      constraintSet.connect(depthPriceLayout.getId(), END, PARENT_ID, END);
      constraintSet.constrainWidth(depthPriceLayout.getId(), 0);
      constraintSet.constrainHeight(depthPriceLayout.getId(), AppUtils.dpToPx(52.0F));

      constraintSet.connect(depthBuyRecyclerView.getId(), TOP, depthPriceLayout.getId(), BOTTOM);
      constraintSet.connect(depthBuyRecyclerView.getId(), BOTTOM, bottomDivider.getId(), TOP);
      constraintSet.connect(depthBuyRecyclerView.getId(), START, PARENT_ID, START);
      constraintSet.connect(depthBuyRecyclerView.getId(), END, PARENT_ID, END);

      constraintSet.connect(depthSellRecyclerView.getId(), TOP, topDivider.getId(), BOTTOM);
      constraintSet.connect(depthSellRecyclerView.getId(), BOTTOM, depthPriceLayout.getId(), TOP);
      constraintSet.connect(depthSellRecyclerView.getId(), START, PARENT_ID, START);
      constraintSet.connect(depthSellRecyclerView.getId(), END, PARENT_ID, END);

      constraintSet.applyTo(depthLayout);

      sellAdapter.depth = 10;
      sellAdapter.fillRows();
    } else if (1 == depth) {
      ConstraintSet constraintSet = new ConstraintSet();

      constraintSet.connect(depthPriceLayout.getId(), TOP, topDivider.getId(), BOTTOM);
      constraintSet.connect(depthPriceLayout.getId(), START, PARENT_ID, START);
      constraintSet.connect(depthPriceLayout.getId(), END, PARENT_ID, END);
      constraintSet.constrainWidth(depthPriceLayout.getId(), 0);
      constraintSet.constrainHeight(depthPriceLayout.getId(), AppUtils.dpToPx(52.0F));

      constraintSet.connect(depthBuyRecyclerView.getId(), TOP, depthPriceLayout.getId(), BOTTOM);
      constraintSet.connect(depthBuyRecyclerView.getId(), BOTTOM, bottomDivider.getId(), TOP);
      constraintSet.connect(depthBuyRecyclerView.getId(), START, PARENT_ID, START);
      constraintSet.connect(depthBuyRecyclerView.getId(), END, PARENT_ID, END);

      constraintSet.connect(depthSellRecyclerView.getId(), TOP, topDivider.getId(), BOTTOM);
      constraintSet.connect(depthSellRecyclerView.getId(), BOTTOM, depthPriceLayout.getId(), TOP);
      constraintSet.connect(depthSellRecyclerView.getId(), START, PARENT_ID, START);
      constraintSet.connect(depthSellRecyclerView.getId(), END, PARENT_ID, END);

      constraintSet.applyTo(depthLayout);

      buyAdapter.depth = 10;
      buyAdapter.fillRows();
    }
  }

  /**
   * Volume mode 0 shows the depth-quantity label; any other mode shows the units label.
   */
  public final void updateQuantityTitle() {
    if (null != depthQuantityTitle) {
      int mode = FragmentUtils.getVolumeMode(isTradeFlagSet());
      depthQuantityTitle.setText(AppUtils.getString(
        0 == mode ? R.string.swap_trade_depth_quantity : R.string.world_units));
    }
  }

  public final void initViews(Context context) {
    LayoutInflater.from(context).inflate(R.layout.swap_depth_layout, this);
    ButterKnife.bind(this);

    // Both lists start at 7 rows, the same count depth 0 uses.
    buyAdapter = new PanKouListAdapter(7, 0, true);
    sellAdapter = new PanKouListAdapter(7, 0, false);

    buyAdapter.bindToRecyclerView(depthBuyRecyclerView);
    sellAdapter.bindToRecyclerView(depthSellRecyclerView);

    FragmentUtils.disableItemAnimator(depthBuyRecyclerView);
    FragmentUtils.disableItemAnimator(depthSellRecyclerView);

    buyAdapter.onItemClickListener = this;
    sellAdapter.onItemClickListener = this;

    // The listener is registered only after binding, since depthSelectView is a bound field.
    depthSelectView.setOnDepthChangeListener(this);
  }

  public void setTradePresenter(SwapTradingPresenter tradePresenter) {
    this.tradePresenter = tradePresenter;

    // When the fromTestnet flag is set, the head view is hidden and never receives the presenter.
    boolean isTradeFlag = isTradeFlagSet();
    if (null != swapTradeInfoHeadView) {
      if (isTradeFlag) {
        swapTradeInfoHeadView.setVisibility(GONE);
      } else {
        swapTradeInfoHeadView.setPresenter(tradePresenter);
      }
    }
    // Both adapters get the same volume mode, read with the same flag as updateQuantityTitle.
    int volMode = FragmentUtils.getVolumeMode(isTradeFlag);
    if (null != buyAdapter) buyAdapter.volumeMode = volMode;
    if (null != sellAdapter) sellAdapter.volumeMode = volMode;

    // The observer uses the context as its LifecycleOwner, so the context must implement it. Each
    // call adds another observer.
    AppBootstrap.viewModelProviderForStore(this.tradePresenter.obtainViewModelStore())
      .get(DepthPrecisionViewModel.class).getKeepDecimal()
      .observe((LifecycleOwner) getContext(), new DecimalDigitsObserver(this));
  }

  public final boolean isTradeFlagSet() {
    // With no presenter, the flag reads as false.
    return null != tradePresenter ? tradePresenter.fromTestnet : false;
  }

  public void updatePriceInfo(CoinData data) {
    if (null == data) return;

    if (null != depthPriceTV) {
      String priceStr;
      String exRatePriceStr;
      // A zero trade price shows the no-price text in both fields. Otherwise the main price is cut
      // to the presenter's price precision, and the second line is formatted by
      // formatAmountWithUnit with the arguments 2 and true.
      if(NumberUtil.isZero(data.getTrade())){
        priceStr = AppUtils.getString(R.string.no_price);
        exRatePriceStr = priceStr;
      }else{
        priceStr = NumberUtil.truncate(data.getTrade(), tradePresenter.getPricePrecision());
        exRatePriceStr = AppUtils.formatAmountWithUnit(data.getTrade(), 2, true);
      }
      depthPriceTV.setText(priceStr);
      // Only depthPriceTV is null-checked; depthExRatePriceTV is assumed to be bound as well.
      depthExRatePriceTV.setText(exRatePriceStr);
      // The price colour comes from the rate between the current and previous trade prices, and
      // the change label is set from the same data.
      CoinViewHelper.bindColor(depthPriceTV, CoinViewHelper.calcRate(data.getTrade(), data.getPreTrade()));
      CoinViewHelper.bindChangeDefault(priceChgTV, data);
    }
  }

  /**
   * Runs the same setup as the two-argument constructor.
   */
  public SwapDepthLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context);
  }
}
