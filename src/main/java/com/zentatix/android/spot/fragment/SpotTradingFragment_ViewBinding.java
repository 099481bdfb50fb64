/*
 * Binds SpotTradingFragment to its inflated layout with ButterKnife. The constructor looks up each
 * annotated view and assigns it to the fragment's field, then wires the "all orders" row to
 * clickAllOrder through a debounced listener. unbind nulls those fields and removes the listener.
 * It can run only once, and afterwards the fragment's null checks on its views take effect.
 */
package com.zentatix.android.spot.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.refreshview.LoadMoreRecyclerView;
import com.zentatix.android.spot.R;
import com.zentatix.android.spot.view.SpotFilterPendingOrderView;
import com.zentatix.android.spot.view.TradingBuySellLayout;
import com.zentatix.android.spot.view.TradingDepthLayout;
import com.zentatix.android.spot.view.TradingFixedTitleLayout;
import com.google.android.material.appbar.AppBarLayout;

public class SpotTradingFragment_ViewBinding implements Unbinder {
  public SpotTradingFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  public View allOrderView;

  @UiThread
  public SpotTradingFragment_ViewBinding(final SpotTradingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has another type, and the error
    // names the field given in the description string.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.mFixedTitleLayout = Utils.findRequiredViewAsType(source, R.id.spot_yzt_fixed_title_view, "field 'mFixedTitleLayout'", TradingFixedTitleLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.spot_fragment_yzt_smart_refresh_layout, "field 'mSmartRefreshLayout'", LoadMoreRecyclerView.class);
    target.mTradingBuySellLayout = Utils.findRequiredViewAsType(source, R.id.spot_yzt_tarding_buysell_view, "field 'mTradingBuySellLayout'", TradingBuySellLayout.class);
    target.mTradingDepthLayout = Utils.findRequiredViewAsType(source, R.id.spot_yzt_depth_view, "field 'mTradingDepthLayout'", TradingDepthLayout.class);
    target.spotCurrentEntrustTV = Utils.findRequiredViewAsType(source, R.id.spot_current_entrust_tv, "field 'spotCurrentEntrustTV'", TextView.class);
    target.mFilterPendingOrderView = Utils.findRequiredViewAsType(source, R.id.spot_filter_order_view, "field 'mFilterPendingOrderView'", SpotFilterPendingOrderView.class);
    view = Utils.findRequiredView(source, R.id.ll_all_order, "method 'clickAllOrder'");
    allOrderView = view;
    // The debounced listener drops rapid repeat taps so the all-orders screen is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAllOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpotTradingFragment target = this.target;
    // A second unbind throws because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's view fields are null, which its methods check before
    // touching a view.
    target.appBarLayout = null;
    target.mFixedTitleLayout = null;
    target.mSmartRefreshLayout = null;
    target.mTradingBuySellLayout = null;
    target.mTradingDepthLayout = null;
    target.spotCurrentEntrustTV = null;
    target.mFilterPendingOrderView = null;

    allOrderView.setOnClickListener(null);
    allOrderView = null;
  }
}
