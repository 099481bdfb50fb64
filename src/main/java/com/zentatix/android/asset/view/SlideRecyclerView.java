/*
 * RecyclerView whose rows can be dragged sideways to reveal a second child view on their right.
 * onInterceptTouchEvent records the down point, finds the touched row and its reveal width, and
 * claims the gesture once it is mostly horizontal. onTouchEvent then scrolls that row within range
 * and, on release, gives a Scroller an animation to fully open or close it, which computeScroll
 * plays frame by frame. The fields hold state for one gesture and are reset when it ends. A
 * LinearLayoutManager is required, because positions are derived from its first visible item.
 */
package com.zentatix.android.asset.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 子项可横向滑动、展示右侧视图的RecyclerView
 */
public class SlideRecyclerView extends RecyclerView {
    /**
     * 最小移动距离
     */
    public int touchSlop;
    /**
     * 按下点的坐标
     */
    public float downY;
    public float downX;
    /**
     * 用户是否在滑动的标志
     */
    public boolean isDragging;
    /**
     * 需要滑动的子项
     */
    public ViewGroup slidingItem;
    /**
     * 可滑动的最大距离
     */
    public int slideWidth;
    /**
     * 计算滑动速度
     */
    public VelocityTracker velocityTracker;
    /**
     * 记录上次触屏坐标
     */
    public float lastX;
    /**
     * 需要滑动的子项坐标
     */
    public int slidingPosition;
    /**
     * 辅助存放子view的位置和大小
     */
    public Rect childRect;
    public Scroller scroller;

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        // 获得touchSlop
        touchSlop = viewConfiguration.getScaledTouchSlop();
        // 生成Scroller的实例
        scroller = new Scroller(context);
    }

    /**
     * 释放velocityTracker
     */
    public final void clearVelocityTracker() {
        // Recycling returns the tracker to the system pool. The field is nulled so the next event
        // obtains a fresh one.
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the animation ends, which stops the invalidate
        // loop.
        if (scroller.computeScrollOffset()) {
            // 调用View.scrollTo滚动到指定位置
            slidingItem.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            // 通过不断的重绘不断调用computeScroll方法
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        //得到VelocityTracker对象
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        //将ev添加到velocityTracker
        velocityTracker.addMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                //当上一次的动画还没完成就直接取消
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downX = lastX = x;
                downY = y;
                // 获取recyclerView第一个可见ITEM的位置
                int firstChildPosition = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
                if (childRect == null) {
                    childRect = new Rect();
                }
                int childCount = getChildCount();
                int currentPosition = -1;
                //获取点击的位置
                for (int i = childCount - 1; i >= 0; i--) {
                    // Children are scanned from last to first, so where hit rects overlap, the
                    // child drawn on top wins. Its index plus the first visible position gives the
                    // adapter position; the position stays -1 on a miss.
                    final View child = getChildAt(i);
                    if (child.getVisibility() == VISIBLE) {
                        child.getHitRect(childRect);
                        if (childRect.contains(x, y)) {
                            currentPosition = firstChildPosition + i;
                            break;
                        }
                    }
                }
                // 设置滑动的item
                slidingPosition = currentPosition;
                //判断有没有选中子项
                if (slidingPosition != -1) {
                    ViewGroup slidingItemBefore = slidingItem;
                    // The adapter position is turned back into a child index, which gives the same
                    // child the loop found.
                    slidingItem = (ViewGroup) getChildAt(slidingPosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());
                    //如果之前的有打开的，直接回滚到初始位置
                    if (slidingItemBefore != null && slidingItem != slidingItemBefore && slidingItemBefore.getScrollX() != 0) {
                        // A different row left open is snapped shut at once, without animation.
                        slidingItemBefore.scrollTo(0, 0);
                    }
                    //判断子项是不是有两个子项
                    if (slidingItem.getChildCount() == 2) {
                        // Only rows with exactly two children can slide, by the width of the
                        // second child. A slideWidth of -1 marks a row that cannot slide.
                        slideWidth = slidingItem.getChildAt(1).getWidth();
                    } else {
                        slideWidth = -1;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                //得到速率
                //1000表示速率的单位为每秒像素数
                velocityTracker.computeCurrentVelocity(1000);
                //当水平滑动时，如果水平方向的速度超过600，并且水平方向的速度大于竖直方向的速度，则允许列表左右滑动
                float xVelocity = velocityTracker.getXVelocity();
                float yVelocity = velocityTracker.getYVelocity();
                // A horizontal fling faster than 600 px/s that also outpaces the vertical speed
                // makes this view take the gesture from its children.
                if (Math.abs(xVelocity) > 600 && Math.abs(xVelocity) > Math.abs(yVelocity)) {
                    isDragging = true;
                    return true;
                }
                // So does a horizontal move of at least touchSlop that is larger than the vertical
                // move. For example, with a touchSlop of 8, moving 10 px sideways and 3 px down
                // starts a drag.
                if (Math.abs(x - downX) >= touchSlop && Math.abs(x - downX) > Math.abs(y - downY)) {
                    isDragging = true;
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // A tap that never became a drag releases the tracker here.
                clearVelocityTracker();
                break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // 如果拦截了，不滚动RecyclerView
        if (isDragging && slidingPosition != -1) {
            // 获得当前移动到的位置
            float x = e.getX();
            //得到VelocityTracker对象
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            //将ev添加到velocityTracker
            velocityTracker.addMovement(e);
            switch (e.getAction()) {
                case MotionEvent.ACTION_MOVE: {
                    //判断有没有选中子项
                    if (slideWidth == -1) {
                        break;
                    }
                    //计算手指移动偏差
                    float dx = lastX - x;
                    //防止超过最大滑动距离
                    if ((dx + slidingItem.getScrollX()) <= slideWidth && (dx + slidingItem.getScrollX()) > 0) {
                        // dx is positive when the finger moves left, which opens the row. The move
                        // is applied only if the new scroll stays within (0, slideWidth]. With
                        // slideWidth 200 and scroll 150, a 30 px move reaches 180 and is applied,
                        // while a 60 px move would reach 210 and is skipped whole, not clamped.
                        slidingItem.scrollBy((int) dx, 0);
                    }
                    //记录这次操作的坐标
                    lastX = x;
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    //判断有没有选中子项
                    if (slideWidth != -1) {
                        //得到子view的横向坐标
                        int scrollX = slidingItem.getScrollX();
                        //1000表示速率的单位为每秒像素数
                        velocityTracker.computeCurrentVelocity(1000);
                        // A leftward fling faster than 600 px/s opens the row fully, taking one
                        // millisecond per pixel still to travel.
                        if (velocityTracker.getXVelocity() < -600) {
                            scroller.startScroll(scrollX, 0, (slideWidth - scrollX), 0, Math.abs(slideWidth - scrollX));
                        } else if (velocityTracker.getXVelocity() >= 600) {
                            // A rightward fling of 600 px/s or more closes the row.
                            scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                        } else {
                            //自动滚动到最终位置
                            if (scrollX >= slideWidth / 2) {
                                // Otherwise the row opens if it is at least half revealed and
                                // closes if not. With slideWidth 200, a scroll of 120 opens within
                                // 1 ms, and a scroll of 80 closes over 80 ms.
                                scroller.startScroll(scrollX, 0, slideWidth - scrollX, 0, 1);
                            } else {
                                scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                            }

                        }
                        invalidate();
                    }
                    // Gesture state is reset even for a row that could not slide, so the next
                    // gesture must be intercepted again before any row moves.
                    slideWidth = -1;
                    isDragging = false;
                    slidingPosition = -1;
                    clearVelocityTracker();
                    break;
                }
            }
            // Every event during a row drag is consumed, so the list itself does not scroll.
            return true;
        }
        // Any touch that reaches the list's own handling snaps an open row shut before normal
        // scrolling.
        if (slidingItem != null && slidingItem.getScrollX() != 0) {
            slidingItem.scrollTo(0, 0);
        }
        clearVelocityTracker();
        return super.onTouchEvent(e);
    }
}
