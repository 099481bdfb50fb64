/*
 * Reports the outcome of a profit/loss setting for one symbol to the presenter's view. On success
 * it hands the view to a ProfitLossExpandConsumer for the symbol and shows a success toast; on
 * error, after base error handling, it hands the view to a ProfitLossCollapseConsumer. A null view
 * skips the consumer step in both cases, while the toast still shows.
 */
package app.swap.order.ui;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.derivatives.R;
import com.zentatix.android.derivatives.swap.presenter.SwapProfitLossDetailsPresenter;

import java.util.Optional;

public class ProfitLossDetailsObserver extends BasePresenterObserver {
    public final SwapProfitLossDetailsPresenter presenter;
    public final String symbol;

    public ProfitLossDetailsObserver(SwapProfitLossDetailsPresenter presenter, String symbol) {
        // Built without a view model or state code, unlike the other observers in this package.
        super();
        this.presenter = presenter;
        this.symbol = symbol;
    }

    @Override
    public void showError(int errorCode, String message, Throwable throwable) {
        super.showError(errorCode, message, throwable);
        Optional.ofNullable(this.presenter.view).ifPresent(new ProfitLossCollapseConsumer(symbol));
    }

    @Override
    public void onNext(Object object) {
        String s = (String) object;
        Optional.ofNullable(this.presenter.view).ifPresent(new ProfitLossExpandConsumer(symbol));
        AppUtils.showToast(AppUtils.getString(R.string.set_success));
    }
}
