/*
 * Closes the order cancel dialog as soon as an order result is emitted; the order is cast but
 * unused, so a null order also closes it.
 */
package app.otc.dialog.listener;

import androidx.lifecycle.Observer;

import com.zentatix.android.otc.data.OTCOrderInfoData;
import com.zentatix.android.otc.dialog.OTCOrderCancelDialog;

public final class OrderCancelObserver implements Observer {
	public final OTCOrderCancelDialog dialog;

	public OrderCancelObserver(OTCOrderCancelDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onChanged(Object order) {
		OTCOrderInfoData data = (OTCOrderInfoData) order;
		this.dialog.dismissDialog2();
	}
}
