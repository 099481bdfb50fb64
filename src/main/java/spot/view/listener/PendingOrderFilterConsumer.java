/*
 * Flips the presenter's filter-by-symbol flag and switches the first tab's start icon to match. It
 * then restarts the presenter so it reloads with the new setting.
 */
package spot.view.listener;

import android.widget.TextView;

import com.zentatix.android.spot.presenter.SpotTradingPresenter;
import com.zentatix.android.spot.view.SpotFilterPendingOrderView;

import java.util.function.Consumer;

public final class PendingOrderFilterConsumer implements Consumer {
  public final SpotFilterPendingOrderView view;

  public PendingOrderFilterConsumer(SpotFilterPendingOrderView view) {
    this.view = view;
  }

  @Override
  public final void accept(Object o) {
    SpotFilterPendingOrderView filterView = this.view;
    SpotTradingPresenter presenter = (SpotTradingPresenter) o;

    // The chained assignment yields the new flag value, which chooses between the two icons.
    boolean filter = presenter.filterBySymbol = !presenter.filterBySymbol;
    TextView firstTab = filterView.firstTab;
    if (firstTab != null) {
      firstTab.setCompoundDrawablesRelativeWithIntrinsicBounds(
          filter ? 2131231106 : 2131231107, 0, 0, 0);
    }
    presenter.start();
  }
}
