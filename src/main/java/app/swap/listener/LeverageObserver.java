/*
 * Observes a leverage string, stores it in the trading presenter's order parameters, then asks the
 * presenter's view to redraw the leverage display.
 */
package app.swap.listener;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.swap.fragment.SwapTradingFragment;
import com.zentatix.android.derivatives.swap.presenter.SwapTradingPresenter;

public final class LeverageObserver implements Observer {
    public final SwapTradingFragment fragment;

    @Override
    public final void onChanged(Object p) {
        String leverage = (String) p;
        SwapTradingPresenter presenter = fragment.presenter;
        // Stored before the redraw, so the display is refreshed after the parameters change.
        presenter.orderParams.setLeverage(leverage);
        presenter.view.updateLeverageView();
    }

    public LeverageObserver(SwapTradingFragment f) {
        this.fragment = f;
    }
}
