/*
 * Builds and runs float animations on a single target view and plays them all together. alpha and
 * topMargin each add an animator whose update listener writes the animated value onto target.
 * duration sets the length for the whole set, and start plays every collected animator at once.
 * The builder is also the set's listener, so when the set ends it drops listeners, releases target
 * and empties the list. target must be assigned before start, because while it is null each update
 * does nothing.
 */
package app.options.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * View 动画构建器
 */
public class ViewAnimationBuilder extends AnimatorListenerAdapter {
    
    /**
     * Assigned directly by the caller; cleared to null when the set ends.
     */
    public View target;
    public List<Animator> animators = new ArrayList<>();
    /**
     * A duration set here applies to every child animator when the set starts.
     */
    public AnimatorSet animatorSet = new AnimatorSet();
    
    /**
     * 修改View的透明度
     *
     * @param values 目标值
     */
    public ViewAnimationBuilder alpha(float... values) {
        ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (target != null) {
                    target.setAlpha((Float) animation.getAnimatedValue());
                }
            }
        });
        
        if (animators != null) {
            animators.add(animator);
        }
        return this;
    }
    
    /**
     * 动画时长
     *
     * @param duration 毫秒
     */
    public ViewAnimationBuilder duration(long duration) {
        if (animatorSet != null) {
            animatorSet.setDuration(duration);
        }
        return this;
    }
    
    /**
     * 启动动画
     */
    public void start() {
        if (animatorSet != null && animators != null) {
            // playTogether reads the list now, so animators added after start are not part of this
            // run.
            animatorSet.playTogether(animators);
            // Registers this object so onAnimationEnd runs the cleanup when the set finishes.
            animatorSet.addListener(this);
            animatorSet.start();
        }
    }
    
    /**
     * 修改View的上边距
     *
     * @param values 目标值
     */
    public ViewAnimationBuilder topMargin(float... values) {
        ValueAnimator margin = ValueAnimator.ofFloat(values);
        margin.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (target != null && target.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    // Fractions are truncated toward zero, so 12.7 becomes a top margin of 12
                    // pixels.
                    int marginTop = (int) ((Float) animation.getAnimatedValue()).floatValue();
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) target.getLayoutParams();
                    lp.topMargin = marginTop;
                    // Reassigning the params makes the view request a new layout with the changed
                    // margin.
                    target.setLayoutParams(lp);
                }
            }
        });
        
        if (animators != null) {
            animators.add(margin);
        }
        return this;
    }
    
    @Override
    public void onAnimationEnd(Animator animation) {
        if (animatorSet != null) {
            // Drops every listener, this one included; start registers it again on a later run.
            animatorSet.removeAllListeners();
        }
        
        if (target != null) {
            // Releasing the view leaves the finished builder with no reference to it.
            target = null;
        }
        
        if (animators != null) {
            animators.clear();
        }
    }
}
