/*
 * On pull-to-refresh, refreshes the hidden-assets view's title, moves focus to the assets list and
 * asks the presenter to reload assets. Each step is skipped on its own when its view or presenter
 * is null, so a partly built fragment still refreshes whatever exists.
 */
package f.d.a.n.assets;

import android.view.ViewGroup;

import com.zentatix.android.asset.presenter.AssetsPresenter;
import com.zentatix.android.asset.view.HiddenAssetsView;
import com.zentatix.android.main.fragment.AssetsFragment;

import app.ui.callback.OnRefreshListener;

/**
 * 下拉刷新资产列表数据(Fragment)
 */
public final class RefreshListener implements OnRefreshListener {
    public final AssetsFragment fragment;

    public RefreshListener(AssetsFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onRefresh() {
        AssetsFragment fragment = this.fragment;
        HiddenAssetsView hiddenAssetsView = fragment.hiddenAssetsView;
        if (hiddenAssetsView != null) {
            hiddenAssetsView.refreshTitle();
        }
        ViewGroup recyclerView = fragment.assetsRecyclerView;
        if (recyclerView != null) {
            recyclerView.requestFocus();
        }
        AssetsPresenter presenter = fragment.presenter;
        if (presenter != null) {
            presenter.loadAssets();
        }
    }
}
