/*
 * Switches discretely instead of interpolating: a fraction of 0.5 still yields startValue, while
 * 0.51 yields endValue.
 */
package app.captcha;

import android.animation.TypeEvaluator;

public final class CrossFadeEvaluator implements TypeEvaluator {
    public static final CrossFadeEvaluator INSTANCE = new CrossFadeEvaluator();

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        return fraction <= 0.5f ? startValue : endValue;
    }
}
