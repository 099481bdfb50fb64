/*
 * Turns a string into a black-on-white QR bitmap, passing the launcher icon to the generator as a
 * logo.
 */
package app.account.dialog.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import app.barcode.QrBitmapFactory;
import app.common.util.AppUtils;
import com.zentatix.android.account.R;
import com.zentatix.android.account.dialog.WeixinQRcodeDialog;

import io.reactivex.functions.Function;

public final class QrCodeFunction implements Function<String, Bitmap> {
    public final WeixinQRcodeDialog dialog;

    public QrCodeFunction(WeixinQRcodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override public Bitmap apply(String content) throws Exception {
        // The logo is decoded again from the dialog's resources on every call.
        Bitmap logo = BitmapFactory.decodeResource(dialog.getResources(), R.drawable.ic_launcher);
        // The bitmap size comes from AppUtils.dpToPx(178.0F), so the pixel size follows the
        // device's screen density.
        return QrBitmapFactory.generateQrBitmapColored(content, AppUtils.dpToPx(178.0F), Color.BLACK, Color.WHITE, logo);
    }
}
