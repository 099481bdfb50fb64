/*
 * Header with buying price, selling price and volume text fields bound from an inflated layout,
 * plus two tip targets. Tapping a tip opens a new TipsStyle1Dialog whose message is a different
 * string resource for each target. Nothing here fills the text fields, which are left public for
 * other code to set.
 */
package com.zentatix.android.derivatives.alvedor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentatix.android.base.component.dialog.TipsStyle1Dialog;

import app.common.util.AppUtils;
import app.util2.ViewUtil;

public class AlveDorHeaderLayout extends ConstraintLayout {

    @BindView(R.id.maker_pal_buying_price)
    public TextView buyingPriceTV;

    @BindView(R.id.maker_pal_selling_price)
    public TextView sellPriceTV;

    @BindView(R.id.maker_pal_volume_val)
    public TextView volumeTV;

    @BindView(R.id.maker_pal_volume_title)
    public TextView volumeTitle;

    public AlveDorHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        ViewUtil.inflateView(context, 2131558907, this);
        ButterKnife.bind(this);
    }

    public AlveDorHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewUtil.inflateView(context, 2131558907, this);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.maker_pal_buying_trip_view)
    public void clickBuyingPrice() {
        // Each tap builds a new dialog; no instance is kept between taps.
        TipsStyle1Dialog dialog = new TipsStyle1Dialog();
        dialog.message = AppUtils.getString(2131821339);
        dialog.showDialog(getContext());
    }

    /**
     * Same pattern as the buying tip, with its own message resource.
     */
    @OnClick(R.id.maker_pal_selling_tip_view)
    public void clickSellingPrice() {
        TipsStyle1Dialog dialog = new TipsStyle1Dialog();
        dialog.message = AppUtils.getString(2131821340);
        dialog.showDialog(getContext());
    }
}
