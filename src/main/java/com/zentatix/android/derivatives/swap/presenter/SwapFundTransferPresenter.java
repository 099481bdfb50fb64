/*
 * Supports moving funds between the spot and swap accounts. transferMode picks the direction: for
 * spot_to_swap, the available balance and precision come from the spot AssetBalanceData, and
 * otherwise from the swap transfer options that match selectedAssetCode. loadFundTransferBalance
 * sends the swap account request through FundTransferAssetMapper and then AssetBalanceMapper, both
 * given this presenter. It stores the resulting spot balance and asset code and reports success or
 * failure on the view model's transferResult LiveData. personalAssets is only read here; while it
 * is null, the swap-side getters return their defaults.
 */
package com.zentatix.android.derivatives.swap.presenter;

import com.zentatix.android.contracts.api.swap.data.SwapAccountTransferData;
import com.uber.autodispose.ObservableSubscribeProxy;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.asset.api.data.AssetBalanceData;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.contracts.api.swap.data.SwapAssetBalanceData;
import com.zentatix.android.contracts.api.swap.data.SwapPersonalAssetsData;
import com.zentatix.android.derivatives.swap.vm.FundTransferViewModel;

import asset.api.AssetApiHelper;
import app.common.util.AppUtils;
import app.launch.AppBootstrap;
import f.d.a.context.LifecycleContext;
import app.swap.api.SwapApiClient;
import app.swap.order.ui.AssetBalanceMapper;
import app.swap.order.ui.FundTransferAssetMapper;
import swap.settings.util.SwapUiUtils;
import app.ui.mvp.BasePresenterObserver;

import io.reactivex.annotations.NonNull;

import java.util.List;

/**
 * 永续合约账户资金划转页面
 */
public class SwapFundTransferPresenter extends RxLifecyclePresenter {
    /**
     * 报告资金划转结果
     */
    public FundTransferViewModel viewModel7;
    public SwapApiClient repository;
    /**
     * 当前的资产信息
     */
    public String selectedAssetCode = "USDT";
    /**
     * Compared against spot_to_swap; any other value, including null, takes the swap-account
     * branches.
     */
    public String transferMode;
    /**
     * 现货资产
     */
    public AssetBalanceData assetBalance;
    /**
     * 永续合约账户资产
     */
    public SwapPersonalAssetsData personalAssets;
    /**
     * 现货资产仓库
     */
    public AssetApiHelper balanceRepository;


    public SwapFundTransferPresenter(LifecycleContext context, String transferMode) {
        super(context);
        this.transferMode = transferMode;
        repository = new SwapApiClient(false);
        balanceRepository = new AssetApiHelper();
        viewModel7 = AppBootstrap.getViewModelProvider(context).get(FundTransferViewModel.class);
    }

    public boolean isSpotToSwap() {
        return TextUtils.equals(transferMode, "spot_to_swap");
    }

    /**
     * 获取可用余额
     */
    public String getAvailableBalance() {
        // "0" is returned when the data needed is missing or no option matches; for example, a
        // swap-side lookup for USDT with no USDT option gives "0".
        String available = "0";
        if (isSpotToSwap()) {
            if (assetBalance != null) {
                available = assetBalance.getAvailable();
            }
        } else {
            if (personalAssets != null) {
                String asset = selectedAssetCode;
                List<SwapAccountTransferData> options = personalAssets != null ? personalAssets.getTransfer_options() : null;
                // Options are narrowed with filter 4 before matching by asset code, and the first
                // match wins because of the break.
                List<SwapAssetBalanceData> transferOptions = SwapUiUtils.findOptionsByMarket(options, 4);
                if (AppUtils.isNotEmpty(transferOptions)) {
                    for (int i = 0; i < transferOptions.size(); i++) {
                        SwapAssetBalanceData assetBalance = transferOptions.get(i);
                        if (TextUtils.equals(asset, assetBalance.getAsset_code())) {
                            available = assetBalance.getBalance();
                            break;
                        }
                    }
                }
            }
        }
        return available;
    }

    /**
     * Runs the swap account request and then the two mappers in order. The subscription is bound
     * to the lifecycle through AutoDispose, and only the final AssetBalanceData reaches onNext.
     */
    public void loadFundTransferBalance() {
        ((ObservableSubscribeProxy) repository.getAccount()
                .flatMap(new FundTransferAssetMapper(this))
                .flatMap(new AssetBalanceMapper(this))
                .as(bindToLifecycle()))
                .subscribe(new BasePresenterObserver() {
                    @Override
                    public void onNext(@NonNull Object result) {
                        // A null item is ignored and nothing is reported.
                        AssetBalanceData data = (AssetBalanceData) result;
                        if (data != null) {
                            // An asset value of "NULL" signals failure: false is reported and
                            // assetBalance and selectedAssetCode are left unchanged.
                            if (TextUtils.equals(data.getAsset(), "NULL")) {
                                // transferResult is created lazily in both branches so setValue
                                // never runs on a null LiveData; LiveData requires setValue to be
                                // called on the main thread.
                                if (viewModel7.transferResult == null) {
                                    viewModel7.transferResult = new MutableLiveData<>();
                                }
                                viewModel7.transferResult.setValue(Boolean.FALSE);
                            } else {
                                assetBalance = data;
                                String asset = data.getAsset();
                                // An empty asset keeps the previous selectedAssetCode, although
                                // assetBalance is still replaced.
                                if (!TextUtils.isEmpty(asset)) {
                                    selectedAssetCode = asset;
                                }
                                if (viewModel7.transferResult == null) {
                                    viewModel7.transferResult = new MutableLiveData<>();
                                }
                                viewModel7.transferResult.setValue(Boolean.TRUE);
                            }
                        }
                    }
                });
    }

    /**
     * 现货账户划转的精度
     * 合约账户划转的精度
     */
    public int getAssetPrecision() {
        // Defaults to 8 when spot data is missing. On the swap side, a matching option returns its
        // own precision; if personal assets exist but nothing matches, the result is 6; if
        // personal assets are null, it stays 8.
        int precision = 8;
        if (isSpotToSwap()) {
            if (assetBalance != null) {
                precision = assetBalance.getPrecision();
            }
        } else {
            if (personalAssets != null) {
                String asset = selectedAssetCode;
                List<SwapAccountTransferData> options = personalAssets != null ? personalAssets.getTransfer_options() : null;
                List<SwapAssetBalanceData> balanceData = SwapUiUtils.findOptionsByMarket(options, 4);
                if (AppUtils.isNotEmpty(balanceData)) {
                    for (int i = 0; i < balanceData.size(); i++) {
                        SwapAssetBalanceData balance = balanceData.get(i);
                        if (TextUtils.equals(asset, balance.getAsset_code())) {
                            // Returns early, so the fallback of 6 below applies only when no
                            // option matched.
                            return balance.getPrecision();
                        }
                    }
                }
                precision = 6;
            }
        }
        return precision;
    }
}
