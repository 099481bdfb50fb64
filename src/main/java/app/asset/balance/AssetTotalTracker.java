/*
 * Sums the USDT value of tracked balances and publishes the total once none is still pending.
 * Balance lists arrive through onIndexes and single price updates through onCoinData, and both
 * feed onBalanceRefreshed. That method counts each balance at most once, using the false/true
 * flags in balanceStates, and adds total × trade to sum. When allRefreshed finds no entry left at
 * false, it builds an AssetInfo and sets it on the view model's selectedAsset. A balance only
 * counts if it already sits in balanceStates as false, so the map must be seeded before updates
 * arrive.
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

public class AssetTotalTracker implements CoinListener {

    /**
     * A balance with no entry here is never counted, and a true entry blocks it from being added
     * to sum a second time.
     */
    public Map<AssetBalanceData, Boolean> balanceStates; // false：等待刷新；true：已刷新
    /**
     * Running unrounded total, starting null; each counted balance adds total × trade.
     */
    public String sum;
    public List<AssetBalanceData> balances;
    public AssetsPresenter presenter;

    public AssetInfo assetInfo;

    public AssetTotalTracker(AssetsPresenter presenter) {
        this.presenter = presenter;
        balanceStates = new HashMap<>();
        balances = new ArrayList<>();
    }

    @Override
    public void onIndexes(List<? extends MapEntryHandler> indexes, int token) {
        // Only lists tagged with this tracker's hashCode are handled, so batches requested by
        // other listeners are ignored; the loop index i is used as the row position.
        if (AppUtils.isListNotEmpty(indexes) && token == hashCode()) {
            int size = indexes.size();
            for (int i = 0; i < size; i++) {
                AssetBalanceData balance = (AssetBalanceData) indexes.get(i);
                onBalanceRefreshed(balance, i, false);
            }
            // One redraw covers the whole batch, which is why each balance above is handled with
            // needNotify false.
            presenter.view.redrawList();
        }
    }

    // Map Holder 更新，若本 Tracker 管理了相应数据，则转发至 onBalanceRefreshed() 处理
    @Override
    public void onCoinData(CoinData data) {
        MapEntryHolder mapEntry = CoinViewHelper.findAndApply(balances, data);
        // A negative index means the coin data matched none of the entries in balances.
        if (mapEntry != null && mapEntry.index >= 0) {
            onBalanceRefreshed((AssetBalanceData) mapEntry.item, mapEntry.index, true);
        }
    }

    public final void onBalanceRefreshed(AssetBalanceData balance, int position, boolean needNotify) {
        if (balance == null) return;

        Boolean updated = balanceStates.get(balance);
        // null means the balance is not tracked and true means it was already counted; either way
        // it is not summed again.
        if (updated == null || updated) return;

        // The entry stays false, so a later call can still count this balance once its market data
        // is refreshed.
        if (!balance.isRefreshedMarket()) return; // 标记未更新

        balanceStates.put(balance, true);
        // The product is the balance's USDT value, e.g. total "2" × trade "3.5" gives "7", which
        // is then added to sum.
        String eachUsdt = NumberUtil.multiply2(balance.getTotal(), balance.getTrade());
        if (!TextUtils.isEmpty(eachUsdt)) {
            sum = NumberUtil.add2(sum, eachUsdt);
        }

        if (allRefreshed()) {
            // Only the published figure is cut to two decimals; sum keeps full precision for any
            // later additions.
            String total = NumberUtil.truncate(sum, 2);
            assetInfo = new AssetInfo("USDT", total, FragmentUtils.formatAmount(sum, 2, false));
            AssetsViewModel model = presenter.getAssetsViewModel();
            // The LiveData is created lazily the first time a total is published.
            if (model.selectedAsset == null) {
                model.selectedAsset = new MutableLiveData<>();
            }
            // LiveData.setValue must be called on the main thread, so this path has to run there.
            model.selectedAsset.setValue(assetInfo);
        }

        if (needNotify) {
            // Only single price updates refresh their own row; batch updates rely on the redraw in
            // onIndexes instead.
            presenter.view.onData(position, null);// 刷新指定位置的行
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
