/*
 * Handles the answer to a login password change. If a check failed, a single toast names the
 * problem: a wrong old password, a rejected new one, or missing second-factor checks shown through
 * a BindAuthResult. On success, null is saved as the account and the login screen opens. The
 * current activity and each activity tracked by the application service are then finished, and
 * BinaryState.off() is posted on the default EventBus. A null result takes the success path.
 */
package account.callback;

import android.app.Activity;

import com.zentatix.android.account.R;
import com.zentatix.android.account.ac.LoginActivity;
import com.zentatix.android.account.data.BindAuthResult;
import com.zentatix.android.account.data.ModifyLoginPwdResult;
import com.zentatix.android.account.presenter.ModifyLoginPasswordPresenter;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.home.api.i.IApplicationService;

import app.account.manager.AccountManager;
import app.account.state.BinaryState;
import app.activity.ActivityRefHolder;
import app.common.util.AppUtils;
import app.router.Router2;
import app.ui.mvp.BasePresenterObserver;
import app.util3.FragmentUtils;

import java.lang.ref.WeakReference;

public class ModifyLoginPasswordObserver extends BasePresenterObserver {

    public final ModifyLoginPasswordPresenter presenter;

    public ModifyLoginPasswordObserver(ModifyLoginPasswordPresenter presenter,
                                       IViewModel viewModel,
                                       int requestCode) {
        super(viewModel, requestCode);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        ModifyLoginPwdResult result = (ModifyLoginPwdResult) o;
        if (result != null && !result.isAllTrue()) {

            // The checks are tested in order and only the first failure is shown. For example,
            // with both last_pwd and new_pwd false, only the original password error appears.
            if (!result.isLast_pwd()) {
                AppUtils.showToast(AppUtils.getString(R.string.original_pwd_error));

            } else if (!result.isNew_pwd()) {
                AppUtils.showToast(AppUtils.getString(R.string.new_pwd_error));

            } else {
                // Only the email, Google and mobile flags are copied, so that the message builder
                // used for binding results can produce this toast too.
                BindAuthResult bindAuthData = new BindAuthResult();
                bindAuthData.setEmail(result.isEmail());
                bindAuthData.setGoogle(result.isGoogle());
                bindAuthData.setMobile(result.isMobile());
                AppUtils.showToast(FragmentUtils.buildBindAuthMessage(bindAuthData));
            }

        } else {
            AccountManager.getInstance().saveAccount(null);
            AppUtils.showToast(AppUtils.getString(R.string.modify_pw_success_hint));

            Router2.getInstance().newPostcard(LoginActivity.class)
                    .navigateIn(presenter.getContext2());

            if (presenter.getContext2() instanceof Activity) {
                ((Activity) presenter.getContext2()).finish();
            }

            // The application service is looked up by its route. If the lookup returns null, the
            // bulk close is skipped but the logout event is still posted.
            IApplicationService naviService = (IApplicationService) Router2.getInstance()
                    .buildPostcard("/home/application").navigate();
            if (naviService != null) {
                // finish every open activity, newest first
                final ActivityRefHolder settings = naviService.getSettings();
                if (!settings.activities.isEmpty()) {
                    final int size = settings.activities.size();
                    // Entries whose activity has already been collected yield null and are
                    // skipped. The list is cleared after the loop, so it keeps no stale
                    // references.
                    for (int i = size - 1; i >= 0; i--) {
                        WeakReference<Activity> activity = settings.activities.get(i);
                        Activity activity1 = activity != null ? activity.get() : null;
                        if (activity1 != null) {
                            activity1.finish();
                        }
                    }
                    settings.activities.clear();
                }
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(BinaryState.off());
        }
    }
}
