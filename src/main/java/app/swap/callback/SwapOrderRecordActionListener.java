/*
 * Shows the title bar action only while the tab at position 3 or 4 is selected, and hides it for
 * every other tab.
 */
package app.swap.callback;

import android.view.View;

import app.ui.tab.DefaultTabSelectListener;

import com.zentatix.android.derivatives.swap.ac.SwapOrderRecordActivity;

/**
 * 合约委托历史导航栏事件回调。
 */
public class SwapOrderRecordActionListener extends DefaultTabSelectListener {

    public final SwapOrderRecordActivity activity;

    public SwapOrderRecordActionListener(SwapOrderRecordActivity activity) {
        this.activity = activity;
    }

    /**
     * Tab 被点击
     *
     * @param oldSelectedPosition 旧的选中位置（取消选中）
     * @param newSelectedPosition 新被点击的位置（被点击）
     */
    @Override
    public void onTabSelected(int oldSelectedPosition, int newSelectedPosition) {
        // Positions count from zero, so selecting position 2, for example, hides the action.
        int visibility = newSelectedPosition == 3
                || newSelectedPosition == 4
                ? View.VISIBLE : View.GONE;
        activity.titlebarView.setActionVisibility(visibility);
    }
}
