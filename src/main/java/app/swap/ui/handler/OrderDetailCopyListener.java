/*
 * Copies the text of the order detail header's copy field to the clipboard, then shows a
 * confirmation toast from a string resource.
 */
package app.swap.ui.handler;

import android.view.View;

import com.zentatix.android.derivatives.swap.view.SwapOrderDetailHeaderView;

import app.common.util.AppUtils;
import app.util2.TextUtil;
import app.util2.ViewUtil;

public final class OrderDetailCopyListener implements View.OnClickListener {
    public final SwapOrderDetailHeaderView detailHeaderView;

    @Override
    public final void onClick(View view) {
        SwapOrderDetailHeaderView swapOrderDetailHeaderView = this.detailHeaderView;
        // Clicks that ViewUtil reports as rapid are dropped, so quick repeated taps neither copy
        // nor toast again.
        if (!ViewUtil.isRapidClick()) {
            AppUtils.copyToClipboard(swapOrderDetailHeaderView.getContext(), TextUtil.getViewString(swapOrderDetailHeaderView.copyContentTV));
            AppUtils.showToastResource(2131820866);
        }
    }

    public OrderDetailCopyListener(SwapOrderDetailHeaderView swapOrderDetailHeaderView) {
        this.detailHeaderView = swapOrderDetailHeaderView;
    }
}
