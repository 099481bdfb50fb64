/*
 * Observes a close-position priority value, stores it in the trading presenter's order parameters,
 * then asks the fragment to redraw its priority control.
 */
package app.swap.listener;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.swap.data.ClosePositionPriority;
import com.zentatix.android.derivatives.swap.fragment.SwapTradingFragment;
import com.zentatix.android.derivatives.swap.presenter.SwapTradingPresenter;

public final class ClosePriorityObserver implements Observer {
    public final SwapTradingFragment fragment;

    @Override
    public final void onChanged(Object p) {
        ClosePositionPriority priority = (ClosePositionPriority) p;
        SwapTradingPresenter presenter = fragment.presenter;
        // The value is stored before the fragment redraw below runs.
        presenter.orderParams.setClosePositionPriority(priority);
        fragment.updateClosePriority();
    }

    public ClosePriorityObserver(SwapTradingFragment f) {
        this.fragment = f;
    }
}
