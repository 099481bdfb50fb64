/*
 * Handles a successful order appeal. It shows a success toast, then publishes the returned order
 * into releasedOrdersLiveData of the OTCOrderInfoViewModel obtained for the presenter's context.
 */
package app.otc.callback;

import androidx.lifecycle.MutableLiveData;

import app.common.util.AppUtils;
import app.launch.AppBootstrap;
import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.otc.R;
import com.zentatix.android.otc.data.OTCOrderInfoData;
import com.zentatix.android.otc.presenter.OTCOrderAppealPresenter;
import com.zentatix.android.otc.vm.OTCOrderInfoViewModel;

/**
 * 订单申诉
 */
public class OrderAppealObserver extends BasePresenterObserver {
    public final OTCOrderAppealPresenter presenter;

    public OrderAppealObserver(OTCOrderAppealPresenter presenter, IViewModel viewModel, int loadState) {
        super(viewModel, loadState);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        OTCOrderInfoData orderInfoData = (OTCOrderInfoData) data;
        AppUtils.showToast(AppUtils.getString(R.string.otc_appeal_success));
        // The view model is looked up by class from the provider for the presenter's context, not
        // read from a field on the presenter.
        OTCOrderInfoViewModel orderInfoRefreshViewModel = AppBootstrap.viewModelProviderForContext(presenter.getContext()).get(OTCOrderInfoViewModel.class);
        if (orderInfoRefreshViewModel.releasedOrdersLiveData == null) {
            orderInfoRefreshViewModel.releasedOrdersLiveData = new MutableLiveData<>();
        }
        // There is no null check before setValue, so a null reply is posted as it is.
        orderInfoRefreshViewModel.releasedOrdersLiveData.setValue(orderInfoData);
    }
}
