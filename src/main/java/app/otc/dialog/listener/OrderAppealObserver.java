/*
 * Closes the order appeal dialog as soon as an order result is emitted; the order is cast but
 * unused, so null also closes it.
 */
package app.otc.dialog.listener;

import androidx.lifecycle.Observer;

import com.zentatix.android.otc.data.OTCOrderInfoData;
import com.zentatix.android.otc.dialog.OTCOrderAppealDialog;

public final class OrderAppealObserver implements Observer {
	public final OTCOrderAppealDialog dialog;

	public OrderAppealObserver(OTCOrderAppealDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onChanged(Object o) {
		OTCOrderInfoData data = (OTCOrderInfoData) o;
		this.dialog.dismissDialog2();
	}
}
