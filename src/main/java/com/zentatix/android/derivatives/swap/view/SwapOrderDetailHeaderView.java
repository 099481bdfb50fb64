/*
 * Header of a swap order detail screen. Both constructors inflate its layout into this view and
 * look up the symbol, side, icon, PnL, size, price, status and direction views, plus the two info
 * panels. Each panel gets a help handler on its PnL label and a tips handler on its PnL rate, all
 * built on this header. The views are public fields for the screen to fill in; orderIdView and
 * copyContentTV are not looked up here.
 */
package com.zentatix.android.derivatives.swap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.swap.ui.handler.OrderDetailHeaderHelpClickListener;
import app.swap.ui.handler.OrderDetailHeaderTipsClickListener;

public class SwapOrderDetailHeaderView extends ConstraintLayout {

  public SwapOrderDetailInfoView1 infoView1;
  public SwapOrderDetailInfoView2 infoView2;
  public TextView symbolTV;
  public TextView sideTV;
  public ImageView symbolIcon;
  public TextView pnlTV;

  public TextView sizeTV;
  public TextView priceTV;

  public TextView statusTV;

  public ImageView directionIcon;

  /** The views showing the order id and the copyable content; set by the screen that shows them. */
  public TextView orderIdView;
  public TextView copyContentTV;

  public final void initView(Context context) {
    // Inflating with this as the root attaches the layout's views to this header, so the
    // findViewById calls below can find them.
    LayoutInflater.from(context).inflate(R.layout.swap_order_detail_header_view_layout, this);
    this.infoView1 = findViewById(R.id.swap_order_detail_info_view1);
    this.infoView2 = findViewById(R.id.swap_order_detail_info_view2);
    this.symbolTV = findViewById(R.id.swap_header_contract_name_tv);
    this.sideTV = findViewById(R.id.swap_header_side_tv);
    this.symbolIcon = findViewById(R.id.swap_header_contract_name_iv);
    this.pnlTV = findViewById(R.id.swap_header_pnl_value_tv);
    this.sizeTV = findViewById(R.id.swap_header_order_size_value_tv);
    this.priceTV = findViewById(R.id.swap_header_order_price_value_tv);
    this.directionIcon = findViewById(R.id.swap_header_direction_iv);
    this.statusTV = findViewById(R.id.swap_header_status_tv);
    // Both panels are wired the same way, each with a new pair of handlers that receive this
    // header.
    this.infoView1.setPLOnClickListener(new OrderDetailHeaderHelpClickListener(this));
    this.infoView1.setPLRateOnClickListener(new OrderDetailHeaderTipsClickListener(this));
    this.infoView2.setPLOnClickListener(new OrderDetailHeaderHelpClickListener(this));
    this.infoView2.setPLRateOnClickListener(new OrderDetailHeaderTipsClickListener(this));
  }

  public SwapOrderDetailHeaderView(Context context,
      AttributeSet attrs) {
    super(context, attrs);
    // Either constructor runs initView(), so the fields are set once construction finishes.
    initView(context);
  }

  public SwapOrderDetailHeaderView(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }
}
