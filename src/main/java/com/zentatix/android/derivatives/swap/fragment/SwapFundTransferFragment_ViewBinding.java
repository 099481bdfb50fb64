/*
 * Connects the fund transfer fragment to its inflated layout: each required view is found by id,
 * cast and stored in the fragment's field, and the commit button, coin selector and all-quantity
 * text get click listeners that call the matching fragment method. unbind undoes all of this and
 * may run only once.
 */
package com.zentatix.android.derivatives.swap.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.DecimalEditTextView;

public class SwapFundTransferFragment_ViewBinding implements Unbinder {
  public SwapFundTransferFragment fragment;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  public View commitView;

  public View selectCoinView;

  public View allQtyView;

  @UiThread
  public SwapFundTransferFragment_ViewBinding(SwapFundTransferFragment target, View source) {
    this.fragment = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.coinContentLayout = Utils.findRequiredViewAsType(source, R.id.yb_fund_transfer_coin_content_layout, "field 'coinContentLayout'", ConstraintLayout.class);
    target.coinIconIV = Utils.findRequiredViewAsType(source, R.id.yb_fund_transfer_coin_icon, "field 'coinIconIV'", ImageView.class);
    target.coinNameTV = Utils.findRequiredViewAsType(source, R.id.yb_fund_transfer_coin_name, "field 'coinNameTV'", TextView.class);
    target.quantityAlertTV = Utils.findRequiredViewAsType(source, R.id.yb_fund_transfer_quantity_alert, "field 'quantityAlertTV'", TextView.class);
    target.transferQuantityET = Utils.findRequiredViewAsType(source, R.id.yb_fund_transfer_quantity, "field 'transferQuantityET'", DecimalEditTextView.class);
    target.mostTransferQuantityTV = Utils.findRequiredViewAsType(source, R.id.yb_fund_transfer_most_quantity, "field 'mostTransferQuantityTV'", TextView.class);
    // One view backs both the commitTV field and clickCommit, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.yb_fund_transfer_commit, "field 'commitTV' and method 'clickCommit'");
    target.commitTV = Utils.castView(view, R.id.yb_fund_transfer_commit, "field 'commitTV'", CommitButton.class);
    commitView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, which limits duplicate commits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommit();
      }
    });
    target.nodataTV = Utils.findRequiredViewAsType(source, R.id.yb_fund_transfer_nodata_text, "field 'nodataTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yb_fund_transfer_coin_select_layout, "method 'clickSelectCoinLayout'");
    selectCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectCoinLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.yb_text_all_qty, "method 'clickAllQty'");
    allQtyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAllQty();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SwapFundTransferFragment target = this.fragment;
    // A second unbind throws, since the fragment reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.coinContentLayout = null;
    target.coinIconIV = null;
    target.coinNameTV = null;
    target.quantityAlertTV = null;
    target.transferQuantityET = null;
    target.mostTransferQuantityTV = null;
    target.commitTV = null;
    target.nodataTV = null;

    // Listeners are removed so the views no longer reach the fragment through the anonymous
    // classes.
    commitView.setOnClickListener(null);
    commitView = null;
    selectCoinView.setOnClickListener(null);
    selectCoinView = null;
    allQtyView.setOnClickListener(null);
    allQtyView = null;
  }
}
