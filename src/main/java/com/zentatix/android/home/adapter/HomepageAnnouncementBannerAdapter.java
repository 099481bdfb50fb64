/*
 * Shows announcements as pages of a banner carousel, one title per page. The banner library calls
 * onCreateHolder to inflate listitem_homepage_announcement_banner_layout into an
 * AnnouncementViewHolder, which looks up the announcement TextView once. It then calls onBindView
 * for each page, which copies AnnouncementData.getTitle into that view.
 */
package com.zentatix.android.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.home.R;
import com.zentatix.android.home.data.AnnouncementData;
import com.youth.banner.adapter.BannerAdapter;

import core.layout.util.LayoutUtils;

import java.util.List;

public class HomepageAnnouncementBannerAdapter extends BannerAdapter<AnnouncementData, HomepageAnnouncementBannerAdapter.AnnouncementViewHolder> {

	public HomepageAnnouncementBannerAdapter(List<AnnouncementData> mDatas) {
		super(null);
	}

	@Override
	public AnnouncementViewHolder onCreateHolder(ViewGroup parent, int viewType) {
		return createHolder(parent);
	}

	@Override
	public void onBindView(AnnouncementViewHolder holder, AnnouncementData data, int position, int size) {
		bindTitle(holder, data);
	}

	public AnnouncementViewHolder createHolder(ViewGroup parent) {
		return new AnnouncementViewHolder(LayoutUtils.inflate(parent, R.layout.listitem_homepage_announcement_banner_layout));
	}

	public void bindTitle(AnnouncementViewHolder holder, AnnouncementData data) {
		holder.titleView.setText(data.getTitle());
	}

	/**
	 * Keeps the title view so that binding a recycled page does not repeat the findViewById
	 * lookup.
	 */
	public class AnnouncementViewHolder extends RecyclerView.ViewHolder {

		public TextView titleView;

		public AnnouncementViewHolder(@NonNull View view) {
			super(view);
			titleView = view.findViewById(R.id.announcement);
		}
	}
}
