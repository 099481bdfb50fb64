/*
 * Handles a reminder reply for the order list, in the same way as the buy and sell order screens.
 * A non-null reply whose voice alert is on shows a success toast and publishes the order through
 * the order info view model's updated-order LiveData.
 */
package app.otc.callback;

import app.common.util.AppUtils;
import app.otc.order.info.OrderViewHelper;
import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.otc.R;
import com.zentatix.android.otc.data.OTCOrderInfoData;
import com.zentatix.android.otc.presenter.OTCOrderListPresenter;

public class OrderReminderObserver extends BasePresenterObserver {
    public final OTCOrderListPresenter presenter;

    public OrderReminderObserver(OTCOrderListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        // A null reply returns before the cast, so nothing is shown or published.
        if(null == data){
            return;
        }

        OTCOrderInfoData orderInfo = (OTCOrderInfoData) data;
        if (OrderViewHelper.isVoiceAlertOn(orderInfo)) {
            AppUtils.showToast(AppUtils.getString(R.string.otc_reminded_success));
            presenter.orderInfoViewModel.getUpdatedOrderLiveData().setValue(orderInfo);
        }
    }

}
