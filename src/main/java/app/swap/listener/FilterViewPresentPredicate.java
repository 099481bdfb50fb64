/*
 * Predicate checked before the filter toggle. It ignores its argument and passes only when the
 * fragment's filter view exists.
 */
package app.swap.listener;

import com.zentatix.android.derivatives.swap.fragment.SwapOpenPositionsOrderFragment;

import java.util.function.Predicate;

public final class FilterViewPresentPredicate implements Predicate {
    public final SwapOpenPositionsOrderFragment fragment;

    @Override
    public final boolean test(Object p) {
        return fragment.mSwapFilterOrderView != null;
    }

    public FilterViewPresentPredicate(SwapOpenPositionsOrderFragment f) {
        this.fragment = f;
    }
}
