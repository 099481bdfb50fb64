/*
 * Drives a view's height from a ValueAnimator that produces Integer values, writing each frame's
 * value into the view's layout params.
 */
package app.anim;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HeightAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int intValue = (Integer) valueAnimator.getAnimatedValue();
        // The cast requires ConstraintLayout params, otherwise it throws ClassCastException;
        // calling setLayoutParams afterwards is what triggers the relayout.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.view.getLayoutParams();
        layoutParams.height = intValue;
        this.view.setLayoutParams(layoutParams);
    }

    public HeightAnimatorUpdateListener(View view) {
        this.view = view;
    }
}
