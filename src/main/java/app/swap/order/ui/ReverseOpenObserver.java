/*
 * Handles the result of a reverse-open request. Both paths end by calling showReverseOpenDialog on
 * the presenter's view. Success first re-subscribes the swap position channel, and failure first
 * runs the base error handling.
 */
package app.swap.order.ui;

import app.market.subscription.RequestWrapper;
import app.market.subscription.SubscriptionManager;
import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.derivatives.swap.data.SwapLiquidateData;
import com.zentatix.android.derivatives.swap.presenter.SwapReverseOpenPresenter;

public class ReverseOpenObserver extends BasePresenterObserver {
    public final SwapReverseOpenPresenter presenter;

    public ReverseOpenObserver(SwapReverseOpenPresenter presenter, IViewModel viewModel, int stateCode) {
        super(viewModel, stateCode);
        this.presenter = presenter;
    }

    @Override
    public void showError(int errorCode, String message, Throwable throwable) {
        super.showError(errorCode, message, throwable);
        presenter.view.showReverseOpenDialog();
    }

    @Override
    public void onNext(Object object) {
        SwapLiquidateData data = (SwapLiquidateData) object;
        // The channel is subscribed on the network chosen by the order parameters' testnet flag,
        // not by a presenter field.
        SubscriptionManager.getInstance().subscribeSymbol(RequestWrapper.SWAP_POS_KEY, presenter.orderParams.isTestnet());
        presenter.view.showReverseOpenDialog();
    }
}
