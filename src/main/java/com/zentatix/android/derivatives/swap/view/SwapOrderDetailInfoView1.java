/*
 * Inflates the current-order detail layout into this ConstraintLayout and caches its text views,
 * the detail container and three P/L views in public fields that callers fill in directly. Both
 * constructors run initView right after super, so each field is looked up before the constructor
 * returns. The two listener setters only wire click handlers onto views that the lookup actually
 * found.
 */
package com.zentatix.android.derivatives.swap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class SwapOrderDetailInfoView1 extends ConstraintLayout {

    public SwapOrderDetailInfoView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SwapOrderDetailInfoView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with this as the root attaches the layout's children here, which is why the
     * findViewById calls below, made on this view, can find them. Any id absent from the layout
     * leaves its field null.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.swap_order_detail_current_order, this);
        orderStatusText = findViewById(R.id.swap_order_detail_current_order_cancel);
        symbolText = findViewById(R.id.swap_order_detail_current_order_pair_value);
        sideText = findViewById(R.id.swap_order_detail_current_order_type);
        typeText = findViewById(R.id.swap_order_detail_current_order_type1);
        quantityText = findViewById(R.id.swap_order_detail_current_order_quantity);
        priceText = findViewById(R.id.swap_order_detail_current_order_price);
        triggerPriceText = findViewById(R.id.swap_order_detail_current_order_trigger_price);
        stopPriceText = findViewById(R.id.swap_order_detail_current_order_stop_price);
        timeText = findViewById(R.id.swap_order_detail_current_order_time);
        amountText = findViewById(R.id.swap_order_detail_current_order_filled_usdt);
        feeText = findViewById(R.id.swap_order_detail_current_order_fee);
        detailContainer = findViewById(R.id.order_detail_layout);
        pnlText = findViewById(R.id.order_detail_p_status);
        plButton = findViewById(R.id.order_item_pl);
        plRateButton = findViewById(R.id.order_item_pl_rate);
        plCloseButton = findViewById(R.id.order_item_close_position_close);
    }

    /**
     * Does nothing when the view was not found; otherwise replaces any listener set before, and a
     * null listener clears it. setPLRateOnClickListener below follows the same rule for
     * plRateButton.
     */
    public void setPLOnClickListener(OnClickListener listener) {
        if (plButton != null) {
            plButton.setOnClickListener(listener);
        }
    }
    public void setPLRateOnClickListener(OnClickListener listener) {
        if (plRateButton != null) {
            plRateButton.setOnClickListener(listener);
        }
    }


    public TextView orderStatusText;
    public TextView symbolText;
    public TextView sideText;
    public TextView typeText;
    public TextView quantityText;
    public TextView priceText;
    public TextView triggerPriceText;
    public TextView stopPriceText;
    public TextView timeText;
    public TextView amountText;
    public TextView feeText;
    public ConstraintLayout detailContainer;
    public TextView pnlText;
    public TextView plButton;
    public TextView plRateButton;
    /**
     * Unlike the two views above it has no setter here, so callers reach it through this field.
     */
    public TextView plCloseButton;
}
