/*
 * Shows or hides the title bar action when the tab changes: it is hidden for position 0 and
 * visible for every other position.
 */
package app.swap.callback;

import android.view.View;

import app.ui.tab.DefaultTabSelectListener;

import com.zentatix.android.derivatives.swap.ac.SwapOrdersActivity;

/**
 * 合约当前委托导航栏事件回调。
 */
public class SwapOrdersActionListener extends DefaultTabSelectListener {

    public final SwapOrdersActivity activity;

    public SwapOrdersActionListener(SwapOrdersActivity activity) {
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
        // The old position is not read. Only the newly selected tab decides the visibility.
        activity.titlebarView.setActionVisibility(newSelectedPosition == 0
                ? View.GONE : View.VISIBLE);
    }
}
