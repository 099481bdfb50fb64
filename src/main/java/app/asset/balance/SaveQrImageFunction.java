/*
 * An RxJava Function that snapshots a QR code view and hands the image to the share service,
 * returning a user-facing status message. If the capture fails it returns the save_fail text. If
 * write-storage permission is granted, it writes a timestamped jpg to the cache, turns it into a
 * URI and passes that to an IShareService found through Router2. If permission is missing, it only
 * asks for it. Both branches after a successful capture return the save_photo_success text.
 */
package app.asset.balance;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.view.QRCodeImgView;
import com.zentatix.android.share.api.i.IShareService;
import com.luck.picture.lib.tools.PictureFileUtils;

import app.common.util.AppUtils;
import app.router.Router2;
import app.util3.FragmentUtils;

import io.reactivex.functions.Function;

import java.io.File;

public final class SaveQrImageFunction implements Function<QRCodeImgView, String> {
    public final Context context;

    public SaveQrImageFunction(Context context) {
        this.context = context;
    }

    @Override
    public String apply(QRCodeImgView o) throws Exception {
        QRCodeImgView qrImgView = o;
        Bitmap bitmapByView = null;
        if (qrImgView != null) {
            try {
                // Capture errors, including running out of memory, are swallowed and leave the
                // bitmap null, which ends in save_fail below.
                bitmapByView = FragmentUtils.captureView(qrImgView);
            } catch (Exception | OutOfMemoryError ignore) {}
        }
        if (bitmapByView == null) {
            return AppUtils.getString(R.string.save_fail);
        } else {
            // The permission check uses the view's own context rather than the stored context.
            if (ContextCompat.checkSelfPermission(qrImgView.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // The current time in milliseconds makes the file name, e.g. "1700000000000.jpg".
                File file = AppUtils.saveBitmapToCache(bitmapByView, System.currentTimeMillis() + ".jpg");
                String uriString = null;
                if (file != null) {
                    // If saving produces no file, uriString stays null and is still passed to
                    // share.
                    uriString = PictureFileUtils.parUri(context, file).toString();
                }

                IShareService shareService = Router2.getInstance().findService(IShareService.class);
                if (shareService != null) {
                    shareService.share(context, uriString);
                }
            } else {
                // The view's context must be an Activity or the cast throws. The grant result goes
                // to that activity under request code 1, and nothing here retries the save.
                ActivityCompat.requestPermissions(((Activity) qrImgView.getContext()), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
            return AppUtils.getString(R.string.save_photo_success);
        }
    }
}
