/*
 * Gives a DecimalDigitsKeyListener its allowed length from the buy layout presenter's price
 * precision, looked up anew each time the listener asks.
 */
package app.swap.ui.handler;

import app.ui.filter.DecimalDigitsKeyListener;

import com.zentatix.android.derivatives.swap.view.SwapBuyLayout;

public final class BuyLayoutTertiaryValueProvider implements DecimalDigitsKeyListener.LengthProvider {
    public final SwapBuyLayout buyLayout;

    public BuyLayoutTertiaryValueProvider(SwapBuyLayout buyLayout) {
        this.buyLayout = buyLayout;
    }

    @Override
    public final int getLength() {
        // The presenter must already be set, because it is dereferenced here without a null check.
        return buyLayout.presenter.getPricePrecision();
    }
}
