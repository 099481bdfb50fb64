/*
 * Refreshes the KYC prompt dialog's visibility whenever account data arrives; the data is cast but
 * not read, so any emission, even null, triggers it.
 */
package app.otc.dialog.listener;

import androidx.lifecycle.Observer;

import com.zentatix.android.account.api.data.AccountData;
import com.zentatix.android.otc.dialog.KycPromptDialog;

public final class KycPromptObserver implements Observer {
	public final KycPromptDialog dialog;

	public KycPromptObserver(KycPromptDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onChanged(Object o) {
		KycPromptDialog dialog = this.dialog;
		AccountData data = (AccountData) o;
		dialog.refreshVisibility();
	}
}
