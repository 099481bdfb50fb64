/*
 * Shows a TipsStyle2Dialog in the order detail header's context, with a title and message taken
 * from two fixed string resources and resolved on each click. Whenever
 * ViewUtil.isRapidClickWithin(200L) returns true, the tap is ignored and no dialog appears.
 */
package app.swap.ui.handler;

import android.view.View;

import app.common.util.AppUtils;
import app.util2.ViewUtil;

import com.zentatix.android.base.component.dialog.TipsStyle2Dialog;
import com.zentatix.android.derivatives.swap.view.SwapOrderDetailHeaderView;

public final class OrderDetailHeaderTipsClickListener implements View.OnClickListener {
    public final SwapOrderDetailHeaderView orderDetailHeaderView;

    public OrderDetailHeaderTipsClickListener(SwapOrderDetailHeaderView orderDetailHeaderView) {
        this.orderDetailHeaderView = orderDetailHeaderView;
    }

    @Override
    public final void onClick(View view) {
        if (!ViewUtil.isRapidClickWithin(200L)) {
            TipsStyle2Dialog.newInstance(AppUtils.getString(2131821798), AppUtils.getString(2131820944))
                    .showDialog(orderDetailHeaderView.getContext());
        }
    }
}
