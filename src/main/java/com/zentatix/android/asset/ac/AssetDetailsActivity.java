/*
 * Shows one coin's balances and the markets quoted in it, driven by a presenter that loads the
 * data into view models the page observes. The content callback binds the views, then makes sure
 * each LiveData exists before any observer attaches, and only then calls loadAsset so that no
 * result arrives unobserved. Balance, market list and loading state each go to their own observer
 * class. Clicks route to history, deposit or withdraw, passing a CoinType built from the asset
 * code and, once loaded, the balance icon.
 */
package com.zentatix.android.asset.ac;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.adapter.AssetGoTradeListAdapter;
import com.zentatix.android.asset.presenter.AssetDetailsPresenter;
import com.zentatix.android.asset.vm.AssetsViewModel;
import com.zentatix.android.base.component.activity.basic.BaseActivityWrapper;
import com.zentatix.android.base.component.view.ProgressImageView;

import app.account.manager.AccountManager;
import app.asset.coinselect.AssetDetailsBalanceObserver;
import app.asset.coinselect.AssetDetailsProgressObserver;
import app.asset.coinselect.AssetDetailsTradeObserver;
import app.router.RouteBuilder;
import app.router.Router2;
import app.util2.ViewUtil;
import f.d.a.context.LifecycleContext;

import com.zentatix.android.account.ac.SetMoneyPasswordPromptActivity;
import com.zentatix.android.asset.data.CoinType;

/**
 * One coin of the spot account: total, available, frozen and locked amounts with their value,
 * deposit and withdraw buttons, and the markets quoted in the coin ("go trade"). Opened with the
 * "asset" (and "market") extras.
 */
public class AssetDetailsActivity extends BaseActivityWrapper implements LifecycleContext, View.OnClickListener {

    public TextView totalTV;
    public TextView availableBalanceTV;
    public TextView frozenTV;
    public TextView lockedTV;
    public TextView valuationCoinName;
    public TextView valuationTV;
    public TextView valuationExRateSymble;
    public TextView valuationExRateTV;
    public TextView rechargeBtn;
    public TextView withdrawBtn;
    public TextView historyBtn;
    public View goTradeLayout;
    public RecyclerView recyclerView;
    public ProgressImageView progressImageView;
    public AssetGoTradeListAdapter goTradeAdapter;

    public AssetDetailsPresenter presenter;
    public String asset;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_asset_details_layout, null);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        // The asset code may be null when the extra is absent; it is passed on unchanged to the
        // presenter and to every screen opened from here.
        asset = getIntent() != null ? getIntent().getStringExtra("asset") : null;
        totalTV = contentView.findViewById(R.id.totalTV);
        availableBalanceTV = contentView.findViewById(R.id.availableBalanceTV);
        frozenTV = contentView.findViewById(R.id.frozenTV);
        lockedTV = contentView.findViewById(R.id.lockedTV);
        valuationCoinName = contentView.findViewById(R.id.valuationCoinName);
        valuationTV = contentView.findViewById(R.id.valuationTV);
        valuationExRateSymble = contentView.findViewById(R.id.valuationExRateSymble);
        valuationExRateTV = contentView.findViewById(R.id.valuationExRateTV);
        rechargeBtn = contentView.findViewById(R.id.rechargeBtn);
        withdrawBtn = contentView.findViewById(R.id.withdrawBtn);
        historyBtn = contentView.findViewById(R.id.assetHistoryBtn);
        goTradeLayout = contentView.findViewById(R.id.goTradeLayout);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        progressImageView = contentView.findViewById(R.id.progressImageView);
        // The "go trade" markets are laid out two to a row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        rechargeBtn.setOnClickListener(this);
        withdrawBtn.setOnClickListener(this);
        historyBtn.setOnClickListener(this);
        // The spinner starts visible before any request is made; hiding it is left to the state
        // observer.
        progressImageView.show();

        presenter = new AssetDetailsPresenter(this, asset);
        AssetsViewModel viewModel = presenter.assetsViewModel;
        // The presenter's view model may not have created these LiveData fields yet, and calling
        // observe on a null field would throw, so they are created here first.
        if (viewModel.balance == null) {
            viewModel.balance = new MutableLiveData<>();
        }
        if (viewModel.marketList == null) {
            viewModel.marketList = new MutableLiveData<>();
        }
        viewModel.balance.observe(this, new AssetDetailsBalanceObserver(this));
        viewModel.marketList.observe(this, new AssetDetailsTradeObserver(this));
        presenter.viewModel.stateLiveData.observe(this, new AssetDetailsProgressObserver(this));
        // The load is started last, after every observer is attached, so that the first balance,
        // market and state values all reach the screen.
        presenter.loadAsset();
    }

    @Override
    public void onClick(View view) {
        // A second tap in quick succession is dropped, so the same screen is not pushed twice.
        if (ViewUtil.isFastClick()) {
            return;
        }
        // History needs only the asset code, so it is handled before the coin object is built.
        if (view == historyBtn) {
            RouteBuilder builder = Router2.getInstance().newPostcard(AssetHistoryActivity.class);
            builder.extras.putString("asset", asset);
            builder.navigateIn(this);
            return;
        }
        // The coin is rebuilt on every click, so it picks up the icon once the balance has loaded.
        CoinType coin = currentCoin();
        if (view == rechargeBtn) {
            RouteBuilder builder = Router2.getInstance().newPostcard(PayActivity.class);
            builder.extras.putSerializable("coin_type", coin);
            builder.navigateIn(this);
        } else if (view == withdrawBtn) {
            // Withdrawing needs the fund password: without one, the user is sent to set it first.
            if (!AccountManager.getInstance().isTradePasswordSet()) {
                Router2.getInstance().newPostcard(SetMoneyPasswordPromptActivity.class).navigateIn(this);
                return;
            }
            RouteBuilder builder = Router2.getInstance().newPostcard(WithdrawActivity.class);
            builder.extras.putSerializable("coin_type", coin);
            builder.navigateIn(this);
        }
    }

    /** The coin of this page in the form the deposit and withdraw screens take. */
    public CoinType currentCoin() {
        // The code is always set, even to null. The icon is added only after the presenter holds
        // balance data, so a click made before the first load sends a coin with no icon.
        CoinType coin = new CoinType();
        coin.setCode(asset);
        if (presenter != null && presenter.balanceData != null) {
            coin.setIcon(presenter.balanceData.getIcon());
        }
        return coin;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
