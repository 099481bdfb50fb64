/*
 * Finds each required view of AddedCoinAddressActivity in the given source view, assigns the typed
 * views to the activity's fields, and attaches debouncing click listeners that call the activity's
 * click methods. The four clickable views are kept in fields so unbind can detach their listeners.
 * unbind clears every assigned field and may run only once; a second call throws
 * IllegalStateException.
 */
package com.zentatix.android.asset.ac;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.asset.R;
import com.zentatix.android.base.component.view.CommitButton;

public class AddedCoinAddressActivity_ViewBinding implements Unbinder {
  public AddedCoinAddressActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  public View view2351;

  public View view2344;

  public View view2260;

  public View view2265;

  @UiThread
  public AddedCoinAddressActivity_ViewBinding(final AddedCoinAddressActivity target,
      View source) {
    this.target = target;

    // A scratch reference reused for each lookup.
    View view;
    target.coinIcon = Utils.findRequiredViewAsType(source, R.id.coinIcon, "field 'coinIcon'", ImageView.class);
    target.coinSimpleNameTV = Utils.findRequiredViewAsType(source, R.id.coinSimpleNameTV, "field 'coinSimpleNameTV'", TextView.class);
    target.providsTitle = Utils.findRequiredViewAsType(source, R.id.providsTitle, "field 'providsTitle'", TextView.class);
    target.providRecyclerView = Utils.findRequiredViewAsType(source, R.id.providRecyclerView, "field 'providRecyclerView'", RecyclerView.class);
    // noteLayout is looked up and type-checked but stored nowhere, so binding still fails if the
    // layout lacks it.
    view = Utils.findRequiredViewAsType(source, R.id.noteLayout, "field 'noteLayout'", ConstraintLayout.class);
    target.noteNameET = Utils.findRequiredViewAsType(source, R.id.noteNameET, "field 'noteNameET'", AppCompatEditText.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tagLayout, "field 'tagLayout'", ConstraintLayout.class);
    target.addressET = Utils.findRequiredViewAsType(source, R.id.addressET, "field 'addressET'", AppCompatEditText.class);
    target.addressTagET = Utils.findRequiredViewAsType(source, R.id.addressTagET, "field 'addressTagET'", AppCompatEditText.class);
    // The tag QR icon is cast only to check its type; the result is not assigned to a field.
    view = Utils.findRequiredView(source, R.id.addressTagQRCodeIV, "field 'addressTagQRCodeIV' and method 'clickAddressTagQRCode'");
    Utils.castView(view, R.id.addressTagQRCodeIV, "field 'addressTagQRCodeIV'", ImageView.class);
    view2265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAddressTagQRCode(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commitTV, "field 'commitTV' and method 'clickSave'");
    target.commitTV = Utils.castView(view, R.id.commitTV, "field 'commitTV'", CommitButton.class);
    view2351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSave(v);
      }
    });
    // coinTypeLayout and addressQRCodeIV have click methods but no fields, so only their listeners
    // are wired.
    view = Utils.findRequiredView(source, R.id.coinTypeLayout, "method 'clickCoinType'");
    view2344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCoinType(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addressQRCodeIV, "method 'clickAddressQRCode'");
    view2260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAddressQRCode(v);
      }
    });
  }

  /**
   * Nulls target first so a repeated call throws, then clears the bound fields. Detaching each
   * listener means the views no longer call into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddedCoinAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coinIcon = null;
    target.coinSimpleNameTV = null;
    target.providsTitle = null;
    target.providRecyclerView = null;
    target.noteNameET = null;
    target.tagLayout = null;
    target.addressET = null;
    target.addressTagET = null;
    target.commitTV = null;

    view2265.setOnClickListener(null);
    view2265 = null;
    view2351.setOnClickListener(null);
    view2351 = null;
    view2344.setOnClickListener(null);
    view2344 = null;
    view2260.setOnClickListener(null);
    view2260 = null;
  }
}
