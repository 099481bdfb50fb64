/*
 * Closes the payment dialog as soon as an order result is emitted; the order is cast but unused,
 * so null also closes it.
 */
package app.otc.dialog.listener;

import androidx.lifecycle.Observer;

import com.zentatix.android.otc.data.OTCOrderInfoData;
import com.zentatix.android.otc.dialog.OTCPaymentDialog;

public final class PaymentDialogObserver implements Observer {
	public final OTCPaymentDialog dialog;

	public PaymentDialogObserver(OTCPaymentDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onChanged(Object order) {
		OTCOrderInfoData data = (OTCOrderInfoData) order;
		this.dialog.dismissDialog2();
	}
}
