/*
 * Supplies a DecimalDigitsKeyListener with its allowed length, taken from the buy layout
 * presenter's volume precision and read again on every getLength call.
 */
package app.swap.ui.handler;

import app.ui.filter.DecimalDigitsKeyListener;

import com.zentatix.android.derivatives.swap.view.SwapBuyLayout;

public final class BuyLayoutAltHeightProvider implements DecimalDigitsKeyListener.LengthProvider {
    public final SwapBuyLayout buyLayout;

    public BuyLayoutAltHeightProvider(SwapBuyLayout buyLayout) {
        this.buyLayout = buyLayout;
    }

    @Override
    public final int getLength() {
        // The presenter must already be set, because it is dereferenced here without a null check.
        return buyLayout.presenter.getVolumePrecision();
    }
}
