/*
 * Shows dashboard shortcuts in a five-column grid and opens an item's link when it is tapped. The
 * constructor inflates the layout, gives its RecyclerView a GridLayoutManager and an adapter with
 * no data, and registers this view as the item click handler. setDatas replaces the adapter's data
 * and shows or hides the whole view.
 */
package com.zentatix.android.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.home.R;
import com.zentatix.android.home.adapter.HomepageDashboardAdapter;
import com.zentatix.android.home.data.HPDashboardData;

import app.common.util.AppUtils;
import app.util2.ViewUtil;

import java.util.List;

/**
 * <pre>
 *      desc  : 首页DashboardLayout
 */
public class HomepageDashboardLayout extends FrameLayout implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Passes a default style of 0, so both constructors run the same setup.
     */
    public HomepageDashboardLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomepageDashboardLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewUtil.inflateView(context, R.layout.listitem_homepage_config_dashboard_layout, this);
        recyclerView = findViewById(R.id.recyclerView);
        // Five items per row: seven items fill one row and put two on a second.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        recyclerView.setLayoutManager(gridLayoutManager);

        adapter = new HomepageDashboardAdapter(null);
        recyclerView.setAdapter(adapter);

        adapter.onItemClickListener = this;
    }

    public RecyclerView recyclerView;
    public HomepageDashboardAdapter adapter;

    public void setDatas(List<HPDashboardData> datas) {
        if (null != adapter) {
            adapter.setNewData(datas);
        }
        // Hides the view when AppUtils.isListEmpty reports the list empty and shows it otherwise,
        // so a later non-empty list brings it back.
        this.setVisibility(AppUtils.isListEmpty(datas) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Reads from the adapter passed in, which shadows the field. Items that are null or have
        // an empty link URL are ignored.
        HPDashboardData dashboardData = (HPDashboardData) adapter.getItem(position);
        if (null != dashboardData) {
            String linkUrl = dashboardData.getLink_url();
            if (!TextUtils.isEmpty(linkUrl)) {
                AppUtils.openWebUrl(view.getContext(), linkUrl);
            }
        }
    }


}
