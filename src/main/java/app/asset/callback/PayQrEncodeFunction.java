/*
 * Function that turns the emitted string into a QR code Bitmap through QrBitmapFactory, at a size
 * of 116 dp converted to pixels for the current screen.
 */
package app.asset.callback;

import com.zentatix.android.asset.presenter.PayPresenter;

import app.barcode.QrBitmapFactory;
import app.common.util.AppUtils;

import io.reactivex.functions.Function;

public class PayQrEncodeFunction implements Function {

    public PayQrEncodeFunction(PayPresenter presenter) {
    }

    @Override
    public Object apply(Object data) throws Exception {
        return QrBitmapFactory.generateQrBitmap((String) data, AppUtils.dpToPx(116.0F));
    }
}
