/*
 * Wraps a reCAPTCHA token in SlideParams and publishes it through the SlideVerifyViewModel reached
 * via the dialog owner's callback. Then it dismisses the dialog.
 */
package app.account.dialog.listeners;

import androidx.lifecycle.MutableLiveData;

import app.launch.AppBootstrap;
import com.zentatix.android.account.data.SlideParams;
import com.zentatix.android.account.dialog.GoogleReCaptchaDialog;
import com.zentatix.android.account.vm.SlideVerifyViewModel;

public final class SlideCaptchaRunnable implements Runnable {
    public final GoogleReCaptchaDialog.JsBridge dialog;
    public final String reCaptcha;

    public SlideCaptchaRunnable(GoogleReCaptchaDialog.JsBridge dialog, String reCaptcha) {
        this.dialog = dialog;
        this.reCaptcha = reCaptcha;
    }

    @Override public void run() {
        SlideParams params = new SlideParams();
        params.setReCaptcha(reCaptcha);
        SlideVerifyViewModel model = AppBootstrap.getViewModelProvider(dialog.getOwner().callback).get(SlideVerifyViewModel.class);
        // slideParams may still be null at this point, so it is created on demand before a value
        // is set.
        if (model.slideParams == null) {
            model.slideParams = new MutableLiveData<>();
        }
        // LiveData.setValue must be called on the main thread, so this runnable has to be run
        // there.
        model.slideParams.setValue(params);
        dialog.getOwner().dismissDialog();
    }
}
