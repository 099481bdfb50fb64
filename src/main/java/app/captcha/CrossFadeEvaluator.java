package app.captcha;

import android.animation.TypeEvaluator;

/**
 * Jumps between values with no blend: the start value up to fraction 0.5, the end value after.
 */
public final class CrossFadeEvaluator implements TypeEvaluator {
    public static final CrossFadeEvaluator INSTANCE = new CrossFadeEvaluator();

    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        return f <= 0.5f ? obj : obj2;
    }
}
