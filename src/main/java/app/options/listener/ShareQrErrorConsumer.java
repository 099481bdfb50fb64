/*
 * Error fallback for the share card. Whatever the throwable, it encodes the app config's download
 * URL as a 76 dp QR bitmap and puts it in avatarImage.
 */
package app.options.listener;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.barcode.QrBitmapFactory;
import app.common.util.AppUtils;
import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.derivatives.options.view.OpenPositionShareLayout;

import io.reactivex.functions.Consumer;

public final class ShareQrErrorConsumer implements Consumer<Throwable> {
    public final OpenPositionShareLayout shareLayout;

    @Override
    public void accept(Throwable throwable) {
        OpenPositionShareLayout shareLayout = this.shareLayout;
        final String downloadUrl = UserService.getInstance().getAppConfig().getDownloadUrl();
        // A null or empty download URL leaves avatarImage untouched, because TextUtils.isEmpty is
        // true for both.
        if (!TextUtils.isEmpty(downloadUrl)) {
            Bitmap qrBitmap = QrBitmapFactory.generateQrBitmap(downloadUrl, AppUtils.dpToPx(76.0F));
            shareLayout.avatarImage.setImageBitmap(qrBitmap);
        }
    }

    public ShareQrErrorConsumer(OpenPositionShareLayout shareLayout) {
        this.shareLayout = shareLayout;
    }
}
