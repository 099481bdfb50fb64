/*
 * Applies each incoming trading condition to the presenter and then refreshes the account info
 * shown by the view.
 */
package app.swap.order.ui;

import com.zentatix.android.derivatives.swap.data.SwapConditionData;
import com.zentatix.android.derivatives.swap.presenter.SwapTradingPresenter;

import io.reactivex.functions.Consumer;

public final class TradingConditionRefreshConsumer implements Consumer {
    public final SwapTradingPresenter presenter;

    @Override
    public final void accept(Object object) {
        SwapConditionData cond = (SwapConditionData) object;
        // Must come before the redraw below. Reversing the two would show values from the previous
        // condition.
        presenter.applyCondition(cond);
        // The account info is redrawn from the new condition.
        presenter.view.updateAccountInfo();
    }

    public TradingConditionRefreshConsumer(SwapTradingPresenter outer) {
        presenter = outer;
    }
}
