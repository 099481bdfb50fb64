/*
 * Animator callback that scales a tab view by the animated value and derives its alpha linearly
 * from the same value and the layout's selectedScale.
 */
package app.ui.tab;

import android.animation.ValueAnimator;
import android.view.View;

import com.zentatix.android.base.component.tabs.BWTabLayout;

public class TabAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BWTabLayout layout;
    public final View view;

    public TabAnimatorListener(BWTabLayout layout, View view) {
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        // For example, with selectedScale 1.2, a value of 0.8 gives alpha 1 - 2.5 × 0.2 = 0.5 and
        // a value of 1 gives alpha 1.
        view.setAlpha(1 - 0.5f / (layout.selectedScale - 1) * (1 - fraction));
        view.setScaleX(fraction);
        view.setScaleY(fraction);
    }
}
