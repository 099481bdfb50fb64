package com.zentatix.android.derivatives.swap.ac;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentatix.android.base.component.activity.basic.BaseActivity;
import com.zentatix.android.base.component.view.TitlebarView;
import com.zentatix.android.derivatives.swap.view.SwapOrderDetailInfoView2;
import com.zentatix.android.spot.data.TradingOrderData;

import swap.settings.util.SwapUiUtils;

/**
 * Detail of one swap history order. The order list passes the whole row under "column", so the
 * page shows it as it is without another request.
 */
public class SwapEntrustDetailActivity extends BaseActivity {

    public TradingOrderData order;
    public SwapOrderDetailInfoView2 infoView;

    @Override
    public View createTitleBar() {
        TitlebarView titlebarView = new TitlebarView(this);
        titlebarView.setTitle("Order details");
        return titlebarView;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        infoView = new SwapOrderDetailInfoView2(this, null);
        return infoView;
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
    }
}
