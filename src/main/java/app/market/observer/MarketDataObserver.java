/*
 * Reacts to market data whose code differs from the presenter's current symbol. It releases the
 * old chart, stores the new data and parameters, and shows the data. It then refreshes the header,
 * resubscribes the chart, loads the K-line and passes the new symbol to the page adapter. Null
 * data or a missing presenter is ignored.
 */
package app.market.observer;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.zentatix.android.market.ac.MarketDetailsActivity;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.data.MarketParams;
import com.zentatix.android.market.presenter.MarketDetailsPresenter;

public class MarketDataObserver implements Observer {

  public final MarketDetailsActivity activity;

  public MarketDataObserver(MarketDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object o) {
    MarketData data = (MarketData) o;
    if (data != null) {
      if (activity.presenter != null && !TextUtils
          .equals(data.getCode(), activity.presenter.getSymbol())) {
        MarketDetailsPresenter presenter = activity.presenter;
        if (!TextUtils.equals(data.getCode(), presenter.getSymbol())) {
          // The old chart is released before the symbol and parameters change, and it is
          // subscribed again only after the new symbol is set.
          presenter.chartController.release();
          presenter.setMarketData(data);
          presenter.params = new MarketParams(data.getCode());
          ((MarketDetailsPresenter.MarketDetailsView) presenter.getView()).showMarketData(data);
        }
        activity.refreshHeader();
        activity.presenter.chartController.subscribe();
        activity.presenter.loadKline();
        activity.pageAdapter
            .onSymbolChanged(activity.presenter.getSymbol(), activity.presenter.getMultipleText());
      }
    }
  }
}
