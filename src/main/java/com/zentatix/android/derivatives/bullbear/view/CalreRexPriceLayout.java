/*
 * Shows the price details of a bull/bear symbol together with a dismissible guide tip. initView
 * inflates and binds the layout and shows the tip and its close icon unless AppBootstrap reports
 * the guide closed. clickView tells the three clickable views apart by id: the tip opens the guide
 * dialog, the close icon hides the tip and saves a closed flag, and stick_view opens a reminder.
 * Closing also shows the holder's icon, so setViewHolder must be called before the close icon can
 * be tapped.
 */
package com.zentatix.android.derivatives.bullbear.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentatix.android.R;
import com.zentatix.android.derivatives.calrerex.dialog.CalreRexGuideDialog;
import com.zentatix.android.derivatives.calrerex.dialog.CalreRexRemindDialog;
import com.zentatix.android.derivatives.bullbear.presenter.CalreRexPresenter;

import app.common.util.AppUtils;
import app.calrerex.detail.ui.CalreRexDetailHolder;
import app.launch.AppBootstrap;
import app.util2.KeyValueStore;
import app.util2.ViewUtil;

public class CalreRexPriceLayout extends ConstraintLayout {

	/**
	 * Panel set by setViewHolder; its icon is shown when the tip is closed, and a null holder
	 * makes that tap throw.
	 */
	public CalreRexDetailHolder viewHolder;

	@BindView(R.id.tv_guide_tip)
	public TextView tvGuideTip;
	@BindView(R.id.img_close_tip)
	public ImageView imgCloseTip;
	@BindView(R.id.tv_position_value)
	public TextView tvPositionValue;
	@BindView(R.id.tv_stick_value)
	public TextView tvStickValue;
	@BindView(R.id.tv_mul_value)
	public TextView tvMulValue;

	/**
	 * Stored by setPresenter but not read in this class.
	 */
	public CalreRexPresenter presenter;

	public CalreRexPriceLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public CalreRexPriceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	/**
	 * 控件加载
	 */
	public final void initView(Context context) {
		ViewUtil.inflateView(context, R.layout.layout_calrerex_price, this);
		ButterKnife.bind(this);
		// The tip views are only made visible here; when the guide is closed, they keep the
		// visibility they have in the layout.
		if (!AppBootstrap.isCalreRexGuideClosed()) {
			tvGuideTip.setVisibility(VISIBLE);
			imgCloseTip.setVisibility(VISIBLE);
		}
	}

	@OnClick({R.id.tv_guide_tip, R.id.img_close_tip, R.id.stick_view})
	public void clickView(View view) {
		switch (view.getId()) {
			case R.id.tv_guide_tip:
				CalreRexGuideDialog calreRexGuideDialog = new CalreRexGuideDialog();
				calreRexGuideDialog.showDialog(getContext());
				break;
			case R.id.img_close_tip:
				tvGuideTip.setVisibility(GONE);
				imgCloseTip.setVisibility(GONE);
				// The closed flag is written only when the store is available; otherwise only the
				// views are hidden.
				KeyValueStore tempDb = KeyValueStore.createDefault();
				if (tempDb.isAvailable()) {
					tempDb.mmkv.encode("guide_bull_bear_close", true);
				}
				// The holder must be set by now, but its iconImage may be null and is then left
				// alone.
				ImageView iconImage = viewHolder.iconImage;
				if (iconImage != null) {
					iconImage.setVisibility(VISIBLE);
				}
				break;
			case R.id.stick_view:
				// The reminder text is read through AppUtils rather than from this view's context.
				CalreRexRemindDialog remindDialog = CalreRexRemindDialog.newInstance(AppUtils.getString(R.string.bull_bear_price_stick_tip));
				remindDialog.showDialog(getContext());
				break;
		}
	}

	public void setPresenter(CalreRexPresenter presenter) {
		this.presenter = presenter;
	}

	public CalreRexDetailHolder getViewHolder() {
		return viewHolder;
	}

	public void setViewHolder(CalreRexDetailHolder viewHolder) {
		this.viewHolder = viewHolder;
	}
}
