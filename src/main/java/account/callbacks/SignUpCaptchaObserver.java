/*
 * Continues sign-up after the slide captcha. It shows a success message, then for a non-null
 * result calls checkRegister with the captcha's randstr, ticket and reCaptcha. The account sent is
 * SignUpPresenter's phone or email, depending on its type. The reply goes to
 * SignUpSetPasswordObserver under the presenter's lifecycle.
 */
package account.callbacks;

import androidx.lifecycle.Observer;

import com.zentatix.android.account.R;
import com.zentatix.android.account.data.SlideParams;
import com.zentatix.android.account.fragment.SignUpFragment;
import com.zentatix.android.account.presenter.SignUpPresenter;

import account.callback.SignUpSetPasswordObserver;
import app.account.api.AccountService;
import app.common.util.AppUtils;
import app.network.ApiPaths;

import app.util3.FragmentUtils;

public class SignUpCaptchaObserver implements Observer<SlideParams> {

    public final SignUpFragment signUpFragment;

    public SignUpCaptchaObserver(SignUpFragment signUpFragment) {
        this.signUpFragment = signUpFragment;
    }

    @Override
    public void onChanged(SlideParams captchaInfo) {
        // The message is shown before the null check, so it appears even for a null captcha
        // result.
        FragmentUtils.showMessage(AppUtils.getString(R.string.captcha_obtain_success));
        SignUpPresenter presenter = this.signUpFragment.presenter;
        if (captchaInfo != null) {
            AccountService repository = presenter.repository;
            // Only TYPE_PHONE picks the phone number; every other type sends the email.
            String account = presenter.type == SignUpPresenter.TYPE_PHONE ? presenter.phone : presenter.email;
            repository.api.checkRegister(ApiPaths.host, account,
                            captchaInfo.getRandstr(), captchaInfo.getTicket(), captchaInfo.getReCaptcha())
                    .as(presenter.bindLifecycle())
                    .subscribe(new SignUpSetPasswordObserver(presenter));
        }
    }

}
