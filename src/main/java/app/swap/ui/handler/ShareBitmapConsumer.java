/*
 * Shows a ready QR bitmap on the entrust detail share card. With a bitmap, headLayout becomes
 * visible, bottomLayout is hidden and the image goes into logoIV. With null, only bottomLayout is
 * made visible.
 */
package app.swap.ui.handler;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.zentatix.android.derivatives.swap.view.SwapEntrustDetailShareLayout;

import io.reactivex.functions.Consumer;

public final class ShareBitmapConsumer implements Consumer {
    public final SwapEntrustDetailShareLayout shareLayout;

    @Override
    public final void accept(Object value) {
        SwapEntrustDetailShareLayout swapEntrustDetailShareLayout = this.shareLayout;
        Bitmap bitmap = (Bitmap) value;
        if (bitmap != null) {
            ViewGroup viewGroup = swapEntrustDetailShareLayout.headLayout;
            // If headLayout is absent, the bitmap is dropped without touching bottomLayout or the
            // image.
            if (viewGroup != null) {
                viewGroup.setVisibility(View.VISIBLE);
                swapEntrustDetailShareLayout.bottomLayout.setVisibility(View.GONE);
                swapEntrustDetailShareLayout.logoIV.setImageBitmap(bitmap);
                return;
            }
            return;
        }
        // Reached only for a null value. bottomLayout is shown, and headLayout is left as it was.
        swapEntrustDetailShareLayout.bottomLayout.setVisibility(View.VISIBLE);
    }

    public ShareBitmapConsumer(SwapEntrustDetailShareLayout swapEntrustDetailShareLayout) {
        this.shareLayout = swapEntrustDetailShareLayout;
    }
}
