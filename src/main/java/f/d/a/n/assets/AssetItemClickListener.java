/*
 * Opens the asset details screen for the tapped row, passing the row's market and asset strings as
 * extras under the keys market and asset.
 */
package f.d.a.n.assets;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.zentatix.android.asset.ac.AssetDetailsActivity;
import com.zentatix.android.asset.api.data.AssetBalanceData;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.main.fragment.AssetsFragment;

import app.util2.ViewUtil;
import app.router.Router2;
import app.router.RouteBuilder;

/**
 * 资产列表点击回调：打开资产详情
 */
public final class AssetItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final AssetsFragment fragment;

    public AssetItemClickListener(AssetsFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Fragment host = this.fragment;
        // Taps caught by the fast-click guard are ignored and open nothing.
        if (!ViewUtil.isFastClick()) {
            // Expects the adapter's rows to be AssetBalanceData; the click position indexes the
            // adapter's data list directly.
            AssetBalanceData data = (AssetBalanceData) adapter.data.get(position);
            RouteBuilder builder = Router2.getInstance().newPostcard(AssetDetailsActivity.class);
            String market = data.getMarket();
            builder.extras.putString("market", market);
            String asset = data.getAsset();
            builder.extras.putString("asset", asset);
            builder.navigateIn(host.getContext());
        }
    }
}
