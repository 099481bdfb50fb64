/*
 * Handles the response to a margin mode switch. On success, while the presenter still has a view,
 * it shows a toast, writes the leverage and the presenter's position value into the SwapViewModel
 * scoped to the dialog's listener, then dismisses the dialog. Error code 10000002 is handled here
 * instead of in the base class: it posts an ERROR state when a view model exists, shows the server
 * message in a reminder dialog with cancelableOnTouch off, and closes the margin mode dialog.
 * Every other error goes to the base handler.
 */
package app.swap.order.ui;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import app.common.util.AppUtils;
import app.launch.AppBootstrap;
import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.account.dialog.MessageReminderDialog;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.derivatives.R;
import com.zentatix.android.derivatives.swap.presenter.MarginModelPresenter;
import com.zentatix.android.derivatives.swap.dialog.MarginModeDialog;
import com.zentatix.android.derivatives.swap.vm.SwapViewModel;

import io.reactivex.annotations.NonNull;

public class MarginModeObserver extends BasePresenterObserver {
    public final MarginModelPresenter presenter;
    /**
     * Published to the view model's symbol live data on success; it is fixed when the observer is
     * built.
     */
    public final String leverage;

    public MarginModeObserver(MarginModelPresenter presenter, IViewModel viewModel, int stateCode, String leverage) {
        super(viewModel, stateCode);
        this.presenter = presenter;
        this.leverage = leverage;
    }

    @Override
    public void showError(int errorCode, String message, Throwable throwable) {

        // The base handler is skipped for this code, so its usual error display does not run and
        // the message appears only in the reminder dialog.
        if (errorCode == 10000002) {
            if (viewModel != null) {
                viewModel.postState(StateData.State.ERROR, stateCode);
            }
            MessageReminderDialog dialog = new MessageReminderDialog();
            Bundle bundle = new Bundle();
            bundle.putString("message", message);
            dialog.setArguments(bundle);
            dialog.cancelableOnTouch = false;
            dialog.showDialog(presenter.getContext());
            ((MarginModeDialog) presenter.getView()).dismissDialog2();
        } else {
            super.showError(errorCode, message, throwable);
        }
    }

    @Override
    public void onNext(@NonNull Object object) {
        String data = (String) object;
        // A success that arrives after the view is gone does nothing: no toast, no view model
        // update, no dismissal.
        if (presenter.getView() != null) {
            AppUtils.showToast(AppUtils.getString(R.string.swap_position_margin_mode_switch_success_tips));
            // Using the dialog's listener as owner means only observers scoped to that same owner
            // see the new values.
            SwapViewModel model = AppBootstrap.viewModelProviderForOwner(((MarginModeDialog) presenter.getView()).listener).get(SwapViewModel.class);
            // the view model creates its live data lazily; the trading screen reads the leverage
            // from symbol and the margin mode from marginMode
            if (model.symbol == null) {
                model.symbol = new MutableLiveData<>();
            }
            // The leverage is published before the margin mode, so observers of the leverage may
            // read the old margin mode.
            model.symbol.setValue(leverage);
            // The presenter's position value, not the response string, becomes the new margin
            // mode.
            String positionSymbol = presenter.position;
            if (model.marginMode == null) {
                model.marginMode = new MutableLiveData<>();
            }
            model.marginMode.setValue(positionSymbol);
            ((MarginModeDialog) presenter.getView()).dismissDialog2();
        }
    }
}
