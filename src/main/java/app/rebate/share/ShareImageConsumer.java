/*
 * Receives the generated QR bitmap, shows it in the share view's icon when that icon view exists,
 * and marks the share view as loaded.
 */
package app.rebate.share;

import android.graphics.Bitmap;

import com.zentatix.android.rebate.view.InvitationShareView;

import io.reactivex.functions.Consumer;

/** 分享图片类 */
public class ShareImageConsumer implements Consumer<Bitmap> {

  public final InvitationShareView view;

  public ShareImageConsumer(InvitationShareView view) {
    this.view = view;
  }

  @Override
  public void accept(Bitmap bitmap) throws Exception {
    if (view.iconView != null) {
      view.iconView.setImageBitmap(bitmap);
    }
    // loaded is set even when iconView is null.
    view.loaded = true;
  }
}
