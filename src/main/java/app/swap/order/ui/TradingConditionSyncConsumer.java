/*
 * Applies every trading condition received to the presenter, then asks the view to update its
 * account info.
 */
package app.swap.order.ui;

import com.zentatix.android.derivatives.swap.data.SwapConditionData;
import com.zentatix.android.derivatives.swap.presenter.SwapTradingPresenter;

import io.reactivex.functions.Consumer;

public final class TradingConditionSyncConsumer implements Consumer {
    public final SwapTradingPresenter presenter;

    @Override
    public final void accept(Object object) {
        SwapConditionData cond = (SwapConditionData) object;
        // The redraw on the next line depends on this call having already updated the presenter.
        presenter.applyCondition(cond);
        presenter.view.updateAccountInfo();
    }

    public TradingConditionSyncConsumer(SwapTradingPresenter outer) {
        presenter = outer;
    }
}
