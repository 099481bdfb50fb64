/*
 * Plain holder of screenshot settings: the view to capture, an optional footer view, and an
 * orientation that picks how the two are laid out. All fields are public and can be changed after
 * construction.
 */
package com.zentatix.android.share2.data;

import android.view.View;

/**
 * 配置截图参数, 控制截图最终的效果.
 */
public class ScreenshotOptions {
    
    /**
     * 需要截图的内容View.
     */
    public View contentView;

    /**
     * 底部（任意类型）
     */
    public View footerView;

    /**
     * 渲染的方式, 纵向, 居中上浮
     */
    public Orientation orientation;
    
    /**
     * Only the content view is set; footerView and orientation stay null.
     */
    public ScreenshotOptions(View contentView) {
        this.contentView = contentView;
    }

    public ScreenshotOptions(View contentView, View footerView, Orientation orientation) {
        this.contentView = contentView;
        this.orientation = orientation;
        this.footerView = footerView;
    }

    public enum Orientation {
        /**
         * 从顶部到底部
         */
        VERTICAL,
        /**
         * 在中间, 底部浮出
         */
        FLOAT_BOTTOM
    }
}
