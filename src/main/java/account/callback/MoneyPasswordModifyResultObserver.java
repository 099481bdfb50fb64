/*
 * Handles the result of changing the fund password. A partial result shows one toast, chosen by
 * the first failed check: the original password, the new password, or the email, Google and mobile
 * checks. A full result, or a null one, updates the stored trade password state, shows a success
 * toast and finishes the hosting Activity.
 */
package account.callback;

import android.app.Activity;

import com.zentatix.android.account.R;
import com.zentatix.android.account.data.BindAuthResult;
import com.zentatix.android.account.data.PasswordResult;
import com.zentatix.android.account.presenter.MoneyPasswordModifyPresenter;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;

import app.util3.FragmentUtils;
import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

public class MoneyPasswordModifyResultObserver extends BasePresenterObserver {
    public final MoneyPasswordModifyPresenter presenter;

    public MoneyPasswordModifyResultObserver(MoneyPasswordModifyPresenter presenter, IViewModel viewModel, int loadingMessageId) {
        super(viewModel, loadingMessageId);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        PasswordResult passwordResult = (PasswordResult) data;
        if(passwordResult != null && !passwordResult.isAllTrue()){
            // The checks run in order, and only the first failure is reported. For example,
            // trade_pwd true with new_trade_pwd false shows the new-password toast even if email
            // verification also failed.
            if(!passwordResult.isTrade_pwd()){
                AppUtils.showToast(AppUtils.getStringById(R.string.original_pwd_error));
            }else if(!passwordResult.isNew_trade_pwd()){
                AppUtils.showToast(AppUtils.getStringById(R.string.new_pwd_error));
            }else {
                // Only the verification flags are copied into a BindAuthResult, so
                // buildBindAuthMessage can describe the failed checks.
                BindAuthResult bindAuthResult = new BindAuthResult();
                bindAuthResult.setEmail(passwordResult.isEmail());
                bindAuthResult.setGoogle(passwordResult.isGoogle());
                bindAuthResult.setMobile(passwordResult.isMobile());
                AppUtils.showToast(FragmentUtils.buildBindAuthMessage(bindAuthResult));
            }
        }else{
            AccountManager.getInstance().updateTradePassword(passwordResult);
            AppUtils.showToast(AppUtils.getStringById(R.string.modiy_money_pwd_success));
            if(presenter.getContext() instanceof Activity ){
                ((Activity)(presenter.getContext())).finish();
            }
        }
    }
}
