/*
 * Pushes each KLineData emission into the activity's K-line controller so the chart can refresh.
 * This happens only while the controller exists and the activity passes
 * FragmentUtils.isActivityAlive.
 */
package app.swap.details.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.market.data.KLineData;
import com.zentatix.android.market.swap.ac.SwapIndexDetailsActivity;

import app.util3.FragmentUtils;

public final class KLineObserver implements Observer {
    public final SwapIndexDetailsActivity activity;

    public KLineObserver(SwapIndexDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        SwapIndexDetailsActivity activity = this.activity;
        KLineData data = (KLineData) value;
        // If either check fails, the emission is dropped rather than queued, so the chart only
        // picks up the next emission.
        if (activity.klineController != null && FragmentUtils.isActivityAlive(activity)) {
            activity.klineController.refreshKLine(data);
        }
    }
}
