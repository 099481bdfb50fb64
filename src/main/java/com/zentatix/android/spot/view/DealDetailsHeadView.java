/*
 * Header view for a deal's details. It inflates its layout into itself and binds ten text views
 * with ButterKnife, so callers can fill in the pair name, mode, percentage, entrust and deal
 * figures, fees and creation time.
 */
package com.zentatix.android.spot.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatix.android.spot.R;
import com.zentatix.android.spot.R2;

import butterknife.BindView;
import butterknife.ButterKnife;

public class DealDetailsHeadView extends ConstraintLayout {
    @BindView(R2.id.tradingPairName)
    public TextView tradingPairName;

    @BindView(R2.id.tradingMode)
    public TextView tradingMode;

    @BindView(R2.id.tradingPercentage)
    public TextView tradingPercentage;

    @BindView(R2.id.tvEntrustPrice)
    public TextView entrustPriceTV;

    @BindView(R2.id.tvEntrustVol)
    public TextView entrustVolTV;

    @BindView(R2.id.tvDealPrice)
    public TextView dealPriceTV;

    @BindView(R2.id.tvDealQuantity)
    public TextView dealQuantityTV;

    @BindView(R2.id.tvDealAmount)
    public TextView dealAmountTV;

    @BindView(R2.id.tvFees)
    public TextView feesTV;

    @BindView(R2.id.tvOrderCreateTime)
    public TextView orderCreateTimeTV;

    public DealDetailsHeadView(Context context) {
        super(context);
        initView(context);
    }

    public DealDetailsHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DealDetailsHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this. Inflation must come before binding, because ButterKnife looks
     * up the ids among the children just inflated into this view.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_spot_deal_details_head, this);
        ButterKnife.bind(this);
    }
}
