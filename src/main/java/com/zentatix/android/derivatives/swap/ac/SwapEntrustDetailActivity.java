package com.zentatix.android.derivatives.swap.ac;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.R;
import com.zentatix.android.base.component.activity.basic.BaseActivity;
import com.zentatix.android.base.component.view.TitlebarView;
import com.zentatix.android.derivatives.swap.view.SwapOrderDetailInfoView2;
import com.zentatix.android.spot.data.TradingOrderData;

import app.swap.callback.SwapEntrustCancelClickListener;
import app.swap.callback.SwapEntrustDetailAdapter;
import swap.settings.util.SwapUiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of one swap history order. The order list passes the whole row under "column", so the
 * page shows it as it is without another request.
 */
public class SwapEntrustDetailActivity extends BaseActivity {

    public TradingOrderData order;
    public SwapOrderDetailInfoView2 infoView;
    public RecyclerView dealsRecyclerView;
    public SwapEntrustDetailAdapter adapter;
    /** Deals shown before the list is expanded. */
    public static final int FOLDED_COUNT = 3;
    /** True while the list shows every deal; the toggle on the last row flips it. */
    public boolean expanded;
    /** The last row carries the expand toggle only when there are more deals than fit folded. */
    public boolean showLastDivider;

    @Override
    public View createTitleBar() {
        TitlebarView titlebarView = new TitlebarView(this);
        titlebarView.setTitle("Order details");
        return titlebarView;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        infoView = new SwapOrderDetailInfoView2(this, null);
        root.addView(infoView);
        dealsRecyclerView = new RecyclerView(this);
        dealsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        root.addView(dealsRecyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        order = getIntent() != null ? (TradingOrderData) getIntent().getSerializableExtra("column") : null;
        if (order == null) {
            // Nothing to show without the row; the page closes instead of showing blanks.
            finish();
            return;
        }
        infoView.orderStatusText.setText(SwapUiUtils.getStatusText(order.getState(), true));
        infoView.orderStatusText.setTextColor(SwapUiUtils.getStateColor(order.getState()));
        infoView.symbolText.setText(order.getName());
        infoView.sideText.setText(SwapUiUtils.getOrderDirectionText(order.getOrder_type()));
        infoView.typeText.setText(order.getPrice_type());
        infoView.quantityText.setText(order.getVolume());
        infoView.priceText.setText(order.getPrice());
        infoView.triggerPriceText.setText(TextUtils.isEmpty(order.getTri_price()) ? "--" : order.getTri_price());
        infoView.stopPriceText.setText("--");
        infoView.timeText.setText(order.getOrder_time());

        adapter = new SwapEntrustDetailAdapter(this, R.layout.swap_item_entrust_deal, new ArrayList());
        adapter.onItemChildClickListener = new SwapEntrustCancelClickListener(this);
        dealsRecyclerView.setAdapter(adapter);
        refreshView();
    }

    /** Shows the order's deals, folded to the first few unless expanded. */
    public void refreshView() {
        List deals = order != null && order.getMatches() != null ? order.getMatches() : new ArrayList();
        showLastDivider = deals.size() > FOLDED_COUNT;
        adapter.setNewData(expanded || !showLastDivider ? new ArrayList(deals) : new ArrayList(deals.subList(0, FOLDED_COUNT)));
    }
}
