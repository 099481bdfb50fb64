/*
 * Asks the user to confirm cancelling one order. Commit acts only after the agreement checkbox is
 * ticked, and then OTCOrderCancelPresenter, built with the "_id" argument, cancels the order.
 * OrderCancelObserver watches the pending-orders LiveData of the context-scoped
 * OTCOrderInfoViewModel that is shared with the host.
 */
package com.zentatix.android.otc.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.otc.R;
import com.zentatix.android.otc.presenter.OTCOrderCancelPresenter;
import com.zentatix.android.otc.vm.OTCOrderInfoViewModel;

import app.launch.AppBootstrap;
import app.common.util.AppUtils;
import app.util2.TextUtil;
import app.util2.ViewUtil;
import app.otc.dialog.listener.OrderCancelObserver;
import f.d.a.context.LifecycleContext;

/**
 * <p>订单取消对话框。
 * <p/>
 */
public class OTCOrderCancelDialog extends BaseDialog implements LifecycleContext,
		View.OnClickListener, CompoundButton.OnCheckedChangeListener{

	public static OTCOrderCancelDialog newInstance(String id) {
		OTCOrderCancelDialog dialog = new OTCOrderCancelDialog();
		dialog.cancelableOnTouch = false;
		Bundle bundle = dialog.getArguments();
		if (bundle == null) { 
			bundle = new Bundle();
		}
		bundle.putString("_id", id);
		dialog.setArguments(bundle);
		return dialog;
	}

	public TextView promptText1TV, agreeTextTV;
	public ImageView closeIV;
	public CheckBox agreeCB;
	public CommitButton commitTV;

	public OTCOrderCancelPresenter presenter;

	@Override
	public int getLayoutId(boolean inflated) {
		return R.layout.dialog_otc_order_cancel_layout;
	}

	/**
	 * The checkbox alone drives the commit button's enabled state: ticking enables it and
	 * unticking disables it.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		commitTV.setEnabled(isChecked);
	}

	@Override
	public void onClick(View v) {
		if (ViewUtil.isRapidClick()) {
			return;
		}
		if (v == closeIV) {
			dismissDialog2();
		}else if(v == agreeTextTV){
			// performClick toggles the checkbox and fires onCheckedChanged, so tapping the
			// agreement text updates the commit button the same way tapping the box does.
			agreeCB.performClick();
		} else if (v == commitTV && agreeCB.isChecked()) {
			presenter.orderCancel();
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		// A null order id is passed when there are no arguments; newInstance always sets them.
		presenter = new OTCOrderCancelPresenter(this,
				getArguments() != null ?  getArguments().getString("_id") : null);

		OTCOrderInfoViewModel viewModel = AppBootstrap.viewModelProviderForContext(getContext())
				.get(OTCOrderInfoViewModel.class);
		viewModel.getPendingOrdersLiveData().observe(this, new OrderCancelObserver(this));

		promptText1TV = view.findViewById(R.id.promptText1TV);
		closeIV = view.findViewById(R.id.closeIV);
		agreeCB = view.findViewById(R.id.agreeCB);
		agreeTextTV = view.findViewById(R.id.agreeTextTV);
		commitTV = view.findViewById(R.id.commitTV);

		closeIV.setOnClickListener(this);
		agreeTextTV.setOnClickListener(this);
		commitTV.setOnClickListener(this);
		// Registered after commitTV is found, because onCheckedChanged writes to it.
		agreeCB.setOnCheckedChangeListener(this);

		//部分提示文字着色
		promptText1TV.setText(
				TextUtil.colorSpan(AppUtils.getString(R.string.otc_order_prompt1),
						1, 18, AppUtils.getColor2(R.color.color_e18b3b)));

		commitTV.bind(this);
	}
}
