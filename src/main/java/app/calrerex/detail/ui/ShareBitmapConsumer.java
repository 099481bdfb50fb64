/*
 * Rx consumer that puts the invite QR bitmap into the share layout. With a bitmap and an invite
 * layout, it shows the invite block, hides the app QR block and sets the image. With a null
 * bitmap, it shows the app QR block.
 */
package app.calrerex.detail.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.zentatix.android.derivatives.bullbear.view.CalreRexShareLayout;

import io.reactivex.functions.Consumer;

public final class ShareBitmapConsumer implements Consumer {

    public final CalreRexShareLayout shareLayout;

    public ShareBitmapConsumer(CalreRexShareLayout shareLayout) {
        this.shareLayout = shareLayout;
    }

    @Override
    public final void accept(Object o) {
        Bitmap bitmap = (Bitmap) o;
        if (bitmap != null) {
            ViewGroup inviteLayout = shareLayout.inviteLayout;
            // If inviteLayout is null, the bitmap is dropped and no visibility changes.
            if (inviteLayout != null) {
                inviteLayout.setVisibility(View.VISIBLE);
                shareLayout.appQrLayout.setVisibility(View.GONE);
                shareLayout.inviteQrImage.setImageBitmap(bitmap);
            }
        } else {
            shareLayout.appQrLayout.setVisibility(View.VISIBLE);
        }
    }
}
