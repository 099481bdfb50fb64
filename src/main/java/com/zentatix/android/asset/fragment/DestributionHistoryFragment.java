/*
 * Shows the distribution history of one asset as a page-numbered list. `onCreate` builds the
 * presenter from the `asset` argument and attaches observers to the shared state live data and to
 * the list, refreshing and no-more live data. A refresh resets the presenter's page number to 1
 * and requests page 1 through the page observer. Load-more requests the page the presenter
 * currently holds through the append observer. Item taps take no action.
 */
package com.zentatix.android.asset.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.adapter.DestributionHistoryListAdapter;
import com.zentatix.android.asset.presenter.DestributionHistoryListPresenter;
import com.zentatix.android.base.component.activity.basic.BaseListFragment;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.base.component.mvp.viewmodel.ListViewModel;
import com.zentatix.android.base.component.view.NoDataView;

import app.launch.AppBootstrap;
import app.asset.observer.DistributionLoadingObserver;
import app.asset.observer.DistributionStateObserver;
import app.asset.observer.DistributionStateDataObserver;
import app.asset.observer.DistributionListObserver;
import app.asset.callback.DistributionHistoryPageObserver;
import app.asset.callback.DistributionHistoryAppendObserver;
import f.d.a.context.LifecycleContext;

/**
 * Displays the distribution history list.
 */
public class DestributionHistoryFragment extends BaseListFragment implements LifecycleContext, BaseQuickAdapter.OnItemClickListener {

  public DestributionHistoryListAdapter historyAdapter;
  /**
   * Created in `onCreate`; it holds the API, `asset`, `pageNo` and `pageSize`, which both load
   * methods read without a null check.
   */
  public DestributionHistoryListPresenter historyPresenter;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The arguments bundle must exist; a missing `asset` reaches the API as null.
    historyPresenter = new DestributionHistoryListPresenter(this, getArguments().getString("asset"));

    AppBootstrap.viewModelProviderForFragment(this)
        .get(IViewModel.class)
        .stateLiveData
        .observe(this, new DistributionStateDataObserver(this));

    ListViewModel listViewModel = AppBootstrap.viewModelProviderForFragment(this).get(ListViewModel.class);
    // List contents, the refreshing flag and the no-more flag each get their own observer tied to
    // this fragment's lifecycle.
    listViewModel.listLiveData.observe(this, new DistributionListObserver(this));
    listViewModel.refreshing.observe(this, new DistributionLoadingObserver(this));
    listViewModel.noMore.observe(this, new DistributionStateObserver(this));
  }

  @Override
  public void onViewCreated(View view) {
    historyAdapter = new DestributionHistoryListAdapter();

    NoDataView noDataView = new NoDataView(getContext());
    noDataView.setPromptResource(R.string.no_records_found);
    // The "no records found" view is shown while the adapter is empty.
    historyAdapter.setEmptyView(noDataView);

    setListAdapter(historyAdapter);

    historyAdapter.onItemClickListener = this;
  }

  @Override
  public View createTitleBar() {
    return null;
  }

  /**
   * Taps are routed here by the listener set in `onViewCreated`, but the body does nothing.
   */
  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
  }

  @Override
  public void loadMoreData() {
      DestributionHistoryListPresenter presenter = historyPresenter;
      // `pageNo` is not advanced here. The call asks for exactly the page `presenter.pageNo` holds
      // and sends the result to the append observer, tagged 102.
      presenter.api.distributionHistory(presenter.asset, presenter.pageNo, presenter.pageSize)
          .as(presenter.bindToLifecycle())
          .subscribe(new DistributionHistoryAppendObserver(presenter, presenter.viewModel, 102));
  }

  @Override
  public void onRefreshRequested() {
      DestributionHistoryListPresenter presenter = historyPresenter;
      // Resetting the counter keeps later load-more calls in step with the page-1 request made
      // below, which is tagged 101.
      presenter.pageNo = 1;
      presenter.api.distributionHistory(presenter.asset, 1, presenter.pageSize)
          .as(presenter.bindToLifecycle())
          .subscribe(new DistributionHistoryPageObserver(presenter, presenter.viewModel, 101));
  }
}
