/*
 * Connects PayActivity's layout to the activity. The constructor finds each required view by id,
 * checks its type, stores it in the matching target field, and wires six clickable views to their
 * handler methods. Each listener is a DebouncingOnClickListener that forwards to one target
 * method, and every wired view is kept in a field here so unbind can remove its listener. unbind
 * may run only once; afterwards the target's view fields and this object's view fields are all
 * null.
 */
package com.zentatix.android.asset.ac;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.asset.R;
import com.zentatix.android.base.component.view.CommonTipsView;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  public PayActivity target;

  public View copyAddressTagView;

  public View tvCourseView;

  public View tvBuyCoinView;

  public View coinTypeLayoutView;

  public View copyAddressView;

  public View qrCodeSavedView;

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs a click listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from source or the view has another type, so a layout change fails here rather than at first
    // use.
    target.coinIcon = Utils.findRequiredViewAsType(source, R.id.coinIcon, "field 'coinIcon'", ImageView.class);
    target.coinSimpleNameTV = Utils.findRequiredViewAsType(source, R.id.coinSimpleNameTV, "field 'coinSimpleNameTV'", TextView.class);
    target.providRecyclerView = Utils.findRequiredViewAsType(source, R.id.providRecyclerView, "field 'providRecyclerView'", RecyclerView.class);
    target.addressTV = Utils.findRequiredViewAsType(source, R.id.addressTV, "field 'addressTV'", TextView.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qrCode, "field 'qrCode'", ImageView.class);
    target.addressTagTitle = Utils.findRequiredViewAsType(source, R.id.addressTagTitle, "field 'addressTagTitle'", TextView.class);
    target.addressTagTV = Utils.findRequiredViewAsType(source, R.id.addressTagTV, "field 'addressTagTV'", TextView.class);
    // Views with both a field and a handler are looked up once, then cast for the field and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.copyAddressTag, "field 'copyAddressTag' and method 'clickCopyTag'");
    target.copyAddressTag = Utils.castView(view, R.id.copyAddressTag, "field 'copyAddressTag'", TextView.class);
    copyAddressTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCopyTag(p0);
      }
    });
    target.rechargeIntroductions = Utils.findRequiredViewAsType(source, R.id.rechargeIntroductions, "field 'rechargeIntroductions'", TextView.class);
    target.usdtIntroductionsTV = Utils.findRequiredViewAsType(source, R.id.usdtIntroductionsTV, "field 'usdtIntroductionsTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCourse, "field 'tvCourse' and method 'clickCourse'");
    // tvCourse has no field in the activity, so the cast only checks the type and its result is
    // dropped.
    Utils.castView(view, R.id.tvCourse, "field 'tvCourse'", TextView.class);
    tvCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCourse(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBuyCoin, "field 'tvBuyCoin' and method 'clickBuyCoin'");
    target.tvBuyCoin = Utils.castView(view, R.id.tvBuyCoin, "field 'tvBuyCoin'", TextView.class);
    tvBuyCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBuyCoin(p0);
      }
    });
    target.commonTipsView = Utils.findRequiredViewAsType(source, R.id.commonTipsView, "field 'commonTipsView'", CommonTipsView.class);
    // Handler-only views are not cast; they are just stored so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.coinTypeLayout, "method 'clickSelectCoin'");
    coinTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectCoin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copyAddress, "method 'clickCopyAddress'");
    copyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCopyAddress(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qrCodeSaved, "method 'clickQRCodeSaved'");
    qrCodeSavedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQRCodeSaved(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes the check above catch a repeat call.
    this.target = null;

    target.coinIcon = null;
    target.coinSimpleNameTV = null;
    target.providRecyclerView = null;
    target.addressTV = null;
    target.qrCode = null;
    target.addressTagTitle = null;
    target.addressTagTV = null;
    target.copyAddressTag = null;
    target.rechargeIntroductions = null;
    target.usdtIntroductionsTV = null;
    target.tvBuyCoin = null;
    target.commonTipsView = null;

    // Listeners are removed before the references are dropped so these views no longer call into
    // the released activity.
    copyAddressTagView.setOnClickListener(null);
    copyAddressTagView = null;
    tvCourseView.setOnClickListener(null);
    tvCourseView = null;
    tvBuyCoinView.setOnClickListener(null);
    tvBuyCoinView = null;
    coinTypeLayoutView.setOnClickListener(null);
    coinTypeLayoutView = null;
    copyAddressView.setOnClickListener(null);
    copyAddressView = null;
    qrCodeSavedView.setOnClickListener(null);
    qrCodeSavedView = null;
  }
}
