/*
 * Puts scanned QR text into the internal-transfer address tag field, or shows the invalid QR code
 * toast when no text came back.
 */
package app.asset.observer;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.fragment.InternalTransferFragment;

import app.common.util.AppUtils;

public final class InternalTransferQrAddressTagObserver implements Observer {
    public final InternalTransferFragment fragment;

    public InternalTransferQrAddressTagObserver(final InternalTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        InternalTransferFragment fragment = this.fragment;
        String text = (String) o;
        // TextUtils.isEmpty treats null and the empty string alike, so both show the toast and
        // leave the field unchanged.
        if (TextUtils.isEmpty(text)) {
            AppUtils.showToast(AppUtils.getString(R.string.invalid_qrcode));
        } else {
            EditText addressTagET = fragment.addressTagET;
            // If the field is not assigned, valid text is dropped with no toast.
            if (addressTagET != null) {
                addressTagET.setText(text);
            }
        }
    }
}
