/*
 * Replaces the assets adapter's data with the observed list, or on a null or empty list clears it
 * and enables the adapter's empty view; nothing happens while the fragment's adapter is null.
 */
package f.d.a.n.assets;

import androidx.lifecycle.Observer;

import com.zentatix.android.main.fragment.AssetsFragment;

import app.common.util.AppUtils;

import java.util.List;

/**
 * 交易资产信息观察回调
 * <p>
 * 通知更新RecyclerView列表
 */
public final class AssetListObserver implements Observer<List> {
    public final AssetsFragment fragment;

    public AssetListObserver(AssetsFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onChanged(List addAssets) {
        AssetsFragment fragment = this.fragment;
        if (fragment.assetsAdapter != null) {
            if (AppUtils.isNotEmpty(addAssets)) {
                fragment.assetsAdapter.setNewData(addAssets);
            } else {
                fragment.assetsAdapter.setNewData(null);
                fragment.assetsAdapter.mIsUseEmpty = true;
            }
        }
    }
}
