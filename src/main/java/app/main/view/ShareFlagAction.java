/*
 * RxJava action that, when run, marks the share layout as already shared by setting its shared
 * flag.
 */
package app.main.view;

import com.zentatix.android.main.view.ShareAppLayout;

import io.reactivex.functions.Action;

public final class ShareFlagAction implements Action {

  public final ShareAppLayout shareLayout;

  public ShareFlagAction(ShareAppLayout shareAppLayout) {
    this.shareLayout = shareAppLayout;
  }

  @Override
  public final void run() {
    this.shareLayout.shared = true;
  }
}
