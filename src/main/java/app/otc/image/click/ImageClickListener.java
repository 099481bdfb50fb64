/*
 * Opens a tapped chat image in the viewer. On click it builds a route to ImageViewerActivity and
 * puts the image's url under the "url" extra. It then navigates from the clicked ImageView's
 * context.
 */
package app.otc.image.click;

import android.view.View;
import android.widget.ImageView;

import com.zentatix.android.otc.ac.ImageViewerActivity;
import com.tencent.imsdk.v2.V2TIMImageElem;

import app.router.RouteBuilder;
import app.router.Router2;

/**
 * 图片点击事件
 *
 */
public final class ImageClickListener implements View.OnClickListener {
    public final V2TIMImageElem.V2TIMImage imageElem;
    public final ImageView imageView;

    public ImageClickListener(V2TIMImageElem.V2TIMImage imageElem, ImageView imageView) {
        this.imageElem = imageElem;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View v) {
        V2TIMImageElem.V2TIMImage imageElem = this.imageElem;
        ImageView imageView = this.imageView;
        RouteBuilder builder = Router2.getInstance().newPostcard(ImageViewerActivity.class);
        // The url is read at click time from the image element captured in the constructor.
        String url = imageElem.getUrl();
        builder.extras.putString("url", url);
        builder.navigateIn(imageView.getContext());
    }
}
