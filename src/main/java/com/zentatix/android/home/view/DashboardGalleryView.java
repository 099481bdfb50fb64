/*
 * Wraps a Banner carousel of dashboard items inflated from a layout. init inflates the layout into
 * this view, finds the banner, and gives it a circle page indicator with 7dp of bottom margin and
 * an adapter built with no data. setDatas later hands lists to that banner.
 */
package com.zentatix.android.home.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatix.android.home.R;
import com.zentatix.android.home.adapter.MultipleDashboardAdapter;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;

import app.common.util.AppUtils;
import home.data.DashboardDataHolder;

import java.util.List;

/**
 * <pre>
 *      desc  : DashboardGallery banner
 */
public class DashboardGalleryView extends ConstraintLayout{

    public DashboardGalleryView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public DashboardGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DashboardGalleryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public Banner banner;
    public Banner getBanner() {
        return banner;
    }

    public final void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.homepage_multiple_dashboard_layout, this);

        banner = findViewById(R.id.multipleDashboardBanner);
        // 7dp of bottom spacing is passed as the fourth argument to the indicator margins.
        int bottomSpace = AppUtils.dpToPx(7);
        banner.setIndicator(new CircleIndicator(getContext(), null), true);
        banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, bottomSpace));
        // The cast requires the view to be built with an Activity context; any other context makes
        // construction throw ClassCastException.
        banner.setAdapter(new MultipleDashboardAdapter((Activity) context, null));
    }

    public void setDatas(List<DashboardDataHolder> datas) {
        // When banner is null the call does nothing, and the passed data is dropped.
        if (null != banner) {
            banner.setDatas(datas);
        }
    }

}
