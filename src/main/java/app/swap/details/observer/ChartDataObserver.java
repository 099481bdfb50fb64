/*
 * Forwards each IndexConfig emitted by the observed LiveData to the activity's landscape K-line
 * controller, which applies it as a chart event. Emissions are dropped while the activity has no
 * controller.
 */
package app.swap.details.observer;

import androidx.lifecycle.Observer;

import app.market.kline.index.IndexConfig;
import app.market.landscape.LandscapeKLineController;
import com.zentatix.android.market.swap.ac.SwapIndexDetailsActivity;

public final class ChartDataObserver implements Observer {
    public final SwapIndexDetailsActivity activity;

    public ChartDataObserver(SwapIndexDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        SwapIndexDetailsActivity activity = this.activity;
        // The cast is unchecked, so the observed source must emit IndexConfig values or a
        // ClassCastException is thrown.
        IndexConfig config = (IndexConfig) value;
        LandscapeKLineController controller = activity.klineController;
        if (controller != null) {
            controller.applyChartEvent(config);
        }
    }
}
