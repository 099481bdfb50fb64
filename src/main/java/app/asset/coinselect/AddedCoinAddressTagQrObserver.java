/*
 * Fills the tag field of AddedCoinAddressActivity from a scanned QR value. An empty or null string
 * shows the invalid-QR toast, and any other string replaces the text of addressTagET. When that
 * field is null, the scan is dropped without notice.
 */
package app.asset.coinselect;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.common.util.AppUtils;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.ac.AddedCoinAddressActivity;

public class AddedCoinAddressTagQrObserver implements Observer {
    public final AddedCoinAddressActivity activity;

    public AddedCoinAddressTagQrObserver(AddedCoinAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        final String qrCode = (String) value;
        if (TextUtils.isEmpty(qrCode)) {
            AppUtils.showToast(AppUtils.getString(R.string.invalid_qrcode));
        } else {
            if (activity.addressTagET != null) {
                activity.addressTagET.setText(qrCode);
            }
        }
    }

}
