/*
 * Handles a successful margin adjustment. It shows a success toast, resubscribes swap positions
 * for the presenter's testnet flag, and then tells the presenter's view the adjustment finished.
 * The String payload is not read.
 */
package app.swap.order.ui;

import app.common.util.AppUtils;
import app.market.subscription.SubscriptionManager;
import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.derivatives.R;
import com.zentatix.android.derivatives.swap.presenter.AdjustMarginPresenter;

import io.reactivex.annotations.NonNull;

public class AdjustMarginSuccessObserver extends BasePresenterObserver<String> {
    public final AdjustMarginPresenter presenter;

    public AdjustMarginSuccessObserver(AdjustMarginPresenter presenter, IViewModel viewModel, int eventId) {
        super(viewModel, eventId);
        this.presenter = presenter;
    }

    @Override
    public void onNext(@NonNull String s) {
        AppUtils.showToast(AppUtils.getString(R.string.swap_adjust_margin_success));
        // The resubscribe is issued before the view callback, so the view is notified last.
        SubscriptionManager.getInstance().resubscribeSwapPositions(presenter.testnet);

        presenter.view.onAdjustSuccess();
    }

}
