/*
 * Maps state results for the assets data onto the fragment's list: one state enables the adapter's
 * empty view, two others stop the pull-to-refresh indicator, and the rest are ignored.
 */
package f.d.a.n.assets;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.mvp.viewmodel.StateDataObserver;
import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.main.fragment.AssetsFragment;

/**
 * 资产数据状态观察回调
 */
public class AssetStateObserver extends StateDataObserver {

    public final AssetsFragment fragment;

    public AssetStateObserver(AssetsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateResult(StateData.State state, Object t) {
        if (state == null) {
            return;
        }
        int ordinal = state.ordinal();
        if (ordinal != 0) {
            // Ordinal 2 only enables the empty view and returns before the refresh indicator is
            // touched.
            if (ordinal == 2) {
                BaseQuickAdapter adapter = fragment.assetsAdapter;
                if (adapter != null) {
                    adapter.mIsUseEmpty = true;
                }
                return;
            }
            // Any ordinal other than 0, 2 or 4 ends here without touching either view.
            if (ordinal != 4) {
                return;
            }
        }
        // 序号为0或4的状态结束刷新
        RefreshRecyclerView recyclerView = fragment.assetsRecyclerView;
        if (recyclerView != null) {
            recyclerView.finishRefresh();
        }
    }
}
