/*
 * Wires FundTransferActivity to its layout by assigning the title bar and the two position labels.
 * It routes clicks on the title action view to clickTransfer and clicks on the transfer record
 * view to clickTransferHistory. The clicked views are kept in fields so unbind can detach their
 * listeners and clear every reference set here.
 */
package com.zentatix.android.derivatives.swap.ac;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.view.TitlebarView;

public class FundTransferActivity_ViewBinding implements Unbinder {
  public FundTransferActivity target;

  public View fromClickView;
  public View historyClickView;

  @UiThread
  public FundTransferActivity_ViewBinding(final FundTransferActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or holds a different view
    // type.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titlebarView'", TitlebarView.class);
    target.fromPositionTV = Utils.findRequiredViewAsType(source, R.id.position, "field 'fromPositionTV'", TextView.class);
    target.toPositionTV = Utils.findRequiredViewAsType(source, R.id.position2, "field 'toPositionTV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_action_title, "method 'clickTransfer'");
    fromClickView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap runs clickTransfer once and does not flip the direction twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTransfer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer_record, "method 'clickTransferHistory'");
    historyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTransferHistory(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FundTransferActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.fromPositionTV = null;
    target.toPositionTV = null;

    fromClickView.setOnClickListener(null);
    fromClickView = null;
    historyClickView.setOnClickListener(null);
    historyClickView = null;
  }
}
