/*
 * Error handler for the entrust share card. The Throwable is cast but never inspected. Instead,
 * qrcodeIV shows a QR image of the app config's download URL, when one is set.
 */
package app.swap.ui.handler;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.derivatives.swap.view.SwapEntrustDetailShareLayout;

import app.barcode.QrBitmapFactory;
import app.common.util.AppUtils;

import io.reactivex.functions.Consumer;

public final class ShareQrConsumer implements Consumer {
    public final SwapEntrustDetailShareLayout shareLayout;

    @Override
    public final void accept(Object value) {
        SwapEntrustDetailShareLayout swapEntrustDetailShareLayout = this.shareLayout;
        Throwable error = (Throwable) value;
        // Fall back to a QR code of the app download link
        String downloadUrl = UserService.getInstance().getAppConfig().getDownloadUrl();
        // With a null or empty URL nothing changes, so qrcodeIV keeps whatever image it had.
        if (!TextUtils.isEmpty(downloadUrl)) {
            // Uses the same 76 dp size as the invite QR in ShareBitmapFunction, but it is drawn
            // into qrcodeIV rather than logoIV.
            Bitmap generateQrBitmap = QrBitmapFactory.generateQrBitmap(downloadUrl, AppUtils.dpToPx(76.0f));
            swapEntrustDetailShareLayout.qrcodeIV.setImageBitmap(generateQrBitmap);
        }
    }

    public ShareQrConsumer(SwapEntrustDetailShareLayout swapEntrustDetailShareLayout) {
        this.shareLayout = swapEntrustDetailShareLayout;
    }
}
