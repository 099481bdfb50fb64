/*
 * Describes one view to highlight in a guide: the view, its shape, radius and padding, and an
 * optional tip holder set by GuideBuilder. Its main job is turning the view into a rectangle in an
 * ancestor's coordinates, by walking up the view tree and summing offsets, then growing the result
 * by padding on each side. getHighlightRect computes that rectangle once and caches it in rectF.
 */
package guide.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.viewpager.widget.ViewPager;

import com.zentatix.android.newbieguide.model.HighLight;

/**
 * 需要高亮的高亮控件的信息对象封装
 *
 */
public class ViewHighLight implements HighLight {
    /**
     * 要高亮的控件
     */
    public View view;

    /**
     * 高亮控件的矩形范围
     */
    public RectF rectF;

    public TipHolder tipHolder;

    public Shape shape;

    public int radius;
    public int padding;

    public ViewHighLight(View view, Shape shape, int radius, int padding){
        this.view = view;
        this.shape = shape;
        this.radius = radius;
        this.padding = padding;
    }

    /**
     * Only the first call computes the rectangle; later calls return the cached one even if the
     * parent argument differs or the view has since moved or scrolled. Throws
     * IllegalArgumentException when no view was given.
     */
    @Override
    public RectF getHighlightRect(View parent) {
        if (view == null) {
            throw new IllegalArgumentException("the highlight view is null!");
        } else {
            if (rectF == null)
                rectF = computeRect(parent);
        }
        String className = view.getClass().getSimpleName();
        String s = className + "'s location:" + rectF;

        return rectF;
    }

    @Override
    public TipHolder getTip() {
        return tipHolder;
    }

    @Override
    public Shape getShape() {
        return shape;
    }

    @Override
    public int getPadding() {
        return radius;
    }

    /**
     * 计算 {@code view} 在参考父容器 {@code ancestor} 中的位置和尺寸，并向四周扩展 {@code padding}
     *
     * @param ancestor      参考父容器
     * @return  返回 {@code view} 在 {@code ancestor} 中的矩形范围
     */
    public final RectF computeRect(View ancestor) {
        RectF rectF = new RectF();
        if (view == null || ancestor == null)
            throw new IllegalArgumentException("parent and child can not be null .");

        // 顶级容器
        View root = null;
        Context context = view.getContext();
        // Only an Activity context supplies the decor view as an upper stop. Otherwise root stays
        // null, and the walk ends only at ancestor, or throws if it reaches a view with no parent
        // first.
        if (context instanceof Activity) {
            root = ((Activity) context).getWindow().getDecorView();
        }

        Rect boundsRect = new Rect();
        Rect childBoundsRect = new Rect();
        // When the view is the ancestor itself, its hit rect is used as is; that is its position
        // inside its own parent, not zero.
        if (view == ancestor) {
            view.getHitRect(boundsRect);
        } else {
            // 父容器和子view的边距偏移值,累加计算,直到到达 ancestor 或顶级容器为止
            View currentChild = view; //当前计算的子view
            // Each pass adds the current view's left and top within its parent, then moves one
            // level up, so starting from a zero rect the sum is the offset from whichever stop is
            // reached. For example, a view at (10,20) inside a container at (0,100) below the
            // ancestor gives (10,120).
            while (true) {
                if (currentChild == root) {
                    break;
                }
                if (currentChild == ancestor) {
                    break;
                }

                String className = currentChild.getClass().getSimpleName();

                currentChild.getHitRect(childBoundsRect);

                String s = "tmp hit Rect:" + childBoundsRect;

                //当前的容器和内容之间会有相应的边距,通过层层偏移,也就是层层累加,得到了目前内容区域相对于整个容器的某个点的偏移值
                if (!currentChild.getClass().equals("NoSaveStateFrameLayout")) {
                    boundsRect.left += childBoundsRect.left;
                    boundsRect.top += childBoundsRect.top;
                }

                // 父容器为 ScrollView 或 HorizontalScrollView 时，减去其滚动偏移
                currentChild = (View) currentChild.getParent();
                // A null parent means the walk left the hierarchy before reaching either ancestor
                // or the decor view.
                if (currentChild == null)
                    throw new IllegalArgumentException("the view is not showing in the window!");

                // Hit rects do not include a parent's scroll, so the scrolling container's offset
                // is subtracted. For example, scrollY 50 turns a top of 120 into 70.
                if (currentChild.getParent() instanceof ScrollView) {
                    int scrollY = ((ScrollView) currentChild.getParent()).getScrollY();
                    boundsRect.top -= scrollY;
                }
                if (currentChild.getParent() instanceof HorizontalScrollView) {
                    int scrollX = ((HorizontalScrollView) currentChild.getParent()).getScrollX();
                    boundsRect.left -= scrollX;
                }
                // Under a ViewPager the walk jumps straight to the pager, so the page's own
                // position inside it is never added.
                if (null != currentChild.getParent() && currentChild.getParent() instanceof ViewPager) {
                    currentChild = (View) currentChild.getParent();
                }
            }

            // Size comes from the measured dimensions, so the view must have been measured to give
            // a non-empty rect.
            boundsRect.right = boundsRect.left + view.getMeasuredWidth();
            boundsRect.bottom = boundsRect.top + view.getMeasuredHeight();
        }

        // Padding grows each side outward: bounds (10,120,60,150) with padding 4 become
        // (6,116,64,154).
        rectF.left = boundsRect.left - padding;
        rectF.top = boundsRect.top - padding;
        rectF.right = boundsRect.right + padding;
        rectF.bottom = boundsRect.bottom + padding;

        return rectF;
    }

    @Override
    public float getRadius() {
        if (view == null) {
            throw new IllegalArgumentException("the highlight view is null!");
        }

        // Half the larger side plus padding, using integer division on the current width and
        // height. For example, an 81 by 40 view with padding 8 gives 40 + 8 = 48.
        return Math.max(view.getWidth() / 2, view.getHeight() / 2) + padding;
    }
}
