/*
 * Shared error handling for presenter observers. When isBusinessError holds for the throwable, the
 * app's login state is cleared. ERROR is then posted to the view model, plus WARNING_NET for code
 * 6004. Finally the message is toasted unless the code is 11006 or 10000004.
 */
package spot.callback;

import android.app.Application;

import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.launch.BWApplication;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;
import app.util2.AppContext;

/**
 * 基础错误订阅者
 */
public abstract class BaseErrorSubscriber<T> extends BasePresenterObserver<T> {
    
    @Override
    public void showError(int code, String msg, Throwable throwable) {
        if (isBusinessError(throwable)) {
            Application application = AppContext.application;
            if (application != null) {
                ((BWApplication) application).clearLoginState();
            }
        }
        if (viewModel != null) {
            // Posted for every code, so a silenced code such as 11006 still updates state; only
            // the toast is skipped.
            viewModel.postState(StateData.State.ERROR, stateCode);
            if (code == 6004) {
                viewModel.postState(StateData.State.WARNING_NET, true);
            }
        }
        // 以下错误码不弹出提示
        if (code == 11006) {
            return;
        }
        if (code == 10000004) {
            return;
        }

        AppUtils.showToast(msg);
    }
}
