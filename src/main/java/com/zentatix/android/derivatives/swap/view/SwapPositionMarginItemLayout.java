/*
 * Shows the margin summary for one position: open mode, leverage, margin and the amount that can
 * be drawn. initView, called from both constructors, inflates the item layout and caches four text
 * views; bindData then fills them from a SwapOPTData, colouring mode and leverage by direction.
 */
package com.zentatix.android.derivatives.swap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatix.android.derivatives.swap.data.SwapOPTData;

import app.common.util.AppUtils;
import swap.settings.util.SwapUiUtils;
import app.util2.ViewUtil;

public class SwapPositionMarginItemLayout extends ConstraintLayout {
    public SwapPositionMarginItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SwapPositionMarginItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void bindData(SwapOPTData item) {
        // A null item returns early and leaves whatever the views showed before.
        if (item == null) return;
        // Direction picks every style below: a long position gets the green text colour and long
        // leverage background, anything else the red colour and short background.
        boolean openLong = item.isOpenLong();
        modeText.setText(SwapUiUtils.getOpenModeText(item.getOpen_mode()));	//开仓模式
        modeText.setTextColor(openLong ? AppUtils.getColor2(R.color.theme_up_green) : AppUtils.getColor2(R.color.theme_down_red));
        leverageText.setBackgroundResource(openLong ? R.drawable.swap_long_leverage_bg : R.drawable.swap_short_leverage_bg);
        leverageText.setTextColor(openLong ? AppUtils.getColor2(R.color.theme_up_green) : AppUtils.getColor2(R.color.theme_down_red));
        // Appends X to the leverage string, so a leverage of 20 shows as 20X.
        leverageText.setText(String.format("%sX", item.getLeverage2()));  //杠杆
        marginText.setText(item.getOpen_margin());    //保证金
        drawAmountText.setText(item.getMax_draw_amount());     //可提金额
    }


    public final void initView(Context context) {
        ViewUtil.inflateView(context, R.layout.swap_position_detail_margin_item, this);
        modeText = findViewById(R.id.swap_position_detail_mode);
        leverageText = findViewById(R.id.swap_position_detail_leverage);
        marginText = findViewById(R.id.order_item_margin);
        drawAmountText = findViewById(R.id.order_item_max_draw);
    }


    public TextView modeText;  //开仓类型
    public TextView leverageText;   //杠杆
    public TextView marginText; //保证金
    public TextView drawAmountText;  //可提金额
}
