/*
 * The constructor runs once against the withdraw fragment's inflated view. It fills the form
 * fields, including the chain list, which is found under the id withdrawChainRecyclerView, and the
 * tips, limit and tag views. Seven click targets are kept in this object's own fields so that
 * unbind can detach them. ButterKnife's findRequired helpers throw IllegalStateException on a
 * missing id or a wrong type, so the layout must keep every id used here. unbind is allowed once:
 * it clears the fragment's fields, then the listeners, then target, and a repeat call throws.
 */
package com.zentatix.android.asset.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.view.CleanableDecimalCEditTextView;
import com.zentatix.android.asset.view.NoWithdrawView;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.CommonTipsView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife binding for WithdrawCoinFragment (no annotation processor runs here, so it is
 * written in the generated form): the withdraw form's views into their fields, and the all-amount,
 * commit, address-book, fee-tips, raise-limit and scan clicks to their handlers.
 */
public class WithdrawCoinFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which makes a second unbind throw.
   */
  public WithdrawCoinFragment target;

  /**
   * These seven views are held only so that unbind can remove their click listeners.
   */
  public View allWithdrawQuantityTVView;

  public View commitTVView;

  public View withdrawSelectAddressIVView;

  public View withdrawFeesTipsIVView;

  public View needToIncreaseIVView;

  public View extractCoinQRCodeIVView;

  public View addressTagQRCodeIVView;

  @UiThread
  public WithdrawCoinFragment_ViewBinding(final WithdrawCoinFragment target, View source) {
    this.target = target;

    View view;
    // The string is used in the exception message when the id is missing or its view has a
    // different type.
    target.extractCoinET = Utils.findRequiredViewAsType(source, R.id.extractCoinET, "field 'extractCoinET'", AppCompatEditText.class);
    target.coinIcon = Utils.findRequiredViewAsType(source, R.id.coinIcon, "field 'coinIcon'", ImageView.class);
    target.coinSimpleNameTV = Utils.findRequiredViewAsType(source, R.id.coinSimpleNameTV, "field 'coinSimpleNameTV'", TextView.class);
    // The field name differs from its layout id, which is withdrawChainRecyclerView, so a rename
    // in the layout must be matched here and not by the field name.
    target.chainRecyclerView = Utils.findRequiredViewAsType(source, R.id.withdrawChainRecyclerView, "field 'chainRecyclerView'", RecyclerView.class);
    target.coinTotalTV = Utils.findRequiredViewAsType(source, R.id.coinTotalTV, "field 'coinTotalTV'", TextView.class);
    target.coinAvailableTV = Utils.findRequiredViewAsType(source, R.id.coinAvailableTV, "field 'coinAvailableTV'", TextView.class);
    target.coinFreezeTV = Utils.findRequiredViewAsType(source, R.id.coinFreezeTV, "field 'coinFreezeTV'", TextView.class);
    target.addressTagLayout = Utils.findRequiredViewAsType(source, R.id.addressTagLayout, "field 'addressTagLayout'", FrameLayout.class);
    target.addressTagET = Utils.findRequiredViewAsType(source, R.id.addressTagET, "field 'addressTagET'", AppCompatEditText.class);
    target.withdrawQuantityET = Utils.findRequiredViewAsType(source, R.id.withdrawQuantityET, "field 'withdrawQuantityET'", CleanableDecimalCEditTextView.class);
    target.withdrawMinQuantityTV = Utils.findRequiredViewAsType(source, R.id.withdrawMinQuantityTV, "field 'withdrawMinQuantityTV'", TextView.class);
    target.withdrawMaxQuantityTV = Utils.findRequiredViewAsType(source, R.id.withdrawMaxQuantityTV, "field 'withdrawMaxQuantityTV'", TextView.class);
    target.withdrawToAccountTV = Utils.findRequiredViewAsType(source, R.id.withdrawToAccountTV, "field 'withdrawToAccountTV'", TextView.class);
    target.withdrawFeesTV = Utils.findRequiredViewAsType(source, R.id.withdrawFeesTV, "field 'withdrawFeesTV'", TextView.class);
    target.commonTipsView = Utils.findRequiredViewAsType(source, R.id.commonTipsView, "field 'commonTipsView'", CommonTipsView.class);
    target.noWithdrawView = Utils.findRequiredViewAsType(source, R.id.noWithdrawView, "field 'noWithdrawView'", NoWithdrawView.class);
    target.addressTagTitle2 = Utils.findRequiredViewAsType(source, R.id.addressTagTitle2, "field 'addressTagTitle2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.allWithdrawQuantityTV, "method 'clickAllQuantity'");
    allWithdrawQuantityTVView = view;
    // ButterKnife's debouncing listener drops clicks until its re-enable post runs on the main
    // thread, so one quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAllQuantity();
      }
    });
    // The commit button is found once. It is cast to CommitButton for the fragment's field, and
    // the raw view is kept for its listener.
    view = Utils.findRequiredView(source, R.id.commitTV, "field 'commitTV' and method 'clickCommit'");
    target.commitTV = Utils.castView(view, R.id.commitTV, "field 'commitTV'", CommitButton.class);
    commitTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommit();
      }
    });
    // Opens the address book. This view is not stored in the fragment.
    view = Utils.findRequiredView(source, R.id.withdrawSelectAddressIV, "method 'clickExtractCoinAddress'");
    withdrawSelectAddressIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickExtractCoinAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawFeesTipsIV, "method 'clickFeesTips'");
    withdrawFeesTipsIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFeesTips();
      }
    });
    // This view is both a field and a click target, and it is cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.needToIncreaseIV, "field 'needToIncreaseIV' and method 'clickNeedToIncrease'");
    target.needToIncreaseIV = Utils.castView(view, R.id.needToIncreaseIV, "field 'needToIncreaseIV'", TextView.class);
    needToIncreaseIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNeedToIncrease();
      }
    });
    // Both scan icons share clickQRCode and pass the clicked view, which lets the handler decide
    // whether the scan fills the address or the tag.
    view = Utils.findRequiredView(source, R.id.extractCoinQRCodeIV, "method 'clickQRCode'");
    extractCoinQRCodeIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQRCode(p0);
      }
    });
    // Unlike the transfer binding, the tag scan icon here is also written into a fragment field,
    // cast to ImageView, so the fragment can reach it directly.
    view = Utils.findRequiredView(source, R.id.addressTagQRCodeIV, "field 'addressTagQRCodeIV' and method 'clickQRCode'");
    target.addressTagQRCodeIV = Utils.castView(view, R.id.addressTagQRCodeIV, "field 'addressTagQRCodeIV'", ImageView.class);
    addressTagQRCodeIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQRCode(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is held in a local variable so the nulling below still reaches it after the
    // field is cleared.
    WithdrawCoinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor filled is nulled, so fragment code that runs after unbind must
    // expect null views.
    target.extractCoinET = null;
    target.commitTV = null;
    target.coinIcon = null;
    target.coinSimpleNameTV = null;
    target.chainRecyclerView = null;
    target.coinTotalTV = null;
    target.coinAvailableTV = null;
    target.coinFreezeTV = null;
    target.addressTagLayout = null;
    target.addressTagET = null;
    target.withdrawQuantityET = null;
    target.withdrawMinQuantityTV = null;
    target.withdrawMaxQuantityTV = null;
    target.withdrawToAccountTV = null;
    target.withdrawFeesTV = null;
    target.commonTipsView = null;
    target.noWithdrawView = null;
    target.needToIncreaseIV = null;
    target.addressTagTitle2 = null;
    target.addressTagQRCodeIV = null;

    // Clearing each listener drops the anonymous class and with it the captured fragment.
    allWithdrawQuantityTVView.setOnClickListener(null);
    allWithdrawQuantityTVView = null;
    commitTVView.setOnClickListener(null);
    commitTVView = null;
    withdrawSelectAddressIVView.setOnClickListener(null);
    withdrawSelectAddressIVView = null;
    withdrawFeesTipsIVView.setOnClickListener(null);
    withdrawFeesTipsIVView = null;
    needToIncreaseIVView.setOnClickListener(null);
    needToIncreaseIVView = null;
    extractCoinQRCodeIVView.setOnClickListener(null);
    extractCoinQRCodeIVView = null;
    addressTagQRCodeIVView.setOnClickListener(null);
    addressTagQRCodeIVView = null;
  }
}
