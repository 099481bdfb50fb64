/*
 * Holds the leverage range for the invitation dialog: userId is the lowest value, each seekbar
 * unit adds step, and maxLeverage is the number of units up to baseValue. With userId "2" that is
 * (10 − 2) × 10 = 80 units, and the top reads 2 + 80 × 0.1 = 10.
 */
package com.zentatix.android.rebate.presenter;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;

import f.d.a.context.LifecycleContext;
import f.d.a.rebate.api.RebateInviteCodeRepository;
import app.util2.NumberUtil;

public class InvitationGeneratorPresenter
extends RxLifecyclePresenter
{
	public String userId;
	public int    maxLeverage = 10;
	public String step        = "0.1";
	public String baseValue   = "10";
	public String             currentLeverage = "0";
	public RebateInviteCodeRepository repository = new RebateInviteCodeRepository();
	
	public InvitationGeneratorPresenter(LifecycleContext context, String userId)
	{
		super(context);
		this.userId = userId;
		// Integer.valueOf throws NumberFormatException if the scaled difference is not an integer
		// string, which aborts construction.
		this.maxLeverage =
				Integer.valueOf(
						NumberUtil.multiplyScaled(
								NumberUtil.subtract2(baseValue,
										this.userId),
								baseValue, 0));
		// The dialog starts at progress zero, which maps back to this value.
		currentLeverage = this.userId;
	}
}
