/*
 * When run, reloads the trading data, but only while FragmentUtils reports the presenter's view as
 * an active fragment. Otherwise it does nothing.
 */
package app.swap.order.ui;

import com.zentatix.android.base.component.activity.fragmentation.SupportFragment;
import com.zentatix.android.derivatives.swap.presenter.SwapTradingPresenter;

import io.reactivex.functions.Action;
import app.util3.FragmentUtils;

public final class TradingFragmentAction implements Action {
    public final SwapTradingPresenter presenter;

    @Override
    public final void run() {
        // This check keeps the reload from running for a view that is not reported as active.
        if (FragmentUtils.isFragmentActive(presenter.view)) {
            presenter.reloadData();
        }
    }

    public TradingFragmentAction(SwapTradingPresenter outer) {
        presenter = outer;
    }
}
