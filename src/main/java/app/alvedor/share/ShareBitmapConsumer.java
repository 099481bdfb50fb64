/*
 * Shows the generated QR bitmap in the share layout, or reveals the placeholder when there is no
 * bitmap.
 */
package app.alvedor.share;

import android.graphics.Bitmap;
import android.view.View;

import com.zentatix.android.derivatives.alvedor.view.AlveDorShareLayout;

import io.reactivex.functions.Consumer;

public final class ShareBitmapConsumer implements Consumer {
    public final AlveDorShareLayout shareLayout;

    public ShareBitmapConsumer(AlveDorShareLayout shareLayout) {
        this.shareLayout = shareLayout;
    }

    @Override
    public final void accept(Object qrBitmap) {
        AlveDorShareLayout shareLayout = this.shareLayout;
        Bitmap bitmap = (Bitmap) qrBitmap;
        if (bitmap != null) {
            // With no qrContainer the bitmap is dropped and the placeholder stays as it was.
            if (shareLayout.qrContainer != null) {
                shareLayout.qrContainer.setVisibility(View.VISIBLE);
                shareLayout.qrPlaceholder.setVisibility(View.GONE);
                shareLayout.qrImage.setImageBitmap(bitmap);
            }
        } else {
            // Only the placeholder is made visible; the container's visibility is not changed
            // here.
            shareLayout.qrPlaceholder.setVisibility(View.VISIBLE);
        }
    }
}
