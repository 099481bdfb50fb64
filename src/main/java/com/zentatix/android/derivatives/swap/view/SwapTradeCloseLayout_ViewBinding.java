/*
 * Connects SwapTradeCloseLayout's public fields to views found under a source view and routes
 * their clicks back to the layout. The constructor looks up each required view by id, casts it to
 * the field's type and assigns it to the target. It keeps the three clickable views so their
 * listeners can be removed later. Both close buttons call clickCommitBtn with the clicked view, so
 * the target tells short from long by that view; the close-priority label calls
 * clickFirstCloseClick. unbind must run once, after binding: it clears every target field,
 * listener and view reference and then the target, and a second call throws.
 */
package com.zentatix.android.derivatives.swap.view;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zentatix.android.R;
import com.zentatix.android.base.component.view.CommitButton;

/**
 * Binds the close section's position and volume labels and its two close buttons, and the
 * close-priority label, to SwapTradeCloseLayout.
 */
public class SwapTradeCloseLayout_ViewBinding implements Unbinder {
  public SwapTradeCloseLayout target;
  public View closeShortView;
  public View closeLongView;
  public View firstCloseView;

  @UiThread
  public SwapTradeCloseLayout_ViewBinding(SwapTradeCloseLayout target) {
    // Uses the target itself as the root to search, for when the layout is the inflated view.
    this(target, target);
  }

  @UiThread
  public SwapTradeCloseLayout_ViewBinding(final SwapTradeCloseLayout target, View source) {
    this.target = target;
    target.closeShortPositionTV = Utils.findRequiredViewAsType(source, R.id.close_short_position_tv, "field 'closeShortPositionTV'", TextView.class);
    target.closeShortVolTV = Utils.findRequiredViewAsType(source, R.id.close_short_vol_tv, "field 'closeShortVolTV'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.buy_close_short_commit, "field 'buyCloseShortCommit' and method 'clickCommitBtn'");
    target.buyCloseShortCommit = Utils.castView(view, R.id.buy_close_short_commit, "field 'buyCloseShortCommit'", CommitButton.class);
    closeShortView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has posted after the
    // first one, so a quick double tap calls clickCommitBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommitBtn(p0);
      }
    });
    target.closeLongPositionTV = Utils.findRequiredViewAsType(source, R.id.close_long_position_tv, "field 'closeLongPositionTV'", TextView.class);
    target.closeLongVolTV = Utils.findRequiredViewAsType(source, R.id.close_long_vol_tv, "field 'closeLongVolTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_close_long_commit, "field 'buyCloseLongCommit' and method 'clickCommitBtn'");
    target.buyCloseLongCommit = Utils.castView(view, R.id.buy_close_long_commit, "field 'buyCloseLongCommit'", CommitButton.class);
    closeLongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommitBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.first_close_tv, "field 'firstCloseTV' and method 'clickFirstCloseClick'");
    target.firstCloseTV = Utils.castView(view, R.id.first_close_tv, "field 'firstCloseTV'", TextView.class);
    firstCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFirstCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.closeShortPositionTV = null;
    target.closeShortVolTV = null;
    target.buyCloseShortCommit = null;
    target.closeLongPositionTV = null;
    target.closeLongVolTV = null;
    target.buyCloseLongCommit = null;
    target.firstCloseTV = null;
    // Listeners are removed before the view references are nulled, because those references are
    // the only way to reach the views here.
    closeShortView.setOnClickListener(null);
    closeLongView.setOnClickListener(null);
    firstCloseView.setOnClickListener(null);
    closeShortView = null;
    closeLongView = null;
    firstCloseView = null;
    target = null;
  }
}
