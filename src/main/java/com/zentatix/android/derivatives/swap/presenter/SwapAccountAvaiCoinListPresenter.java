/*
 * Builds the selectable coin list for an account. The constructor stores the account code and
 * filter type and fetches a SwapAccountAssetListViewModel. updateCoinList filters the transfer
 * options of the given personal assets by filterType, publishes the result to the view model and
 * copies it into coinItems. If the assets are missing or have no transfer options, it publishes
 * null instead of a list.
 */
package com.zentatix.android.derivatives.swap.presenter;

import com.zentatix.android.contracts.api.swap.data.SwapAccountTransferData;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.contracts.api.swap.data.SwapAssetBalanceData;
import com.zentatix.android.contracts.api.swap.data.SwapPersonalAssetsData;
import com.zentatix.android.derivatives.swap.vm.SwapAccountAssetListViewModel;

import app.common.util.AppUtils;
import app.launch.AppBootstrap;
import f.d.a.context.LifecycleContext;
import app.swap.api.SwapApiClient;
import swap.settings.util.SwapUiUtils;

import java.util.ArrayList;
import java.util.List;

public class SwapAccountAvaiCoinListPresenter extends RxLifecyclePresenter {
    public SwapAccountAssetListViewModel coinListViewModel;
    public SwapApiClient repository;
    public String accountCode;
    public int filterType = 1;
    public List availableCoins = new ArrayList();
    /**
     * Replaced only on the branch where transfer options exist; the branches that publish null
     * leave it as it was.
     */
    public List coinItems = new ArrayList();

    public SwapAccountAvaiCoinListPresenter(LifecycleContext context, String accountCode, int filterType) {
        super(context);
        this.accountCode = accountCode;
        this.filterType = filterType;
        repository = new SwapApiClient(false);
        coinListViewModel = AppBootstrap.getViewModelProvider(context).get(SwapAccountAssetListViewModel.class);
    }

    public final void updateCoinList(SwapPersonalAssetsData personalAssets) {
        if (personalAssets != null) {
            List<SwapAccountTransferData> transferOptions = personalAssets.getTransfer_options();
            if (AppUtils.isNotEmpty(transferOptions)) {
                List list = new ArrayList();
                // If the filter matches nothing, the list stays empty and an empty list is
                // published rather than null.
                List<SwapAssetBalanceData> filterResult = SwapUiUtils.findOptionsByMarket(transferOptions, filterType);
                if (AppUtils.isNotEmpty(filterResult)) {
                    list.addAll(filterResult);
                    // 列表首位插入空字符串
                    list.add(0, "");
                }
                // Consumers must expect index 0 to be a String rather than a SwapAssetBalanceData.
                coinListViewModel.setAssetList(list);

                coinItems.clear();
                coinItems.addAll(list);
            } else {
                coinListViewModel.setAssetList(null);
            }
        } else {
            coinListViewModel.setAssetList(null);
        }
    }

}
