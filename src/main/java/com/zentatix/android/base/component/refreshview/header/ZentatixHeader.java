/*
 * Pull-down refresh header that inflates a layout holding one ImageView and plays an APNG
 * animation loaded from assets in it. The animation starts when the state becomes None or
 * PullDownToRefresh and stops in onFinish. Once onInitialized stores the refresh kernel, color
 * changes go through it to redraw the header background. primaryColor and primaryColorSet are
 * shared by the color setters and that callback.
 */
package com.zentatix.android.base.component.refreshview.header;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.zentatix.android.base.component.R;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * 下拉刷新 Header，显示 APNG 进度动画
 */
public class ZentatixHeader extends SimpleComponent implements RefreshHeader {

    /**
     * This stays null until onInitialized. Before then, setPrimaryColor only stores the color, and
     * onInitialized draws primaryColor once the kernel arrives.
     */
    public RefreshKernel kernel;
    public ImageView progressImage;
    public int primaryColor;
    public boolean primaryColorSet;

    public ZentatixHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The layout must provide an ImageView with id srl_zentatix_progress, because the fields
        // and methods below use it.
        View.inflate(context, R.layout.base_refresh_zentatix_header, this);
        progressImage = findViewById(R.id.srl_zentatix_progress);
        AssetStreamLoader apngSource = new AssetStreamLoader(context, "bw_refresh_header_progress_apng.png");
        APNGDrawable apngDrawable = new APNGDrawable(apngSource);
        progressImage.setImageDrawable(apngDrawable);
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        Drawable backgroundDrawable = getBackground();
        // Only the first color is used. It is skipped when the background is a bitmap or when
        // primaryColorSet is true.
        if (colors.length > 0 && !(backgroundDrawable instanceof BitmapDrawable) && !primaryColorSet) {
            setPrimaryColor(colors[0]);
            primaryColorSet = false;
        }
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel refreshKernel, int height, int extendHeight) {
        kernel = refreshKernel;
        if (kernel != null) {
            kernel.requestDrawBackgroundFor(this, primaryColor);
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                if (progressImage != null) {
                    progressImage.setVisibility(VISIBLE);
                    // The cast relies on the APNGDrawable set in the constructor, and a null
                    // drawable is skipped.
                    APNGDrawable anim = (APNGDrawable) progressImage.getDrawable();
                    if (anim != null) {
                        anim.start();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        APNGDrawable anim = (APNGDrawable) progressImage.getDrawable();
        if (anim != null) {
            anim.stop();
        }
        // Returning 0 asks the layout for no extra delay before it closes the header.
        return 0;
    }

    /**
     * Marks the color as chosen and redraws the background through the kernel when one is
     * attached.
     */
    public void setPrimaryColor(@ColorInt int color) {
        primaryColorSet = true;
        primaryColor = color;
        if (kernel != null) {
            kernel.requestDrawBackgroundFor(this, color);
        }
    }
}
