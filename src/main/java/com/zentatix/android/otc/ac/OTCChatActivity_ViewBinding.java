/*
 * Wires OTCChatActivity's views and click handlers from a root view. The constructor looks up each
 * required id, casts it and stores it on the target, and unbind reverses that. Views that carry
 * click listeners are also kept here, so unbind can detach their listeners after clearing the
 * target's fields. The constructor must run on the UI thread before the activity uses its bound
 * fields, and unbind may be called only once.
 */
package com.zentatix.android.otc.ac;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.otc.R;

public class OTCChatActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect a second call.
   */
  public OTCChatActivity target;

  public View imgSend;

  public View titleBackIV;

  public View imgAlbum;

  @UiThread
  public OTCChatActivity_ViewBinding(OTCChatActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCny = Utils.findRequiredViewAsType(source, R.id.tvCny, "field 'tvCny'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tvUnitPrice, "field 'tvUnitPrice'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.etInputText = Utils.findRequiredViewAsType(source, R.id.etInputText, "field 'etInputText'", EditText.class);
    target.chatContainer = Utils.findRequiredViewAsType(source, R.id.chatContainer, "field 'chatContainer'", FrameLayout.class);
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rvChat, "field 'rvChat'", RecyclerView.class);
    // chatView is looked up only to check that the layout contains it as a LinearLayout; the
    // result is not stored.
    Utils.findRequiredViewAsType(source, R.id.chatView, "field 'chatView'", LinearLayout.class);
    target.clInput = Utils.findRequiredViewAsType(source, R.id.clInput, "field 'clInput'", ConstraintLayout.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
    // imgSend is both a bound field and a click target, so it is found once, cast for the field
    // and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.imgSend, "field 'imgSend' and method 'clickSend'");
    target.imgSend = Utils.castView(view, R.id.imgSend, "field 'imgSend'", TextView.class);
    imgSend = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap calls
    // clickSend once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSend(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleBackIV, "method 'clickBack'");
    titleBackIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAlbum, "method 'clickAlbum'");
    imgAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAlbum(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OTCChatActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCny = null;
    target.tvUnitPrice = null;
    target.tvStatus = null;
    target.etInputText = null;
    target.chatContainer = null;
    target.rvChat = null;
    target.clInput = null;
    target.cl = null;
    target.imgSend = null;

    // Listeners are removed so these views no longer reference the activity through their
    // handlers.
    imgSend.setOnClickListener(null);
    imgSend = null;
    titleBackIV.setOnClickListener(null);
    titleBackIV = null;
    imgAlbum.setOnClickListener(null);
    imgAlbum = null;
  }
}
