/*
 * Shows the order book (bid and ask rows) for one market and lets the user choose how many price
 * decimals the book is grouped by. onCreate creates a DetailsEntrustOrderListPresenter and
 * observes two LiveData values: the order book rows, handled by EntrustOrderObserver, and the
 * decimal choice, handled by DecimalObserver. onMarketData and the decimal popup both end in
 * setOptionDecimal. That method stores the digits in the presenter's MapLimitCalculator, persists
 * them when that is enabled, and resubscribes, because the subscription type embeds the depth. The
 * presenter's context is cast to MarketDetailsActivity, so the fragment must be hosted there.
 */
package com.zentatix.android.market.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.base.component.activity.basic.BaseFragment;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.market.R;
import com.zentatix.android.market.ac.MarketDetailsActivity;
import com.zentatix.android.market.adapter.DetailsEntrustOrderListAdapter;
import com.zentatix.android.market.api2.data.KeepDecimalData;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.presenter.DetailsEntrustOrderListPresenter;
import com.zentatix.android.market.vm.PanKouDigitsViewModel;
import com.zentatix.android.market.vm.PanKouViewModel;

import f.d.a.context.LifecycleContext;
import app.market.listener.MarketCallback;
import app.util2.KeyValueStore;
import app.util2.NumberUtil;
import app.launch.AppBootstrap;
import app.common.util.AppUtils;
import app.market.ui.CoinViewHelper;
import app.market.chart.MapLimitCalculator;
import app.market.details.EntrustOrderObserver;
import app.market.details.DecimalObserver;
import market.kline.popup.KeepDecimalPopup;
import app.util3.FragmentUtils;

import java.util.ArrayList;

