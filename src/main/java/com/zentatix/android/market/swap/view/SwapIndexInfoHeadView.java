/*
 * Header showing a market's current price, its exchange-rate conversion, its change, and its 24h
 * high and low taken from a CoinData. bindData is the only method that fills the views, and null
 * data leaves them as they are.
 */
package com.zentatix.android.market.swap.view;

import app.util3.FragmentUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.market.ui.CoinViewHelper;
import app.util2.NumberUtil;

import com.zentatix.android.market.R;
import com.zentatix.android.market.api2.data.CoinData;

public class SwapIndexInfoHeadView extends ConstraintLayout {
    public TextView changeView;
    public TextView currentPriceView;
    public TextView exRatePriceView;
    public TextView highestView;
    public TextView lowestView;

    public SwapIndexInfoHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SwapIndexInfoHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_swap_index_details_info_headview, this);

        currentPriceView = findViewById(R.id.currentPriceTV);
        exRatePriceView = findViewById(R.id.currentExRatePriceTV);
        changeView = findViewById(R.id.currentChangeTV);
        highestView = findViewById(R.id.highestPriceTV);
        lowestView = findViewById(R.id.lowestPriceTV);
    }

    /**
     * pricePrecison is applied through NumberUtil.truncate to the current, high and low prices
     * alike.
     */
    public void bindData(CoinData infoData, int pricePrecison) {
        if (infoData == null) return;

        String priceValue = infoData.getTrade();
        currentPriceView.setText(NumberUtil.truncate(priceValue, pricePrecison));

        // The conversion starts from the raw trade string rather than the truncated text, so the
        // displayed precision does not affect it.
        String usdPrice = FragmentUtils.formatExchangePrice(priceValue, 2, true);
        exRatePriceView.setText(usdPrice);

        // The price colour is chosen by CoinViewHelper from the same data.
        CoinViewHelper.bindTradeColor(currentPriceView, infoData);

        float changeAmount = infoData.getChangeAmount();
        CoinViewHelper.bindChangeDefault(changeView, infoData);
        // Only the sign of the change picks the arrow: positive shows green, negative shows red,
        // and zero shows the neutral up-arrow drawable.
        int sign = NumberUtil.signum(changeAmount);
        if (sign > 0) {
            changeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bw_market_chg_green_arrow, 0);
        } else if (sign < 0) {
            changeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bw_market_chg_red_arrow, 0);
        } else {
            changeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bwic_trading_select_decimail_uparrow, 0);
        }

        // High and low use the same precision as the current price, so all three line up.
        highestView.setText(NumberUtil.truncate(infoData.getHigh_24(), pricePrecison));
        lowestView.setText(NumberUtil.truncate(infoData.getLow_24(), pricePrecison));
    }
}
