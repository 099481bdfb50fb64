/*
 * Inflates the history-order detail layout into this ConstraintLayout and keeps its views in
 * public fields for callers to fill. It mirrors SwapOrderDetailInfoView1 with the same ids, except
 * that typeText comes from the type2 id and there are no amount or fee fields. Both constructors
 * call initView after super, and the two setters attach click listeners only where the lookup
 * found a view.
 */
package com.zentatix.android.derivatives.swap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class SwapOrderDetailInfoView2 extends ConstraintLayout {

    public SwapOrderDetailInfoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SwapOrderDetailInfoView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // The layout is attached to this view, so the lookups below search its children; an id
        // missing from this layout yields null for that field.
        LayoutInflater.from(context).inflate(R.layout.swap_order_detail_histrory_order, this);
        orderStatusText = findViewById(R.id.swap_order_detail_current_order_cancel);
        symbolText = findViewById(R.id.swap_order_detail_current_order_pair_value);
        sideText = findViewById(R.id.swap_order_detail_current_order_type);
        typeText = findViewById(R.id.swap_order_detail_current_order_type2);
        quantityText = findViewById(R.id.swap_order_detail_current_order_quantity);
        priceText = findViewById(R.id.swap_order_detail_current_order_price);
        triggerPriceText = findViewById(R.id.swap_order_detail_current_order_trigger_price);
        stopPriceText = findViewById(R.id.swap_order_detail_current_order_stop_price);
        timeText = findViewById(R.id.swap_order_detail_current_order_time);
        detailContainer = findViewById(R.id.order_detail_layout);
        pnlText = findViewById(R.id.order_detail_p_status);
        plButton = findViewById(R.id.order_item_pl);
        plRateButton = findViewById(R.id.order_item_pl_rate);
        plCloseButton = findViewById(R.id.order_item_close_position_close);
    }

    /**
     * A null plButton makes this a no-op, so a caller can set the listener without checking the
     * layout; a non-null one gets its earlier listener replaced.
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
    public ConstraintLayout detailContainer;
    public TextView pnlText;
    public TextView plButton;
    public TextView plRateButton;
    public TextView plCloseButton;
}
