/*
 * Supplies DecimalDigitsKeyListener's digit limit from the layout presenter's price precision,
 * read anew on each getLength call. The held layout is a SwapBuyLayout, as in
 * BuyStopOrderLevelSupplier.
 */
package app.swap.ui.handler;

import com.zentatix.android.derivatives.swap.view.SwapBuyLayout;

import app.ui.filter.DecimalDigitsKeyListener;

public final class SellStopOrderLevelSupplier implements DecimalDigitsKeyListener.LengthProvider {
    public final SwapBuyLayout sellLayout;

    @Override
    public final int getLength() {
        SwapBuyLayout swapBuyLayout = this.sellLayout;
        return swapBuyLayout.presenter.getPricePrecision();
    }

    public SellStopOrderLevelSupplier(SwapBuyLayout swapBuyLayout) {
        this.sellLayout = swapBuyLayout;
    }
}
