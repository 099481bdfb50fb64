/*
 * Supplies a DecimalDigitsKeyListener with its allowed length from the buy layout presenter's
 * volume precision, fetched on each call so a changed precision applies at once.
 */
package app.swap.ui.handler;

import app.ui.filter.DecimalDigitsKeyListener;

import com.zentatix.android.derivatives.swap.view.SwapBuyLayout;

public final class BuyLayoutHeightProvider implements DecimalDigitsKeyListener.LengthProvider {
    public final SwapBuyLayout buyLayout;

    public BuyLayoutHeightProvider(SwapBuyLayout buyLayout) {
        this.buyLayout = buyLayout;
    }

    @Override
    public final int getLength() {
        // The presenter must already be set, because it is dereferenced here without a null check.
        return buyLayout.presenter.getVolumePrecision();
    }
}
