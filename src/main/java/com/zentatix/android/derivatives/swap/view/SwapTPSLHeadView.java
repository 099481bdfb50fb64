/*
 * Header for a take-profit/stop-loss screen. It inflates its layout into itself during
 * construction, caches the labels and two checkboxes, and fills the labels from order params or a
 * market quote. Both checkboxes report changes to TpslCheckedListener instances that hold this
 * view. Callers assign the switch listener through setSwitchListener, which also resets the
 * selection to long, and read the selection back through isLongChecked and isShortChecked.
 */
package com.zentatix.android.derivatives.swap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatix.android.derivatives.swap.data.SwapPlaceOrderParams;
import com.zentatix.android.market.api2.data.CoinData;

import app.common.util.AppUtils;
import app.util2.NumberUtil;
import app.util2.ViewUtil;
import app.swap.ui.handler.TpslCheckedListener;
import swap.settings.util.SwapUiUtils;
import swap.trading.listener.SwapLoadingListener;

public class SwapTPSLHeadView extends ConstraintLayout {
    public TextView pairNameTV;
    // 方向
    public TextView directionTV;
    // 杠杆
    public TextView leverageTV;
    // 最大张数
    public TextView maxVolumeTV;
    // 持仓均价
    public TextView avgPriceTV;
    // 最新价格
    public TextView priceTV;

    // 做多
    public AppCompatCheckBox longCheckBox;
    // 做空
    public AppCompatCheckBox shortCheckBox;

    /**
     * Stays null until setSwitchListener is called.
     */
    public SwapLoadingListener switchListener;

    public SwapTPSLHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both constructors run initViews, so every view field is set before the object is
        // returned.
        initViews(context);
    }

    public SwapTPSLHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public void setTradePrice(CoinData coinData) {
        // A null quote leaves the current latest-price text unchanged.
        if (coinData == null) {
            return;
        }
        // bindOrderParams also writes this label, from the order's own price, so whichever of the
        // two runs last decides what is shown.
        priceTV.setText(AppUtils.getStringWithArgs(R.string.swap_swap_price_unit1, coinData.getTrade()));
    }

    public void bindOrderParams(SwapPlaceOrderParams orderParams, String volUnit) {
        // Null params leave every label unchanged.
        if (orderParams == null) {
            return;
        }
        // Joins the two assets with no separator; for example "BTC" and "USDT" give "BTCUSDT".
        String pairName = String.format("%1$s%2$s", orderParams.getUnderlyingAsset(), orderParams.getBaseAsset());
        pairNameTV.setText(pairName);

        final boolean isLong = orderParams.isOpenLong();
        // 方向
        directionTV.setText(SwapUiUtils.getOpenModeText(orderParams.getDirection()));
        // Any order that is not an open long gets red text here and below, and the red background
        // on the leverage label.
        directionTV.setTextColor(isLong ? AppUtils.getColor2(R.color.color_green) :
                AppUtils.getColor2(R.color.color_red));

        // 杠杆
        leverageTV.setTextColor(isLong ? AppUtils.getColor2(R.color.color_green) :
                AppUtils.getColor2(R.color.color_red));
        leverageTV.setBackgroundResource(isLong ? R.drawable.swap_corner_rectangle_green_bg :
                R.drawable.swap_corner_rectangle_red_bg);
        // Appends a literal X to the leverage, so 20 shows as "20X".
        leverageTV.setText(String.format("%sX", orderParams.getLeverage()));

        // 持仓均价
        avgPriceTV.setText(AppUtils.getStringWithArgs(R.string.swap_swap_price_unit1, NumberUtil.normalizeDecimal(orderParams.getAvgOpenPrice())));

        // 最新价格
        priceTV.setText(AppUtils.getStringWithArgs(R.string.swap_swap_price_unit1, orderParams.getPrice()));


        // 最大张数
        String maxVolString = AppUtils.formatTwoArgString(SwapUiUtils.formatVolume(orderParams.getMaxVol(), volUnit), SwapUiUtils.getVolUnitLabel(orderParams.getUnderlyingAsset()));
        // The max volume text pairs the volume, formatted with volUnit, with the volume unit label
        // for the underlying asset.
        maxVolumeTV.setText(maxVolString);
    }

    /**
     * Declared final, so the constructors' call always runs this body and never an override in a
     * subclass whose own fields are not yet initialized.
     */
    public final void initViews(Context context) {
        ViewUtil.inflateView(context, R.layout.swap_layout_tpsl_header, this);

        pairNameTV = findViewById(R.id.contract_name);
        directionTV = findViewById(R.id.txt_direction);
        leverageTV = findViewById(R.id.txt_leverage);
        maxVolumeTV = findViewById(R.id.txt_max_vol);
        avgPriceTV = findViewById(R.id.txt_avg_open_price);
        priceTV = findViewById(R.id.latest_price_tv);

        longCheckBox = findViewById(R.id.checkbox_long);
        shortCheckBox = findViewById(R.id.checkbox_short);

        // Each checkbox gets its own listener instance, attached before setSwitchListener changes
        // the checked states; CompoundButton calls such listeners only when a state actually
        // changes.
        longCheckBox.setOnCheckedChangeListener(new TpslCheckedListener(this));
        shortCheckBox.setOnCheckedChangeListener(new TpslCheckedListener(this));
    }

    public void setSwitchListener(SwapLoadingListener listener) {
        // The listener is stored first, so it is already in place when the setChecked calls below
        // trigger the checkbox listeners.
        this.switchListener = listener;
        // 默认选择做多
        longCheckBox.setChecked(true);
        shortCheckBox.setChecked(false);
    }

    public boolean isShortChecked() {
        return shortCheckBox.isChecked();
    }

    public boolean isLongChecked() {
        return longCheckBox.isChecked();
    }

}
