/*
 * Binds and updates the detail page for one symbol. The constructor only wraps the loading stub.
 * initViews then inflates the page, binds the views, creates the order list and chart data
 * holders, and attaches click listeners that each keep a reference back to this holder. After
 * that, callers set the symbol with setSymbol and call refreshSymbolViews, feed orders through
 * showOrders, and update the position label and value. The listeners read their state from this
 * holder's public fields (symbolData, symbolId, pageState). Every update method that touches a
 * view checks it first, so calls made before initViews change no views.
 */
package app.calrerex.detail.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.base.textwatch.ViewStubHolder;
import f.d.a.context.LifecycleContext;
import app.home.chart.ChartDataSet;
import app.ui.keyboard.SoftKeyboardMonitor;
import app.util2.NumberUtil;

import com.zentatix.android.base.component.refreshview.LoadMoreRecyclerView;
import com.zentatix.android.derivatives.calrerex.adapter.CalreRexOrderListAdapter;
import com.zentatix.android.derivatives.calrerex.data.CalreRexOrderData;
import com.zentatix.android.derivatives.calrerex.data.CalreRexSymbolData;
import com.zentatix.android.derivatives.calrerex.fragment.CalreRexFragment;
import com.zentatix.android.derivatives.bullbear.view.CalreRexPriceLayout;
import com.zentatix.android.derivatives.bullbear.view.CalreRexTradeLayout;
import com.zentatix.android.derivatives.alvedor.view.AlveDorFilterOrderView;
import com.zentatix.android.klinechart.KLineChartView;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

public class CalreRexDetailHolder implements SoftKeyboardMonitor.KeyboardListener {
    public LoadMoreRecyclerView orderRecyclerView;
    public ImageView arrowImage;
    public KLineChartView klineChart;
    public TextView titleText;
    public TextView subtitleText;
    public TextView positionText;
    public CalreRexPriceLayout priceLayout;
    public CalreRexTradeLayout tradeLayout;
    public ChartDataSet tradeInfo;
    public List<CalreRexOrderData> orderList;
    public AppBarLayout appBarLayout;
    public CoordinatorLayout coordinatorLayout;
    /**
     * Asset name shown in the position label; setQuoteAsset turns null into an empty string.
     */
    public String quantity = "";
    public String symbolName = null;
    public String positionAmount = "";
    /**
     * View that keyboard scrolling tries to keep above the keyboard; while null,
     * onKeyboardStateChanged does nothing.
     */
    public View anchorView;
    public CalreRexOrderListAdapter orderListAdapter;
    public AlveDorFilterOrderView filterOrderView;
    public ImageView iconImage;
    /**
     * Read at click time by CounterClickListener and sent as the "_id" extra.
     */
    public String symbolId;
    /**
     * FlagClickListener passes this to AppBootstrap.getViewModelProvider to reach
     * CalreRexViewModel.
     */
    public LifecycleContext pageState;
    public ViewStubHolder loadingStub;
    /**
     * Read by the order and introduce click listeners; may be null until setSymbol is called.
     */
    public CalreRexSymbolData symbolData;

    public CalreRexDetailHolder(View root) {
        // Nothing else is bound here, so every view field stays null until initViews runs.
        loadingStub = new ViewStubHolder((ViewStub) root.findViewById(R.id.vs_loading));
    }

    /**
     * Inflates the page from the stub (first time the page is shown) and binds its views; the
     * order list and the chart get their data holders here.
     */
    public void initViews(CalreRexFragment fragment) {
        pageState = fragment;
        View content = loadingStub.getView();
        coordinatorLayout = content.findViewById(R.id.coordinator_layout);
        appBarLayout = content.findViewById(R.id.app_bar_layout);
        iconImage = content.findViewById(R.id.calrerex_icon);
        titleText = content.findViewById(R.id.calrerex_title);
        arrowImage = content.findViewById(R.id.calrerex_arrow);
        subtitleText = content.findViewById(R.id.calrerex_subtitle);
        priceLayout = content.findViewById(R.id.price_layout);
        klineChart = content.findViewById(R.id.kline_chart_view);
        tradeLayout = content.findViewById(R.id.calrerex_trade_layout);
        positionText = content.findViewById(R.id.calrerex_position);
        filterOrderView = content.findViewById(R.id.filter_order_view);
        orderRecyclerView = content.findViewById(R.id.load_more_recycler_view);
        // The keyboard scrolls the app bar until the stake inputs are above it.
        anchorView = tradeLayout;

        tradeInfo = new ChartDataSet();
        // The chart uses tradeInfo as its adapter, so clearing tradeInfo in refreshSymbolViews
        // empties the chart for a new symbol.
        if (klineChart != null) {
            klineChart.setAdapter(tradeInfo);
        }
        orderList = new ArrayList<>();
        // The adapter gets this same list object, so showOrders changes it in place and then only
        // has to notify the adapter.
        orderListAdapter = new CalreRexOrderListAdapter(orderList, fragment, true);
        orderRecyclerView.setAdapter(orderListAdapter);

        // One listener instance is shared by the title and the arrow, so both open the switch
        // dialog.
        View.OnClickListener switchListener = new SwitchDialogClickListener(this);
        titleText.setOnClickListener(switchListener);
        arrowImage.setOnClickListener(switchListener);
        iconImage.setOnClickListener(new IntroduceClickListener(this));
        subtitleText.setOnClickListener(new RemindClickListener(this));
        content.findViewById(R.id.tv_counter).setOnClickListener(new CounterClickListener(this));
        content.findViewById(R.id.calrerex_orders).setOnClickListener(new CalreRexOrderClickListener(this));
        if (filterOrderView != null) {
            filterOrderView.setFilterPendingOrderLisenter(new FlagClickListener(this));
        }
        // Draws the label once with the current quantity and symbolName, which at this point are
        // the empty string and null (shown as empty).
        updatePositionLabel();
    }

