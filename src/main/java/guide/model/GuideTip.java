/*
 * Describes a tip attached to a highlight: a layout resource and gravity for placing it, plus a
 * back-reference to its highlight that GuideBuilder fills in. onLayout is a hook that subclasses
 * override to receive the inflated tip view and the controller. MarginInfo is a plain holder of
 * four margins plus a gravity.
 */
package guide.model;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.zentatix.android.newbieguide.model.HighLight;

import app.guide.controller.GuideController;

public class GuideTip {
    public int gravity;

    /**
     * 引导层view的布局资源id
     *
     * <p> 用法 {@code R.layout.xxx} </p>
     */
    @LayoutRes
    public int layoutRes;

    /**
     * Set by GuideBuilder.addHighLight to the highlight this tip belongs to; it stays null until
     * then.
     */
    public HighLight highLight;

    public GuideTip(@LayoutRes int layoutRes, int gravity) {
        this.layoutRes = layoutRes;
        this.gravity = gravity;
    }

    /**
     * 默认为空实现
     */
    public void onLayout(final View guideLayoutView, GuideController controller) {
    }


    /**
     * 引导层布局坐标
     */
    public static class MarginInfo {
        public int topMargin;
        public int bottomMargin;
        public int leftMargin;
        public int rightMargin;

        public int gravity;

        /**
         * Lists the fields in left, top, right, bottom, gravity order, which differs from their
         * declaration order.
         */
        @Override
        public String toString() {
            return new StringBuilder()
                    .append("MarginInfo{")
                    .append("leftMargin=")
                    .append(leftMargin)
                    .append(", topMargin=")
                    .append(topMargin)
                    .append(", rightMargin=")
                    .append(rightMargin)
                    .append(", bottomMargin=")
                    .append(bottomMargin)
                    .append(", gravity=")
                    .append(gravity)
                    .append('}').toString();
        }
    }

}
