/*
 * Animator callback for the second tab layout. It scales a tab view by the animated value and sets
 * its alpha linearly from that value and the layout's selectedScale.
 */
package app.ui.tab;

import android.animation.ValueAnimator;
import android.view.View;

import com.zentatix.android.base.component.tabs.BWTabLayout2;

public class TabLayout2AnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BWTabLayout2 layout;
    public final View view;

    public TabLayout2AnimatorListener(BWTabLayout2 layout, View view) {
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        // For example, with selectedScale 1.5, a value of 0.5 gives alpha 1 - 1 × 0.5 = 0.5 and a
        // value of 1 gives alpha 1.
        view.setAlpha(1 - 0.5f / (layout.selectedScale - 1) * (1 - fraction));
        view.setScaleX(fraction);
        view.setScaleY(fraction);
    }
}
