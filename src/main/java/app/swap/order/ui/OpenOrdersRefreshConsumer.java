/*
 * Uses the arrival of a list only as a signal: the list itself is ignored, and the presenter
 * updates its position list.
 */
package app.swap.order.ui;

import com.zentatix.android.derivatives.swap.presenter.SwapOpenPositionsOrderPresenter;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class OpenOrdersRefreshConsumer implements Consumer<List> {
    public final SwapOpenPositionsOrderPresenter presenter;

    public OpenOrdersRefreshConsumer(SwapOpenPositionsOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(List integer) throws Exception {
        presenter.updatePositionList();
    }
}
