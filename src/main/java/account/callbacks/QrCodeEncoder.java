/*
 * Turns a string into a QR bitmap with QrBitmapFactory at a size of 108 dp converted to pixels;
 * the shared instance serves as the map step in GoogleVerificationObserver.
 */
package account.callbacks;

import android.graphics.Bitmap;

import app.barcode.QrBitmapFactory;
import app.common.util.AppUtils;

import io.reactivex.functions.Function;

public final class QrCodeEncoder implements Function<String, Bitmap> {

    public static final QrCodeEncoder instance = new QrCodeEncoder();

    @Override
    public Bitmap apply(String s) {
        return QrBitmapFactory.generateQrBitmap(s, AppUtils.dpToPx(108.0F));
    }

}
