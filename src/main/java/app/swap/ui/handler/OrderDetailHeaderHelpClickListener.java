/*
 * Opens a TipsStyle2Dialog in the order detail header's context, with its title and message both
 * resolved from fixed string resources at click time. Taps for which
 * ViewUtil.isRapidClickWithin(200L) returns true are dropped and open no dialog.
 */
package app.swap.ui.handler;

import android.view.View;

import app.common.util.AppUtils;
import app.util2.ViewUtil;

import com.zentatix.android.base.component.dialog.TipsStyle2Dialog;
import com.zentatix.android.derivatives.swap.view.SwapOrderDetailHeaderView;

public final class OrderDetailHeaderHelpClickListener implements View.OnClickListener {
    public final SwapOrderDetailHeaderView orderDetailHeaderView;

    public OrderDetailHeaderHelpClickListener(SwapOrderDetailHeaderView orderDetailHeaderView) {
        this.orderDetailHeaderView = orderDetailHeaderView;
    }

    @Override
    public final void onClick(View view) {
        if (!ViewUtil.isRapidClickWithin(200L)) {
            TipsStyle2Dialog.newInstance(AppUtils.getString(2131821801), AppUtils.getString(2131820799))
                    .showDialog(orderDetailHeaderView.getContext());
        }
    }
}
