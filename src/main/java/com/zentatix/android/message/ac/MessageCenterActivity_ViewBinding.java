/*
 * Binds MessageCenterActivity's views the ButterKnife way. The constructor looks up the
 * RecyclerView and the two title views in the source view and keeps the clickable ones so unbind
 * can detach them. Both title views send clicks through DebouncingOnClickListener to the
 * activity's single onClick, which tells them apart by id. unbind clears the activity field and
 * both listeners and may run only once.
 */
package com.zentatix.android.message.ac;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;
import com.zentatix.android.message.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  public MessageCenterActivity target;

  public View titleBackView;

  public View titleActionView;

  @UiThread
  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if an id is missing from the layout, so it must contain
    // messageRv, titleBackIV and titleActionTV.
    target.messageRv = Utils.findRequiredViewAsType(source, R.id.messageRv, "field 'messageRv'", RefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.titleBackIV, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleActionTV, "method 'onClick'");
    titleActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageRv = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleActionView.setOnClickListener(null);
    titleActionView = null;
  }
}
