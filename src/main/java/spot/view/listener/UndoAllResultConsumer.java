/*
 * Ignores the value passed in. When the filter view has a presenter, the shared
 * CancelAllOrdersConsumer cancels its shown orders; without one, nothing happens.
 */
package spot.view.listener;

import com.zentatix.android.spot.view.SpotFilterPendingOrderView;

import java.util.Optional;
import java.util.function.Consumer;

public final class UndoAllResultConsumer implements Consumer {
  public final SpotFilterPendingOrderView view;

  public UndoAllResultConsumer(SpotFilterPendingOrderView view) {
    this.view = view;
  }

  @Override
  public final void accept(Object o) {
    SpotFilterPendingOrderView filterView = this.view;
    Optional.ofNullable(filterView.presenter).ifPresent(CancelAllOrdersConsumer.instance);
  }
}
