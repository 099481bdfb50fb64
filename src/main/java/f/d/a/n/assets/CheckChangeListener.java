/*
 * Toggling the hide-assets switch redraws the summary with the new state, tells the coin adapter
 * to mask amounts when unchecked, and then rebinds all rows.
 */
package f.d.a.n.assets;

import android.widget.CompoundButton;

import com.zentatix.android.asset.adapter.AssetsListCoinAdapter;
import com.zentatix.android.main.fragment.AssetsFragment;

/**
 * 资产信息显示/隐藏
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final AssetsFragment fragment;

    public CheckChangeListener(AssetsFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AssetsFragment fragment = this.fragment;
        fragment.refreshAssetsDisplay(isChecked);
        AssetsListCoinAdapter adapter = fragment.assetsAdapter;
        if (adapter != null) {
            // Inverted: a checked box shows amounts, so hideAmount is true only when the box is
            // unchecked.
            adapter.hideAmount = !isChecked;
            adapter.notifyDataSetChanged();
        }
    }
}
