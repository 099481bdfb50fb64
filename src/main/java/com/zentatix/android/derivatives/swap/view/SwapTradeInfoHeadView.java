/*
 * Inflates a small layout into this LinearLayout and keeps its index price and funding rate labels
 * as public fields, which the trading fragment writes into. setPresenter swaps the presenter and
 * resets both labels to "--", so a view reused across contracts never shows the previous
 * contract's values.
 */
package com.zentatix.android.derivatives.swap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentatix.android.R;
import com.zentatix.android.derivatives.swap.presenter.SwapTradingPresenter;

/**
 * Head of the swap depth panel showing the index price and the next funding rate; the trading
 * fragment fills both from the swap info pushes while the head is shown.
 */
public class SwapTradeInfoHeadView extends LinearLayout {
    public TextView indexPriceTV;
    public TextView fundingRateTV;
    public SwapTradingPresenter presenter;

    /**
     * Only the two-argument constructor exists, so the view is meant to be inflated from XML.
     */
    public SwapTradeInfoHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.swap_trade_info_head_view, this);
        indexPriceTV = findViewById(R.id.index_price_tv);
        fundingRateTV = findViewById(R.id.funding_rate_tv);
    }

    public void setPresenter(SwapTradingPresenter presenter) {
        this.presenter = presenter;
        // A new contract starts blank until its first swap info arrives.
        indexPriceTV.setText("--");
        fundingRateTV.setText("--");
    }
}
