/*
 * Shows an animated APNG loading indicator read from an asset file, and starts or stops the
 * animation along with the view's visibility. hide returns early when the view is already gone, so
 * repeated calls do no work. show has no such check and starts the drawable on every call. Both
 * methods cast the drawable to APNGDrawable, so they rely on the image set in the constructor not
 * being replaced.
 */
package com.zentatix.android.base.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;

public class ProgressImageView extends AppCompatImageView {

    public ProgressImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each instance loads its own drawable from the same asset file.
        setImageDrawable(new APNGDrawable(new AssetStreamLoader(context, "bwic_details_kline_progress_icon.png")));
    }

    public void hide() {
        if (getVisibility() == View.GONE) {
            return;
        }
        APNGDrawable drawable = (APNGDrawable) getDrawable();
        if (drawable != null) {
            drawable.stop();
        }
        // The animation is stopped before the view is hidden, so it does not keep running while
        // the view is gone.
        setVisibility(View.GONE);
    }

    public void show() {
        setVisibility(View.VISIBLE);
        APNGDrawable drawable = (APNGDrawable) getDrawable();
        if (drawable != null) {
            drawable.start();
        }
    }
}
