/*
 * Treats each emitted list only as a signal: the presenter refreshes its positions, whatever the
 * list holds.
 */
package app.swap.order.ui;

import com.zentatix.android.derivatives.swap.presenter.SwapOpenPositionListPresenter;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class OpenPositionListConsumer implements Consumer {
    public final SwapOpenPositionListPresenter presenter;

    @Override
    public final void accept(Object object) {
        // A null item passes this cast, but any non-List item throws ClassCastException.
        List list = (List) object;
        presenter.refreshPositions();
    }

    public OpenPositionListConsumer(SwapOpenPositionListPresenter outer) {
        presenter = outer;
    }
}
