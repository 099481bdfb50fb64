/*
 * Takes a generated QR bitmap, shows it in the dialog's image view and keeps it in qrBitmap.
 */
package app.account.dialog.listeners;

import android.graphics.Bitmap;

import com.zentatix.android.account.dialog.WeixinQRcodeDialog;

import io.reactivex.functions.Consumer;

public final class QrBitmapConsumer implements Consumer<Bitmap> {
    public final WeixinQRcodeDialog dialog;

    public QrBitmapConsumer(WeixinQRcodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void accept(Bitmap bitmap) throws Exception {
        // A null bitmap is skipped, which leaves the image already shown and the stored qrBitmap
        // as they were.
        if (bitmap != null) {
            dialog.qrCodeIV.setImageBitmap(bitmap);
            dialog.qrBitmap = bitmap;
        }
    }
}
