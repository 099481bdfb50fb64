/*
 * Applies the result of the share-image step to the position share card. A non-null bitmap
 * switches the card to its panel layout with the bitmap in watermarkImage, and a null bitmap only
 * makes the footer visible.
 */
package app.options.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.zentatix.android.derivatives.options.view.OpenPositionShareLayout;

import io.reactivex.functions.Consumer;

public final class ShareBitmapConsumer implements Consumer<Bitmap> {
    public final OpenPositionShareLayout shareLayout;

    @Override
    public void accept(Bitmap bitmap) {
        OpenPositionShareLayout shareLayout = this.shareLayout;
        if (bitmap != null) {
            // When leftPanel is null, a non-null bitmap changes nothing, not even the footer.
            if (shareLayout.leftPanel != null) {
                shareLayout.leftPanel.setVisibility(View.VISIBLE);
                shareLayout.rightPanel.setVisibility(View.VISIBLE);
                // The footer is hidden in this branch so that only the two panels, their labels
                // and the image show.
                shareLayout.footerLayout.setVisibility(View.GONE);
                shareLayout.watermarkImage.setImageBitmap(bitmap);
                shareLayout.leftLabel.setVisibility(View.VISIBLE);
                shareLayout.rightLabel.setVisibility(View.VISIBLE);
            }
        } else {
            shareLayout.footerLayout.setVisibility(View.VISIBLE);
        }
    }

    public ShareBitmapConsumer(OpenPositionShareLayout shareLayout) {
        this.shareLayout = shareLayout;
    }
}
