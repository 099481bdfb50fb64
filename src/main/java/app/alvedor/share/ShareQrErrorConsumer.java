/*
 * When the share stream fails, falls back to a QR of the app download URL from the user service
 * config and shows it in downloadQrView.
 */
package app.alvedor.share;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.derivatives.alvedor.view.AlveDorShareLayout;

import app.barcode.QrBitmapFactory;
import app.common.util.AppUtils;

import io.reactivex.functions.Consumer;

public final class ShareQrErrorConsumer implements Consumer {
    public final AlveDorShareLayout shareLayout;

    public ShareQrErrorConsumer(AlveDorShareLayout shareLayout) {
        this.shareLayout = shareLayout;
    }

    @Override
    public final void accept(Object error) {
        AlveDorShareLayout shareLayout = this.shareLayout;
        Throwable e = (Throwable) error;
        String downloadUrl = UserService.getInstance().getAppConfig().getDownloadUrl();
        // An empty or null download URL leaves the view untouched.
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        // Same 76 dp size as the invite QR.
        Bitmap bitmap = QrBitmapFactory.generateQrBitmap(downloadUrl, AppUtils.dpToPx(76.0f));
        shareLayout.downloadQrView.setImageBitmap(bitmap);
    }
}
