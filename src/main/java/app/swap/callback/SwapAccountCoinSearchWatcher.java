/*
 * Filters the presenter's coin list as the search text changes and pushes the result into the coin
 * list view model. Empty text restores the full list through setAssetList. Non-empty text rebuilds
 * presenter.availableCoins in place with the matching SwapAssetBalanceData items and posts that
 * list to selectedAssetList. Edits are ignored until the presenter's coinItems has been loaded.
 */
package app.swap.callback;

import android.text.Editable;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.contracts.api.swap.data.SwapAssetBalanceData;
import com.zentatix.android.derivatives.swap.ac.SwapAccountAvailableCoinListActivity;
import com.zentatix.android.derivatives.swap.presenter.SwapAccountAvaiCoinListPresenter;

import app.base.textwatch.SimpleTextWatcher;
import app.common.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 合约页面保证金界面的搜索框变化监听
 */
public class SwapAccountCoinSearchWatcher extends SimpleTextWatcher {

    public final SwapAccountAvailableCoinListActivity activity;

    public SwapAccountCoinSearchWatcher(SwapAccountAvailableCoinListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        SwapAccountAvaiCoinListPresenter presenter = activity.presenter;
        String searchKey = s != null ? s.toString() : null;
        List coinItems = presenter.coinItems;
        if (coinItems == null) {
            return;
        }
        // Null or empty text hands back the full list, or null when coinItems holds no items.
        if (TextUtils.isEmpty(searchKey)) {
            /*清空搜索结果*/
            if (presenter.coinListViewModel != null) {
                presenter.coinListViewModel
                        .setAssetList(AppUtils.isListNotEmpty(coinItems) ? coinItems : null);
            }
        } else {
            /*搜索结果集合*/
            List<SwapAssetBalanceData> searchItems = presenter.availableCoins;
            // The same list object is reused and cleared, so selectedAssetList receives one
            // instance on every search.
            if (searchItems == null) {
                searchItems = presenter.availableCoins = new ArrayList<>();
            } else {
                searchItems.clear();
            }
            final String searchKeyU = searchKey.toUpperCase();
            /*搜索*/
            if (AppUtils.isListNotEmpty(coinItems)) {
                for (Object item : coinItems) {
                    if (item instanceof SwapAssetBalanceData) {
                        SwapAssetBalanceData data = (SwapAssetBalanceData) item;
                        final String code = data.getAsset_code();
                        if (code == null) {
                            continue;
                        }
                        // The match works both ways, and only the key is upper-cased. For example,
                        // key "btc" matches code "BTC" through the upper-cased key, and key
                        // "BTCUSDT" matches code "BTC" because the key contains the code.
                        if (code.contains(searchKey) || code.contains(searchKeyU)
                                || searchKey.contains(code) || searchKeyU.contains(code)) {
                            searchItems.add(data);
                        }
                    }
                }
            }
            /*设置至列表页*/
            if (presenter.coinListViewModel != null) {
                // The LiveData is created lazily so that setValue below always has a target.
                if (presenter.coinListViewModel.selectedAssetList == null) {
                    presenter.coinListViewModel.selectedAssetList = new MutableLiveData<>();
                }
                presenter.coinListViewModel.selectedAssetList.setValue(presenter.availableCoins);
            }
        }
    }
}
