/*
 * Rx consumer that stores each emitted MarketData on the presenter and then shows the view's
 * loading state. The cast is unchecked, so the stream must emit MarketData.
 */
package app.swap.details.presenter;

import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.swap.presenter.SwapIndexDetailsPresenter;

import io.reactivex.functions.Consumer;

public final class MarketDataConsumer implements Consumer {
    public final SwapIndexDetailsPresenter presenter;

    public MarketDataConsumer(SwapIndexDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        SwapIndexDetailsPresenter presenter = this.presenter;
        presenter.setMarketData((MarketData) value);
        presenter.view.showLoading();
    }
}
