/*
 * The constructor runs once against the fragment's inflated view. It writes fourteen found views
 * into the fragment's fields and keeps the five clickable views in its own fields, so that unbind
 * can detach their listeners later. ButterKnife's findRequired helpers throw IllegalStateException
 * when an id is missing or has the wrong type, so a layout change that drops one of these ids
 * fails at bind time. unbind must be called exactly once: it nulls the fragment's fields, removes
 * the listeners and clears target, and a second call throws.
 */
package com.zentatix.android.asset.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.view.CleanableDecimalCEditTextView;
import com.zentatix.android.asset.view.NoWithdrawView;
import com.zentatix.android.base.component.view.CommitButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife binding for InternalTransferFragment (no annotation processor runs here, so it is
 * written in the generated form): the transfer form's views into their fields, and the all-amount,
 * commit, scan and address-book clicks to their handlers.
 */
public class InternalTransferFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, and that null is how a second unbind is detected.
   */
  public InternalTransferFragment target;

  /**
   * The click views are stored only so that unbind can remove their listeners.
   */
  public View allInternalTransferQuantityTVView;

  public View commitTVView;

  public View extractCoinQRCodeIVView;

  public View addressTagQRCodeIVView;

  public View extractCoinSelectAddressIVView;

  @UiThread
  public InternalTransferFragment_ViewBinding(final InternalTransferFragment target, View source) {
    this.target = target;

    View view;
    // The string names the field in the exception message if the view is missing or has another
    // type.
    target.minNumberTV = Utils.findRequiredViewAsType(source, R.id.minNumberTV, "field 'minNumberTV'", TextView.class);
    target.coinIcon = Utils.findRequiredViewAsType(source, R.id.coinIcon, "field 'coinIcon'", ImageView.class);
    target.coinSimpleNameTV = Utils.findRequiredViewAsType(source, R.id.coinSimpleNameTV, "field 'coinSimpleNameTV'", TextView.class);
    target.coinTotalTV = Utils.findRequiredViewAsType(source, R.id.coinTotalTV, "field 'coinTotalTV'", TextView.class);
    target.coinAvailableTV = Utils.findRequiredViewAsType(source, R.id.coinAvailableTV, "field 'coinAvailableTV'", TextView.class);
    target.coinFreezeTV = Utils.findRequiredViewAsType(source, R.id.coinFreezeTV, "field 'coinFreezeTV'", TextView.class);
    target.noWithdrawView = Utils.findRequiredViewAsType(source, R.id.noWithdrawView, "field 'noWithdrawView'", NoWithdrawView.class);
    target.extractCoinET = Utils.findRequiredViewAsType(source, R.id.extractCoinET, "field 'extractCoinET'", AppCompatEditText.class);
    target.addressTagET = Utils.findRequiredViewAsType(source, R.id.addressTagET, "field 'addressTagET'", AppCompatEditText.class);
    target.withdrawQuantityET = Utils.findRequiredViewAsType(source, R.id.withdrawQuantityET, "field 'withdrawQuantityET'", CleanableDecimalCEditTextView.class);
    target.accountIdET = Utils.findRequiredViewAsType(source, R.id.accountIdET, "field 'accountIdET'", AppCompatEditText.class);
    target.withdrawToAccountTV = Utils.findRequiredViewAsType(source, R.id.withdrawToAccountTV, "field 'withdrawToAccountTV'", TextView.class);
    target.withdrawFeesTV = Utils.findRequiredViewAsType(source, R.id.withdrawFeesTV, "field 'withdrawFeesTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.allInternalTransferQuantityTV, "method 'clickAllQuantity'");
    allInternalTransferQuantityTVView = view;
    // ButterKnife's debouncing listener ignores further clicks until its re-enable post runs on
    // the main thread. A fast double tap therefore reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAllQuantity();
      }
    });
    // The commit view is both a field and a click target. It is looked up once, cast to
    // CommitButton for the field, and kept raw so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.commitTV, "field 'commitTV' and method 'clickCommit'");
    target.commitTV = Utils.castView(view, R.id.commitTV, "field 'commitTV'", CommitButton.class);
    commitTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommit();
      }
    });
    // Both scan icons go to clickQRCode and pass the clicked view, so the handler can tell from
    // the view which input the scan result belongs to.
    view = Utils.findRequiredView(source, R.id.extractCoinQRCodeIV, "method 'clickQRCode'");
    extractCoinQRCodeIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQRCode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addressTagQRCodeIV, "method 'clickQRCode'");
    addressTagQRCodeIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQRCode(p0);
      }
    });
    // Opens the address book; unlike the other click views, this one has no field in the fragment.
    view = Utils.findRequiredView(source, R.id.extractCoinSelectAddressIV, "method 'clickExtractCoinAddress'");
    extractCoinSelectAddressIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickExtractCoinAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is kept in a local variable before the field is cleared, so the lines below can
    // still reach it.
    InternalTransferFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields by the fragment sees null, so code that runs after its
    // views are gone must check for null.
    target.minNumberTV = null;
    target.coinIcon = null;
    target.coinSimpleNameTV = null;
    target.coinTotalTV = null;
    target.coinAvailableTV = null;
    target.coinFreezeTV = null;
    target.noWithdrawView = null;
    target.extractCoinET = null;
    target.addressTagET = null;
    target.withdrawQuantityET = null;
    target.commitTV = null;
    target.accountIdET = null;
    target.withdrawToAccountTV = null;
    target.withdrawFeesTV = null;

    // Removing each listener lets go of the anonymous class, which holds the fragment through the
    // captured target.
    allInternalTransferQuantityTVView.setOnClickListener(null);
    allInternalTransferQuantityTVView = null;
    commitTVView.setOnClickListener(null);
    commitTVView = null;
    extractCoinQRCodeIVView.setOnClickListener(null);
    extractCoinQRCodeIVView = null;
    addressTagQRCodeIVView.setOnClickListener(null);
    addressTagQRCodeIVView = null;
    extractCoinSelectAddressIVView.setOnClickListener(null);
    extractCoinSelectAddressIVView = null;
  }
}
