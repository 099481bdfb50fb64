/*
 * Shows a paged list of asset history records and opens a detail screen when a record is tapped.
 * `onCreate` builds the presenter from the `type` and `asset` arguments. It then observes the
 * shared state live data and the list, refreshing and no-more live data with dedicated observers.
 * `onRefreshRequested` fetches the first page with query parameters, while `loadMoreData` follows
 * the presenter's `pageInfo` prev link. Both send their responses to observers that write into the
 * presenter's view model, tagged 101 for refresh and 102 for load-more.
 */
package com.zentatix.android.asset.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.ac.AssetHistoryDetailsActivity;
import com.zentatix.android.asset.adapter.AssetHistoryListAdapter;
import com.zentatix.android.asset.data.AssetRecordData;
import com.zentatix.android.asset.presenter.HistoryRecordListPresenter;
import com.zentatix.android.base.component.activity.basic.BaseListFragment;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.data.PageInfo;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.base.component.mvp.viewmodel.ListViewModel;
import com.zentatix.android.base.component.view.NoDataView;

import app.launch.AppBootstrap;
import asset.api.AssetApiHelper;
import app.asset.observer.AssetWithdrawalRecordListObserver;
import app.asset.observer.WithdrawRecordLoadingObserver;
import app.asset.observer.WithdrawRecordStateDataObserver;
import app.asset.observer.WithdrawRecordStateObserver;
import app.asset.callback.RecordLoadObserver;
import app.asset.callback.RecordMoreObserver;
import app.network.ApiPaths;
import f.d.a.context.LifecycleContext;
import app.router.Router2;
import app.router.RouteBuilder;

import java.util.HashMap;

/**
 * 提取币种/充币 历史记录
 */
public class AssetWithdrawalRecordFragment extends BaseListFragment implements LifecycleContext, BaseQuickAdapter.OnItemClickListener {
  // 展示历史记录的 Adapter

  public AssetHistoryListAdapter recordAdapter;
  /**
   * Created in `onCreate`; it holds the API, the paging info and the query settings.
   * `loadMoreData` and `onRefreshRequested` read it without a null check, so they rely on
   * `onCreate` having run.
   */
  public HistoryRecordListPresenter recordPresenter;


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 构建相关 Presenter 与 Observer, 并监听基本 ViewModel
    recordPresenter = new HistoryRecordListPresenter(this, getArguments().getInt("type"), getArguments().getString("asset"));
    AppBootstrap.viewModelProviderForFragment(this)
        .get(IViewModel.class)
        .stateLiveData
        .observe(this, new WithdrawRecordStateDataObserver(this));

    ListViewModel listViewModel = AppBootstrap.viewModelProviderForFragment(this).get(ListViewModel.class);
    //监听ListViewModel . listLiveData 以更新列表数据
    listViewModel.listLiveData.observe(this, new AssetWithdrawalRecordListObserver(this));
    //监听 ListViewModel . refreshing 以调整主界面刷新状态
    listViewModel.refreshing.observe(this, new WithdrawRecordLoadingObserver(this));
    //监听ListViewModel . noMore 以调整主界面刷新状态
    listViewModel.noMore.observe(this, new WithdrawRecordStateObserver(this));
  }


  @Override
  public void onViewCreated(View view) {
    // A new adapter is built each time the view is created, so the list starts empty until the
    // next load.
    recordAdapter = new AssetHistoryListAdapter();

    NoDataView noDataView = new NoDataView(getContext());
    // When the adapter has no items it shows this view with the "no records found" prompt.
    noDataView.setPromptResource(R.string.no_records_found);

    recordAdapter.setEmptyView(noDataView);

    setListAdapter(recordAdapter);

    // Assigning the listener field sends item taps to `onItemClick` below.
    recordAdapter.onItemClickListener = this;
  }




  @Override
  public View createTitleBar() {
    // Returns null, so no title bar view is supplied.
    return null;
  }

  // 列表项被点击 -> 跳转到详情 Activity
  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The tapped item is cast to `AssetRecordData` and handed to the detail activity as a
    // Serializable extra under "java_object".
    AssetRecordData data = (AssetRecordData) adapter.getItem(position);

    RouteBuilder routeBuilder = Router2.getInstance().newPostcard(AssetHistoryDetailsActivity.class);
    routeBuilder.extras.putSerializable("java_object", data);
    routeBuilder.navigateIn(getContext());
  }


  /**
   *   加载更多的记录
   */
  @Override
  public void loadMoreData() {
    HistoryRecordListPresenter presenter = recordPresenter;
    PageInfo pageInfo = presenter.pageInfo;
    // A request goes out only when paging info exists and its prev link is non-null. Before the
    // first refresh, or once that link is null, load-more does nothing.
    if (pageInfo != null && !pageInfo.isPrevNull()) {
      AssetApiHelper api = presenter.api;
      // The page link is turned into a full URL before it is requested.
      String url = ApiPaths.toFullUrl(presenter.pageInfo.getPrev());
      // The result is bound to the presenter's lifecycle and tagged 102, unlike the 101 used for a
      // refresh.
      api.service.nextPage(url).as(presenter.bindToLifecycle()).subscribe(new RecordMoreObserver(presenter, presenter.viewModel, 102));
    }
  }

  /**
   *   数据刷新
   */
  @Override
  public void onRefreshRequested() {
    HistoryRecordListPresenter presenter = recordPresenter;
    AssetApiHelper api = presenter.api;
    int category = presenter.category;
    String direction = presenter.direction;
    int pageSize = presenter.pageSize;
    // The query always carries `category`, `page_size`, `init`=0 and `export`=0. `asset` and
    // `direction` are added only when they are non-empty.
    HashMap<String, String> params = new HashMap<>();
    params.put("category", String.valueOf(category));
    // Opened for one coin (from its details page), the records are of that coin only.
    if (!TextUtils.isEmpty(presenter.asset)) {
      params.put("asset", presenter.asset);
    }
    if (!TextUtils.isEmpty(direction)) {
      params.put("direction", direction);
    }
    params.put("page_size", String.valueOf(pageSize));
    params.put("init", String.valueOf(0));
    params.put("export", String.valueOf(0));
    // The first-page response goes to `RecordLoadObserver` with tag 101 through the same lifecycle
    // binding.
    api.service.assetRecords(ApiPaths.BASE_URL, params).as(presenter.bindToLifecycle()).subscribe(new RecordLoadObserver(presenter, presenter.viewModel, 101));
  }


}
