/*
 * Connects the views of the sell-order screen layout to the fields of an OTCSellOrdersActivity and
 * sends their clicks to its handler methods. The constructor looks up each view in source by id,
 * checks its type and stores it on target. For each clickable view it also keeps the raw View in a
 * field of its own, so that unbind can detach the listener later. Every lookup is required, so a
 * layout without one of these ids fails at construction rather than at first use. unbind works
 * only once, and a second call throws.
 */
package com.zentatix.android.otc.ac;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.otc.R;
import com.zentatix.android.otc.view.OTCCountdownButton;
import com.zentatix.android.otc.view.OTCCountdownTextView;

public class OTCSellOrdersActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  public OTCSellOrdersActivity target;

  /**
   * Each field of this kind keeps a view that got a click listener, so that unbind can remove the
   * listener even when the activity has no field for the view, as with titleBackIV.
   */
  public View viewMerchantHasAppealedLayout;

  public View viewDetailsItemUnfoldLayout;

  public View viewLeftActionTV;

  public View viewRightActionTV;

  public View viewImgChatUnread;

  public View viewTvContact;

  public View viewTitleBackIV;

  public View viewOrderDetailsTitle;

  public View viewUparrowIV;

  public View viewOrderIdCopyIV;

  @UiThread
  public OTCSellOrdersActivity_ViewBinding(final OTCSellOrdersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not a
    // TextView. The quoted text only names the field in that error message.
    target.orderStatusTV = Utils.findRequiredViewAsType(source, R.id.orderStatusTV, "field 'orderStatusTV'", TextView.class);
    target.orderSubtitleTV = Utils.findRequiredViewAsType(source, R.id.orderSubtitleTV, "field 'orderSubtitleTV'", TextView.class);
    target.span1 = Utils.findRequiredViewAsType(source, R.id.span1, "field 'span1'", TextView.class);
    target.span2 = Utils.findRequiredViewAsType(source, R.id.span2, "field 'span2'", TextView.class);
    target.countdownLayout = Utils.findRequiredViewAsType(source, R.id.countdownLayout, "field 'countdownLayout'", ConstraintLayout.class);
    target.countdownTV = Utils.findRequiredViewAsType(source, R.id.countdownTV, "field 'countdownTV'", OTCCountdownTextView.class);
    // The lookup and the cast are two steps here because the same View both fills the field and
    // receives the listener. The message names both uses, so an error points at the field and at
    // clickMerchantAppealed.
    view = Utils.findRequiredView(source, R.id.merchantHasAppealedLayout, "field 'merchantHasAppealedLayout' and method 'clickMerchantAppealed'");
    target.merchantHasAppealedLayout = Utils.castView(view, R.id.merchantHasAppealedLayout, "field 'merchantHasAppealedLayout'", ConstraintLayout.class);
    viewMerchantHasAppealedLayout = view;
    // The anonymous listener captures the final target, so the views keep a path to the activity
    // until unbind clears the listener. DebouncingOnClickListener suppresses rapid repeated clicks
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMerchantAppealed(p0);
      }
    });
    target.appealReasonTV = Utils.findRequiredViewAsType(source, R.id.appealReasonTV, "field 'appealReasonTV'", TextView.class);
    target.coinNameTV = Utils.findRequiredViewAsType(source, R.id.coinNameTV, "field 'coinNameTV'", TextView.class);
    target.totalPriceTV = Utils.findRequiredViewAsType(source, R.id.totalPriceTV, "field 'totalPriceTV'", TextView.class);
    // Looked up only so that a missing view still fails; the result is not kept
    ConstraintLayout accountLayout = Utils.findRequiredViewAsType(source, R.id.accountLayout, "field 'accountLayout'", ConstraintLayout.class);
    target.paymentTypeTV = Utils.findRequiredViewAsType(source, R.id.paymentTypeTV, "field 'paymentTypeTV'", TextView.class);
    target.accountIDTitle = Utils.findRequiredViewAsType(source, R.id.accountIDTitle, "field 'accountIDTitle'", TextView.class);
    target.accountIDTV = Utils.findRequiredViewAsType(source, R.id.accountIDTV, "field 'accountIDTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detailsItemUnfoldLayout, "field 'detailsItemUnfoldLayout' and method 'clickOpenDetails'");
    target.detailsItemUnfoldLayout = Utils.castView(view, R.id.detailsItemUnfoldLayout, "field 'detailsItemUnfoldLayout'", ConstraintLayout.class);
    viewDetailsItemUnfoldLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOpenDetails(p0);
      }
    });
    target.detailsContentLayout = Utils.findRequiredViewAsType(source, R.id.detailsContentLayout, "field 'detailsContentLayout'", ConstraintLayout.class);
    target.orderIdTV = Utils.findRequiredViewAsType(source, R.id.orderIdTV, "field 'orderIdTV'", TextView.class);
    target.orderDateTV = Utils.findRequiredViewAsType(source, R.id.orderDateTV, "field 'orderDateTV'", TextView.class);
    target.orderPriceTV = Utils.findRequiredViewAsType(source, R.id.orderPriceTV, "field 'orderPriceTV'", TextView.class);
    target.orderVolTV = Utils.findRequiredViewAsType(source, R.id.orderVolTV, "field 'orderVolTV'", TextView.class);
    target.orderTotalTV = Utils.findRequiredViewAsType(source, R.id.orderTotalTV, "field 'orderTotalTV'", TextView.class);
    target.actionLayout = Utils.findRequiredViewAsType(source, R.id.actionLayout, "field 'actionLayout'", ConstraintLayout.class);
    // A Guideline is a layout-only helper in ConstraintLayout and is stored with the other fields.
    target.guideLine = Utils.findRequiredViewAsType(source, R.id.guideLine, "field 'guideLine'", Guideline.class);
    view = Utils.findRequiredView(source, R.id.leftActionTV, "field 'leftActionTV' and method 'clickBottomActionView'");
    // The cast requires the view to be an OTCCountdownButton, and a plain button in the layout
    // would make it throw.
    target.leftActionTV = Utils.castView(view, R.id.leftActionTV, "field 'leftActionTV'", OTCCountdownButton.class);
    viewLeftActionTV = view;
    // leftActionTV and rightActionTV both call clickBottomActionView, and the view passed as p0 is
    // what tells the two presses apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBottomActionView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightActionTV, "field 'rightActionTV' and method 'clickBottomActionView'");
    target.rightActionTV = Utils.castView(view, R.id.rightActionTV, "field 'rightActionTV'", OTCCountdownButton.class);
    viewRightActionTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBottomActionView(p0);
      }
    });
    target.coinIconIV = Utils.findRequiredViewAsType(source, R.id.coinIconIV, "field 'coinIconIV'", ImageView.class);
    // imgChatUnread and tvContact both lead to clickChat, so tapping either the icon or the text
    // opens the same action.
    view = Utils.findRequiredView(source, R.id.imgChatUnread, "field 'imgChatUnread' and method 'clickChat'");
    target.imgChatUnread = Utils.castView(view, R.id.imgChatUnread, "field 'imgChatUnread'", ImageView.class);
    viewImgChatUnread = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvContact, "field 'tvContact' and method 'clickChat'");
    target.tvContact = Utils.castView(view, R.id.tvContact, "field 'tvContact'", TextView.class);
    viewTvContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChat(p0);
      }
    });
    // Only a click handler is bound here and no field is set on target, so the listener view is
    // kept only in viewTitleBackIV.
    view = Utils.findRequiredView(source, R.id.titleBackIV, "method 'clickBack'");
    viewTitleBackIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack(p0);
      }
    });
    // orderDetailsTitle and uparrowIV both call clickPackupDetails, and neither view is stored on
    // target.
    view = Utils.findRequiredView(source, R.id.orderDetailsTitle, "method 'clickPackupDetails'");
    viewOrderDetailsTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPackupDetails(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uparrowIV, "method 'clickPackupDetails'");
    viewUparrowIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPackupDetails(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderIdCopyIV, "method 'clickCopyOrderId'");
    viewOrderIdCopyIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCopyOrderId(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OTCSellOrdersActivity target = this.target;
    // A second call finds target already null and throws instead of failing on the listener
    // fields, which are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields means the activity keeps no references to the views after unbind.
    // accountLayout is absent because it was never assigned.
    target.orderStatusTV = null;
    target.orderSubtitleTV = null;
    target.span1 = null;
    target.span2 = null;
    target.countdownLayout = null;
    target.countdownTV = null;
    target.merchantHasAppealedLayout = null;
    target.appealReasonTV = null;
    target.coinNameTV = null;
    target.totalPriceTV = null;
    target.paymentTypeTV = null;
    target.accountIDTitle = null;
    target.accountIDTV = null;
    target.detailsItemUnfoldLayout = null;
    target.detailsContentLayout = null;
    target.orderIdTV = null;
    target.orderDateTV = null;
    target.orderPriceTV = null;
    target.orderVolTV = null;
    target.orderTotalTV = null;
    target.actionLayout = null;
    target.guideLine = null;
    target.leftActionTV = null;
    target.rightActionTV = null;
    target.coinIconIV = null;
    target.imgChatUnread = null;
    target.tvContact = null;

    // The listeners are removed before the fields are cleared, because each listener holds target
    // and would otherwise keep the activity reachable from the view tree.
    viewMerchantHasAppealedLayout.setOnClickListener(null);
    viewMerchantHasAppealedLayout = null;
    viewDetailsItemUnfoldLayout.setOnClickListener(null);
    viewDetailsItemUnfoldLayout = null;
    viewLeftActionTV.setOnClickListener(null);
    viewLeftActionTV = null;
    viewRightActionTV.setOnClickListener(null);
    viewRightActionTV = null;
    viewImgChatUnread.setOnClickListener(null);
    viewImgChatUnread = null;
    viewTvContact.setOnClickListener(null);
    viewTvContact = null;
    viewTitleBackIV.setOnClickListener(null);
    viewTitleBackIV = null;
    viewOrderDetailsTitle.setOnClickListener(null);
    viewOrderDetailsTitle = null;
    viewUparrowIV.setOnClickListener(null);
    viewUparrowIV = null;
    viewOrderIdCopyIV.setOnClickListener(null);
    viewOrderIdCopyIV = null;
  }
}
