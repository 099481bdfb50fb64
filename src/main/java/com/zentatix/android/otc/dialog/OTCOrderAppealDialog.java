/*
 * Lets the user type an appeal for one order and submit it through OTCOrderAppealPresenter, which
 * is built with the order id from the "_id" argument. A text watcher enables the commit button
 * only while the trimmed input is non-empty. OrderAppealObserver watches the released-orders
 * LiveData of an OTCOrderInfoViewModel scoped to the hosting context, so the host and this dialog
 * share that view model.
 */
package com.zentatix.android.otc.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.otc.R;
import com.zentatix.android.otc.presenter.OTCOrderAppealPresenter;
import com.zentatix.android.otc.vm.OTCOrderInfoViewModel;

import app.launch.AppBootstrap;
import app.common.util.AppUtils;
import app.util2.TextUtil;
import app.util2.ViewUtil;
import app.ui.input.EditTextWatcher;
import app.otc.dialog.listener.OrderAppealObserver;
import f.d.a.context.LifecycleContext;

/**
 * <p>OTC订单申诉对话框。</br>
 * <p>对订单发起申诉。
 * <p/>
 */
public class OTCOrderAppealDialog extends BaseDialog implements LifecycleContext, View.OnClickListener {

	public static OTCOrderAppealDialog newInstance(String id) {
		OTCOrderAppealDialog dialog = new OTCOrderAppealDialog();
		dialog.cancelableOnTouch = false;
		Bundle bundle = dialog.getArguments();
		if (bundle == null) {
			bundle = new Bundle();
		}
		bundle.putString("_id", id);
		dialog.setArguments(bundle);
		return dialog;
	}


	public FrameLayout editTextLayout;
	public TextView cancelTV;
	public ImageView closeIV;
	public AppCompatEditText appealET;
	public CommitButton commitTV;

	public OTCOrderAppealPresenter presenter;

    /**
     * Hides the keyboard and clears the input's focus before the base dismissal. Every close path
     * that goes through dismissDialog2 (close icon, cancel text and any other caller) therefore
     * leaves no keyboard behind.
     */
    @Override
    public void dismissDialog2() {
        AppUtils.hideKeyboardAndClearFocus(getContext(), appealET);
        super.dismissDialog2();
    }

	@Override
	public int getLayoutId(boolean inflated) {
		return R.layout.dialog_otc_order_appeal_layout;
	}

	@Override
	public void onClick(View v) {
		if (ViewUtil.isRapidClick()) {
			return;
		}
		if (v == closeIV) {
			dismissDialog2();
		} else if (v == cancelTV) {
			dismissDialog2();
		} else if (v == commitTV) {
			// The trimmed text goes to the presenter as is; the watcher below keeps commit
			// disabled while that text would be empty.
			String reason = TextUtil.getTrimmedText(appealET);
			presenter.orderAppeal(reason);
		} else if(v == editTextLayout) {
			// Tapping anywhere on the frame around the input focuses it and opens the keyboard, so
			// the whole box acts as the touch target.
			AppUtils.focusAndShowKeyboard(getContext(), appealET);
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		// A null order id is passed when there are no arguments; newInstance always sets them.
		presenter = new OTCOrderAppealPresenter(this,
				getArguments() != null ? getArguments().getString("_id") : null);
		OTCOrderInfoViewModel viewModel = AppBootstrap.viewModelProviderForContext(getContext())
				.get(OTCOrderInfoViewModel.class);
		viewModel.getReleasedOrdersLiveData().observe(this, new OrderAppealObserver(this));

		cancelTV = view.findViewById(R.id.cancelTV);
		closeIV = view.findViewById(R.id.closeIV);
		appealET = view.findViewById(R.id.appealET);
		commitTV = view.findViewById(R.id.commitTV);
		editTextLayout = view.findViewById(R.id.editTextLayout);

		cancelTV.setOnClickListener(this);
		closeIV.setOnClickListener(this);
		commitTV.setOnClickListener(this);
		editTextLayout.setOnClickListener(this);
		commitTV.bind(this);

		// Re-evaluated on each text change: "  " trims to empty and disables commit, while "ok "
		// trims to "ok" and enables it.
		appealET.addTextChangedListener(new EditTextWatcher() {
			@Override
			public void onTextUpdated() {
				String text = TextUtil.getTrimmedText(appealET);
				commitTV.setEnabled(!TextUtils.isEmpty(text));
			}
		});


	}
}
