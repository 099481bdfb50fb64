/*
 * Animator listener that sets a given drawable on an image view when the animation ends.
 */
package app.asset.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

public final class IconAnimatorListener extends AnimatorListenerAdapter {

    public final ImageView target;
    public final int resId;

    public IconAnimatorListener(ImageView target, int resId) {
        this.target = target;
        this.resId = resId;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android also calls onAnimationEnd after a cancel, so the icon is swapped even when the
        // rotation is cut short.
        target.setImageResource(resId);
    }
}
