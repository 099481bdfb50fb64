/*
 * Publishes the given slider parameters through the SlideVerifyViewModel obtained from the dialog
 * owner's callback, then dismisses the slider dialog.
 */
package app.account.dialog.listeners;

import androidx.lifecycle.MutableLiveData;

import app.launch.AppBootstrap;
import com.zentatix.android.account.data.SlideParams;
import com.zentatix.android.account.dialog.SliderValidatorDialog;
import com.zentatix.android.account.vm.SlideVerifyViewModel;

public final class SliderParamsRunnable implements Runnable {
    public final SliderValidatorDialog.JsBridge dialog;
    public final SlideParams params;

    public SliderParamsRunnable(SliderValidatorDialog.JsBridge dialog, SlideParams params) {
        this.dialog = dialog;
        this.params = params;
    }

    @Override public void run() {
        SlideVerifyViewModel model = AppBootstrap.getViewModelProvider(dialog.getOwner().callback).get(SlideVerifyViewModel.class);
        // The LiveData field is created when absent, so the first publish never writes to a null
        // field.
        if (model.slideParams == null) {
            model.slideParams = new MutableLiveData<>();
        }
        // setValue is a LiveData call that must run on the main thread.
        model.slideParams.setValue(params);
        dialog.getOwner().dismissDialog();
    }
}
