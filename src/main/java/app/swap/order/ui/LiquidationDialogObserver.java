/*
 * Handles the result of a liquidation request sent from the liquidation dialog. On success it
 * stores "swap_liquidation" in the view model for the presenter's context and closes the dialog.
 * When the response reports a liquidation, it also opens a reminder dialog with a fixed warning
 * under the "position" key. For one specific error code, after the base class has handled the
 * error, it subscribes again to the swap position feed and closes the dialog.
 */
package app.swap.order.ui;

import android.os.Bundle;

import app.common.util.AppUtils;
import app.launch.AppBootstrap;
import app.market.subscription.RequestWrapper;
import app.market.subscription.SubscriptionManager;
import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.derivatives.swap.data.SwapLiquidateData;
import com.zentatix.android.derivatives.swap.dialog.SwapROERemindDialog;
import com.zentatix.android.derivatives.swap.presenter.SwapLiquidationDialogPresenter;
import com.zentatix.android.derivatives.swap.vm.SwapClosePositionViewModel;

public class LiquidationDialogObserver extends BasePresenterObserver {

    public final SwapLiquidationDialogPresenter presenter;

    public LiquidationDialogObserver(SwapLiquidationDialogPresenter presenter, IViewModel viewModel, int lastState) {
        super(viewModel, lastState);
        this.presenter = presenter;
    }

    @Override
    public void showError(int errCode, String errStr, Throwable t) {
        // The base handling runs first for every error code, and the branch below only adds to it.
        super.showError(errCode, errStr, t);
        if (errCode == 13010107) {
            // Without order params the testnet flag is unknown, so nothing is subscribed again and
            // the dialog stays open.
            if (presenter.orderParams != null) {
                SubscriptionManager.getInstance().subscribeSymbol(RequestWrapper.SWAP_POS_KEY,
                        presenter.orderParams.isTestnet());
                presenter.view.dismissDialog();
            }
        }
    }

    @Override
    public void onNext(Object object) {
        SwapLiquidateData data = (SwapLiquidateData) object;
        AppBootstrap.viewModelProviderForContext(presenter.getContext()).get(SwapClosePositionViewModel.class).setClosePosition("swap_liquidation");
        // The dialog is dismissed for every response, including a null one. The reminder is built
        // only after that.
        presenter.view.dismissDialog();
        if (data != null && data.isIs_liquidate()) {
            String warn = AppUtils.getString(2131822027);
            SwapROERemindDialog remindDialog = new SwapROERemindDialog();
            Bundle bundle = remindDialog.getArguments();
            // A new dialog's arguments may be null, so a fresh Bundle is created when needed.
            // Existing arguments are kept, and only "position" is added.
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putString("position", warn);
            remindDialog.setArguments(bundle);
            remindDialog.showDialog(presenter.getContext());
        }
    }
}
