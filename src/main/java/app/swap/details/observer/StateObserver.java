/*
 * Maps view-model state results onto the landscape chart's progress indicator. State ordinal 1
 * shows it and ordinals 0 and 4 hide it. Any other state, or a missing controller, changes
 * nothing.
 */
package app.swap.details.observer;

import com.zentatix.android.base.component.mvp.viewmodel.StateDataObserver;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.market.swap.ac.SwapIndexDetailsActivity;
import app.market.landscape.LandscapeKLineController;

import java.util.Objects;

public class StateObserver extends StateDataObserver {

    public final SwapIndexDetailsActivity activity;

    public StateObserver(SwapIndexDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateResult(StateData.State state, Object result) {
        // A null state is skipped before the switch, since calling ordinal() on it would throw.
        if (state != null) {
            // Only results carrying a non-zero Integer toggle the progress indicator
            switch (state.ordinal()) {
                case 0:
                case 4:
                    // requireNonNull throws a NullPointerException if getIndexMode returns null,
                    // before the result is inspected. Its return value is not used.
                    Objects.requireNonNull(activity.getIndexMode());
                    if (result instanceof Integer && ((Integer) result).intValue() != 0) {
                        LandscapeKLineController controller = activity.klineController;
                        if (controller != null) {
                            controller.setProgressVisible(false);
                        }
                    }
                    break;
                case 1:
                    Objects.requireNonNull(activity.getIndexMode());
                    // For example, a result of 3 shows the indicator, while 0 or a String leaves
                    // it as it is.
                    if (result instanceof Integer && ((Integer) result).intValue() != 0) {
                        LandscapeKLineController controller = activity.klineController;
                        if (controller != null) {
                            controller.setProgressVisible(true);
                        }
                    }
                    break;
            }
        }
    }
}
