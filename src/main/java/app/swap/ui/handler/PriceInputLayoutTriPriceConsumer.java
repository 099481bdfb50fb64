/*
 * Writes a trigger price type into the presenter's order parameters, based on the price input
 * layout's current state, and then asks the presenter's view to refresh the account info.
 */
package app.swap.ui.handler;

import com.zentatix.android.derivatives.swap.data.SwapPlaceOrderParams;
import com.zentatix.android.derivatives.swap.presenter.SwapTradingPresenter;
import com.zentatix.android.derivatives.swap.view.SwapBuyLayout;
import com.zentatix.android.derivatives.swap.view.SwapPriceInputLayout;

import java.util.function.Consumer;

public final class PriceInputLayoutTriPriceConsumer implements Consumer<SwapBuyLayout> {
    public final SwapPriceInputLayout priceInputLayout;

    public PriceInputLayoutTriPriceConsumer(SwapPriceInputLayout priceInputLayout) {
        this.priceInputLayout = priceInputLayout;
    }

    @Override
    public final void accept(SwapBuyLayout layout) {
        // The layout's presenter must be set, because its orderParams and view are read without a
        // null check.
        SwapTradingPresenter presenter = layout.presenter;
        // When isMarketInTriggerOrder2 is true the value is "limit"; when it is false the value is
        // "market".
        String triPriceType = priceInputLayout.isMarketInTriggerOrder2(layout) ? "limit" : "market";
        SwapPlaceOrderParams placeOrderParams = presenter.orderParams;
        // Without order parameters nothing is stored and the account info is not refreshed either.
        if (placeOrderParams != null) {
            placeOrderParams.setTriPriceType(triPriceType);
            presenter.view.updateAccountInfo();
        }
    }
}
