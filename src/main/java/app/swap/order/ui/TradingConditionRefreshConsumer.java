package app.swap.order.ui;

import com.zentatix.android.derivatives.swap.data.SwapConditionData;
import com.zentatix.android.derivatives.swap.presenter.SwapTradingPresenter;

import io.reactivex.functions.Consumer;

/**
 * Applies new trading conditions and rebuilds the condition view from scratch.
 */
public final class TradingConditionRefreshConsumer implements Consumer {
    public final SwapTradingPresenter presenter;

    @Override
    public final void accept(Object object) {
        SwapConditionData cond = (SwapConditionData) object;
        presenter.applyCondition(cond);
        // Calls initConditionView rather than updateConditionView, so the view is rebuilt, not
        // patched.
        presenter.view.initConditionView();
    }

    public TradingConditionRefreshConsumer(SwapTradingPresenter outer) {
        presenter = outer;
    }
}
