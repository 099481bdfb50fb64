/*
 * Supplies the decimal-place limit that DecimalDigitsKeyListener enforces, read from the buy
 * layout presenter's price precision each time getLength is called, so a later precision change
 * applies without building a new listener.
 */
package app.swap.ui.handler;

import com.zentatix.android.derivatives.swap.view.SwapBuyLayout;

import app.ui.filter.DecimalDigitsKeyListener;

public final class BuyStopOrderLevelSupplier implements DecimalDigitsKeyListener.LengthProvider {
    public final SwapBuyLayout buyLayout;

    @Override
    public final int getLength() {
        SwapBuyLayout swapBuyLayout = this.buyLayout;
        return swapBuyLayout.presenter.getPricePrecision();
    }

    public BuyStopOrderLevelSupplier(SwapBuyLayout swapBuyLayout) {
        this.buyLayout = swapBuyLayout;
    }
}
