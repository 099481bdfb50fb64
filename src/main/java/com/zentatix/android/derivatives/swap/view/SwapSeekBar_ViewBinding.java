/*
 * Connects SwapSeekBar's view fields to children of a source view by id, and clears them again.
 * The constructor stores the target and looks up each required id, cast to the field's type.
 * unbind sets the target and every field back to null. A second unbind throws
 * IllegalStateException, because the stored target is already null.
 */
package com.zentatix.android.derivatives.swap.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SwapSeekBar_ViewBinding implements Unbinder {

  public SwapSeekBar target;

  @UiThread
  public SwapSeekBar_ViewBinding(SwapSeekBar target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is missing or the view has another
    // type. The quoted field description is only used in that error message.
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.seek = Utils.findRequiredViewAsType(source, R.id.seek, "field 'seek'", SeekBar.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img_4, "field 'img4'", ImageView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img_5, "field 'img5'", ImageView.class);
    target.seekBarCL = Utils.findRequiredViewAsType(source, R.id.seek_bar_cl, "field 'seekBarCL'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared right after being read into a local, so any later unbind fails the null
    // check instead of running twice.
    SwapSeekBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProgress = null;
    target.seek = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.seekBarCL = null;
  }
}
