/*
 * Runs when the server answers a Google two-factor code check during login. On success, onNext
 * casts the answer to AccountData, shows a toast, passes the data to AccountManager.onLoggedIn,
 * posts BinaryState.on() on EventBus and finishes the presenter's screen. On failure, showError
 * runs the base error handling first and then sets true on the presenter's
 * captchaViewModel.captchaResult.
 */
package account.callback;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.account.R;
import com.zentatix.android.account.api.data.AccountData;
import com.zentatix.android.account.presenter.Google2FAPresenter;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;

import app.account.manager.AccountManager;
import app.account.state.BinaryState;
import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

/**
 * Finishes a login after its Google code passed; a rejected code is cleared for another try.
 */
public class Google2FACheckObserver extends BasePresenterObserver {
    public final Google2FAPresenter presenter;

    public Google2FACheckObserver(Google2FAPresenter presenter, IViewModel viewModel, int requestCode) {
        super(viewModel, requestCode);
        this.presenter = presenter;
    }

    @Override
    public void showError(int code, String msg, Throwable t) {
        super.showError(code, msg, t);
        // The LiveData may not exist yet, so it is created here; the true value is then kept for
        // any observer that attaches later.
        if (presenter.captchaViewModel.captchaResult == null) {
            presenter.captchaViewModel.captchaResult = new MutableLiveData<>();
        }
        presenter.captchaViewModel.captchaResult.setValue(true);
    }

    @Override
    public void onNext(Object o) {
        AccountData accountData = (AccountData) o;
        AppUtils.showToast(AppUtils.getString(R.string.login_success));
        AccountManager.getInstance().onLoggedIn(accountData);
        org.greenrobot.eventbus.EventBus.getDefault().post(BinaryState.on());
        // Only an Activity context can be finished; any other context is left as it is.
        if (presenter.getContext2() instanceof Activity) {
            ((Activity) presenter.getContext2()).finish();
        }
    }
}
