/*
 * Binds TradingDepthLayout's child views by id in the constructor and undoes the binding in
 * unbind. Four views get debounced click listeners: three of them call clickVolumeTypeTransform
 * and one calls clickSelectDecimalDigitsBtn. Those four views are also kept in fields of the
 * binding, because unbind must remove their listeners after the target's own fields are nulled. A
 * binding is used once: after unbind its target is null and a second unbind throws.
 */
package com.zentatix.android.spot.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife binding for TradingDepthLayout (no annotation processor runs here, so it is written
 * in the generated form): the depth views into their fields, and the precision and volume-type
 * clicks to their handlers.
 */
public class TradingDepthLayout_ViewBinding implements Unbinder {
  /**
   * The layout bound by the constructor; cleared first in unbind.
   */
  public TradingDepthLayout target;

  /**
   * Kept only to detach its click listener in unbind; the target holds no field for this button.
   */
  public View decimalSelectView;

  public View quantityTitleView;

  public View priceTitleView;

  public View tradeHistTitleView;

  @UiThread
  public TradingDepthLayout_ViewBinding(TradingDepthLayout target) {
    // Uses the layout as its own root, so every id is searched inside the layout itself.
    this(target, target);
  }

  @UiThread
  public TradingDepthLayout_ViewBinding(final TradingDepthLayout target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing from source, so every view listed here must
    // exist in the inflated layout.
    target.topDivider = Utils.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
    target.bottomDivider = Utils.findRequiredView(source, R.id.bottom_divider, "field 'bottomDivider'");
    target.depthBuyRecyclerView = Utils.findRequiredViewAsType(source, R.id.depth_buy_recycler_view, "field 'depthBuyRecyclerView'", RecyclerView.class);
    target.depthSellRecyclerView = Utils.findRequiredViewAsType(source, R.id.depth_sell_recycler_view, "field 'depthSellRecyclerView'", RecyclerView.class);
    target.depthSelectView = Utils.findRequiredViewAsType(source, R.id.depth_select_view, "field 'depthSelectView'", DepthSelectView.class);
    target.depthPriceLayout = Utils.findRequiredViewAsType(source, R.id.depth_price_layout, "field 'depthPriceLayout'", ConstraintLayout.class);
    target.depthLayout = Utils.findRequiredViewAsType(source, R.id.depth_layout, "field 'depthLayout'", ConstraintLayout.class);
    target.depthPriceTV = Utils.findRequiredViewAsType(source, R.id.depth_price_title_tv, "field 'depthPriceTV'", TextView.class);
    target.depthExRatePriceTV = Utils.findRequiredViewAsType(source, R.id.depth_exRate_price_title_tv, "field 'depthExRatePriceTV'", TextView.class);
    // One lookup serves both the field and the click; castView fails if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.depth_quantity_title_tv, "field 'depthQuantityTitle' and method 'clickVolumeTypeTransform'");
    target.depthQuantityTitle = Utils.castView(view, R.id.depth_quantity_title_tv, "field 'depthQuantityTitle'", TextView.class);
    quantityTitleView = view;
    // The debouncing listener ignores any click until the main thread has run its re-enable post,
    // so a fast double tap counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVolumeTypeTransform();
      }
    });
    // depth_decimal_select_bn is bound without a listener; taps are handled on
    // depth_select_decimal_btn below.
    target.depthSelectDecimalDigitsTV = Utils.findRequiredViewAsType(source, R.id.depth_decimal_select_bn, "field 'depthSelectDecimalDigitsTV'", TextView.class);
    // A second title that also switches the volume type.
    view = Utils.findRequiredView(source, R.id.price_title, "field 'tvQuoteAsset' and method 'clickVolumeTypeTransform'");
    target.tvQuoteAsset = Utils.castView(view, R.id.price_title, "field 'tvQuoteAsset'", TextView.class);
    priceTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVolumeTypeTransform();
      }
    });
    target.tvBaseAsset = Utils.findRequiredViewAsType(source, R.id.fs_amount_price_title_tv, "field 'tvBaseAsset'", TextView.class);
    view = Utils.findRequiredView(source, R.id.depth_select_decimal_btn, "method 'clickSelectDecimalDigitsBtn'");
    decimalSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectDecimalDigitsBtn();
      }
    });
    // The third way into clickVolumeTypeTransform, with no field on the target.
    view = Utils.findRequiredView(source, R.id.fs_trade_hist_title_tv, "method 'clickVolumeTypeTransform'");
    tradeHistTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVolumeTypeTransform();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TradingDepthLayout target = this.target;
    // A repeated unbind fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topDivider = null;
    target.bottomDivider = null;
    target.depthBuyRecyclerView = null;
    target.depthSellRecyclerView = null;
    target.depthSelectView = null;
    target.depthPriceLayout = null;
    target.depthLayout = null;
    target.depthPriceTV = null;
    target.depthExRatePriceTV = null;
    target.depthQuantityTitle = null;
    target.depthSelectDecimalDigitsTV = null;
    target.tvQuoteAsset = null;
    target.tvBaseAsset = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the layout reachable.
    quantityTitleView.setOnClickListener(null);
    quantityTitleView = null;
    priceTitleView.setOnClickListener(null);
    priceTitleView = null;
    decimalSelectView.setOnClickListener(null);
    decimalSelectView = null;
    tradeHistTitleView.setOnClickListener(null);
    tradeHistTitleView = null;
  }
}
