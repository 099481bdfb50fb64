/*
 * Passes the total from an open-orders count response to the presenter's showOpenCount. A null
 * response shows 0, and a count with total 3 shows 3.
 */
package app.swap.order.ui;

import com.zentatix.android.derivatives.swap.data.SwapOPCount;
import com.zentatix.android.derivatives.swap.presenter.SwapOpenPositionsOrderPresenter;

import io.reactivex.functions.Consumer;

public final class OpenOrdersCountConsumer implements Consumer<SwapOPCount> {
    public final SwapOpenPositionsOrderPresenter presenter;

    public OpenOrdersCountConsumer(SwapOpenPositionsOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(SwapOPCount count) throws Exception {
        presenter.showOpenCount(count != null ? count.getTotal() : 0);
    }
}
