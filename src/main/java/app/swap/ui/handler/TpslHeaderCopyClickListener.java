/*
 * Copies the order id shown in the TPSL order detail header to the clipboard, using the header's
 * context, and shows a toast from a string resource; clicks for which ViewUtil.isFastClick returns
 * true do neither.
 */
package app.swap.ui.handler;

import android.view.View;

import app.common.util.AppUtils;
import app.util2.TextUtil;
import app.util2.ViewUtil;

import com.zentatix.android.derivatives.swap.view.SwapOrderDetailTPSLHeaderView;

public final class TpslHeaderCopyClickListener implements View.OnClickListener {
    public final SwapOrderDetailTPSLHeaderView tpslHeaderView;

    public TpslHeaderCopyClickListener(SwapOrderDetailTPSLHeaderView tpslHeaderView) {
        this.tpslHeaderView = tpslHeaderView;
    }

    @Override
    public final void onClick(View view) {
        if (!ViewUtil.isFastClick()) {
            AppUtils.copyToClipboard(tpslHeaderView.getContext(), TextUtil.getViewString(tpslHeaderView.orderIdView));
            AppUtils.showToast(2131820866);
        }
    }
}
