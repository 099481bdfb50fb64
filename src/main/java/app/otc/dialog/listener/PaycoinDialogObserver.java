/*
 * Closes the pay-coin dialog as soon as an order result is emitted; the order is cast but unused,
 * so null also closes it.
 */
package app.otc.dialog.listener;

import androidx.lifecycle.Observer;

import com.zentatix.android.otc.data.OTCOrderInfoData;
import com.zentatix.android.otc.dialog.OTCPaycoinDialog;

public final class PaycoinDialogObserver implements Observer {
	public final OTCPaycoinDialog dialog;

	public PaycoinDialogObserver(OTCPaycoinDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onChanged(Object o) {
		OTCOrderInfoData data = (OTCOrderInfoData) o;
		this.dialog.dismissDialog2();
	}
}
