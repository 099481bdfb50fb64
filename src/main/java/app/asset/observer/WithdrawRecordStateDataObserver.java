/*
 * Turns StateData state changes into list-indicator updates on the withdrawal record fragment. The
 * branches are chosen by the state's ordinal, not by the constant itself, so reordering the
 * StateData.State constants would change which branch runs. The value argument is not read.
 */
package app.asset.observer;

import com.zentatix.android.asset.fragment.AssetWithdrawalRecordFragment;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.mvp.viewmodel.StateDataObserver;
import com.zentatix.android.cxt.data.StateData;

public class WithdrawRecordStateDataObserver extends StateDataObserver
{
    public final AssetWithdrawalRecordFragment fragment;

    public WithdrawRecordStateDataObserver(AssetWithdrawalRecordFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onStateResult(StateData.State state, Object value)
    {
        // A null state returns here, before ordinal() is called on it.
        if (state == null)
        {
            return;
        }
        /*按状态序号处理：0、4 结束加载和刷新，2 标记没有更多数据*/
        switch (state.ordinal())
        {
            // Any ordinal other than 0, 2 or 4 falls through the switch with no effect.
            case 0:
            case 4:
                fragment.finishLoadMore();
                fragment.stopRefresh();
                break;
            case 2:
                BaseQuickAdapter adapter = fragment.recordAdapter;
                // If recordAdapter is not assigned, this case does nothing.
                if (adapter != null)
                {
                    adapter.mIsUseEmpty = true;
                }
                break;
        }
    }
}
