/*
 * Homepage header with a white background holding an image Banner with rounded corners and a
 * circle indicator. init inflates the layout, styles the banner, and records in pageIdle whether
 * the pager is at rest. It sets an adapter with no data and attaches a BannerClickListener that
 * receives this view for item taps.
 */
package com.zentatix.android.home.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatix.android.home.R;
import com.zentatix.android.home.adapter.HomepageBannerAdapter;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;

import app.common.util.AppUtils;
import app.home.listener.BannerClickListener;
import core.layout.util.LayoutUtils;
import app.widget.banner.listener.PageChangeListener;

/**
 * <pre>
 *      desc  : 首页HeaderView
 */
public class HomepageHeaderView extends ConstraintLayout {

    public HomepageHeaderView(Context context) {
        super(context);
        init(context);
    }

    public HomepageHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomepageHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public Banner banner;

    public boolean pageIdle = true;
    public Banner getBanner() {
        return banner;
    }

    public final void init(Context context) {
        this.setBackgroundColor(AppUtils.getColor(R.color.color_ffffff));
        LayoutInflater.from(context).inflate(R.layout.homepage_banner_headerview_layout, this);
        banner = findViewById(R.id.homepageBanner);
        // Leaves 10dp of space below the indicator, converted with AppUtils, while the corner
        // radius is converted with LayoutUtils.dp2px.
        int bottomSpace = AppUtils.dpToPx(10);
        banner.setIndicator(new CircleIndicator(context, null), true);
        banner.setBannerRound(LayoutUtils.dp2px(5));
        banner.addOnPageChangeListener(new PageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is ViewPager2's idle state, so pageIdle is true only while no drag or
                // settle is under way.
                pageIdle = state == 0;
            }
        });
        banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, bottomSpace));
        // Requires an Activity context; any other context makes this cast throw
        // ClassCastException.
        banner.setAdapter(new HomepageBannerAdapter((Activity) context, null));
        //设置点击事件，方便页面跳转
        BannerClickListener bannerClickListener = new BannerClickListener(this);
        if (banner.getAdapter() != null) {
            banner.getAdapter().setOnBannerListener(bannerClickListener);
        }
    }

}
