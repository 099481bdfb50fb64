/*
 * Passes only when mode is 2 or 4 and the fragment is visible. The tested argument is ignored, and
 * mode is fixed when the instance is built.
 */
package app.swap.listener;

import app.util3.FragmentUtils;

import com.zentatix.android.derivatives.swap.fragment.SwapOpenPositionsOrderFragment;

import java.util.function.Predicate;

public final class OpenPositionsOrderFilter implements Predicate {
    public final SwapOpenPositionsOrderFragment fragment;
    public final int mode;

    @Override
    public final boolean test(Object p) {
        return (mode == 2 || mode == 4) && FragmentUtils.isFragmentVisible(fragment);
    }

    public OpenPositionsOrderFilter(SwapOpenPositionsOrderFragment f, int m) {
        this.fragment = f;
        this.mode = m;
    }
}
