/*
 * Guide banner that stays hidden once it has been marked as shown. initView combines a static
 * in-memory flag with a stored boolean and sets visibility from the result. Only while the bar is
 * visible does it wire a close listener on the image and a tap listener on the whole bar.
 */
package com.zentatix.android.derivatives.alvedor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.alvedor.guide.AlveDorGuideHelper;
import app.alvedor.share.BannerCloseClickListener;
import app.alvedor.share.GuideTipbarClickListener;
import app.util2.ViewUtil;
import app.util3.FragmentUtils;

public class MPGuideTipbarLayout extends ConstraintLayout {

    public ImageView tipImage;

    public MPGuideTipbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MPGuideTipbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        ViewUtil.inflateView(context, 2131558910, this);

        tipImage = findViewById(R.id.tips_image);

        // The stored value is read only while the static flag is false, and it can only set the
        // flag, never clear it.
        if (!AlveDorGuideHelper.bannerShown) {
            boolean temprst = FragmentUtils.getBoolean("alvedor_banner_isshow", false);
            if (temprst) AlveDorGuideHelper.bannerShown = true;
        }

        setVisibility(AlveDorGuideHelper.bannerShown ? View.GONE : View.VISIBLE);

        // A hidden bar gets no listeners at all.
        if (!AlveDorGuideHelper.bannerShown) {
            tipImage.setOnClickListener(new BannerCloseClickListener(this));
            setOnClickListener(new GuideTipbarClickListener(this));
        }
    }
}
