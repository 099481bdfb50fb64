/*
 * Maps share text to a QR bitmap whose size is 64dp converted to pixels. The mapper holds no
 * state, so one instance is shared.
 */
package app.rebate.share;

import android.graphics.Bitmap;

import app.barcode.QrBitmapFactory;
import app.common.util.AppUtils;

import io.reactivex.functions.Function;

/**
 * 分享文案转换类
 */
public final class ShareTextMapper implements Function<String, Bitmap> {
  public static final ShareTextMapper instance = new ShareTextMapper();

  @Override
  public Bitmap apply(String s) {
    // The size is passed in pixels, so the QR scales with screen density.
    return QrBitmapFactory.generateQrBitmap(s, AppUtils.dpToPx(64.0F));
  }
}
