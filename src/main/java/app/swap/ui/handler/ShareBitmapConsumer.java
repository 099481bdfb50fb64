package app.swap.ui.handler;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.zentatix.android.derivatives.swap.view.SwapEntrustDetailShareLayout;

import io.reactivex.functions.Consumer;

/**
 * A non-null bitmap shows the header with the logo and hides the bottom bar; null shows the bottom
 * bar.
 */
public final class ShareBitmapConsumer implements Consumer {
    public final SwapEntrustDetailShareLayout shareLayout;

    @Override
    public final void accept(Object obj) {
        SwapEntrustDetailShareLayout swapEntrustDetailShareLayout = this.shareLayout;
        Bitmap bitmap = (Bitmap) obj;
        if (bitmap != null) {
            // When headLayout is null, the bottom layout's visibility is left as it was.
            ViewGroup viewGroup = swapEntrustDetailShareLayout.headLayout;
            if (viewGroup != null) {
                viewGroup.setVisibility(0);
                swapEntrustDetailShareLayout.bottomLayout.setVisibility(8);
                swapEntrustDetailShareLayout.logoIV.setImageBitmap(bitmap);
                return;
            }
            return;
        }
        swapEntrustDetailShareLayout.bottomLayout.setVisibility(0);
    }

    public ShareBitmapConsumer(SwapEntrustDetailShareLayout swapEntrustDetailShareLayout) {
        this.shareLayout = swapEntrustDetailShareLayout;
    }
}