public class DetailsEntrustOrderFragment extends BaseFragment implements MarketCallback, LifecycleContext, View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;
    public RecyclerView groupRecyclerView;
    public DetailsEntrustOrderListAdapter adapter;
    public DetailsEntrustOrderListPresenter presenter;
    public TextView optionDecimal;
    /**
     * Built on the first click and then reused; its digit items and width are rebuilt on every
     * click.
     */
    public KeepDecimalPopup pricePopup;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_details_entrust_order_layout, null);
    }

    @Override
    public void onContentViewCreated(View frameView) {
        if (viewDelegate != null) {
            viewDelegate.layout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        }

        // onCreate has already built the presenter, so it is not null here.
        this.presenter.symbol = getArguments().getString("asset");

        this.groupRecyclerView = frameView.findViewById(R.id.groupRecyclerView);
        this.optionDecimal = frameView.findViewById(R.id.optionDecimal);
        // Number of digits passed to the list adapter. It stays 1 when the presenter has no
        // context or the market is neither a swap coin nor of type "spot".
        int spot = 1;
        if (this.presenter.getContext() != null) {
            // Assumes the presenter's context is a MarketDetailsActivity; any other host fails at
            // this cast.
            MarketData marketData = ((MarketDetailsActivity) this.presenter.getContext()).getIndexMode().marketData;
            if (AppUtils.isSwapCoinViaHelper(marketData)) {
                spot = FragmentUtils.getDigitsForPrecision(this.presenter.isRealtimeEnabled());
            } else if (CoinViewHelper.isType(marketData, "spot")) {
                spot = AppUtils.getSpotStatus(false);
            } else {
                spot = 1;
            }
        }
        // The adapter starts with null data; rows come from the EntrustOrderObserver registered in
        // onCreate.
        this.adapter = new DetailsEntrustOrderListAdapter(spot, null);
        this.groupRecyclerView.setAdapter(this.adapter);

        this.optionDecimal.setOnClickListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here so that onContentViewCreated, which runs later, can use it.
        presenter = new DetailsEntrustOrderListPresenter(this, getArguments().getString("asset"), getArguments().getString("type"));
        PanKouViewModel panKouViewModel = AppBootstrap.viewModelProviderForFragment(this).get(PanKouViewModel.class);
        if (panKouViewModel.panKouData == null) {
            panKouViewModel.panKouData = new MutableLiveData<>();
        }
        // The presenter posts rows to panKouData of the PanKouViewModel it obtains with the same
        // provider call for this fragment, so both sides share this LiveData.
        panKouViewModel.panKouData.observe(this, new EntrustOrderObserver(this));

        // This view model comes from viewModelProviderForOwner, unlike the fragment-level provider
        // used for the order book data above.
        PanKouDigitsViewModel panKouDigitsViewModel = AppBootstrap.viewModelProviderForOwner(this).get(PanKouDigitsViewModel.class);
        if (panKouDigitsViewModel.decimalsData == null) {
            panKouDigitsViewModel.decimalsData = new MutableLiveData<>();
        }
        panKouDigitsViewModel.decimalsData.observe(this, new DecimalObserver(this));
    }

    @Override
    public void onVisibleLoad() {
        // Symbol and precision are captured around unsubscribe and restored before subscribe, so
        // the stream reopens for the same market.
        String symbol = presenter.symbol;
        String precision = presenter.precision;
        presenter.unsubscribe();
        presenter.precision = precision;
        presenter.symbol = symbol;
        presenter.subscribe();
    }

    /**
     * Shows the step label for the chosen digits and switches the order book subscription to that
     * depth. It is called from onMarketData and passed as the popup's owner fragment.
     */
    public final void setOptionDecimal(int digits) {
        if (this.optionDecimal != null) {
            this.optionDecimal.setText(NumberUtil.getStepString(digits));
        }
        if (this.presenter != null) {
            // Must run before the value changes: the unsub type string is built from getDepth(),
            // which reads this value, so the old stream is the one that gets cancelled. subscribe
            // then uses the new depth.
            this.presenter.unsubscribe();
            MapLimitCalculator digitsConfig = this.presenter.orderbook.adapter;
            digitsConfig.value = digits;
            // 需要记住时按币对保存所选位数
            if (digitsConfig.enabled) {
                KeyValueStore.createDefault().putInt(digitsConfig.key, digits);
            }
            this.presenter.subscribe();
        }
    }

    @Override
    public void onMarketData(MarketData keys) {
        if (keys != null) {
            MapLimitCalculator digitsConfig = presenter.orderbook.adapter;
            // The market code becomes the key under which the chosen digits are saved.
            digitsConfig.key = keys.getCode();
            digitsConfig.defaultValue = keys.getPrice_precision();
            digitsConfig.computeLimit(keys.getDefault_price_precision());
            // Reapplies the current depth after computeLimit, which refreshes the label, saves the
            // digits when enabled, and resubscribes.
            setOptionDecimal(this.presenter.getDepth());
        }
    }

    @Override
    public void onSymbolChanged(String symbol, String precision) {
        if (presenter != null) {
            presenter.unsubscribe();
            // Unsubscribing first sends the unsub for the old symbol and depth before the fields
            // change.
            presenter.precision = precision;
            presenter.symbol = symbol;
            presenter.subscribe();
        }
    }

    @Override
    public void onRefresh() {
        // Only stops the stream; onVisibleLoad or a symbol change subscribes again.
        if (this.presenter != null) {
            this.presenter.unsubscribe();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == this.optionDecimal) {
            // Swap-coin status is read from the activity's market data; it is false when the
            // presenter has no context.
            if (this.pricePopup == null) {
                this.pricePopup = new KeepDecimalPopup(getContext(), presenter.getContext() != null ? AppUtils.isSwapCoinViaHelper(((MarketDetailsActivity) presenter.getContext()).getIndexMode().marketData) : false);
            }
            KeepDecimalPopup popup = this.pricePopup;
            // The popup lists one entry per digit count from this row limit downward.
            int maxDigits = this.presenter.getRowCount();
            popup.ownerFragment = this;
            if (popup.digitsItems == null) {
                popup.digitsItems = new ArrayList<>();
            }
            popup.digitsItems.clear();
            // Compact popups also offer -1 digits. For example, with a maxDigits of 3 the items
            // are 3, 2, 1, 0, plus -1 when compact.
            int lowest = popup.compact ? -1 : 0;
            for (int digits = maxDigits; lowest <= digits; digits--) {
                popup.digitsItems.add(new KeepDecimalData(digits, NumberUtil.getStepString(digits)));
            }
            // 按位数估算弹窗宽度,不小于最小宽度
            int width = maxDigits * (maxDigits <= 4 ? 14 : 12);
            // The estimated width uses 14dp per digit for up to 4 digits and 12dp beyond that, and
            // widthDp is the floor. For example, 3 digits give 42dp and 6 give 72dp, and either is
            // raised to widthDp if smaller.
            int minWidth = popup.widthDp;
            popup.setWidth(AppUtils.dp2px(width < minWidth ? minWidth : width));
            BaseQuickAdapter<KeepDecimalData, BaseViewHolder> popupAdapter = popup.digitsAdapter;
            if (popupAdapter != null) {
                popupAdapter.setNewData(popup.digitsItems);
            }
            View contentView = popup.getContentView();
            int[] location = new int[2];
            int[] anchorLocation = new int[2];
            view.getLocationOnScreen(anchorLocation);
            int anchorHeight = view.getHeight();
            int screenHeight = AppUtils.getScreenHeight();
            int screenWidth = AppUtils.getScreenWidth();
            // A measure spec of 0 means UNSPECIFIED with size 0, so the content reports its
            // natural size before it has been shown.
            contentView.measure(0, 0);
            int measuredHeight = contentView.getMeasuredHeight();
            int measuredWidth = contentView.getMeasuredWidth();
            // 锚点靠近屏幕底部时向上弹出
            if (screenHeight * 7 / 10 < anchorLocation[1] + anchorHeight) {
                // For example, with a screen height of 2000 the cut-off is 1400. An anchor at y
                // 1380 that is 40 tall ends at 1420, so the popup opens above the anchor at 1380
                // minus the measured height. In both branches the popup's right edge is aligned
                // with the screen edge.
                location[0] = screenWidth - measuredWidth;
                location[1] = anchorLocation[1] - measuredHeight;
            } else {
                location[0] = screenWidth - measuredWidth;
                location[1] = anchorLocation[1] + anchorHeight;
            }
            // The x position is moved a further 30dp left of the right-aligned position.
            popup.showAtLocation(view, Gravity.TOP | Gravity.START, location[0] - AppUtils.dp2px(30.0F), location[1]);
        }
    }
}
