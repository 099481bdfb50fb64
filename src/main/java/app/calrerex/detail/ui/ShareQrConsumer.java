/*
 * Rx consumer that puts the app download QR code into the share layout. It encodes the download
 * URL from the app config at 76dp.
 */
package app.calrerex.detail.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.barcode.QrBitmapFactory;
import app.common.util.AppUtils;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.derivatives.bullbear.view.CalreRexShareLayout;

import io.reactivex.functions.Consumer;

public final class ShareQrConsumer implements Consumer {

    public final CalreRexShareLayout shareLayout;

    public ShareQrConsumer(CalreRexShareLayout shareLayout) {
        this.shareLayout = shareLayout;
    }

    // Receives an error; shows the app download QR code instead.
    @Override
    public final void accept(Object o) {
        String downloadUrl = UserService.getInstance().getAppConfig().getDownloadUrl();
        // With a null or empty URL, no bitmap is made and the image is left as it was.
        if (!TextUtils.isEmpty(downloadUrl)) {
            Bitmap bitmap = QrBitmapFactory.generateQrBitmap(downloadUrl, AppUtils.dpToPx(76.0F));
            shareLayout.appQrImage.setImageBitmap(bitmap);
        }
    }
}
