/*
 * Shows selectable poster backgrounds in a horizontal list and lets the user save or share the
 * chosen one. newInstance packs the id, poster URL and type into the arguments, and onAttach turns
 * them into a RebatePosterPresenter and observes the poster-change LiveData. onViewCreated builds
 * the list, gives it the presenter's items and starts loading share backgrounds. Taps keep at most
 * one item selected, and the save button is enabled only while the presenter reports a selection.
 */
package com.zentatix.android.rebate.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.rebate.R;
import com.zentatix.android.rebate.adapter.ChoosePosterGalleryAdapter;
import com.zentatix.android.rebate.presenter.RebatePosterPresenter;
import com.zentatix.android.rebate.vm.RebatePosterChangeViewModel;

import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import f.d.a.rebate.model.RebateShareInfo;
import f.d.a.rebate.poster.PosterCloseListener;
import f.d.a.rebate.poster.PosterShareListener;
import f.d.a.rebate.poster.PosterTitleObserver;
import app.rebate.callback.RebatePosterObserver;
import app.network.ApiPaths;

public class RebatePosterSharingDialog extends BaseDialog
implements LifecycleContext, BaseQuickAdapter.OnItemClickListener
{
	public RecyclerView recyclerView;
	public TextView     saveTV;
	public TextView     shareTV;
	public RebatePosterPresenter       presenter;
	public ChoosePosterGalleryAdapter galleryAdapter;
	/**
	 * Cleared by dismissDialog2 after the dialog is dismissed.
	 */
	public LifecycleContext          callback;
	
	public static RebatePosterSharingDialog newInstance(String userId, String posterUrl, int type)
	{
		
		final RebatePosterSharingDialog dialog = new RebatePosterSharingDialog();
		// A new Bundle is made when the dialog has no arguments yet; its keys match those read in
		// onAttach.
		Bundle bundle = dialog.getArguments();
		if (bundle == null)
		{
			bundle = new Bundle();
		}
		bundle.putString("_id", userId);
		bundle.putString("url", posterUrl);
		bundle.putInt("type", type);
		dialog.setArguments(bundle);
		return dialog;
	}
	
	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position)
	{
		final RebateShareInfo postInfo =
				(RebateShareInfo) adapter.getItem(position);
		// 如果当前已选择的item是要处理的，则切换它的状态即可
		if (postInfo != null)
		{
			// Toggling lets a second tap on the selected item deselect it.
			postInfo.clickedChoose ^= true;
			// 单选题：其他选择的item置为false
			// 当前已选择的item，与要处理的不是同一个，那么就需要切换要处理的为选中状态，当前已选择的item为未选中状态
			for (int i = 0; i < adapter.getItemCount(); i++)
			{
				final RebateShareInfo tempInfo =
						(RebateShareInfo) adapter.getItem(i);
				if (tempInfo == postInfo)
				{
					continue;
				}
				tempInfo.clickedChoose = false;
			}
		}
		// Redraws every row, since up to two items changed state.
		adapter.notifyDataSetChanged();
		// getSelectedItem scans presenter.items, the list passed to the adapter in onViewCreated,
		// and also stamps the id and poster URL onto the selected item.
		if (presenter.getSelectedItem() != null)
		{
			saveTV.setEnabled(true);
		}
		else
		{
			saveTV.setEnabled(false);
		}
	}
	
	@Override
	public void dismissDialog2()
	{
		super.dismissDialog2();
		if(callback !=null){
			callback = null;
		}
	}
	
	@Override
	public void onAttach(@NonNull Context context)
	{
		super.onAttach(context);
		Bundle args = getArguments();
		// The type defaults to 1 when the argument is absent.
		presenter = new RebatePosterPresenter(this,
				args.getString("_id"), args.getString("url"),
				args.getInt("type", 1));
		
		// posterChanged is created on first use and observed with the dialog as lifecycle owner,
		// so updates stop once the dialog is destroyed.
		RebatePosterChangeViewModel viewModel =
				AppBootstrap.viewModelProviderForFragment(this)
						.get(RebatePosterChangeViewModel.class);
		if (viewModel.posterChanged == null)
		{
			viewModel.posterChanged = new MutableLiveData<>();
		}
		viewModel.posterChanged.observe(this,
				new PosterTitleObserver(this));
	}
	
	@Override
	public int getLayoutId(boolean savedInstanceState)
	{
		return R.layout.rebate_poster_dialog;
	}
	
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
	{
		recyclerView = view.findViewById(R.id.recycler_poster);
		saveTV = view.findViewById(R.id.save);
		shareTV = view.findViewById(R.id.share);
		
		//设置保存按钮点击事件
		saveTV.setOnClickListener(new PosterShareListener(this));
		//设置分享点击事件
		shareTV.setOnClickListener(new PosterCloseListener(this));
		// Posters scroll horizontally.
		recyclerView.setLayoutManager(
				new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
		// Starts with no data; the presenter's items are set below.
		galleryAdapter = new ChoosePosterGalleryAdapter(null);
		galleryAdapter.onItemClickListener = this;
		recyclerView.setAdapter(galleryAdapter);
		final RebatePosterPresenter presenter = this.presenter;
		// The adapter is given the presenter's local list right away. The network result is passed
		// to RebatePosterObserver, which receives the presenter.
		presenter.repository.service.getShareBackground(ApiPaths.BASE_URL, presenter.posterType)
				.as(presenter.bindToLifecycle())
				.subscribe(new RebatePosterObserver(presenter));
		if (galleryAdapter != null)
		{
			galleryAdapter.setNewData(this.presenter.items);
		}
	}
}
