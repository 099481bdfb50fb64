/*
 * Shows banner images with rounded corners as pages of a carousel. onCreateHolder inflates
 * homepage_banner_item_layout into an ImageViewHolder. onBindView passes each HomepageBannerData
 * to bindImage, which uses Glide, tied to the stored activity, to load its app_pic URL into the
 * holder's image view.
 */
package com.zentatix.android.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.home.R;
import com.zentatix.android.home.data.HomepageBannerData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.adapter.BannerAdapter;

import core.layout.util.LayoutUtils;
import app.common.util.AppUtils;

import app.util3.FragmentUtils;

import java.util.List;

public class HomepageBannerAdapter extends BannerAdapter<HomepageBannerData, HomepageBannerAdapter.ImageViewHolder> {

	/**
	 * Activity that the Glide requests are bound to, and that is checked before every load.
	 */
	public Activity activity;

	public HomepageBannerAdapter(Activity activity, List<HomepageBannerData> mDatas) {
		super(null);
		this.activity = activity;
	}

	@Override
	public ImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
		return createHolder(parent);
	}

	@Override
	public void onBindView(ImageViewHolder holder, HomepageBannerData data, int position, int size) {
		bindImage(holder, data);
	}

	public ImageViewHolder createHolder(ViewGroup parent) {
		return new ImageViewHolder(LayoutUtils.inflate(parent, R.layout.homepage_banner_item_layout));
	}

	public void bindImage(ImageViewHolder holder, HomepageBannerData data) {
		// When FragmentUtils.isContextValid rejects the activity, no request is made and nothing
		// new is loaded into the image view.
		if (FragmentUtils.isContextValid(activity)) {
			// Corner radius in pixels for a 5dp corner; AppUtils.dpToPx does the conversion so the
			// rounding looks the same across screen densities.
			int radius = AppUtils.dpToPx(5.0F);
			// The same drawable is shown while the image loads and stays in place when the load
			// fails.
			int placeholder = R.drawable.layerlist_banner_default_drawable;
			Glide.with(activity)
					.load(data.getApp_pic())
					.placeholder(placeholder)
					.error(placeholder)
					.apply(new RequestOptions().transform(new RoundedCorners(radius)))
					.into(holder.imageView);
		}
	}

	public class ImageViewHolder extends RecyclerView.ViewHolder {

		public ImageView imageView;

		public ImageViewHolder(@NonNull View view) {
			super(view);
			imageView = view.findViewById(R.id.image);
		}
	}
}
