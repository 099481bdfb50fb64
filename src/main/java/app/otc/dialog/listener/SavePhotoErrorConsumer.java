/*
 * Shared error handler for the photo-save stream: any error, whatever its type, shows the
 * save-failed toast and nothing else.
 */
package app.otc.dialog.listener;

import com.zentatix.android.otc.R;
import com.zentatix.android.otc.dialog.OTCPaymentCodeDialog;

import app.common.util.AppUtils;

import io.reactivex.functions.Consumer;

public final class SavePhotoErrorConsumer implements Consumer {
	public static final SavePhotoErrorConsumer INSTANCE = new SavePhotoErrorConsumer();

	@Override
	public final void accept(Object error) {
		int i = OTCPaymentCodeDialog.DEFAULT_VALUE;
		AppUtils.showToast(AppUtils.getResString(R.string.save_fail));
	}
}
