/*
 * Shows a searchable list of the swap account's assets. onContentViewCreated passes the "from" and
 * "market" extras to the presenter and attaches observers to both lists of the activity-scoped
 * SwapAccountAssetListViewModel. It then binds the views, sets up the adapter with an empty view
 * and the click and search listeners, and registers with EventBus last. Asset data arrives as a
 * sticky SwapPersonalAssetsData event and is handed to the presenter.
 */
package com.zentatix.android.derivatives.swap.ac;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zentatix.android.base.component.activity.basic.BaseActivity;
import com.zentatix.android.base.component.view.NoDataView;
import com.zentatix.android.contracts.api.swap.data.SwapPersonalAssetsData;
import com.zentatix.android.derivatives.swap.adapter.SwapAccountAssetListAdapter;
import com.zentatix.android.derivatives.swap.presenter.SwapAccountAvaiCoinListPresenter;
import com.zentatix.android.derivatives.swap.vm.SwapAccountAssetListViewModel;

import app.common.util.AppUtils;
import app.launch.AppBootstrap;
import app.swap.callback.SwapAccountCoinSearchWatcher;
import app.swap.callback.SwapAccountEmptyObserver;
import app.swap.callback.SwapAccountListObserver;
import app.swap.callback.SwapCoinItemClickListener;
import app.swap.order.ui.SwapPersonalAssetsObserver;
import app.util3.FragmentUtils;
import f.d.a.context.LifecycleContext;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SwapAccountAvailableCoinListActivity extends BaseActivity implements LifecycleContext {
    @BindView(R.id.coin_edit_text)
    public AppCompatEditText searchCoinET;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    public SwapAccountAvaiCoinListPresenter presenter;
    public SwapAccountAssetListAdapter coinAdapter;

    public Unbinder unbinder;

    @OnClick(R.id.search_cancel)
    public void clickCancel(View view) {
        finish();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.derivatives_swap_account_activity_currency_confirm_list, null);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        String from = getIntent().getStringExtra("from");
        // market defaults to 1 when the extra is absent.
        int assetType = getIntent().getIntExtra("market", 1);

        presenter = new SwapAccountAvaiCoinListPresenter(this, from, assetType);
        SwapAccountAssetListViewModel assetListViewModel = AppBootstrap.viewModelProviderForActivity(this).get(SwapAccountAssetListViewModel.class);
        // Each LiveData is created only when it is missing, so an instance the ViewModel already
        // holds keeps its value.
        if (null == assetListViewModel.assetList) {
            assetListViewModel.assetList = new MutableLiveData<>();
        }
        // The observers are tied to this activity's lifecycle and are removed when it is
        // destroyed.
        assetListViewModel.assetList.observe(this, new SwapAccountEmptyObserver(this));

        if (null == assetListViewModel.selectedAssetList) {
            assetListViewModel.selectedAssetList = new MutableLiveData<>();
        }
        assetListViewModel.selectedAssetList.observe(this, new SwapAccountListObserver(this));

        // Views are bound only here, so searchCoinET and mRecyclerView are null before this line.
        unbinder = ButterKnife.bind(this, contentView);
        FragmentUtils.disableChangeAnimations(mRecyclerView);
        // The adapter starts without data, so the NoDataView shows until items are set.
        coinAdapter = new SwapAccountAssetListAdapter(null);
        NoDataView noDataView = new NoDataView(this);
        noDataView.setIconResource(R.drawable.no_data_appeal);
        noDataView.setPrompt(AppUtils.getString(R.string.no_data_placeholder));
        coinAdapter.setEmptyView(noDataView);
        mRecyclerView.setAdapter(coinAdapter);
        coinAdapter.onItemClickListener = new SwapCoinItemClickListener(this);

        searchCoinET.addTextChangedListener(new SwapAccountCoinSearchWatcher(this) );
        // Registering last matters because the sticky event is delivered during register, and its
        // handler needs the presenter already built.
        EventBus.getDefault().register(this);
    }

    @Override
    public void finish() {
        AppUtils.hideKeyboardAndClearFocus(this, searchCoinET);
        super.finish();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSwapAccountAssetDataEvent(SwapPersonalAssetsData data) {
        if (null != presenter) {
            if (null != data) {
                presenter.updateCoinList(data);
            } else {
                presenter.repository.getAccount().as(presenter.bindToLifecycle()).subscribe(new SwapPersonalAssetsObserver(presenter));
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unbinding clears the bound views, and unregistering stops EventBus events from reaching
        // the destroyed activity.
        super.onDestroy();
        if (null != unbinder) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View createTitleBar() {
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
