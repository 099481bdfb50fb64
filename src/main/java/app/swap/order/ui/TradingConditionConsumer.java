/*
 * Applies each trading condition it receives to the presenter, then has the view redraw the
 * account info.
 */
package app.swap.order.ui;

import com.zentatix.android.derivatives.swap.data.SwapConditionData;
import com.zentatix.android.derivatives.swap.presenter.SwapTradingPresenter;

import io.reactivex.functions.Consumer;

public final class TradingConditionConsumer implements Consumer {
    public final SwapTradingPresenter presenter;

    @Override
    public final void accept(Object object) {
        SwapConditionData cond = (SwapConditionData) object;
        // This runs first, so updateAccountInfo reads values already updated from this condition.
        presenter.applyCondition(cond);
        presenter.view.updateAccountInfo();
    }

    public TradingConditionConsumer(SwapTradingPresenter outer) {
        presenter = outer;
    }
}
