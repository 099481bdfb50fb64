/*
 * Loads the rebate screen's data. loadRebateData fires two independent requests, one for the
 * rebate list and one for the remain data, each bound to this presenter's lifecycle. Results are
 * cached on the presenter and published through the owner-scoped SuperRebateViewModel, whose
 * LiveData fields are created on first use. The two responses may arrive in either order.
 */
package com.zentatix.android.rebate.presenter;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.rebate.data.RebateDetailResult;
import com.zentatix.android.rebate.data.RebateListData;
import com.zentatix.android.rebate.data.RebateRemainData;
import com.zentatix.android.rebate.vm.SuperRebateViewModel;

import f.d.a.context.LifecycleContext;
import app.ui.mvp.BasePresenterObserver;
import app.base.util.CommonUtils;
import app.launch.AppBootstrap;
import f.d.a.rebate.api.RebateInviteCodeRepository;
import app.network.ApiPaths;

import java.util.List;

public class SuperRebatePresenter
extends RxLifecyclePresenter
{
	public RebateInviteCodeRepository repository = new RebateInviteCodeRepository();
	public SuperRebateViewModel viewModel20;
	public RebateRemainData remainData;
	public String rebateDoc;
	
	public
	SuperRebatePresenter(LifecycleContext context)
	{
		super(context);
		viewModel20 = AppBootstrap.viewModelProviderForOwner(context).get(SuperRebateViewModel.class);
	}
	
	public void loadRebateData(){
		repository.service.getRebateList(ApiPaths.BASE_URL)
				.as(bindToLifecycle())
				.subscribe(new BasePresenterObserver()
				{
					@Override
					public void onNext(Object o)
					{
						// A null result is ignored, leaving detailData and rebateDoc as they were.
						RebateDetailResult data = (RebateDetailResult) o;
						if (data != null)
						{
							if (CommonUtils.isNotEmpty(data.getLists()))
							{
								List<RebateListData> lists =
										data.getLists();
								
								if (CommonUtils.isNotEmpty(lists))
								{
									// Each item's setBTCAndUSDT runs before publishing, so
									// observers get the processed items.
									for (RebateListData item : lists)
									{
										item.setBTCAndUSDT();
									}
								}
							}
							if (viewModel20.detailData == null)
							{
								viewModel20.detailData = new MutableLiveData<>();
							}
							viewModel20.detailData.setValue(data);
							// Cached on the presenter for later reads.
							rebateDoc = data.getRebate_doc();
						}
					}
				});
		repository.service.getRebateRemain(ApiPaths.BASE_URL)
				.as(bindToLifecycle())
				.subscribe(new BasePresenterObserver()
				{
					@Override
					public void onNext(Object o)
					{
						RebateRemainData data = (RebateRemainData) o;
						// Unlike the list response, this one is stored and published even when it
						// is null.
						remainData = data;
						if (viewModel20.remainData == null)
						{
							viewModel20.remainData = new MutableLiveData<>();
						}
						viewModel20.remainData.setValue(data);
					}
				});
	}
}
