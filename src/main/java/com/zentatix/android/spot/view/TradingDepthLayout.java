/*
 * Shows the order book on the spot trading screen. It has a buy list and a sell list, each with
 * its own adapter, a middle panel with the latest price and its fiat value, and controls for row
 * count, price precision and volume display. DepthSelectView reports a choice to onDepthChanged,
 * which rewires the constraints between the two lists and the price panel and sets how many rows
 * each adapter fills. Tapping a book row truncates its price to the presenter's precision and
 * posts it to pairName on the shared TradeViewModel. setTradePresenter must run before a decimal
 * button press, a row tap or a positive updateDepthPrice, because those read presenter without a
 * null check.
 */
package com.zentatix.android.spot.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentatix.android.R;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.market.PanKouListAdapter;
import com.zentatix.android.base.component.market.SwapSetOrderbookVolTypeDialog;
import com.zentatix.android.market.api2.data.OrderbookData;
import com.zentatix.android.spot.dialog.ChooseDecimalPlacesDialog;
import com.zentatix.android.spot.presenter.SpotTradingPresenter;
import com.zentatix.android.spot.vm.DepthPrecisionViewModel;
import com.zentatix.android.spot.vm.TradeViewModel;

import app.launch.AppBootstrap;
import f.d.a.context.LifecycleContext;
import app.common.util.AppUtils;
import app.market.ui.CoinViewHelper;
import spot.view.listener.DepthDecimalObserver;
import spot.view.listener.DepthLayoutChangeConsumer;
import app.util2.NumberUtil;

/**
 * Serves as the row click listener for both adapters and as the depth selector's listener.
 */
