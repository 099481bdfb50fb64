/*
 * Copies the order id shown in the order detail header to the clipboard, using the header's
 * context, and then shows a toast from a string resource. Clicks for which ViewUtil.isFastClick
 * returns true do neither.
 */
package app.swap.ui.handler;

import android.view.View;

import app.common.util.AppUtils;
import app.util2.TextUtil;
import app.util2.ViewUtil;

import com.zentatix.android.derivatives.swap.view.SwapOrderDetailHeaderView;

public final class OrderDetailHeaderCopyClickListener implements View.OnClickListener {
    public final SwapOrderDetailHeaderView orderDetailHeaderView;

    public OrderDetailHeaderCopyClickListener(SwapOrderDetailHeaderView orderDetailHeaderView) {
        this.orderDetailHeaderView = orderDetailHeaderView;
    }

    @Override
    public final void onClick(View view) {
        if (!ViewUtil.isFastClick()) {
            AppUtils.copyToClipboard(orderDetailHeaderView.getContext(), TextUtil.getViewString(orderDetailHeaderView.orderIdView));
            AppUtils.showToast(2131820866);
        }
    }
}
