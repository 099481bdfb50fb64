/*
 * Holds one GlideImageEngine in ENGINE and hands it out from create(). Each engine method is a
 * single Glide request bound to the given context, so Glide ties the load to that context's
 * lifecycle.
 */
package app.core.android.account.engine;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The image engine that the picture picker draws its thumbnails and previews with: Glide, one
 * shared instance.
 */
public class ImageEngineFactory {

    /**
     * Static and final, so every create() call returns this same object; the engine keeps no state
     * of its own.
     */
    public static final ImageEngine ENGINE = new GlideImageEngine();

    public static ImageEngine create() {
        return ENGINE;
    }

    /**
     * Loads every picker image through Glide; GIFs play as GIFs, the rest load as plain images.
     */
    public static class GlideImageEngine implements ImageEngine {

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            // asBitmap decodes a still image, so a GIF folder cover shows a single frame.
            // centerCrop fills the view and cuts off the overflow.
            Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadAsGifImage(Context context, String url, ImageView imageView) {
            Glide.with(context).asGif().load(url).into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            // Grid cells are cropped to fill like folder covers, but without asBitmap, so a GIF in
            // the grid can animate.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    }
}
