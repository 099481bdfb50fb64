/*
 * Turns an entered buy amount into an order only for a verified user: if UserService reports a
 * bound phone and real-name authentication, the presenter submits the amount; otherwise a KYC
 * prompt dialog with "BUY" opens on the fragment's context.
 */
package app.otc.buy.listener;

import androidx.lifecycle.Observer;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.otc.dialog.KycPromptDialog;
import com.zentatix.android.otc.fragment.OTCBuyFragment;

public final class BuyLoginObserver implements Observer {
	public final OTCBuyFragment fragment;

	public BuyLoginObserver(OTCBuyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object value) {
		OTCBuyFragment fragment = this.fragment;
		String inputAmount = (String) value;
		if (UserService.getInstance().isPhoneBound() && UserService.getInstance().isRealNameAuthed()) {
			fragment.presenter.submitOrder(inputAmount);
		} else {
			KycPromptDialog.newInstance("BUY").showDialog(fragment.getContext());
		}
	}
}
