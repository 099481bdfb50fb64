/*
 * Forwards each index configuration change to the activity's chart controller, casting the value
 * to an index config and doing nothing while the controller is null.
 */
package app.market.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.market.ac.MarketDetailsActivity;

import app.market.kline.index.IndexConfig;

public final class MarketChangeObserver implements Observer {
  public final MarketDetailsActivity activity;

  public MarketChangeObserver(MarketDetailsActivity marketDetailsActivity) {
    this.activity = marketDetailsActivity;
  }

  @Override
  public void onChanged(Object config) {
    MarketDetailsActivity marketDetailsActivity = this.activity;
    IndexConfig indexConfig = (IndexConfig) config;
    if (marketDetailsActivity.chartController != null) {
      marketDetailsActivity.chartController.applyChartEvent(indexConfig);
    }
  }
}
