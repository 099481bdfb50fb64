/*
 * Binds the select-pay-type screen's views in its constructor. It looks up the three price text
 * views, the list and the commit button by resource id, assigns them to the activity's public
 * fields and routes commit clicks to clickCommit. unbind reverses all of this and may be called
 * only once.
 */
package com.zentatix.android.otc.ac;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.otc.R;

public class OTCSelectPayTypeActivity_ViewBinding implements Unbinder {
  public OTCSelectPayTypeActivity target;

  public View viewCommitTV;

  @UiThread
  public OTCSelectPayTypeActivity_ViewBinding(final OTCSelectPayTypeActivity target,
      View source) {
    this.target = target;

    View view;
    target.currentPriceTV = Utils.findRequiredViewAsType(source, R.id.currentPriceTV, "field 'currentPriceTV'", TextView.class);
    target.refPriceTV = Utils.findRequiredViewAsType(source, R.id.refPriceTV, "field 'refPriceTV'", TextView.class);
    target.refVolTV = Utils.findRequiredViewAsType(source, R.id.refVolTV, "field 'refVolTV'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Butter Knife's findRequiredView throws if the layout lacks this id, so the view and the
    // click method must stay in the layout together.
    view = Utils.findRequiredView(source, R.id.commitTV, "field 'commitTV' and method 'clickCommit'");
    target.commitTV = Utils.castView(view, R.id.commitTV, "field 'commitTV'", CommitButton.class);
    viewCommitTV = view;
    // DebouncingOnClickListener drops a click that arrives right after another, which keeps a
    // double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickCommit(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OTCSelectPayTypeActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentPriceTV = null;
    target.refPriceTV = null;
    target.refVolTV = null;
    target.recyclerView = null;
    target.commitTV = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    viewCommitTV.setOnClickListener(null);
    viewCommitTV = null;
  }
}
