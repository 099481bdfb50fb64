/*
 * Handles the login password check shown in VerifyPasswordDialog. On success it closes the dialog
 * and publishes a VerifyLoginPwdResult through the VerifyLoginPwdViewModel of the presenter's
 * context. On error code 11050201 it shows the password error hint in the dialog. Both paths cast
 * the presenter's host to that dialog.
 */
package account.callback;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.account.R;
import com.zentatix.android.account.data.VerifyLoginPwdResult;
import com.zentatix.android.account.dialog.VerifyPasswordDialog;
import com.zentatix.android.account.presenter.VerifyPasswordPresenter;
import com.zentatix.android.account.vm.VerifyLoginPwdViewModel;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;

import app.launch.AppBootstrap;
import app.ui.mvp.BasePresenterObserver;

public class VerifyPasswordObserver extends BasePresenterObserver {
    public final VerifyPasswordPresenter presenter;
    public VerifyPasswordObserver(VerifyPasswordPresenter presenter, IViewModel viewModel, int loadingMessageId) {
        super(viewModel, loadingMessageId);
        this.presenter = presenter;
    }

    @Override
    public void showError(int code, String errorMessage, Throwable throwable) {
        super.showError(code, errorMessage, throwable);
        //密码错误
        if(code == 11050201){
            // Only this error code shows the hint; other errors get just the base handling.
            VerifyPasswordDialog verifyPasswordDialog = (VerifyPasswordDialog)presenter.getHost();
            // The hint view is tested for null, so it is updated only when it exists.
            if(verifyPasswordDialog.errorHint != null){
                verifyPasswordDialog.errorHint.setVisibility(View.VISIBLE);
                verifyPasswordDialog.errorHint.setText(R.string.login_password_error_hint);
            }
        }
    }

    @Override
    public void onNext(Object data) {
        VerifyPasswordDialog verifyPasswordDialog = (VerifyPasswordDialog) presenter.getHost();
        verifyPasswordDialog.dismissDialog2();
        // The view model is resolved from the presenter's context, not from the dialog, so
        // observers registered on that context receive the result.
        VerifyLoginPwdViewModel verifyLoginPwdViewModel = AppBootstrap.viewModelProviderForContext(presenter.getContext()).get(VerifyLoginPwdViewModel.class);
        // The first argument is always 0 on success; flag is copied unchanged from the presenter.
        VerifyLoginPwdResult verifyLoginPwdResult = new VerifyLoginPwdResult(0, presenter.flag);
        if (verifyLoginPwdViewModel.verifyResult == null) {
            // Created on first use; setValue must run on the main thread.
            verifyLoginPwdViewModel.verifyResult = new MutableLiveData<>();
        }
        verifyLoginPwdViewModel.verifyResult.setValue(verifyLoginPwdResult);
    }
}
