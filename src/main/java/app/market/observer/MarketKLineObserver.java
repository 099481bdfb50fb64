/*
 * Passes each K-line update to the activity's chart controller for refreshing. The controller is
 * read into a local once, so the null check and the call use the same reference. Updates are
 * dropped while the controller is null.
 */
package app.market.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.market.ac.MarketDetailsActivity;
import com.zentatix.android.market.data.KLineData;

import app.market.landscape.LandscapeKLineController;

public final class MarketKLineObserver implements Observer {
  public final MarketDetailsActivity activity;

  public MarketKLineObserver(MarketDetailsActivity marketDetailsActivity) {
    this.activity = marketDetailsActivity;
  }

  @Override
  public void onChanged(Object klineData) {
    MarketDetailsActivity marketDetailsActivity = this.activity;
    KLineData kLineData = (KLineData) klineData;
    LandscapeKLineController chartController = marketDetailsActivity.chartController;
    if (chartController != null) {
      chartController.refreshKLine(kLineData);
    }
  }
}
