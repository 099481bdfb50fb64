/*
 * Stores the order loaded for the sell-orders screen in the presenter's order helper and view
 * model, then subscribes over the IM socket to "otc-state-change" events, with the presenter's
 * order listener passed to deliver.
 */
package app.otc.callback;

import com.zentatix.android.otc.data.OTCOrderInfoData;
import com.zentatix.android.otc.presenter.OTCSellOrdersPresenter;

import app.ws.client.IMManager;
import app.ws.client.WsRequest;
import app.ui.mvp.BasePresenterObserver;

import java.util.Objects;

public class SellOrdersObserver extends BasePresenterObserver {
	public final OTCSellOrdersPresenter presenter;

	public SellOrdersObserver(OTCSellOrdersPresenter oTCSellOrdersPresenter) {
		this.presenter = oTCSellOrdersPresenter;
	}

	@Override
	public void onNext(Object order) {
		OTCOrderInfoData oTCOrderInfoData = (OTCOrderInfoData) order;
		// The helper and the view model receive the same object, even when it is null.
		this.presenter.orderHelper.order = oTCOrderInfoData;
		this.presenter.orderViewModel.setSelectedOrder(oTCOrderInfoData);
		OTCSellOrdersPresenter oTCSellOrdersPresenter = this.presenter;
		Objects.requireNonNull(oTCSellOrdersPresenter);
		// Subscribe to state changes of the order's symbol.
		WsRequest newRequest = IMManager.getInstance().newRequest();
		newRequest.data.setAction("sub");
		newRequest.data.setType("otc-state-change");
		newRequest.requestId = oTCSellOrdersPresenter.getSubscriptionKey();
		newRequest.data.setSymbol(oTCSellOrdersPresenter.orderHelper.label);
		newRequest.deliver(oTCSellOrdersPresenter.orderListener);
	}
}
