/*
 * On a successful pay-type save, shows the success toast and finishes the screen; the response
 * string is cast but unused.
 */
package app.otc.callback;

import android.app.Activity;

import com.zentatix.android.otc.R;
import com.zentatix.android.otc.presenter.OTCBankCardPresenter;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

public class PayTypeSuccessObserver extends BasePresenterObserver {
	public final OTCBankCardPresenter presenter;

	public PayTypeSuccessObserver(OTCBankCardPresenter oTCBankCardPresenter) {
		this.presenter = oTCBankCardPresenter;
	}

	@Override
	public void onNext(Object value) {
		String response = (String) value;
		// The presenter's context is cast to Activity in the next step, so this observer needs an
		// Activity-backed presenter.
		AppUtils.showToast(AppUtils.getResString(R.string.otc_paytype_success));
		((Activity) this.presenter.getContext()).finish();
	}
}
