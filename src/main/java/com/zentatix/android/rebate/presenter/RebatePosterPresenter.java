/*
 * Supplies the poster backgrounds for the sharing dialog and finds the chosen one. The constructor
 * stores the id, URL and type used for requests and stamping. It builds the local list with one
 * background picked by the build flavor, or none if no flavor check passes. getSelectedItem reads
 * the selection flags that the dialog toggles.
 */
package com.zentatix.android.rebate.presenter;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.rebate.R;
import com.zentatix.android.rebate.vm.RebatePosterChangeViewModel;

import appvariant.build.flavor.check.FlavorCheck;
import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import f.d.a.rebate.api.RebateInviteCodeRepository;
import f.d.a.rebate.model.RebateShareInfo;

import java.util.ArrayList;
import java.util.List;

public class RebatePosterPresenter
extends RxLifecyclePresenter
{
	public String                     userId;
	public String                     posterUrl;
	public int                        posterType;
	public List<RebateShareInfo>      items;
	public RebateInviteCodeRepository repository;
	public RebatePosterChangeViewModel viewModel19;
	public
	RebatePosterPresenter(LifecycleContext lifecycleContext,
			String _id, String url, int posterType)
	{
		super(lifecycleContext);
		this.userId = _id;
		this.posterUrl = url;
		this.posterType = posterType;
		items = new ArrayList<>();
		repository = new RebateInviteCodeRepository();
		viewModel19 = AppBootstrap.viewModelProviderForOwner(lifecycleContext)
				.get(RebatePosterChangeViewModel.class);
		items.clear();
		if (FlavorCheck.isPosterTypeOne())
		{
			// Items start unselected, so the save button stays disabled until a tap.
			items.add(new RebateShareInfo(R.drawable.rebate_poster_background_1,false));
		}
		else if (FlavorCheck.isPosterTypeTwo())
		{
			items.add(new RebateShareInfo(R.drawable.rebate_poster_background_2,false));
		}
		else if(FlavorCheck.isPosterTypeThree())
		{
			items.add(
					new RebateShareInfo(R.drawable.rebate_poster_background_3,false));
		}
	}
	
	/**
	 * Returns the first flagged item, or null; before returning, it writes userId into that item's
	 * title and the poster URL into its posterUrl.
	 */
	public RebateShareInfo getSelectedItem()
	{
		for (RebateShareInfo item : items)
		{
			if (item.clickedChoose)
			{
				item.title = userId;
				item.posterUrl = posterUrl;
				return item;
			}
		}
		return null;
	}
}