public class TradingDepthLayout extends ConstraintLayout implements DepthSelectView.OnDepthChangeListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.top_divider)
    public View topDivider;
    @BindView(R.id.bottom_divider)
    public View bottomDivider;
    // 买家委托 recycler view
    @BindView(R.id.depth_buy_recycler_view)
    public RecyclerView depthBuyRecyclerView;
    // 卖家委托 recycler view
    @BindView(R.id.depth_sell_recycler_view)
    public RecyclerView depthSellRecyclerView;
    // 深度档位选择view
    @BindView(R.id.depth_select_view)
    public DepthSelectView depthSelectView;
    //委托价区域
    @BindView(R.id.depth_price_layout)
    public ConstraintLayout depthPriceLayout;
    // 深度布局
    @BindView(R.id.depth_layout)
    public ConstraintLayout depthLayout;
    // 价格深度框
    @BindView(R.id.depth_price_title_tv)
    public TextView depthPriceTV;
    //法币金额
    @BindView(R.id.depth_exRate_price_title_tv)
    public TextView depthExRatePriceTV;
    //交易数量
    @BindView(R.id.depth_quantity_title_tv)
    public TextView depthQuantityTitle;
    //小数点
    @BindView(R.id.depth_decimal_select_bn)
    public TextView depthSelectDecimalDigitsTV;
    @BindView(R.id.price_title)
    public TextView tvQuoteAsset; // 委托价
    @BindView(R.id.fs_amount_price_title_tv)
    public TextView tvBaseAsset; //数量

    /**
     * Set through setTradePresenter, which also starts the precision observer and fills the asset
     * labels.
     */
    public SpotTradingPresenter presenter;

    public TradeViewModel tradeViewModel;

    /**
     * Created in initView with 5 rows each; buyAdapter gets true and sellAdapter false as the
     * third argument.
     */
    public PanKouListAdapter buyAdapter, sellAdapter;

    public TradingDepthLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TradingDepthLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private TradeViewModel getTradeViewModel(){
        // Fetched on first use from the provider for the view's context and held afterwards, so
        // each later call returns the same instance.
        if (tradeViewModel == null){
            tradeViewModel = AppBootstrap.viewModelProviderForContext(getContext())
                                         .get(TradeViewModel.class);
        }
        return tradeViewModel;
    }

    @OnClick(R.id.depth_select_decimal_btn)
    public void clickSelectDecimalDigitsBtn() {
        // presenter.getHost() must be a LifecycleContext given the cast; the dialog gets both
        // pricePrecision and the current getPricePrecision() value.
        ChooseDecimalPlacesDialog.newInstance(presenter.pricePrecision, presenter.getPricePrecision(), false)
                .attachHost((LifecycleContext) presenter.getHost());
        AppUtils.hideKeyboardSafely(getContext());
    }
    /*切换挂单数量显示方式*/
    @OnClick({R.id.depth_quantity_title_tv, R.id.price_title ,R.id.fs_trade_hist_title_tv})
    public void clickVolumeTypeTransform(){
        // The dialog opens with the same getSpotStatus(false) value that initView and
        // updateAssetLabels read; DepthLayoutChangeConsumer wraps this layout to receive the
        // choice.
        if (null!=presenter) {
            SwapSetOrderbookVolTypeDialog dialog = SwapSetOrderbookVolTypeDialog
                    .newInstance(AppUtils.getSpotStatus(false));
                    dialog.selectionListener = new DepthLayoutChangeConsumer(this);
                    dialog.showDialog(getContext());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderbookData data = (OrderbookData) adapter.getItem(position);
        // Null rows and placeholder rows are ignored, so tapping an empty level posts nothing.
        if (data != null && !data.isPlachHolder()) {
            // The row's trade price is cut to pricePrecision places, e.g. 2 places when
            // pricePrecision is 2; the variable name pairName holds this price.
            String pairName = NumberUtil.truncate(data.getTrade(), presenter.pricePrecision);
            // The LiveData is created on demand, so the first tap both creates and fills it;
            // setValue must be called on the main thread.
            if (getTradeViewModel().pairName == null){
                getTradeViewModel().pairName = new MutableLiveData<>();
            }
            getTradeViewModel().pairName.setValue(pairName);
        }
    }

    @Override
    public void onDepthChanged(int size) {
        // Only sizes 0, 1 and 2 are handled; any other size leaves the layout and adapters as they
        // were.
        if (size == 0) {
            // 均分
            ConstraintSet set = new ConstraintSet();
            // Tying the 52dp price panel to both dividers centres it between them, so each list
            // takes the space on its own side.
            set.connect(depthPriceLayout.getId(), ConstraintSet.TOP, topDivider.getId(), ConstraintSet.BOTTOM);
            set.connect(depthPriceLayout.getId(), ConstraintSet.BOTTOM, bottomDivider.getId(), ConstraintSet.TOP);
            set.connect(depthPriceLayout.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(depthPriceLayout.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            // A width of 0 makes the panel match its start and end constraints and span the
            // parent's width.
            set.constrainWidth(depthPriceLayout.getId(), 0);
            set.constrainHeight(depthPriceLayout.getId(), AppUtils.dpToPx(52.0F));
            set.connect(depthBuyRecyclerView.getId(), ConstraintSet.TOP, depthPriceLayout.getId(), ConstraintSet.BOTTOM);
            set.connect(depthBuyRecyclerView.getId(), ConstraintSet.BOTTOM, bottomDivider.getId(), ConstraintSet.TOP);
            set.connect(depthBuyRecyclerView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(depthBuyRecyclerView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);

            set.connect(depthSellRecyclerView.getId(), ConstraintSet.TOP, topDivider.getId(), ConstraintSet.BOTTOM);
            set.connect(depthSellRecyclerView.getId(), ConstraintSet.BOTTOM, depthPriceLayout.getId(), ConstraintSet.TOP);
            set.connect(depthSellRecyclerView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(depthSellRecyclerView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);

            set.applyTo(depthLayout);

            // Both sides go back to 5 rows, and fillRows refreshes each adapter after its depth
            // changes.
            buyAdapter.depth = 5;
            buyAdapter.fillRows();

            sellAdapter.depth = 5;
            sellAdapter.fillRows();

        } else if (size == 2) {
            // 卖10档
            ConstraintSet set = new ConstraintSet();
            // Only the panel's bottom is tied, so it drops to the bottom divider and the sell list
            // above takes the freed height.
            set.connect(depthPriceLayout.getId(), ConstraintSet.BOTTOM, bottomDivider.getId(), ConstraintSet.TOP);
            set.connect(depthPriceLayout.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(depthPriceLayout.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.constrainWidth(depthPriceLayout.getId(), 0);
            set.constrainHeight(depthPriceLayout.getId(), AppUtils.dpToPx(52.0F));

            set.connect(depthBuyRecyclerView.getId(), ConstraintSet.TOP, depthPriceLayout.getId(), ConstraintSet.BOTTOM);
            set.connect(depthBuyRecyclerView.getId(), ConstraintSet.BOTTOM, bottomDivider.getId(), ConstraintSet.TOP);
            set.connect(depthBuyRecyclerView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(depthBuyRecyclerView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);

            set.connect(depthSellRecyclerView.getId(), ConstraintSet.TOP, topDivider.getId(), ConstraintSet.BOTTOM);
            set.connect(depthSellRecyclerView.getId(), ConstraintSet.BOTTOM, depthPriceLayout.getId(), ConstraintSet.TOP);
            set.connect(depthSellRecyclerView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(depthSellRecyclerView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);

            set.applyTo(depthLayout);

            // Only sellAdapter moves to 10 rows; buyAdapter keeps whatever depth it had.
            sellAdapter.depth = 10;
            sellAdapter.fillRows();

        } else if (size == 1) {
            // 买10档
            ConstraintSet set = new ConstraintSet();
            // Only the panel's top is tied, so it rises to the top divider and the buy list below
            // takes the freed height.
            set.connect(depthPriceLayout.getId(), ConstraintSet.TOP, topDivider.getId(), ConstraintSet.BOTTOM);
            set.connect(depthPriceLayout.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(depthPriceLayout.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.constrainWidth(depthPriceLayout.getId(), 0);
            set.constrainHeight(depthPriceLayout.getId(), AppUtils.dpToPx(52.0F));

            set.connect(depthBuyRecyclerView.getId(), ConstraintSet.TOP, depthPriceLayout.getId(), ConstraintSet.BOTTOM);
            set.connect(depthBuyRecyclerView.getId(), ConstraintSet.BOTTOM, bottomDivider.getId(), ConstraintSet.TOP);
            set.connect(depthBuyRecyclerView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(depthBuyRecyclerView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);

            set.connect(depthSellRecyclerView.getId(), ConstraintSet.TOP, topDivider.getId(), ConstraintSet.BOTTOM);
            set.connect(depthSellRecyclerView.getId(), ConstraintSet.BOTTOM, depthPriceLayout.getId(), ConstraintSet.TOP);
            set.connect(depthSellRecyclerView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(depthSellRecyclerView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);

            set.applyTo(depthLayout);

            // Only buyAdapter moves to 10 rows; sellAdapter keeps whatever depth it had.
            buyAdapter.depth = 10;
            buyAdapter.fillRows();
        }
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_spot_depth, this);
        ButterKnife.bind(this);

        // The volume display mode is read once here and given to both adapters when they are
        // created.
        int mode = AppUtils.getSpotStatus(false);

        buyAdapter = new PanKouListAdapter(5, mode,true);
        sellAdapter = new PanKouListAdapter(5, mode,false);

        // Each adapter is bound to its list before the click listeners are set.
        buyAdapter.bindToRecyclerView(depthBuyRecyclerView);
        sellAdapter.bindToRecyclerView(depthSellRecyclerView);

        buyAdapter.onItemClickListener = this;
        sellAdapter.onItemClickListener = this;

        depthSelectView.setOnDepthChangeListener(this);
    }
    /**
     * Back to the default book after a pair switch: both sides at 5 rows and the selected
     * precision shown as the market's own.
     */
    public void resetDepthView() {
        if (depthSelectView != null) {
            // Returns the selector to type 0 and redraws it; onDepthChanged(0) below then brings
            // the layout and both adapters to the same state.
            depthSelectView.setType(0);
            depthSelectView.invalidate();
        }
        onDepthChanged(0);
        // Needs presenter; until it is set the decimal label keeps its previous text.
        if (depthSelectDecimalDigitsTV != null && presenter != null) {
            depthSelectDecimalDigitsTV.setText(NumberUtil.getStepString(presenter.pricePrecision));
        }
    }

    //深度现价
    public void updateDepthPrice(String from, String to) {
        // When from is not positive, both the price and the fiat text show "-", and calcRate(from,
        // to) still picks the colour.
        if (depthPriceTV != null) {
            String depthPrice = "-";
            String exRatePrice = "-";
            if (NumberUtil.isPositive(from)) {
                //深度现价
                depthPrice = NumberUtil.truncate(from, presenter.getPricePrecision());
                //法币
                exRatePrice = AppUtils.formatAmountWithUnit(from, 2, true);
            }
            depthPriceTV.setText(depthPrice);
            depthExRatePriceTV.setText(exRatePrice);
            CoinViewHelper.bindColor(depthPriceTV, CoinViewHelper.calcRate(from, to));
        }
    }
    //深度小数点监听
    public void setTradePresenter(SpotTradingPresenter presenter) {
        this.presenter = presenter;
       //小数点监听
        ViewModelProvider viewModelProvider = AppBootstrap.viewModelProviderForStore(this.presenter.obtainViewModelStore());
        DepthPrecisionViewModel predecessor = viewModelProvider.get(DepthPrecisionViewModel.class);

        // getContext() must be a LifecycleOwner given the cast; each call adds a new
        // DepthDecimalObserver, so calling setTradePresenter twice observes twice.
        predecessor.getKeepDecimal().observe((LifecycleOwner) getContext(), new DepthDecimalObserver(this));

        updateAssetLabels();
    }

    /**
     * Needs presenter set; setTradePresenter calls it once the presenter is assigned.
     */
    public final void updateAssetLabels(){
        if (null!=tvQuoteAsset){
            tvQuoteAsset.setText(AppUtils.getStringWithArgs(R.string.asset_quote, presenter.getQuoteAsset()));
        }
        if (null!=tvBaseAsset){
            tvBaseAsset.setText(AppUtils.getStringWithArgs(R.string.asset_quote, presenter.getBaseAsset()));
        }
        //数量(Base)|数量(Quote)
        if (null!=depthQuantityTitle) {
            // The spot status decides the title: 0 shows fs_amount_title and any other value shows
            // minute_th_title.
            int keepReadableText =  AppUtils.getSpotStatus(false);
            depthQuantityTitle.setText(AppUtils.getString(keepReadableText == 0 ?
                                        R.string.fs_amount_title : R.string.minute_th_title));
        }
    }
}
