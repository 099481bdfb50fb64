/*
 * Refreshes the assets summary whenever a non-null asset info arrives, passing the checkbox's
 * checked state, or true while the fragment has no checkbox; the fields of the asset info are not
 * read here.
 */
package f.d.a.n.assets;

import android.widget.CheckBox;

import androidx.lifecycle.Observer;

import com.zentatix.android.asset.data.AssetInfo;
import com.zentatix.android.main.fragment.AssetsFragment;

/**
 * 资产信息观察回调，刷新资产显示
 */
public final class CheckedStateObserver implements Observer<AssetInfo> {
    public final AssetsFragment fragment;

    public CheckedStateObserver(AssetsFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onChanged(AssetInfo assetInfo) {
        AssetsFragment fragment = this.fragment;
        if (assetInfo != null) {
            CheckBox checkBox = fragment.hideAssetsCheckBox;
            fragment.refreshAssetsDisplay(checkBox != null ? checkBox.isChecked() : true);
        }
    }
}
