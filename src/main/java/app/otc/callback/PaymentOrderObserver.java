/*
 * Publishes the order returned to the payment presenter into the shared OTCOrderInfoViewModel's
 * completed-orders LiveData, creating that LiveData on first use.
 */
package app.otc.callback;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.otc.data.OTCOrderInfoData;
import com.zentatix.android.otc.presenter.OTCOrderPaymentPresenter;
import com.zentatix.android.otc.vm.OTCOrderInfoViewModel;

import app.launch.AppBootstrap;
import app.ui.mvp.BasePresenterObserver;

public class PaymentOrderObserver extends BasePresenterObserver {
	public final OTCOrderPaymentPresenter presenter;

	public PaymentOrderObserver(OTCOrderPaymentPresenter otcOrderPaymentPresenter, IViewModel iViewModel, int i) {
		super(iViewModel, i);
		this.presenter = otcOrderPaymentPresenter;
	}

	@Override
	public void onNext(Object order) {
		OTCOrderInfoData oTCOrderInfoData = (OTCOrderInfoData) order;
		// The view model comes from the provider for the presenter's context, so every caller on
		// the same context reaches the same instance and its observers.
		OTCOrderInfoViewModel orderInfoViewModel = AppBootstrap.viewModelProviderForContext(this.presenter.getContext()).get(
			OTCOrderInfoViewModel.class
		);
		if (orderInfoViewModel.completedOrdersLiveData == null) {
			orderInfoViewModel.completedOrdersLiveData = new MutableLiveData<>();
		}
		// A null order is published as-is.
		orderInfoViewModel.completedOrdersLiveData.setValue(oTCOrderInfoData);
	}
}
