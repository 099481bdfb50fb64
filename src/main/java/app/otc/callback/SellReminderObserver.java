/*
 * Handles reminder replies for sell orders in the same way as the buy version. When the returned
 * order has its voice alert on, a success toast is shown and the order is published through the
 * order view model's updated-order LiveData.
 */
package app.otc.callback;

import app.common.util.AppUtils;
import app.otc.order.info.OrderViewHelper;
import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.otc.R;
import com.zentatix.android.otc.data.OTCOrderInfoData;
import com.zentatix.android.otc.presenter.OTCSellOrdersPresenter;

public class SellReminderObserver extends BasePresenterObserver {
    public final OTCSellOrdersPresenter presenter;

    public SellReminderObserver(OTCSellOrdersPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        // A null reply, or an order with the alert off, produces no toast and no update.
        if (null == data) {
            return;
        }

        OTCOrderInfoData orderInfo = (OTCOrderInfoData) data;
        if (OrderViewHelper.isVoiceAlertOn(orderInfo)) {
            AppUtils.showToast(AppUtils.getString(R.string.otc_reminded_success));
            presenter.orderViewModel.getUpdatedOrderLiveData().setValue(orderInfo);
        }
    }

}
