/*
 * Observes the submission made from the FPL price model dialog. An error with code 404 is shown
 * with the too-frequent message; every other code keeps the server message. On success, while the
 * presenter still has a view, it does four things. It toasts, stores positionId as the user
 * service's verify step, and publishes the user level to the leverage LiveData of the
 * SwapViewModel owned by the dialog's listener. Last, it dismisses the dialog.
 */
package app.swap.order.ui;

import androidx.lifecycle.MutableLiveData;

import app.common.util.AppUtils;
import app.launch.AppBootstrap;
import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.derivatives.R;
import com.zentatix.android.derivatives.swap.dialog.FPLPriceModelDialog;
import com.zentatix.android.derivatives.swap.presenter.FPLPriceModelPresenter;
import com.zentatix.android.derivatives.swap.vm.SwapViewModel;

import io.reactivex.annotations.NonNull;

public class FplPriceModelObserver extends BasePresenterObserver<String> {
    public final FPLPriceModelPresenter presenter;

    public final int positionId;

    public FplPriceModelObserver(FPLPriceModelPresenter presenter, IViewModel viewModel, int eventId, int positionId) {
        super(viewModel, eventId);
        this.presenter = presenter;
        this.positionId = positionId;
    }

    @Override
    public void showError(int errCode, String errMsg, Throwable e) {
        String tipText;
        if (errCode == 404) {
            tipText = AppUtils.getString(R.string.swap_verify_too_frequently);
        } else {
            tipText = errMsg;
        }
        super.showError(errCode, tipText, e);
    }

    @Override
    public void onNext(@NonNull String result) {
        // Without a view there is nothing to cast or dismiss, so the whole success path is
        // skipped.
        if (presenter.getView() != null) {
            AppUtils.showToast(AppUtils.getString(R.string.swap_submitted_success));

            // The level is read before setVerifyStep runs, so the value published below is the one
            // from before that call.
            int lastVerifyFlag = UserService.getInstance().getUserLevel();
            UserService.getInstance().getService().setVerifyStep(positionId);

            // Requires the presenter's view to be an FPLPriceModelDialog; its listener is the
            // owner the view model is scoped to.
            SwapViewModel viewModel = AppBootstrap.viewModelProviderForOwner(((FPLPriceModelDialog) presenter.getView()).listener).get(SwapViewModel.class);

            if (viewModel.leverage == null) {
                viewModel.leverage = new MutableLiveData<>();
            }
            viewModel.leverage.setValue(lastVerifyFlag);

            ((FPLPriceModelDialog) presenter.getView()).dismissDialog2();
        }

    }

}
