/*
 * Consumer that receives the list of asset balances, gives it to the assets presenter and rebuilds
 * the presenter's AssetTotalTracker from it. Each positive USDT balance gets its fiat amounts at
 * once. Each other positive balance is marked FALSE in balanceStates and sent to the market
 * service's loadKLines, with the tracker as the callback. If the tracker already reports all
 * refreshed, the total is published right away as selectedAsset. A null or empty list clears the
 * tracker's balances and shows the empty state.
 */
package app.asset.callback;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.asset.api.data.AssetBalanceData;
import com.zentatix.android.asset.data.AssetInfo;
import com.zentatix.android.asset.presenter.AssetsPresenter;
import com.zentatix.android.asset.vm.AssetsViewModel;
import com.zentatix.android.market.api2.export.MarketCacheManageApi;

import app.util3.FragmentUtils;
import app.asset.balance.AssetTotalTracker;
import app.common.util.AppUtils;
import app.util2.NumberUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class AssetBalanceListConsumer implements Consumer {

    public final AssetsPresenter presenter;

    public AssetBalanceListConsumer(AssetsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object data) {
        List list = (List) data;
        if (AppUtils.isListNotEmpty(list)) {
            presenter.setAssetList(list, null);
            AssetTotalTracker tracker = presenter.totalTracker;
            if (AppUtils.isListNotEmpty(list)) {
                ArrayList pricedAssets = new ArrayList<>();
                // The tracker is reset before it is refilled, so entries from an earlier list do
                // not remain in balanceStates, balances, sum or assetInfo.
                tracker.balanceStates.clear();
                tracker.sum = "0";
                tracker.assetInfo = null;
                tracker.balances.clear();
                tracker.balances.addAll(list);
                // USDT balances are counted directly, other assets wait for their market price
                for (AssetBalanceData balanceData : (List<AssetBalanceData>) list) {
                    if (NumberUtil.compare(balanceData.getTotal(), "0") > 0) {
                        if (TextUtils.equals("USDT", balanceData.getAsset())) {
                            // sum takes the USDT total; it stays "0" when the list holds no
                            // positive USDT balance. The total, available and frozen amounts are
                            // each converted to fiat at 2 decimals.
                            tracker.sum = balanceData.getTotal();
                            balanceData.setTotalMoneyForExRate(FragmentUtils.convertToFiat(balanceData.getTotal(), 2, false));
                            balanceData.setAvailableMoneyForExRate(FragmentUtils.convertToFiat(balanceData.getAvailable(), 2, false));
                            balanceData.setFrozenMoneyForExRate(FragmentUtils.convertToFiat(balanceData.getFrozen(), 2, false));
                            continue;
                        }
                        // Every non-USDT balance with a positive total is collected for the price
                        // load and keyed in balanceStates with FALSE.
                        balanceData.setSymbol(balanceData.getPrice_code());
                        pricedAssets.add(balanceData);
                        tracker.balanceStates.put(balanceData, Boolean.FALSE);
                    }
                }
                // When tracker.allRefreshed() is true, the sum is formatted to 2 decimals and
                // posted as a USDT AssetInfo together with its fiat value, without waiting for any
                // price load.
                if (tracker.allRefreshed()) {
                    String total = NumberUtil.formatScale(tracker.sum, 2);
                    AssetInfo info = tracker.assetInfo = new AssetInfo("USDT", total, FragmentUtils.convertToFiat(tracker.sum, 2, false));
                    AssetsViewModel assetsViewModel = tracker.presenter.getAssetsViewModel();
                    if (assetsViewModel.selectedAsset == null) {
                        assetsViewModel.selectedAsset = new MutableLiveData<>();
                    }
                    assetsViewModel.selectedAsset.setValue(info);
                }
                // Prices are requested only when some asset needs one and the market service is
                // available; otherwise no load starts here. The tracker's hashCode is passed along
                // with the tracker itself.
                if (AppUtils.isListNotEmpty(pricedAssets)) {
                    MarketCacheManageApi api = MarketCacheManageApi.getInstance();
                    int hashCode = tracker.hashCode();
                    if (api.isServiceAvailable()) {
                        api.getService().loadKLines(pricedAssets, hashCode, tracker);
                    }
                }
            }
        } else {
            presenter.totalTracker.balances.clear();
            presenter.showEmpty(true);
        }
    }
}
