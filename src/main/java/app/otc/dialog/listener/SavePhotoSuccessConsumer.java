package app.otc.dialog.listener;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.otc.R;
import com.zentatix.android.otc.dialog.OTCPaymentCodeDialog;

import app.common.util.AppUtils;

import io.reactivex.functions.Consumer;

/**
 * Success handler for the photo save: shows a toast and closes the dialog regardless of the status
 * code.
 */
public final class SavePhotoSuccessConsumer implements Consumer {
	public final OTCPaymentCodeDialog dialog;

	public SavePhotoSuccessConsumer(OTCPaymentCodeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void accept(Object obj) {
		BaseDialog dialog = this.dialog;
		// The status code is cast but ignored, so -1 from the save step also reaches this success
		// path.
		Integer num = (Integer) obj;
		AppUtils.showToast(AppUtils.getResString(R.string.save_photo_success));
		dialog.dismissDialog2();
	}
}
