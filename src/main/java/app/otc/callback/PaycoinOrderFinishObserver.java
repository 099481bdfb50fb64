/*
 * After a successful pay-coin order step, opens the buy or sell orders screen for the returned
 * order and closes the current one; the presenter's isBuy flag picks the screen.
 */
package app.otc.callback;

import android.app.Activity;

import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.otc.ac.OTCBuyOrdersActivity;
import com.zentatix.android.otc.ac.OTCSellOrdersActivity;
import com.zentatix.android.otc.data.OTCOrderInfoData;
import com.zentatix.android.otc.presenter.OTCSelectPayTypePresenter;

import app.router.RouteBuilder;
import app.router.Router2;
import app.ui.mvp.BasePresenterObserver;

public class PaycoinOrderFinishObserver extends BasePresenterObserver {
	public final OTCSelectPayTypePresenter presenter;

	public PaycoinOrderFinishObserver(OTCSelectPayTypePresenter oTCSelectPayTypePresenter, IViewModel iViewModel, int i) {
		super(iViewModel, i);
		this.presenter = oTCSelectPayTypePresenter;
	}

	@Override
	public void onNext(Object order) {
		Class cls;
		OTCOrderInfoData oTCOrderInfoData = (OTCOrderInfoData) order;
		// A null order skips both navigation and finish, leaving the user on this screen.
		if (oTCOrderInfoData != null) {
			if (this.presenter.isBuy()) {
				cls = OTCBuyOrdersActivity.class;
			} else {
				cls = OTCSellOrdersActivity.class;
			}
			// The route is built and launched before finish, while the context is still live; that
			// context must be an Activity for the finish cast.
			RouteBuilder buildFor = Router2.getInstance().newPostcard(cls);
			String order_sn = oTCOrderInfoData.getOrder_sn();
			buildFor.extras.putString("_id", order_sn);
			buildFor.extras.putBoolean("type", true);
			buildFor.navigateIn(this.presenter.getContext());
			((Activity) this.presenter.getContext()).finish();
		}
	}
}
