/*
 * Publishes the order returned to the pay-coin presenter into the shared OTCOrderInfoViewModel's
 * appeal-orders LiveData, creating that LiveData on first use.
 */
package app.otc.callback;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.otc.data.OTCOrderInfoData;
import com.zentatix.android.otc.presenter.OTCOrderPaycoinPresenter;
import com.zentatix.android.otc.vm.OTCOrderInfoViewModel;

import app.launch.AppBootstrap;
import app.ui.mvp.BasePresenterObserver;

public class PaycoinOrderObserver extends BasePresenterObserver {
	public final OTCOrderPaycoinPresenter presenter;

	public PaycoinOrderObserver(OTCOrderPaycoinPresenter otcOrderPaycoinPresenter, IViewModel iViewModel, int i) {
		super(iViewModel, i);
		this.presenter = otcOrderPaycoinPresenter;
	}

	@Override
	public void onNext(Object order) {
		OTCOrderInfoData oTCOrderInfoData = (OTCOrderInfoData) order;
		// The view model comes from the provider for the presenter's context, so every caller on
		// the same context reaches the same instance and its observers.
		OTCOrderInfoViewModel orderInfoViewModel = AppBootstrap.viewModelProviderForContext(this.presenter.getContext()).get(
			OTCOrderInfoViewModel.class
		);
		if (orderInfoViewModel.appealOrdersLiveData == null) {
			orderInfoViewModel.appealOrdersLiveData = new MutableLiveData<>();
		}
		// A null order is published as-is.
		orderInfoViewModel.appealOrdersLiveData.setValue(oTCOrderInfoData);
	}
}
