/*
 * Feeds a DecimalDigitsKeyListener its allowed length from the price precision of the buy layout's
 * presenter, read live on every getLength call rather than cached.
 */
package app.swap.ui.handler;

import app.ui.filter.DecimalDigitsKeyListener;

import com.zentatix.android.derivatives.swap.view.SwapBuyLayout;

public final class BuyLayoutSecondaryValueProvider implements DecimalDigitsKeyListener.LengthProvider {
    public final SwapBuyLayout buyLayout;

    public BuyLayoutSecondaryValueProvider(SwapBuyLayout buyLayout) {
        this.buyLayout = buyLayout;
    }

    @Override
    public final int getLength() {
        // The presenter must already be set, because it is dereferenced here without a null check.
        return buyLayout.presenter.getPricePrecision();
    }
}
