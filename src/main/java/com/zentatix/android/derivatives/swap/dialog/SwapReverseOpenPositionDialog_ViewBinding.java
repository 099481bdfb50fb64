/*
 * Binds the reverse-open-position dialog's views and click handlers. The constructor looks up
 * required views in `source`, puts four text views and the commit button into the target's fields,
 * and wires three clickable views to `clickCommit`, `clickCancel` and `clickIntroduce` through
 * debouncing listeners. `unbind` undoes all of this. It can run only once: a second call finds
 * `target` null and throws. The three view fields exist so that `unbind` can reach and detach the
 * listeners it installed.
 */
package com.zentatix.android.derivatives.swap.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.view.CommitButton;

public class SwapReverseOpenPositionDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind`, which sets it to null and uses that null as its
   * "already cleared" marker.
   */
  public SwapReverseOpenPositionDialog target;

  public View commitView;

  public View cancelView;

  public View introduceView;

  @UiThread
  public SwapReverseOpenPositionDialog_ViewBinding(final SwapReverseOpenPositionDialog target,
      View source) {
    this.target = target;

    View view;
    target.contractName = Utils.findRequiredViewAsType(source, R.id.contractName, "field 'contractName'", TextView.class);
    target.contractDirection = Utils.findRequiredViewAsType(source, R.id.contractDirection, "field 'contractDirection'", TextView.class);
    target.contractLeverage = Utils.findRequiredViewAsType(source, R.id.contractLeverage, "field 'contractLeverage'", TextView.class);
    target.tvVolumeValue = Utils.findRequiredViewAsType(source, R.id.tvVolumeValue, "field 'tvVolumeValue'", TextView.class);
    // The commit view is both a bound field and a click source, so it is looked up once, cast to
    // `CommitButton`, and also kept for listener wiring; a missing id makes the lookup throw.
    view = Utils.findRequiredView(source, R.id.commitTV, "field 'commitTV' and method 'clickCommit'");
    target.commitTV = Utils.castView(view, R.id.commitTV, "field 'commitTV'", CommitButton.class);
    commitView = view;
    // Each click is forwarded to the target only through `doClick`, so rapid repeat taps are
    // filtered before `clickCommit` runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCommit();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelBT, "method 'clickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.introduce, "method 'clickIntroduce'");
    introduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickIntroduce();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SwapReverseOpenPositionDialog target = this.target;
    // Guards against double unbinding, since every view field below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contractName = null;
    target.contractDirection = null;
    target.contractLeverage = null;
    target.tvVolumeValue = null;
    target.commitTV = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which in
    // turn hold the target dialog.
    commitView.setOnClickListener(null);
    commitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    introduceView.setOnClickListener(null);
    introduceView = null;
  }
}
