/*
 * Continues password recovery once the slide captcha returns. For a non-null result it calls
 * checkAccount with the account held on the fragment's RetrievePasswordPresenter and the captcha's
 * randstr, ticket and reCaptcha. The reply goes to RetrievePasswordObserver, bound to the
 * presenter's lifecycle.
 */
package account.callbacks;

import androidx.lifecycle.Observer;

import com.zentatix.android.account.data.SlideParams;
import com.zentatix.android.account.fragment.RetrievePasswordFragment;
import com.zentatix.android.account.presenter.RetrievePasswordPresenter;

import account.callback.RetrievePasswordObserver;
import app.account.api.AccountService;
import app.network.ApiPaths;

public class RetrievePasswordCaptchaObserver implements Observer<SlideParams> {

    public final RetrievePasswordFragment retrievePasswordFragment;

    public RetrievePasswordCaptchaObserver(RetrievePasswordFragment retrievePasswordFragment) {
        this.retrievePasswordFragment = retrievePasswordFragment;
    }

    @Override
    public void onChanged(SlideParams slideParams) {
        if (slideParams != null) {
            RetrievePasswordPresenter presenter = retrievePasswordFragment.presenter;
            AccountService repository = presenter.repository;
            String account = presenter.account;
            // The observer also receives slideParams itself, plus the same 666 value that
            // LoginCaptchaObserver gives LoginObserver.
            repository.api.checkAccount(ApiPaths.host, account,
                            slideParams.getRandstr(), slideParams.getTicket(), slideParams.getReCaptcha())
                    .as(presenter.bindLifecycle())
                    .subscribe(new RetrievePasswordObserver(presenter, presenter.viewModel, 666, slideParams));
        }
    }

}
