/*
 * Supplies a DecimalDigitsKeyListener with its allowed length from the buy layout presenter's
 * price precision, fetched again each time getLength is called.
 */
package app.swap.ui.handler;

import app.ui.filter.DecimalDigitsKeyListener;

import com.zentatix.android.derivatives.swap.view.SwapBuyLayout;

public final class BuyLayoutPrimaryValueProvider implements DecimalDigitsKeyListener.LengthProvider {
    public final SwapBuyLayout buyLayout;

    public BuyLayoutPrimaryValueProvider(SwapBuyLayout buyLayout) {
        this.buyLayout = buyLayout;
    }

    @Override
    public final int getLength() {
        // The presenter must already be set, because it is dereferenced here without a null check.
        return buyLayout.presenter.getPricePrecision();
    }
}
