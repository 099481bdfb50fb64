/*
 * Handles the result of a market close-all request. On success, and on error code 13010107, it
 * re-subscribes the swap position channel with the presenter's testnet flag and dismisses the
 * presenter's dialog. Any other error goes only through the base error handling.
 */
package app.swap.order.ui;

import app.market.subscription.RequestWrapper;
import app.market.subscription.SubscriptionManager;
import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.derivatives.swap.data.SwapLiquidateData;
import com.zentatix.android.derivatives.swap.presenter.MKTCloseAllPresenter;

public class MKTCloseAllObserver extends BasePresenterObserver {

    public final MKTCloseAllPresenter presenter;

    public MKTCloseAllObserver(MKTCloseAllPresenter presenter, IViewModel viewModel, int stateCode) {
        super(viewModel, stateCode);
        this.presenter = presenter;
    }

    @Override
    public void showError(int errorCode, String message, Throwable throwable) {
        super.showError(errorCode, message, throwable);
        // This code alone gets the same follow-up as a success, after the base handler has already
        // reported it; any other error leaves the dialog open.
        if (errorCode == 13010107) {
            SubscriptionManager.getInstance().subscribeSymbol(RequestWrapper.SWAP_POS_KEY, presenter.testnet);
            ((BaseDialog) presenter.getView()).dismissDialog2();
        }
    }

    @Override
    public void onNext(Object object) {
        SwapLiquidateData data = (SwapLiquidateData) object;
        SubscriptionManager.getInstance().subscribeSymbol(RequestWrapper.SWAP_POS_KEY, presenter.testnet);
        ((BaseDialog) presenter.getView()).dismissDialog2();
    }
}
