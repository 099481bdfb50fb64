/*
 * Handles the result of setting a fund password for the first time. A partial result shows either
 * a set-failure toast or a toast naming the failed email, Google or mobile checks. Otherwise the
 * stored trade password state is updated from the result, a set-success toast is shown, and the
 * hosting Activity finishes.
 */
package account.callback;

import android.app.Activity;

import com.zentatix.android.account.R;
import com.zentatix.android.account.data.BindAuthResult;
import com.zentatix.android.account.data.PasswordResult;
import com.zentatix.android.account.presenter.MoneyPasswordSetPresenter;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;

import app.util3.FragmentUtils;
import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

public class MoneyPasswordSetResultObserver extends BasePresenterObserver {
    public final MoneyPasswordSetPresenter presenter;

    public MoneyPasswordSetResultObserver(MoneyPasswordSetPresenter presenter, IViewModel viewModel, int loadingMessageId) {
        super(viewModel, loadingMessageId);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        PasswordResult passwordResult = (PasswordResult) data;
        if(passwordResult != null && !passwordResult.isAllTrue()){
            // trade_pwd is checked first. When it is false, only the failure toast appears, even
            // if the verification flags also failed.
            if(!passwordResult.isTrade_pwd()){
                AppUtils.showToast(AppUtils.getStringById(R.string.money_set_pwd_failure));
            }else {
                // Only the three verification flags are copied, so the message describes just the
                // checks and not the password.
                BindAuthResult bindAuthResult = new BindAuthResult();
                bindAuthResult.setEmail(passwordResult.isEmail());
                bindAuthResult.setGoogle(passwordResult.isGoogle());
                bindAuthResult.setMobile(passwordResult.isMobile());
                AppUtils.showToast(FragmentUtils.buildBindAuthMessage(bindAuthResult));
            }
        }else {
            // A null result also reaches this branch and is passed to updateTradePassword
            // unchanged.
            AccountManager.getInstance().updateTradePassword(passwordResult);
            AppUtils.showToast(AppUtils.getStringById(R.string.set_money_pwd_success));
            if(presenter.getContext() instanceof Activity ){
                ((Activity)(presenter.getContext())).finish();
            }
        }
    }
}
