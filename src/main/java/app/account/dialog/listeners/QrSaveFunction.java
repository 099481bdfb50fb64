/*
 * An RxJava mapping step. apply writes the bitmap through the dialog's content resolver into the
 * media store, shows a toast and returns the new image's URI string.
 */
package app.account.dialog.listeners;

import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.zentatix.android.account.R;
import com.zentatix.android.account.dialog.WeixinQRcodeDialog;

import app.common.util.AppUtils;

import io.reactivex.functions.Function;

/**
 * Saves the QR bitmap into the gallery and gives the saved image's URI; a failed insert throws.
 */
public final class QrSaveFunction implements Function<Bitmap, String> {
    public final WeixinQRcodeDialog dialog;

    public QrSaveFunction(WeixinQRcodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public String apply(Bitmap bitmap) throws Exception {
        // The title ends with the current time in ms, so repeated saves get different titles.
        String uri = MediaStore.Images.Media.insertImage(dialog.requireContext().getContentResolver(),
                bitmap, "weixin_qrcode_" + System.currentTimeMillis(), null);
        // insertImage gives null when the insert fails. Throwing turns that into an error of the
        // Rx chain, so no success toast is shown.
        if (uri == null) {
            throw new IllegalStateException("image not saved");
        }
        AppUtils.showToast(AppUtils.getString(R.string.save_photo_success));
        return uri;
    }
}
