/*
 * Connects a MarginWithdrawalDialog to its layout: the constructor looks up the required views,
 * fills the dialog's four view fields, and routes debounced clicks on previous_tv and close_dialog
 * to clickPrevious and clickCloseDialog. unbind() clears those fields and listeners, and a second
 * call throws. The dialog creates this binding through ButterKnife.bind in onViewCreated and calls
 * unbind() from onDestroyView.
 */
package com.zentatix.android.derivatives.swap.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.refreshview.LoadMoreRecyclerView;
import com.zentatix.android.derivatives.swap.view.SwapMarginWithdrawalEditLayout;

public class MarginWithdrawalDialog_ViewBinding implements Unbinder {
  public MarginWithdrawalDialog target;

  public View previousTVView;

  public View closeDialogView;

  @UiThread
  public MarginWithdrawalDialog_ViewBinding(MarginWithdrawalDialog target, View source) {
    this.target = target;

    View view;
    // dialog_content_layout is looked up only to require it in the layout with a ViewGroup type;
    // nothing keeps it.
    Utils.findRequiredViewAsType(source, R.id.dialog_content_layout, "field 'dialogContentLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.previous_tv, "field 'previousTV' and method 'clickPrevious'");
    target.previousTV = Utils.castView(view, R.id.previous_tv, "field 'previousTV'", TextView.class);
    previousTVView = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs; this adds
    // to the dialog's own isRapidClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrevious();
      }
    });
    target.dialogTitleTV = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'dialogTitleTV'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id._recyclerView, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
    target.mMarginWithdrawalEditLayout = Utils.findRequiredViewAsType(source, R.id._swap_margin_withdrawal_layout, "field 'mMarginWithdrawalEditLayout'", SwapMarginWithdrawalEditLayout.class);
    view = Utils.findRequiredView(source, R.id.close_dialog, "method 'clickCloseDialog'");
    closeDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCloseDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarginWithdrawalDialog target = this.target;
    // target is cleared before the fields, so a repeated call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previousTV = null;
    target.dialogTitleTV = null;
    target.mRecyclerView = null;
    target.mMarginWithdrawalEditLayout = null;

    // Detaching the listeners leaves no reference from the views back to the dialog.
    previousTVView.setOnClickListener(null);
    previousTVView = null;
    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
  }
}
