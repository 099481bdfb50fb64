/*
 * Consumer that receives a Bitmap and publishes it to the pay view model's qrCode LiveData,
 * creating that LiveData first if it is null.
 */
package app.asset.callback;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.asset.presenter.PayPresenter;
import com.zentatix.android.asset.vm.PayViewModel;

import io.reactivex.functions.Consumer;

public class PayQrBitmapConsumer implements Consumer {

    public final PayPresenter presenter;

    public PayQrBitmapConsumer(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object data) throws Exception {
        Bitmap bitmap = (Bitmap) data;
        PayViewModel payViewModel = presenter.payViewModel;
        // Nothing is posted when the presenter has no pay view model, and setValue requires that
        // accept runs on the main thread.
        if (payViewModel != null) {
            if (payViewModel.qrCode == null) {
                payViewModel.qrCode = new MutableLiveData<>();
            }
            payViewModel.qrCode.setValue(bitmap);
        }
    }
}
