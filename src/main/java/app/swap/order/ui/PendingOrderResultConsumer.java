/*
 * Forwards each pending-order result to the presenter's order helper through updateFromResult. The
 * returned item list is discarded, so the call is kept only for its effect on the helper.
 */
package app.swap.order.ui;

import com.zentatix.android.derivatives.swap.presenter.SwapPendingOrderPresenter;
import com.zentatix.android.spot.data.TradingOrderResult;

import io.reactivex.functions.Consumer;

public final class PendingOrderResultConsumer implements Consumer<TradingOrderResult> {
    public final SwapPendingOrderPresenter presenter;

    public PendingOrderResultConsumer(SwapPendingOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(TradingOrderResult result) throws Exception {
        presenter.orderHelper.updateFromResult(result);
    }
}
