/*
 * Passes a recycler view only when it is non-null and the fragment's view is still alive, so later
 * steps never act on a missing or dead list.
 */
package app.swap.listener;

import com.zentatix.android.base.component.refreshview.XRecyclerView;
import com.zentatix.android.derivatives.swap.fragment.SwapOpenPositionsOrderFragment;

import java.util.function.Predicate;

public final class RecyclerReadyPredicate implements Predicate {
    public final SwapOpenPositionsOrderFragment fragment;

    @Override
    public final boolean test(Object p) {
        XRecyclerView view = (XRecyclerView) p;
        return view != null && fragment.isViewAlive()
;
    }

    public RecyclerReadyPredicate(SwapOpenPositionsOrderFragment f) {
        this.fragment = f;
    }
}
