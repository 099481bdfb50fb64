/*
 * Tells the depth layout's buy and sell adapters, where each exists, to rebind all rows. It is
 * posted to the layout, so it runs later on the layout's message queue rather than inside the
 * caller.
 */
package spot.view.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.spot.view.TradingDepthLayout;

public final class DepthAdapterRefreshRunnable implements Runnable {
  public final TradingDepthLayout layout;

  public DepthAdapterRefreshRunnable(TradingDepthLayout layout) {
    this.layout = layout;
  }

  @Override
  public final void run() {
    TradingDepthLayout depthLayout = this.layout;
    RecyclerView.Adapter buyAdapter = depthLayout.buyAdapter;
    if (buyAdapter != null) {
      buyAdapter.notifyDataSetChanged();
    }

    RecyclerView.Adapter sellAdapter = depthLayout.sellAdapter;
    if (sellAdapter != null) {
      sellAdapter.notifyDataSetChanged();
    }
  }
}
