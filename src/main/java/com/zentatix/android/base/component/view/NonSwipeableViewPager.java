/*
 * A ViewPager whose finger paging stays off until setScroll(true) is called, since swipeEnabled
 * starts false. While paging is off, onInterceptTouchEvent lets touches reach the pages' children,
 * and onTouchEvent consumes any that come back to the pager, so it never drags.
 * setCurrentItem(int) always jumps to the page without animation.
 */
package com.zentatix.android.base.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class NonSwipeableViewPager extends ViewPager {

    public boolean swipeEnabled;

    public NonSwipeableViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (swipeEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        // Not intercepting keeps taps and scrolls inside the pages working while paging is off.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (swipeEnabled) {
            return super.onTouchEvent(ev);
        }
        // Returning true claims the gesture, so it does not bubble to parents, while the pager
        // itself does not move.
        return true;
    }

    @Override
    public void setCurrentItem(int item) {
        // The two-argument overload is not overridden, so callers can still request a smooth
        // scroll through it.
        super.setCurrentItem(item, false);
    }

    public void setScroll(boolean scrollEnabled) {
        swipeEnabled = scrollEnabled;
    }
}
