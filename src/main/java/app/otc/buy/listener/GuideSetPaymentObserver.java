/*
 * Opens the guide-to-set-payment dialog when the observed string has no content, and does nothing
 * for any non-empty value.
 */
package app.otc.buy.listener;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.otc.dialog.GuideSetPaymentDialog;
import com.zentatix.android.otc.fragment.OTCBuyFragment;

public final class GuideSetPaymentObserver implements Observer {
	public final OTCBuyFragment fragment;

	public GuideSetPaymentObserver(OTCBuyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object value) {
		Fragment fragment = this.fragment;
		String price = (String) value;
		// TextUtils.isEmpty treats both null and "" as empty, so a null emission also opens the
		// dialog.
		if (TextUtils.isEmpty(price)) {
			BaseDialog dialog = new GuideSetPaymentDialog();
			dialog.cancelableOnTouch = false;
			dialog.showDialog(fragment.getContext());
		}
	}
}
