/*
 * Shows each generated QR bitmap in PayActivity and keeps it in qrBitmap for later use. A null
 * bitmap, or a missing qrCode view, leaves both the image and the stored bitmap unchanged.
 */
package app.asset.coinselect;

import android.graphics.Bitmap;

import androidx.lifecycle.Observer;

import com.zentatix.android.asset.ac.PayActivity;

public class PayQrObserver implements Observer {
    public final PayActivity activity;

    public PayQrObserver(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        Bitmap bitmap = (Bitmap) value;
        if (activity.qrCode != null && bitmap != null) {
            activity.qrCode.setImageBitmap(bitmap);
            activity.qrBitmap = bitmap;
        }
    }

}
