/*
 * Request observer that mirrors a request's lifecycle into an optional view model under stateCode:
 * PREPARE plus a cleared network warning at start, COMPLETED at the end, and ERROR on failure. On
 * failure it also clears login state for business errors, reports an api_errno event and toasts
 * the message, with some codes and messages filtered out. With the no-argument constructor the
 * view model is null, so only these error side effects run.
 */
package app.ui.mvp;

import android.app.Application;
import android.text.TextUtils;

import com.zentatix.android.base.component.R;
import com.zentatix.android.base.component.app.CoinApplication;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.launch.BWApplication;

import app.util3.FragmentUtils;
import app.error.ErrorHandlingObserver;
import app.common.util.AppUtils;
import app.log.report.LogReporter;
import app.util2.AppContext;

public abstract class BasePresenterObserver<T> extends ErrorHandlingObserver<T> {
    public IViewModel viewModel;

    public int stateCode = 0;

    public BasePresenterObserver() {
    }

    public BasePresenterObserver(IViewModel viewModel, int stateCode) {
        this.viewModel = viewModel;
        this.stateCode = stateCode;
    }

    @Override
    public void showError(int code, String message, Throwable e) {

        // Login state is cleared only when AppContext.application is set; the cast fails if the
        // application is another type.
        if (isBusinessError(e)) {
            Application appContext = AppContext.application;
            if (appContext != null) {
                ((BWApplication) (CoinApplication) appContext).clearLoginState();
            }
        }

        if (viewModel != null) {
            viewModel.postState(StateData.State.ERROR, stateCode);
            if (code == 6004) {//网络异常
                viewModel.postState(StateData.State.WARNING_NET, true);
            }
        }

        // Code 11006 still posts ERROR above, but it skips the report and the toast.
        if (code == 11006) {
            return;
        }
        if (e != null) {
            LogReporter.getInstance().report("biz", "warn", FragmentUtils.buildEvent("api_errno", e.getMessage()));
        }

        // A message equal to the api_error_text2 string is reported but not toasted.
        if (TextUtils.equals(message, AppUtils.getString(R.string.api_error_text2))) {
            return;
        }
        AppUtils.showToast(message);
    }

    @Override
    public void onRequestStart() {
        if (viewModel == null) {
            return;
        }
        viewModel.postState(StateData.State.PREPARE, stateCode);
        viewModel.postState(StateData.State.WARNING_NET, false);
    }

    @Override
    public void onComplete() {
        if (viewModel == null) {
            return;
        }
        viewModel.postState(StateData.State.COMPLETED, stateCode);
    }
}
