/*
 * Reacts to each non-null asset info by redrawing the fragment's asset display according to the
 * hide-assets checkbox; null values are ignored.
 */
package f.d.a.n.assets;

import android.widget.CheckBox;

import androidx.lifecycle.Observer;

import com.zentatix.android.asset.data.AssetInfo;
import com.zentatix.android.main.fragment.AssetsFragment;

/**
 * 资产信息观察回调，刷新资产显示
 */
public final class AssetQuantityObserver implements Observer<AssetInfo> {
    public final AssetsFragment fragment;

    public AssetQuantityObserver(AssetsFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onChanged(AssetInfo assetInfo) {
        AssetsFragment fragment = this.fragment;
        if (assetInfo != null) {
            assetInfo.getQuantity();
            assetInfo.getCoin();
            assetInfo.getTotalAssets();
            CheckBox checkBox = fragment.hideAssetsCheckBox;
            // Without a checkbox the display is refreshed as if it were checked.
            fragment.refreshAssetsDisplay(checkBox != null ? checkBox.isChecked() : true);
        }
    }
}
