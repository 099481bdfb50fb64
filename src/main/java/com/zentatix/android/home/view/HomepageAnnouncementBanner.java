/*
 * Shows announcements in a vertically scrolling Banner with a "more" text link. init inflates the
 * layout, finds the link and the banner, sets scroll direction, timing and an empty adapter, and
 * tracks in pageIdle whether the pager is at rest. Item taps go to an AnnouncementClickListener
 * that receives this view, and onClick opens moreUrl in a web page when the link is tapped.
 */
package com.zentatix.android.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.zentatix.android.home.R;
import com.zentatix.android.home.adapter.HomepageAnnouncementBannerAdapter;
import com.youth.banner.Banner;

import app.common.util.AppUtils;
import app.home.listener.AnnouncementClickListener;
import app.widget.banner.listener.PageChangeListener;

/**
 * <pre>
 *      desc  : 首页公告Banner
 */
public class HomepageAnnouncementBanner extends ConstraintLayout implements View.OnClickListener {

    public HomepageAnnouncementBanner(@NonNull Context context) {
        super(context);
        init(context);
    }

    public HomepageAnnouncementBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomepageAnnouncementBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TextView moreText;
    public Banner banner;
    public String moreUrl;
    /**
     * Starts true and is rewritten on every scroll-state change; it is true only while the pager
     * reports state 0, ViewPager2's idle state.
     */
    public boolean pageIdle = true;
    public Banner getBanner() {
        return banner;
    }

    @Override
    public void onClick(View v) {
        // moreUrl starts null and nothing here sets it, so taps on the link do nothing until other
        // code assigns a non-empty URL.
        if (v == moreText && !TextUtils.isEmpty(moreUrl)) {
            AppUtils.openWebActivity(getContext(), moreUrl);
        }
    }

    public final void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_homepage_announcement_banner_headerview_layout, this);

        moreText = findViewById(R.id.announcementMoreTV);
        banner = findViewById(R.id.announcementBanner);

        moreText.setOnClickListener(this);

        banner.getViewPager2().setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // Both values are milliseconds: each page change animates for 300ms, and pages advance
        // every 7 seconds.
        banner.setScrollTime(300);
        banner.setLoopTime(7000);
        banner.setAdapter(new HomepageAnnouncementBannerAdapter(null));
        banner.addOnPageChangeListener(new PageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                pageIdle = state == 0;
            }
        });
        //设置点击事件，方便页面跳转
        AnnouncementClickListener bannerClickListener = new AnnouncementClickListener(this);
        // The adapter was set just above, so this check normally passes and item taps reach the
        // listener.
        if (banner.getAdapter() != null) {
            banner.getAdapter().setOnBannerListener(bannerClickListener);
        }
    }

}
