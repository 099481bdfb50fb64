package app.otc.dialog.listener;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.otc.R;
import com.zentatix.android.otc.dialog.OTCPaymentCodeDialog;

import app.common.util.AppUtils;

import io.reactivex.functions.Consumer;

/**
 * Success handler for the photo save: shows a toast and closes the dialog unless the status code
 * is -1.
 */
public final class SavePhotoSuccessConsumer implements Consumer {
	public final OTCPaymentCodeDialog dialog;

	public SavePhotoSuccessConsumer(OTCPaymentCodeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void accept(Object value) {
		BaseDialog dialog = this.dialog;
		// The status code -1 from the save step means the save failed, so the success path is skipped.
		Integer status = (Integer) value;
		if (status != null && status == -1) {
			return;
		}
		AppUtils.showToast(AppUtils.getResString(R.string.save_photo_success));
		dialog.dismissDialog2();
	}
}
