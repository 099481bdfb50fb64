/*
 * Puts scanned QR text into the internal-transfer extractCoinET field, or shows the invalid QR
 * code toast when no text came back.
 */
package app.asset.observer;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.fragment.InternalTransferFragment;

import app.common.util.AppUtils;

public final class InternalTransferQrExtractObserver implements Observer {
    public final InternalTransferFragment fragment;

    public InternalTransferQrExtractObserver(final InternalTransferFragment fragment) {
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
            EditText extractCoinET = fragment.extractCoinET;
            // If the field is not assigned, valid text is dropped with no toast.
            if (extractCoinET != null) {
                extractCoinET.setText(text);
            }
        }
    }
}
