/*
 * Inflates the TP/SL header layout into this ConstraintLayout and exposes its parts as public
 * fields: order status, symbol, side and type texts, a title, take-profit and stop-loss rows each
 * with an icon, value and rate, and a position row. initView runs from both constructors right
 * after super and only does lookups, so all text is set by callers through the fields.
 */
package com.zentatix.android.derivatives.swap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class SwapOrderDetailTPSLHeaderView extends ConstraintLayout {

    public SwapOrderDetailTPSLHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SwapOrderDetailTPSLHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // With this as the root the layout is attached here, so findViewById on this view reaches
        // its children; ids the layout lacks leave fields null.
        LayoutInflater.from(context).inflate(R.layout.swap_order_detail_header_layout, this);

        statusText = findViewById(R.id.swap_order_detail_current_order_cancel);
        symbolText = findViewById(R.id.swap_order_detail_current_order_pair_value);
        sideText = findViewById(R.id.swap_order_detail_current_order_type);
        typeText = findViewById(R.id.swap_order_detail_current_order_type1);
        headerTitle = findViewById(R.id.tp_sl_header_title);

        takeProfitLabel = findViewById(R.id.tp_sl_profit_label);
        stopLossLabel = findViewById(R.id.tp_sl_stop_label);
        takeProfitIcon = findViewById(R.id.tp_sl_profit_icon);
        takeProfitValue = findViewById(R.id.tp_sl_profit_value);
        takeProfitRate = findViewById(R.id.tp_sl_profit_pl);
        stopLossIcon = findViewById(R.id.tp_sl_stop_icon);
        stopLossValue = findViewById(R.id.tp_sl_stop_value);
        stopLossRate = findViewById(R.id.tp_sl_stop_pl);

        // The position row repeats the label, value and rate shape of the two rows above, without
        // an icon.
        positionLabel = findViewById(R.id.tp_sl_position_label);
        positionValue = findViewById(R.id.tp_sl_position_value);
        positionRate = findViewById(R.id.tp_sl_position_pl);
    }


    public TextView statusText;
    public TextView symbolText;
    public TextView sideText;
    public TextView typeText;
    public TextView headerTitle;


    public TextView takeProfitLabel;
    public TextView stopLossLabel;

    public ImageView takeProfitIcon;
    public TextView takeProfitValue;
    public TextView takeProfitRate;

    public ImageView stopLossIcon;
    public TextView stopLossValue;
    public TextView stopLossRate;


    public TextView positionLabel;
    public TextView positionValue;
    public TextView positionRate;

    /** The views showing the order and position ids, which the copy buttons copy; set by the screen that shows them. */
    public TextView orderIdView;
    /**
     * Neither id view is looked up in initView, so both stay null until a caller assigns them.
     */
    public TextView positionIdView;
}
