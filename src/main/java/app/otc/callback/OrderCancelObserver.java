/*
 * After an order is cancelled, publishes the returned order into pendingOrdersLiveData of the
 * OTCOrderInfoViewModel obtained for the presenter's context; no toast is shown.
 */
package app.otc.callback;

import androidx.lifecycle.MutableLiveData;

import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.otc.data.OTCOrderInfoData;
import com.zentatix.android.otc.presenter.OTCOrderCancelPresenter;
import com.zentatix.android.otc.vm.OTCOrderInfoViewModel;
import app.launch.AppBootstrap;

/**
 * 取消订单
 */
public class OrderCancelObserver extends BasePresenterObserver {
    public final OTCOrderCancelPresenter presenter;

    public OrderCancelObserver(OTCOrderCancelPresenter presenter, IViewModel viewModel, int loadState){
        super(viewModel,loadState);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        OTCOrderInfoData orderInfoData = (OTCOrderInfoData) data;
        // This uses the same lookup as the appeal callback: the view model is fetched by class
        // from the provider for the presenter's context, not held by the presenter.
        OTCOrderInfoViewModel orderInfoRefreshViewModel = AppBootstrap.viewModelProviderForContext(presenter.getContext()).get(OTCOrderInfoViewModel.class);
        if (orderInfoRefreshViewModel.pendingOrdersLiveData == null) {
            orderInfoRefreshViewModel.pendingOrdersLiveData = new MutableLiveData<>();
        }
        // A null reply is posted as it is, since nothing checks it first.
        orderInfoRefreshViewModel.pendingOrdersLiveData.setValue(orderInfoData);
    }
}
