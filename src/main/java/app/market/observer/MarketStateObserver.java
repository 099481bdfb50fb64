/*
 * Toggles the chart's progress indicator from load states: preparing shows it, completed or empty
 * hides it, and other states are ignored. Each change applies only when the activity's index mode
 * accepts the data and a chart controller exists. A null state does nothing.
 */
package app.market.observer;

import com.zentatix.android.base.component.mvp.viewmodel.StateDataObserver;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.market.ac.MarketDetailsActivity;

public class MarketStateObserver extends StateDataObserver {

  public final MarketDetailsActivity activity;

  public MarketStateObserver(MarketDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStateResult(StateData.State state, Object data) {
    if (state != null) {
      switch (state) {
        case COMPLETED:
        case EMPTY:
          if (activity.getIndexMode().isOpenIndexAndSetting(data)
              && activity.chartController != null) {
            activity.chartController.setProgressVisible(false);
          }
          break;
        case PREPARE:
          if (activity.getIndexMode().isOpenIndexAndSetting(data)
              && activity.chartController != null) {
            activity.chartController.setProgressVisible(true);
          }
          break;
      }
    }
  }
}
