/*
 * Handles the reply to a reminder on a buy order. When the returned order has its voice alert on,
 * it shows a success toast and publishes the order through the order view model's updated-order
 * LiveData.
 */
package app.otc.callback;

import app.common.util.AppUtils;
import app.otc.order.info.OrderViewHelper;
import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.otc.R;
import com.zentatix.android.otc.data.OTCOrderInfoData;
import com.zentatix.android.otc.presenter.OTCBuyOrdersPresenter;

public class BuyReminderObserver extends BasePresenterObserver {
    public final OTCBuyOrdersPresenter presenter;

    public BuyReminderObserver(OTCBuyOrdersPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        if (null == data) {
            return;
        }

        OTCOrderInfoData orderInfo = (OTCOrderInfoData) data;
        // If the voice alert is off, nothing is shown or published.
        if (OrderViewHelper.isVoiceAlertOn(orderInfo)) {
            AppUtils.showToast(AppUtils.getString(R.string.otc_reminded_success));
            presenter.orderViewModel.getUpdatedOrderLiveData().setValue(orderInfo);
        }
    }

}
