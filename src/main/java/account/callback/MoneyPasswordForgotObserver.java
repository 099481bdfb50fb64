/*
 * Handles the result of resetting a forgotten fund password. A partial result shows either a
 * set-failure toast or a toast naming the failed email, Google or mobile checks. Otherwise the
 * stored trade password state is updated from the result, a success toast is shown, and the
 * hosting Activity finishes.
 */
package account.callback;

import android.app.Activity;

import com.zentatix.android.account.R;
import com.zentatix.android.account.data.BindAuthResult;
import com.zentatix.android.account.data.PasswordResult;
import com.zentatix.android.account.presenter.MoneyPasswordForgotPresenter;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;

import app.util3.FragmentUtils;
import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

public class MoneyPasswordForgotObserver extends BasePresenterObserver {
    public final MoneyPasswordForgotPresenter presenter;

    public MoneyPasswordForgotObserver(MoneyPasswordForgotPresenter presenter, IViewModel viewModel, int loadingMessageId) {
        super(viewModel, loadingMessageId);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        PasswordResult passwordResult = (PasswordResult) data;
        if(passwordResult != null && !passwordResult.isAllTrue()){
            // new_trade_pwd is checked first. When it is false, only the failure toast appears,
            // even if the verification flags also failed.
            if(!passwordResult.isNew_trade_pwd()){
                AppUtils.showToast(AppUtils.getStringById(R.string.money_set_pwd_failure));
            }else {
                // Only the three verification flags are copied, so buildBindAuthMessage sees
                // nothing of the password fields.
                BindAuthResult bindAuthResult = new BindAuthResult();
                bindAuthResult.setEmail(passwordResult.isEmail());
                bindAuthResult.setGoogle(passwordResult.isGoogle());
                bindAuthResult.setMobile(passwordResult.isMobile());
                AppUtils.showToast(FragmentUtils.buildBindAuthMessage(bindAuthResult));
            }
        }else{
            // A null result also reaches this branch and is passed to updateTradePassword as is.
            AccountManager.getInstance().updateTradePassword(passwordResult);
            AppUtils.showToast(AppUtils.getStringById(R.string.modiy_money_pwd_success));
            if(presenter.getContext() instanceof Activity ){
                ((Activity)(presenter.getContext())).finish();
            }
        }
    }
}
