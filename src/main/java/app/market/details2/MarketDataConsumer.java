/*
 * RxJava consumer that stores incoming market data on the presenter, then has the view refresh and
 * display that same data.
 */
package app.market.details2;

import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.presenter.MarketDetailsPresenter;

import io.reactivex.functions.Consumer;

public final class MarketDataConsumer implements Consumer<MarketData> {
    public final MarketDetailsPresenter presenter;

    public MarketDataConsumer(MarketDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(MarketData data) {
        // The data is stored first, so the presenter already holds it when the view is refreshed.
        presenter.setMarketData(data);
        presenter.view.refreshView();
        presenter.view.showMarketData(data);
    }
}
