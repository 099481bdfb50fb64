/*
 * A shared stateless predicate that passes a buy layout only once its presenter is non-null, so
 * callers can skip layouts not yet bound.
 */
package app.swap.ui.handler;

import com.zentatix.android.derivatives.swap.view.SwapBuyLayout;

import java.util.function.Predicate;

public final class BuyLayoutBoundPredicate implements Predicate<SwapBuyLayout> {
    public static final BuyLayoutBoundPredicate instance = new BuyLayoutBoundPredicate();

    @Override
    public final boolean test(SwapBuyLayout layout) {
        return layout.presenter != null;
    }
}
