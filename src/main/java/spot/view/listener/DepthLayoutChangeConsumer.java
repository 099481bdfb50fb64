/*
 * Applies a new order book volume mode. It saves the mode through the spot service found by route,
 * sets it on the buy and sell depth adapters, posts a redraw of both and updates the layout's
 * asset labels.
 */
package spot.view.listener;

import androidx.core.util.Consumer;

import com.zentatix.android.base.component.market.PanKouListAdapter;
import com.zentatix.android.spot.view.TradingDepthLayout;
import com.zentatix.android.spot2.api.i.ISpotService;

import app.router.Router2;

public final class DepthLayoutChangeConsumer implements Consumer {
  public final TradingDepthLayout depthLayout;

  public DepthLayoutChangeConsumer(TradingDepthLayout layout) {
    depthLayout = layout;
  }

  @Override
  public final void accept(Object o) {
    TradingDepthLayout layout = depthLayout;
    Integer volumeMode = (Integer) o;

    // A null mode throws here when unboxed, before anything is saved or changed.
    int mode = volumeMode;
    ISpotService service = (ISpotService) Router2.getInstance().buildPostcard("/spot/service").navigate();
    if (service != null) {
      // If the router returns no service, the mode is not saved but the adapters still switch to
      // it.
      service.setOrderBookVolumeCal(mode, false);
    }
    PanKouListAdapter buyAdapter = layout.buyAdapter;
    if (buyAdapter != null) {
      buyAdapter.volumeMode = volumeMode;
    }
    PanKouListAdapter sellAdapter = layout.sellAdapter;
    if (sellAdapter != null) {
      sellAdapter.volumeMode = volumeMode;
    }
    DepthAdapterRefreshRunnable runnable = new DepthAdapterRefreshRunnable(layout);
    // The adapter redraw is posted to run later, while the asset labels update right away.
    layout.post(runnable);
    layout.updateAssetLabels();
  }
}
