/*
 * Lets the user pick a leverage value with a seekbar and plus/minus buttons, then asks the server
 * for an invite code at that value. The presenter is created in onAttach from the "_id" argument
 * and holds the base value, the step size and the current leverage. Every progress change, whether
 * from a drag or a button, reaches updateLeverageText through onProgressChanged, which rewrites
 * presenter.currentLeverage and the three labels. clickConfirm sends that current value, and
 * onAttach must run before onViewCreated because the seekbar maximum comes from the presenter.
 */
package com.zentatix.android.rebate.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.rebate.R;
import com.zentatix.android.rebate.presenter.InvitationGeneratorPresenter;

import f.d.a.context.LifecycleContext;
import app.base.util.CommonUtils;
import app.rebate.callback.InvitationGeneratorObserver;
import app.network.ApiPaths;
import app.util2.ViewUtil;
import app.util2.NumberUtil;

/**
 * The dialog is its own seekbar listener, registered in onViewCreated, and a LifecycleContext so
 * the presenter and its request subscriptions are tied to it.
 */
public class InvitationGeneratorDialog extends BaseDialog
implements LifecycleContext, SeekBar.OnSeekBarChangeListener
{
	@BindView(2131363436)
	public AppCompatSeekBar seekbar;
	@BindView(2131362814)
	public TextView          leverageTV;
	@BindView(2131362209)
	public CommitButton      confirmBtn;
	@BindView(2131363374)
	public TextView          riskWarningTV;
	public Unbinder unbinder;
	public InvitationGeneratorPresenter presenter;
	
	@OnClick({
			R.id.minusBtn,
			R.id.add_btn
	})
	public void clickPlusMinus(View view)
	{
		final int id = view.getId();
		// -1 means "no new progress": it stays when the bound check fails or the computed value is
		// not an integer string, and the >= 0 check below then skips setProgress.
		int       leverage = -1;
		if (id == R.id.add_btn)
		{
			final InvitationGeneratorPresenter presenter = this.presenter;
			if (NumberUtil.isGreaterThan("10", presenter.currentLeverage))
			{
				// The new progress is the steps above userId plus one more, scaled by baseValue;
				// with userId "2", current "2.3", step "0.1" and baseValue "10" this gives (0.3 +
				// 0.1) × 10 = "4".
				final String progress = NumberUtil.multiplyScaled(
						NumberUtil.add2(
								NumberUtil.subtract2(presenter.currentLeverage, presenter.userId),
								presenter.step),
						presenter.baseValue, 0);
				try
				{
					leverage = Integer.valueOf(progress);
				}
				catch (Exception e)
				{
					// not a whole number: the progress stays unchanged
				}
			}
			if (leverage >= 0)
			{
				// setProgress triggers onProgressChanged, which recomputes currentLeverage from
				// the new progress; the SeekBar clamps values above its maximum.
				seekbar.setProgress(leverage);
			}
		}
		else if (view.getId() == R.id.minusBtn)
		{
			final InvitationGeneratorPresenter presenter = this.presenter;
			// Steps down only while the current leverage is above userId, the value shown at
			// progress zero.
			if (NumberUtil.isGreaterThan(presenter.currentLeverage, presenter.userId))
			{
				// Same formula with one step removed: from "2.3" with userId "2" it gives (0.3 −
				// 0.1) × 10 = "2".
				final String progress = NumberUtil.multiplyScaled(
						NumberUtil.subtract2(
								NumberUtil.subtract2(presenter.currentLeverage, presenter.userId),
								presenter.step),
						presenter.baseValue, 0);
				try
				{
					leverage = Integer.valueOf(progress);
				}
				catch (Exception e)
				{
					// not a whole number: the progress stays unchanged
				}
			}
			if (leverage >= 0)
			{
				seekbar.setProgress(leverage);
			}
		}
	}
	
	@OnClick(R.id.ic_back)
	public void clickCloseDialog()
	{
		// Returns early while ViewUtil.isFastClick reports a rapid repeat tap.
		if (ViewUtil.isFastClick()) return;
		dismissDialog2();
	}
	
	/**
	 * Maps a seekbar progress to a leverage as userId + level × step with trailing zeros stripped,
	 * so userId "2", step "0.1" and level 4 give "2.4". The result is stored back in
	 * presenter.currentLeverage, which the plus/minus buttons and clickConfirm read, then
	 * formatted into the leverage, warning and button labels.
	 */
	public final void updateLeverageText(int level)
	{
		final InvitationGeneratorPresenter presenter = this.presenter;
		final String offset = NumberUtil.multiply2(String.valueOf(level), presenter.step);
		final String strLevel = CommonUtils.formatLeverage(
				presenter.currentLeverage = NumberUtil.stripTrailingZeros2(NumberUtil.add2(presenter.userId, offset)));
		leverageTV.setText(strLevel);
		riskWarningTV.setText(CommonUtils.getString(R.string.price_exceed_invite_step, strLevel));
		confirmBtn.setCommitTextTV(
				CommonUtils.getString(R.string.u_bought_apply_x_block, strLevel));
	}
	@OnClick(R.id.confirmBtn)
	public void clickConfirm()
	{
		final InvitationGeneratorPresenter presenter = this.presenter;
		// Requests an invite code for the current leverage; bindToLifecycle ties the subscription
		// to the presenter, and the observer gets the presenter and its viewModel.
		presenter.repository.service.generateInviteCode(ApiPaths.BASE_URL, presenter.currentLeverage)
				.as(presenter.bindToLifecycle())
				.subscribe(new InvitationGeneratorObserver(presenter, presenter.viewModel, 666));
	}
	@Override
	public int getLayoutId(boolean savedInstanceState)
	{
		return R.layout.dialog_invitation_generator;
	}
	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{}
	
	@Override
	public void onAttach(@NonNull Context context)
	{
		super.onAttach(context);
		// Requires arguments holding an "_id" string; the presenter is built here so that it
		// exists before onViewCreated reads maxLeverage.
		final Bundle arguments = getArguments();
		presenter = new InvitationGeneratorPresenter(this,
				arguments.getString("_id"));
	}
	
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		//just previewing and calculate the new leverageTV.
		updateLeverageText(progress);
	}
	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{}
	
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// Binding must come first, because seekbar and confirmBtn stay null until ButterKnife
		// fills them.
		unbinder = ButterKnife.bind(this, view);
		confirmBtn.bind(this);
		// The maximum is set before the listener is attached, so any clamping it causes does not
		// reach updateLeverageText.
		seekbar.setMax(presenter.maxLeverage);
		seekbar.setOnSeekBarChangeListener(this);
		// Shows the starting value, which is userId itself at progress zero.
		updateLeverageText(0);
	}
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Null when the view was never bound; unbind clears the view fields and click listeners.
		if (unbinder != null)
		{
			unbinder.unbind();
		}
	}
}
