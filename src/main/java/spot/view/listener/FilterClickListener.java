/*
 * On click, runs PendingOrderFilterConsumer with the filter view's presenter, which toggles symbol
 * filtering. A click while the view has no presenter does nothing.
 */
package spot.view.listener;

import android.view.View;

import com.zentatix.android.spot.presenter.SpotTradingPresenter;
import com.zentatix.android.spot.view.SpotFilterPendingOrderView;

import java.util.Optional;
import java.util.function.Consumer;

public final class FilterClickListener implements View.OnClickListener {
  public final SpotFilterPendingOrderView view;

  public FilterClickListener(SpotFilterPendingOrderView view) {
    this.view = view;
  }

  @Override public final void onClick(View v) {
    SpotFilterPendingOrderView filterView = this.view;
    Optional presenterOptional = Optional.ofNullable(filterView.presenter);

    Consumer<SpotTradingPresenter> consumer = new PendingOrderFilterConsumer(filterView);
    presenterOptional.ifPresent(consumer);
  }
}
