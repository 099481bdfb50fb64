/*
 * Shows several dashboards as pages of a banner carousel, with one HomepageDashboardLayout per
 * page. onCreateHolder inflates homepage_multiple_dashboard_item_layout into a
 * DashboardViewHolder, which finds the dashboardLayout view. onBindView passes each
 * DashboardDataHolder to bindDashboard, which hands its items list to that layout.
 */
package com.zentatix.android.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.home.R;
import com.zentatix.android.home.view.HomepageDashboardLayout;
import com.youth.banner.adapter.BannerAdapter;

import core.layout.util.LayoutUtils;
import home.data.DashboardDataHolder;

import app.util3.FragmentUtils;

import java.util.List;

public class MultipleDashboardAdapter extends BannerAdapter<DashboardDataHolder, MultipleDashboardAdapter.DashboardViewHolder> {

	/**
	 * Activity checked by FragmentUtils.isContextValid before each bind.
	 */
	public Activity activity;

	public MultipleDashboardAdapter(Activity activity, List<DashboardDataHolder> mDatas) {
		super(null);
		this.activity = activity;
	}

	@Override
	public DashboardViewHolder onCreateHolder(ViewGroup parent, int viewType) {
		return createHolder(parent);
	}

	@Override
	public void onBindView(DashboardViewHolder holder, DashboardDataHolder data, int position, int size) {
		bindDashboard(holder, data);
	}

	public DashboardViewHolder createHolder(ViewGroup parent) {
		return new DashboardViewHolder(LayoutUtils.inflate(parent, R.layout.homepage_multiple_dashboard_item_layout));
	}

	public void bindDashboard(DashboardViewHolder holder, DashboardDataHolder data) {
		// When the activity check fails, the bind is skipped and a recycled page keeps the items
		// it was last given.
		if (FragmentUtils.isContextValid(activity)) {
			holder.dashboardLayout.setDatas(data.items);
		}
	}

	public class DashboardViewHolder extends RecyclerView.ViewHolder {

		public HomepageDashboardLayout dashboardLayout;

		public DashboardViewHolder(@NonNull View view) {
			super(view);
			dashboardLayout = view.findViewById(R.id.dashboardLayout);
		}
	}
}
