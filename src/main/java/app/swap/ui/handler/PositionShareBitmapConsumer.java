/*
 * Shows a ready QR bitmap on the position share card. With a bitmap, the container becomes
 * visible, the footer is hidden and the image goes into logoIcon. With null, only the footer is
 * made visible.
 */
package app.swap.ui.handler;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.zentatix.android.derivatives.swap.view.SwapPositionShareLayout;

import io.reactivex.functions.Consumer;

public final class PositionShareBitmapConsumer implements Consumer {
    public final SwapPositionShareLayout positionShareLayout;

    @Override
    public final void accept(Object value) {
        SwapPositionShareLayout swapPositionShareLayout = this.positionShareLayout;
        Bitmap bitmap = (Bitmap) value;
        if (bitmap != null) {
            ViewGroup viewGroup = swapPositionShareLayout.containerLayout;
            // If the container view is absent, the bitmap is dropped without touching the footer
            // or the image.
            if (viewGroup != null) {
                viewGroup.setVisibility(View.VISIBLE);
                swapPositionShareLayout.footerLayout.setVisibility(View.GONE);
                swapPositionShareLayout.logoIcon.setImageBitmap(bitmap);
                return;
            }
            return;
        }
        // Reached only for a null value. The footer is shown, and the container is left as it was.
        swapPositionShareLayout.footerLayout.setVisibility(View.VISIBLE);
    }

    public PositionShareBitmapConsumer(SwapPositionShareLayout swapPositionShareLayout) {
        this.positionShareLayout = swapPositionShareLayout;
    }
}
