/*
 * A single shared, stateless predicate that accepts a buy layout only when its presenter field is
 * non-null, which screens out unbound layouts.
 */
package app.swap.ui.handler;

import com.zentatix.android.derivatives.swap.view.SwapBuyLayout;

import java.util.function.Predicate;

public final class BuyLayoutReadyPredicate implements Predicate<SwapBuyLayout> {
    public static final BuyLayoutReadyPredicate instance = new BuyLayoutReadyPredicate();

    @Override
    public final boolean test(SwapBuyLayout layout) {
        return layout.presenter != null;
    }
}
