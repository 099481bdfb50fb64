/*
 * Renders dashboard shortcut items in a list, with each row inflated from
 * listitem_homepage_dashboard_options_layout. For each HPDashboardData, convert puts link_name
 * into itemDashboardTV and uses Glide to load pic_url into itemCoinIcon.
 */
package com.zentatix.android.home.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.home.R;
import com.zentatix.android.home.data.HPDashboardData;
import com.bumptech.glide.Glide;

import java.util.List;

public class HomepageDashboardAdapter extends BaseQuickAdapter<HPDashboardData, BaseViewHolder> {

    public HomepageDashboardAdapter(@Nullable List<HPDashboardData> data) {
        super(R.layout.listitem_homepage_dashboard_options_layout, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HPDashboardData item) {
        helper.setText(R.id.itemDashboardTV, item.getLink_name());
        // Glide is bound to the row's context, and the view is cast to ImageView because into
        // needs one.
        Glide.with(helper.getContext()).load(item.getPic_url()).into((ImageView) helper.getView(R.id.itemCoinIcon));
    }
}
