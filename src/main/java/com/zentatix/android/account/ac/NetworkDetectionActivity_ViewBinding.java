/*
 * Binds the network-detection screen's child views into the activity's fields and wires its two
 * buttons, then undoes all of it on unbind. The constructor looks up each view by id, assigns it
 * to the activity and keeps the two clickable views so unbind can detach their listeners. The
 * share button opens a share dialog in screenshot mode that captures the content layout, unless
 * ViewUtil reports a rapid click. The back button finishes the activity. unbind may run only once
 * per binding; a second call throws.
 */
package com.zentatix.android.account.ac;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.account.R;
import com.zentatix.android.account.view.NetworkTextView;
import com.zentatix.android.base.component.view.ProgressImageView;
import com.zentatix.android.share2.data.ScreenshotOptions;

import app.share.ShareHelper;
import app.util2.ViewUtil;

public class NetworkDetectionActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; set to null by unbind, which is how a repeated unbind is detected.
   */
  public NetworkDetectionActivity target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor.
   */
  public View viewTvShare;

  public View viewImgBack;

  @UiThread
  public NetworkDetectionActivity_ViewBinding(final NetworkDetectionActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws if the id is absent or the view has another
    // type; the quoted text names the field in that error.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", NetworkTextView.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tvLanguage, "field 'tvLanguage'", NetworkTextView.class);
    target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tvSystem, "field 'tvSystem'", NetworkTextView.class);
    target.tvDeviceID = Utils.findRequiredViewAsType(source, R.id.tvDeviceID, "field 'tvDeviceID'", NetworkTextView.class);
    target.tvNetType = Utils.findRequiredViewAsType(source, R.id.tvNetType, "field 'tvNetType'", NetworkTextView.class);
    target.tvIpAddress = Utils.findRequiredViewAsType(source, R.id.tvIpAddress, "field 'tvIpAddress'", NetworkTextView.class);
    target.tvOperators = Utils.findRequiredViewAsType(source, R.id.tvOperators, "field 'tvOperators'", NetworkTextView.class);
    target.tvRegionCode = Utils.findRequiredViewAsType(source, R.id.tvRegionCode, "field 'tvRegionCode'", NetworkTextView.class);
    target.tvUid = Utils.findRequiredViewAsType(source, R.id.tvUid, "field 'tvUid'", NetworkTextView.class);
    target.tvUuid = Utils.findRequiredViewAsType(source, R.id.tvUuid, "field 'tvUuid'", NetworkTextView.class);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.clContent, "field 'clContent'", ConstraintLayout.class);
    target.rvNetInfo = Utils.findRequiredViewAsType(source, R.id.rvNetInfo, "field 'rvNetInfo'", RecyclerView.class);
    target.progressImageView = Utils.findRequiredViewAsType(source, R.id.progressImageView, "field 'progressImageView'", ProgressImageView.class);
    // Looked up without being stored on the activity; the view exists here only to receive a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tvShare, "method 'clickView'");
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // ViewUtil.isRapidClick adds a second guard against repeated taps, on top of the debouncing
      // listener.
      @Override
      public void doClick(View p0) {
        // Share a screenshot of the content area
        if (!ViewUtil.isRapidClick()) {
          ShareHelper.ShareDialogBuilder builder = new ShareHelper.ShareDialogBuilder();
          builder.screenshotMode = true;
          // The screenshot covers clContent, which is assigned earlier in this constructor, so it
          // is already set when a click arrives.
          builder.screenshotOptions = new ScreenshotOptions(target.clContent);
          builder.build(target).show();
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'clickBackView'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back button closes the screen directly rather than calling an activity method.
        target.finish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkDetectionActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer holds the activity.
    this.target = null;

    target.tvVersion = null;
    target.tvLanguage = null;
    target.tvSystem = null;
    target.tvDeviceID = null;
    target.tvNetType = null;
    target.tvIpAddress = null;
    target.tvOperators = null;
    target.tvRegionCode = null;
    target.tvUid = null;
    target.tvUuid = null;
    target.clContent = null;
    target.rvNetInfo = null;
    target.progressImageView = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
