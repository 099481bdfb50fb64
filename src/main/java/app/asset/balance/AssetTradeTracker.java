/*
 * Sums the USDT value of tracked balances as volume × trade price and publishes the result to the
 * view model's previousAsset. Updates reach onBalanceUpdated from three places: balance lists in
 * onIndexes, matched coin data in onCoinData, and mark prices pushed through the
 * TradePriceSubscriber this tracker owns. Each balance is counted once, when its balanceStates
 * entry goes from false to true. Once no entry remains false, sum is rounded and wrapped in an
 * AssetInfo.
 */
package app.asset.balance;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.asset.api.data.AssetBalanceData;
import com.zentatix.android.asset.data.AssetInfo;
import com.zentatix.android.asset.presenter.AssetsPresenter;
import com.zentatix.android.asset.vm.AssetsViewModel;
import com.zentatix.android.market.api2.data.CoinData;

import app.common.util.AppUtils;
import app.market.chart.MapEntryHandler;
import app.market.chart.MapEntryHolder;
import app.market.ui.CoinViewHelper;
import app.market.view.CoinListener;
import app.util2.NumberUtil;
import app.util3.FragmentUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssetTradeTracker implements CoinListener, TradePriceSubscriber.BalanceListener {

    public Map<AssetBalanceData, Boolean> balanceStates; // false：等待刷新；true：已刷新
    public List<AssetBalanceData> balances;

    public AssetsPresenter presenter;
    public String sum;
    public AssetInfo assetInfo;
    public TradePriceSubscriber subscriber;

    public AssetTradeTracker(AssetsPresenter presenter) {
        this.presenter = presenter;
        balanceStates = new HashMap<>();
        balances = new ArrayList<>();
        // The subscriber is given this tracker so that its websocket callback can cast back to it
        // and reach balances and onBalanceUpdated.
        subscriber = new TradePriceSubscriber(this);
    }

    @Override
    public void onIndexes(List<? extends MapEntryHandler> indexes, int token) {
        // Lists tagged with another listener's hashCode are ignored; no row is refreshed here.
        if (AppUtils.isListNotEmpty(indexes) && token == hashCode()) {
            int size = indexes.size();
            for (int i = 0; i < size; i++) {
                AssetBalanceData balance = (AssetBalanceData) indexes.get(i);
                onBalanceUpdated(balance);
            }
        }
    }

    // Map Holder 更新，若本 Tracker 管理了相应数据，则转发至 onBalanceUpdated() 处理
    @Override
    public void onCoinData(CoinData data) {
        MapEntryHolder mapEntry = CoinViewHelper.findAndApply(balances, data);
        // A negative index means the data matched no tracked balance.
        if (mapEntry != null && mapEntry.index >= 0) {
            onBalanceUpdated((AssetBalanceData) mapEntry.item);
        }
    }

    public void onBalanceUpdated(AssetBalanceData balance) {
        Boolean updated = balanceStates.get(balance);
        // There is no market-refresh check here, so a balance counts on its first update whatever
        // its trade price is.
        if (updated == null || updated) return;
        balanceStates.put(balance, true);

        // For example, volume "0.5" × trade "40000" adds "20000" to sum.
        String eachUsdt = NumberUtil.multiply2(balance.getVolume(), balance.getTrade());
        if (!TextUtils.isEmpty(eachUsdt)) {
            sum = NumberUtil.add2(sum, eachUsdt);
        }

        if (allRefreshed()) {
            // sum itself is replaced by its two-decimal form, so anything added later starts from
            // the rounded figure.
            sum = NumberUtil.truncate(sum, 2);
            String amountStr = FragmentUtils.formatAmount(sum, 2, false);
            assetInfo = new AssetInfo("USDT", sum, amountStr);

            AssetsViewModel model = presenter.getAssetsViewModel();
            // The LiveData is created on first publish; setValue requires the main thread.
            if (model.previousAsset == null) {
                model.previousAsset = new MutableLiveData<>();
            }
            model.previousAsset.setValue(assetInfo);
        }
    }

    /**
     * Returns false if any entry is false and true otherwise, including for an empty map.
     */
    public final boolean allRefreshed() {
        Collection<Boolean> values = balanceStates.values();
        for (Boolean value : values) {
            if (value != null && !value) {
                return false;
            }
        }
        return true;
    }

}