    /** append adds a further page below; otherwise the list is replaced (null empties it). */
    public void showOrders(List<CalreRexOrderData> orders, boolean append) {
        // Before initViews both are null, so orders passed this early are dropped, not kept for
        // later.
        if (orderList == null || orderListAdapter == null) {
            return;
        }
        // Example: a first page of 20 with append false gives 20 rows, and a second page of 20
        // with append true gives 40. A null list with append false gives 0 rows.
        if (!append) {
            orderList.clear();
        }
        if (orders != null) {
            orderList.addAll(orders);
        }
        // A full refresh is used because both paths can change any range of rows.
        orderListAdapter.notifyDataSetChanged();
    }

    public void setSymbolName(String name) {
        if (titleText != null) {
            titleText.setText(name);
        }
    }

    public void setSymbol(CalreRexSymbolData symbol) {
        symbolData = symbol;
    }

    public void setSymbolId(String code) {
        symbolId = code;
    }

    /** Title, index and position label of the symbol set by setSymbol. */
    public void refreshSymbolViews() {
        if (symbolData == null) {
            return;
        }
        // Copying the code into symbolId keeps the counter screen's "_id" extra in step with the
        // symbol shown.
        setSymbolId(symbolData.getCode());
        setSymbolName(symbolData.getName());
        if (subtitleText != null) {
            subtitleText.setText(symbolData.getIndex_code());
        }
        if (tradeInfo != null) {
            // Clearing drops the previous symbol's chart data so it is not drawn under the new
            // title.
            tradeInfo.clear();
        }
    }

    /** The asset the position label counts in. */
    public void setQuoteAsset(String asset) {
        // Mapping null to an empty string keeps String.format from writing the word "null" into
        // the label.
        quantity = asset == null ? "" : asset;
        updatePositionLabel();
    }

    public void updatePositionLabel() {
        if (positionText != null) {
            Context context = positionText.getContext();
            positionText.setText(String.format(
                    context.getString(R.string.bb_text_position_one),
                    quantity,
                    (symbolName == null) ? "" : symbolName
            ));
        }
    }

    /**
     * The amount is stored in every case. The value text changes only when priceLayout, symbolName
     * and symbolData are all set. The text is NumberUtil.multiply2 of the amount and the symbol's
     * multiplier, passed to NumberUtil.multiplyScaled with symbolName and 2.
     */
    public void updatePosition(String amount) {
        positionAmount = amount;
        if (priceLayout != null && symbolName != null) {
            CalreRexSymbolData calreRexSymbolData = symbolData;
            if (calreRexSymbolData != null) {
                String value = NumberUtil.multiplyScaled(
                        NumberUtil.multiply2(amount, calreRexSymbolData.getMultiplier()),
                        symbolName,
                        2);
                priceLayout.tvPositionValue.setText(
                        String.format(priceLayout.getContext().getString(2131822189), value));
            }
        }
    }

    /**
     * Both buy layouts are reset together, so their inputs are cleared in the same call.
     */
    public void resetTradeLayouts() {
        CalreRexTradeLayout calreRexTradeLayout = tradeLayout;
        if (calreRexTradeLayout != null) {
            calreRexTradeLayout.buyRiseLayout.reset();
            calreRexTradeLayout.buyFallLayout.reset();
        }
    }

    /**
     * isVisible is true when the keyboard opens. displayHeight is the value subtracted from the
     * anchor's screen y to get the scroll distance.
     */
    @Override
    public void onKeyboardStateChanged(boolean isVisible, int displayHeight, int keyboardHeight) {
        // Only an opening keyboard scrolls the page; a closing keyboard leaves the app bar where
        // it is.
        if (anchorView != null) {
            if (isVisible) {
                int[] anchorLocation = new int[2];
                anchorView.getLocationOnScreen(anchorLocation);
                // Example: anchor at y=1500 with displayHeight=1200 gives a scroll of 300px. A
                // negative result scrolls the other way.
                int scrollDistance = anchorLocation[1] - displayHeight;
                ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior()
                        .onNestedPreScroll(
                                coordinatorLayout,
                                appBarLayout,
                                anchorView,
                                0,
                                scrollDistance,
                                new int[] {0, 0},
                                0
                        );
            }
        }
    }
}
