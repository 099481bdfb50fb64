/*
 * Prepares the commission detail list from the launching Intent. When the "from" extra is
 * positive, it reads a serialized list under "java_object", sorts it in place with
 * CommissionSymbolComparator if it is non-empty, and publishes it through the owner-scoped
 * SuperRebateViewModel's commissionData.
 */
package com.zentatix.android.rebate.presenter;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.rebate.vm.SuperRebateViewModel;

import f.d.a.context.LifecycleContext;
import app.base.util.CommonUtils;
import app.launch.AppBootstrap;
import f.d.a.rebate.api.RebateInviteCodeRepository;
import app.rebate.callback.CommissionSymbolComparator;

import java.util.Collections;
import java.util.List;

public class CommissionDetailsListPresenter
extends RxLifecyclePresenter
{
	public SuperRebateViewModel viewModel18;
	public int from;
	public RebateInviteCodeRepository repository = new RebateInviteCodeRepository();
	
	public
	CommissionDetailsListPresenter(LifecycleContext lifecycleContext, Intent intent)
	{
		super(lifecycleContext);
		// Scoped to the owner, so other components of the same owner see the same commissionData.
		viewModel18 = AppBootstrap.viewModelProviderForOwner(lifecycleContext).get(SuperRebateViewModel.class);
		if (intent != null)
		{
			from = intent.getIntExtra("from", 0);
			// A missing or non-positive "from" extra skips loading, and commissionData is left
			// untouched.
			if (from <= 0) return;
			List commissionGroupByUsers =
					(List) intent
							.getSerializableExtra("java_object");
			if (CommonUtils.isNotEmpty(commissionGroupByUsers))
			{
				Collections.sort(commissionGroupByUsers, CommissionSymbolComparator.instance);
			}
			// commissionData is created on first use; setValue must run on the main thread, and a
			// missing list is published as null.
			if (viewModel18.commissionData == null)
			{
				viewModel18.commissionData = new MutableLiveData<>();
			}
			viewModel18.commissionData.setValue(commissionGroupByUsers);
		}
	}
}
