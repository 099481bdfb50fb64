/*
 * Error handler for the share flow that ignores the error itself. It falls back to a QR code of
 * the app's configured download URL and places it in the close image view. If that URL is empty,
 * nothing changes.
 */
package app.main.view;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.main.view.ShareAppLayout;

import app.barcode.QrBitmapFactory;
import app.common.util.AppUtils;

import io.reactivex.functions.Consumer;

public final class ShareQrConsumer implements Consumer<Throwable> {

  public final ShareAppLayout shareLayout;

  public ShareQrConsumer(ShareAppLayout shareAppLayout) {
    this.shareLayout = shareAppLayout;
  }

  @Override
  public final void accept(Throwable obj) {
    ShareAppLayout shareAppLayout = this.shareLayout;
    Throwable th = obj;
    String downloadUrl = UserService.getInstance().getAppConfig().getDownloadUrl();
    if (!TextUtils.isEmpty(downloadUrl)) {
      Bitmap generateQrBitmap = QrBitmapFactory.generateQrBitmap(downloadUrl, AppUtils.dpToPx(76.0f));
      shareAppLayout.closeImage.setImageBitmap(generateQrBitmap);
    }
  }
}
