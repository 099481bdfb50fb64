/*
 * Feeds the list half of an observed key-value pair into the assets fragment's adapter. A null
 * pair or an empty list clears the adapter data and switches it to its empty view. Nothing happens
 * while the fragment has no adapter.
 */
package f.d.a.n.assets;

import androidx.lifecycle.Observer;

import com.zentatix.android.main.fragment.AssetsFragment;

import app.common.util.AppUtils;
import app.ui.mvp.list.KeyValuePair;

import java.util.List;

/**
 * 交易资产余额信息观察回调
 */
public final class AssetBalanceListObserver implements Observer<KeyValuePair> {
    public final AssetsFragment fragment;

    public AssetBalanceListObserver(AssetsFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onChanged(KeyValuePair balances) {
        AssetsFragment fragment = this.fragment;
        if (fragment.assetsAdapter != null) {
            if (balances != null && AppUtils.isNotEmpty((List) balances.second)) {
                fragment.assetsAdapter.setNewData((List) balances.second);
            } else {
                fragment.assetsAdapter.setNewData(null);
                fragment.assetsAdapter.mIsUseEmpty = true;
            }
        }
    }
}
