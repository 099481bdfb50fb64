/*
 * Receives the generated bitmap for the share layout. A non-null bitmap is shown in the icon view,
 * with the content area revealed and the close image hidden. A null bitmap only makes the close
 * image visible.
 */
package app.main.view;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.zentatix.android.main.view.ShareAppLayout;

import io.reactivex.functions.Consumer;

public final class ShareImageConsumer implements Consumer<Bitmap> {

  public final ShareAppLayout shareLayout;

  public ShareImageConsumer(ShareAppLayout shareAppLayout) {
    this.shareLayout = shareAppLayout;
  }

  @Override
  public final void accept(Bitmap obj) {
    ShareAppLayout shareAppLayout = this.shareLayout;
    Bitmap bitmap = obj;
    if (bitmap != null) {
      ViewGroup viewGroup = shareAppLayout.contentLayout;
      if (viewGroup != null) {
        viewGroup.setVisibility(View.VISIBLE);
        shareAppLayout.closeImage.setVisibility(View.GONE);
        shareAppLayout.iconImage.setImageBitmap(bitmap);
      }
    } else {
      shareAppLayout.closeImage.setVisibility(View.VISIBLE);
    }
  }
}
