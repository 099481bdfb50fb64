/*
 * Resumes login once the slide captcha succeeds. On a non-null result it shows a success toast and
 * calls the login API with the account and password held on the fragment's LoginPresenter, plus
 * the captcha's randstr, ticket and reCaptcha. The reply runs through LoginSuccessConsumer, then
 * LoginVerifyFunction's flatMap, then LoginErrorConsumer on error, and ends in LoginObserver under
 * the presenter's lifecycle.
 */
package account.callbacks;

import androidx.lifecycle.Observer;

import com.zentatix.android.account.R;
import com.zentatix.android.account.data.SlideParams;
import com.zentatix.android.account.fragment.LoginFragment;
import com.zentatix.android.account.presenter.LoginPresenter;

import account.callback.LoginErrorConsumer;
import account.callback.LoginObserver;
import account.callback.LoginSuccessConsumer;
import account.callback.LoginVerifyFunction;
import app.account.api.AccountService;
import app.common.util.AppUtils;
import app.network.ApiPaths;

import app.util3.FragmentUtils;

public class LoginCaptchaObserver implements Observer<SlideParams> {

    public final LoginFragment loginFragment;

    public LoginCaptchaObserver(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public void onChanged(SlideParams captchaInfo) {
        if (captchaInfo != null) {
            FragmentUtils.showToast(AppUtils.getString(R.string.captcha_obtain_success));
            LoginPresenter presenter = loginFragment.presenter;
            AccountService repository = presenter.repository;
            String account = presenter.account;
            String password = presenter.password;
            // The account and password are read from the presenter, so they must be stored there
            // before the captcha result arrives.
            repository.api.login(ApiPaths.host, account, password,
                            captchaInfo.getRandstr(), captchaInfo.getTicket(), captchaInfo.getReCaptcha())
                    .doOnNext(new LoginSuccessConsumer(presenter))
                    .flatMap(new LoginVerifyFunction(presenter))
                    .doOnError(LoginErrorConsumer.instance)
                    .as(presenter.bindLifecycle())
                    .subscribe(new LoginObserver(presenter, presenter.viewModel, 666));
        }
    }

}
