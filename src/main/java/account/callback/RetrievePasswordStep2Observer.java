/*
 * Handles the answer to the second step of password recovery. A result with a failed check shows
 * one toast: the recovery failure text when the password check failed, otherwise a message built
 * from the email, Google and mobile flags. Any other result shows a success toast. If the host is
 * the step-two fragment, a switch to the login fragment is then queued on that fragment's parent
 * fragment manager.
 */
package account.callback;

import androidx.fragment.app.FragmentManager;

import com.zentatix.android.account.R;
import com.zentatix.android.account.data.BindAuthResult;
import com.zentatix.android.account.data.RetrievePwdStep2Data;
import com.zentatix.android.account.fragment.LoginFragment;
import com.zentatix.android.account.fragment.RetrievePasswordStep2Fragment;
import com.zentatix.android.account.presenter.RetrievePasswordStep2Presenter;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;

import app.common.util.AppUtils;
import app.fragment.core.FragmentDelegate;
import app.fragment.core.FragmentSwitchAction;
import app.fragment.core.FragmentTransactionHelper;
import app.ui.mvp.BasePresenterObserver;
import app.util3.FragmentUtils;

public class RetrievePasswordStep2Observer extends BasePresenterObserver {
    public final RetrievePasswordStep2Presenter presenter;

    public RetrievePasswordStep2Observer(RetrievePasswordStep2Presenter presenter, IViewModel viewModel, int requestState) {
        super(viewModel, requestState);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        RetrievePwdStep2Data result = (RetrievePwdStep2Data) o;
        // A null result is treated as success and leads to the login screen.
        if (result != null && !result.isAllTrue()) {
            //忘记密码第二步出错
            if (!result.isPassword()) {
                AppUtils.showToast(AppUtils.getString(R.string.retrieve_pwd_failure));
            } else {
                // The three flags are copied into a BindAuthResult so that the message builder
                // used for binding results can be reused here.
                BindAuthResult reuslt_ = new BindAuthResult();
                reuslt_.setEmail(result.isEmail());
                reuslt_.setGoogle(result.isGoogle());
                reuslt_.setMobile(result.isMobile());
                AppUtils.showToast(FragmentUtils.buildBindAuthMessage(reuslt_));
            }
        } else {
            AppUtils.showToast(AppUtils.getString(R.string.retrieve_password_success));
            // With any other host, only the success toast is shown and the screen does not change.
            if (presenter.getHost() instanceof RetrievePasswordStep2Fragment) {
                // 跳转至登录界面
                FragmentDelegate delegate = ((RetrievePasswordStep2Fragment) presenter.getHost()).helper;
                FragmentTransactionHelper helper = delegate.transactionHelper;
                String name = LoginFragment.class.getName();
                FragmentManager parentFragmentManager = delegate.fragment.getParentFragmentManager();
                // The action is built around the same helper it is enqueued on. It names
                // LoginFragment by class name and targets the parent manager, which is the one
                // holding the current fragment.
                helper.enqueueTransaction(parentFragmentManager, new FragmentSwitchAction(helper, 1, parentFragmentManager, name, false, null));
            }
        }
    }
}
