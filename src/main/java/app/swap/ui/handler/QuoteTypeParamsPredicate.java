/*
 * Lets a buy layout through only when both its presenter and the quote type captured at
 * construction are non-null; the quote type is fixed per instance, so each selection needs a new
 * predicate.
 */
package app.swap.ui.handler;

import com.zentatix.android.derivatives.swap.view.SwapBuyLayout;
import com.zentatix.android.spot.data.QuoteTypeParams;

import java.util.function.Predicate;

public final class QuoteTypeParamsPredicate implements Predicate<SwapBuyLayout> {
    public final QuoteTypeParams quoteTypeParams;

    public QuoteTypeParamsPredicate(QuoteTypeParams quoteTypeParams) {
        this.quoteTypeParams = quoteTypeParams;
    }

    @Override
    public final boolean test(SwapBuyLayout layout) {
        return layout.presenter != null && this.quoteTypeParams != null;
    }
}
