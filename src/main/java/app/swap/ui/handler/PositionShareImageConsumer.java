/*
 * Consumes a Throwable from an RxJava stream without looking at it, and instead fills the share
 * layout's QR icon from the user service's app config.
 */
package app.swap.ui.handler;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.barcode.QrBitmapFactory;
import app.common.util.AppUtils;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.derivatives.swap.view.SwapPositionShareLayout;

import io.reactivex.functions.Consumer;

public final class PositionShareImageConsumer implements Consumer<Throwable> {
    public final SwapPositionShareLayout positionShareLayout;

    public PositionShareImageConsumer(SwapPositionShareLayout positionShareLayout) {
        this.positionShareLayout = positionShareLayout;
    }

    @Override
    public final void accept(Throwable throwable) {
        // On error, fall back to a QR code of the app download link
        String downloadUrl = UserService.getInstance().getAppConfig().getDownloadUrl();
        // With no download URL configured, the icon is left as it was and no QR bitmap is
        // generated.
        if (!TextUtils.isEmpty(downloadUrl)) {
            // The 76dp size is converted to pixels first, so the bitmap's pixel size follows the
            // screen density.
            Bitmap bitmap = QrBitmapFactory.generateQrBitmap(downloadUrl, AppUtils.dpToPx(76.0F));
            positionShareLayout.qrIcon.setImageBitmap(bitmap);
        }
    }
}
