/*
 * Hosts two SwapFundTransferFragment instances, one per transfer direction, stacked in one
 * container with one visible at a time. Tapping the title bar action flips the presenter's
 * transferMode, swaps the visible fragment and swaps the from and to labels; the record action
 * opens TransferHistoryActivity. onContentViewCreated builds the presenter and both fragments
 * before it handles the launch intent. onNewIntent sends later intents through the same
 * handleIntent, which reloads the fragment named by the "from" extra with the "asset" extra.
 */
package com.zentatix.android.derivatives.swap.ac;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.android.base.component.activity.fragmentation.MultipleFragmentActivity;
import com.zentatix.android.base.component.view.TitlebarView;
import com.zentatix.android.derivatives.swap.fragment.SwapFundTransferFragment;
import com.zentatix.android.derivatives.swap.presenter.MainFundTransferPresenter;
import com.google.android.material.R;

import app.common.util.AppUtils;
import app.router.Router2;
import f.d.a.context.LifecycleContext;

/**仓位划转*/
public class FundTransferActivity extends MultipleFragmentActivity implements LifecycleContext {
	@BindView(R.id.title_bar)
	public TitlebarView titlebarView;
	@BindView(R.id.position)
	public TextView fromPositionTV;
	@BindView(R.id.position2)
	public TextView toPositionTV;

	public MainFundTransferPresenter presenter;

	public SwapFundTransferFragment spotToSwapFragment;
	public SwapFundTransferFragment swapToSpotFragment;

	@OnClick(R.id.tv_action_title)
	public void clickTransfer(View view) {
		// The new mode is picked from isSpotToSwap as it stands before the change. The fragment
		// and both labels below use isSpotToSwap as read after the assignment.
		presenter.transferMode = presenter.isSpotToSwap() ? "swap_to_spot" : "spot_to_swap";

		if (presenter.isSpotToSwap()) {
			showHideFragment(spotToSwapFragment, swapToSpotFragment);
		} else {
			showHideFragment(swapToSpotFragment, spotToSwapFragment);
		}
		fromPositionTV.setText(AppUtils.getString(presenter.isSpotToSwap() ? R.string.spot_position : R.string.swap_position));
		// The to label always takes the opposite resource of the from label.
		toPositionTV.setText(AppUtils.getString(!presenter.isSpotToSwap() ? R.string.spot_position : R.string.swap_position));
	}

	@OnClick(R.id.tv_transfer_record)
	public void clickTransferHistory(View view) {
		Router2.getInstance().newPostcard(TransferHistoryActivity.class).navigate();
	}

	@Override
	public View createContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.derivatives_activity_funds_transfer, null);
	}

	@Override
	public void onContentViewCreated(View contentView) {
		titlebarView.setTitle(R.string.transfer);
		titlebarView.setActionTitle(R.string.transfer_record);
		titlebarView.setActionTextColor(AppUtils.getColor2(R.color.colorPrimary));

		presenter = new MainFundTransferPresenter(this);

		spotToSwapFragment = SwapFundTransferFragment.newInstance("spot_to_swap");
		swapToSpotFragment = SwapFundTransferFragment.newInstance("swap_to_spot");
		// Show position 0 makes spotToSwapFragment the fragment visible at first.
		loadMultiRootFragment(R.id.container, 0, spotToSwapFragment, swapToSpotFragment);

		handleIntent(getIntent());
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		handleIntent(intent);
	}

	/**
	 * Only reloads a fragment; the visible fragment, transferMode and the labels stay as they are.
	 * A missing or unknown "from" extra does nothing.
	 */
	public final void handleIntent(Intent intent) {
		if (null != intent) {
			String asset = intent.getStringExtra("asset");
			String from = intent.getStringExtra("from");
			if (TextUtils.equals("spot_to_swap", from)) {
				if (null != spotToSwapFragment) {
					spotToSwapFragment.reload(asset);
				}
			} else if (TextUtils.equals("swap_to_spot", from)) {
				if (null != swapToSpotFragment) {
					swapToSpotFragment.reload(asset);
				}
			}
		}
	}

	@Override
	public Context getContext() {
		return this;
	}
}
