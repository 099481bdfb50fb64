/*
 * Tells a ProfitLossDetailsView to show the profit and loss detail for the stored key with false
 * as the flag. ProfitLossExpandConsumer passes true for the same key.
 */
package app.swap.order.ui;

import com.zentatix.android.derivatives.swap.presenter.SwapProfitLossDetailsPresenter;

import java.util.function.Consumer;

public final class ProfitLossCollapseConsumer implements Consumer {
    public final String key;

    public ProfitLossCollapseConsumer(String key) {
        this.key = key;
    }

    @Override // j$.util.function.Consumer
    public final void accept(Object detailsView) {
        ((SwapProfitLossDetailsPresenter.ProfitLossDetailsView) detailsView).showProfitLossDetail(this.key, false);
    }
}
