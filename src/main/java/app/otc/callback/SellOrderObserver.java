/*
 * Tracks the order-placement request for the pay-type selection screen. Alongside the base
 * observer's handling, each lifecycle step is mirrored to the fund-password view model: PREPARE on
 * start, ERROR on failure, COMPLETED on completion. A returned order opens the matching buy or
 * sell orders screen and closes the current one.
 */
package app.otc.callback;

import android.app.Activity;

import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.otc.ac.OTCBuyOrdersActivity;
import com.zentatix.android.otc.ac.OTCSellOrdersActivity;
import com.zentatix.android.otc.data.OTCOrderInfoData;
import com.zentatix.android.otc.presenter.OTCSelectPayTypePresenter;

import app.router.RouteBuilder;
import app.router.Router2;
import app.ui.mvp.BasePresenterObserver;

public class SellOrderObserver extends BasePresenterObserver {
	public final OTCSelectPayTypePresenter presenter;

	public SellOrderObserver(OTCSelectPayTypePresenter oTCSelectPayTypePresenter, IViewModel iViewModel, int i) {
		super(iViewModel, i);
		this.presenter = oTCSelectPayTypePresenter;
	}

	@Override
	public void showError(int code, String message, Throwable throwable) {
		// In each of the three overrides, base handling runs before the state is posted.
		super.showError(code, message, throwable);
		this.presenter.fundPasswordViewModel.postState(StateData.State.ERROR);
	}

	@Override
	public void onRequestStart() {
		super.onRequestStart();
		this.presenter.fundPasswordViewModel.postState(StateData.State.PREPARE);
	}

	@Override
	public void onComplete() {
		super.onComplete();
		this.presenter.fundPasswordViewModel.postState(StateData.State.COMPLETED);
	}

	@Override
	public void onNext(Object order) {
		Class cls;
		OTCOrderInfoData oTCOrderInfoData = (OTCOrderInfoData) order;
		// With no order returned, only the posted states change and the screen stays open.
		if (oTCOrderInfoData != null) {
			if (this.presenter.isBuy()) {
				cls = OTCBuyOrdersActivity.class;
			} else {
				cls = OTCSellOrdersActivity.class;
			}
			RouteBuilder buildFor = Router2.getInstance().newPostcard(cls);
			String order_sn = oTCOrderInfoData.getOrder_sn();
			buildFor.extras.putString("_id", order_sn);
			buildFor.extras.putBoolean("type", true);
			// The context must be an Activity, since it is cast for finish after navigating.
			buildFor.navigateIn(this.presenter.getContext());
			((Activity) this.presenter.getContext()).finish();
		}
	}
}
